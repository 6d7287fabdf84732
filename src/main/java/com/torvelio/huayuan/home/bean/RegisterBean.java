/*
 * No members of its own; all state is inherited from ErrorMessag.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class RegisterBean extends ErrorMessag{
}
