/*
 * Single-method callback that receives an untyped Object on dismissal.
 */
package com.torvelio.huayuan.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
