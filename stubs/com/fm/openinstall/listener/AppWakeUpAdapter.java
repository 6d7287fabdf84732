// Stands in for OpenInstall's AppWakeUpAdapter (com.fm.openinstall.listener): a plain stand-in,
// not the SDK.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
