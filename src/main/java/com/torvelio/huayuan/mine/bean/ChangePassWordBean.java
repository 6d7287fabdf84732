/*
 * Serializable ErrorMessag subclass that declares no fields or methods of its own.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;

public class ChangePassWordBean extends ErrorMessag implements Serializable {
}
