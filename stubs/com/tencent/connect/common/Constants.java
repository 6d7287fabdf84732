// Stands in for the QQ Open SDK's Constants (com.tencent.connect.common): a plain stand-in, not
// the SDK. The values are the literals the app's other share screens compare with.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_API = 10100;
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    public static final int REQUEST_OLD_SHARE = 11103;
}
