// Stands in for OpenInstall (com.fm.openinstall.OpenInstall): a plain stand-in, not the SDK.
// Nothing is networked, so there is never install or wake-up data: getInstall() and getWakeUp()
// report an AppData whose data is empty, at once on the caller's thread; reportRegister() has
// nowhere to report to.
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        adapter.onWakeUp(new AppData());
    }

    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData());
    }

    public static void reportRegister() {
    }
}
