// Stands in for OpenInstall's AppInstallAdapter (com.fm.openinstall.listener): a plain stand-in,
// not the SDK.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
