/*
 * Marker view for MainPresenter. It declares nothing beyond what BaseView provides.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;

public interface MainView extends BaseView {
}
