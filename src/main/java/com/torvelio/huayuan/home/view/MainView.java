/*
 * Adds nothing to BaseView, so MainPresenter relies only on the base view contract.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;

public interface MainView extends BaseView {
}
