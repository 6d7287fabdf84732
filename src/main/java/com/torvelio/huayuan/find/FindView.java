/*
 * Callbacks through which find and news requests each deliver a FindBean on success or an error
 * string on failure.
 */
package com.torvelio.huayuan.find;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.find.bean.FindBean;

public interface FindView extends BaseView {

    void getFindSuccess(FindBean bean);

    void getFindFail(String error);

    void getNewsSuccess(FindBean bean);

    void getNewsFail(String error);
}
