/*
 * Adds nothing to ErrorMessag except marking the type Serializable for Java serialization.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;

public class AddBankCardBean extends ErrorMessag implements Serializable {
}
