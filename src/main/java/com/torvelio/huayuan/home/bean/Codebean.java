/*
 * Declares no members; every field and method comes from ErrorMessag.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class Codebean extends ErrorMessag {
}
