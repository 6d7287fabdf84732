/*
 * Declares two callback pairs, both delivering CookiesBean on success and an error string on
 * failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.CookiesBean;

public interface CookiesView extends BaseView {
    @SuppressWarnings("unused")
    void getCookiesSuccess(CookiesBean bean);
    @SuppressWarnings("unused")
    void getCookiesFail(String error);
    /**
     * The cleaning result reuses the same bean type as the fetch result above.
     */
    @SuppressWarnings("unused")
    void getCleanCookiesSuccess(CookiesBean bean);
    @SuppressWarnings("unused")
    void getCleanCookiesFail(String error);
}
