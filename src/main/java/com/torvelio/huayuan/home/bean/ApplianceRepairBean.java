/*
 * Declares no members of its own; all state comes from ErrorMessag.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;

public class ApplianceRepairBean extends ErrorMessag implements Serializable{
}
