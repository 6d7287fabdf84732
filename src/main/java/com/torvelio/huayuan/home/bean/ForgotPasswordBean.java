/*
 * Declares nothing itself; inherits all state from ErrorMessag and is Serializable.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;

public class ForgotPasswordBean extends ErrorMessag implements Serializable {
}
