/*
 * Reply type holding only the fields inherited from ErrorMessag.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class HomeRecyclingNewFirstBean extends ErrorMessag {
}
