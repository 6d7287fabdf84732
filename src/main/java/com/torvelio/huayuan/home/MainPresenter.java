/*
 * Pairs MainView with an empty MainModel through setVM and adds no requests of its own.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BasePresenter;

public class MainPresenter extends BasePresenter<MainView,MainModel> {

    public MainPresenter(MainView view) {
        setVM(view, new MainModel());
    }
}
