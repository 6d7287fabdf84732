/*
 * Declares three callback pairs, each with its own bean type on success and an error string on
 * failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.TijiaoTuikuanBean;
import com.torvelio.huayuan.mine.bean.TuiKuanMoneyBean;
import com.torvelio.huayuan.mine.bean.TuikuanBean;

public interface TuikuanView extends BaseView {
    @SuppressWarnings("unused")
    void getTuikuanSuccess(TuikuanBean bean);
    @SuppressWarnings("unused")
    void getTuikuanFail(String error);
    /**
     * The money pair uses TuiKuanMoneyBean, which is spelled with a capital K unlike the method
     * name.
     */
    @SuppressWarnings("unused")
    void getTuikuanmoneySuccess(TuiKuanMoneyBean bean);
    @SuppressWarnings("unused")
    void getTuikuanmoneyFail(String error);
    /**
     * The Tijiao pair uses TijiaoTuikuanBean, separate from the first pair's TuikuanBean.
     */
    @SuppressWarnings("unused")
    void getTijiaoTuikuanSuccess(TijiaoTuikuanBean bean);
    @SuppressWarnings("unused")
    void getTijiaoTuikuanFail(String error);

}
