/*
 * Holds one mutable static int, Updata, which starts at 0.
 */
package com.torvelio.huayuan.module.zxing;

public class CaptureActivity {
    public static int Updata;
}
