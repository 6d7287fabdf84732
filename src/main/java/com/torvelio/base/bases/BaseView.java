package com.torvelio.base.bases;

/**
 * What every screen shows for its requests: a loading prompt and an error tip.
 */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
