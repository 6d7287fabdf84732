/*
 * Declares no members of its own, so it exposes only what ErrorMessag provides, under a distinct
 * type.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class ShaixuanshujuBean extends ErrorMessag  {
}
