/*
 * Empty ErrorMessag subclass with no fields or methods of its own.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class SettingPassWordBean extends ErrorMessag {
}
