/*
 * Success and failure callbacks that CookiesPresenter uses to report the cookie fetch and cookie
 * clean-up requests.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.CookiesBean;

public interface CookiesView extends BaseView {
    void getCookiesSuccess(CookiesBean cookiesBean);

    void getCookiesFail(String msg);

    void getCleanCookiesSuccess(CookiesBean cookiesBean);

    void getCleanCookiesFail(String msg);
}
