/*
 * Callbacks a presenter uses to deliver a page of points records or the message of a failed
 * request.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralDetailsBean;

public interface IntegralDetailsView extends BaseView {
    void getIntegralDetailsSuccess(IntegralDetailsBean response);

    void getIntegralDetailsFail(String error);
}
