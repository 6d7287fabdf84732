// Stands in for OpenInstall's AppData (com.fm.openinstall.model): a plain stand-in, not the SDK;
// the empty data OpenInstall reports.
package com.fm.openinstall.model;

public class AppData {

    public String getData() {
        return "";
    }
}
