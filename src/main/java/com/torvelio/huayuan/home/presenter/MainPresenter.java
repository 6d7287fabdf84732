/*
 * Binds a MainView to a new MainModel and adds no request methods of its own beyond the base
 * presenter.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.model.MainModel;
import com.torvelio.huayuan.home.view.MainView;

public class MainPresenter extends BasePresenter<MainView, MainModel> {
    public MainPresenter(MainView view) {
        setVM(view, new MainModel());
    }
}
