/*
 * Paired success and failure callbacks for three requests: each success method takes that
 * request's parsed bean, and each failure method takes an error message string.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.TijiaoTuikuanBean;
import com.torvelio.huayuan.mine.bean.TuiKuanMoneyBean;
import com.torvelio.huayuan.mine.bean.TuikuanBean;

public interface TuikuanView extends BaseView {
    void getTuikuanSuccess(TuikuanBean tuikuanBean);

    void getTuikuanFail(String msg);

    void getTuikuanmoneySuccess(TuiKuanMoneyBean tuiKuanMoneyBean);

    void getTuikuanmoneyFail(String msg);

    void getTijiaoTuikuanSuccess(TijiaoTuikuanBean tijiaoTuikuanBean);

    void getTijiaoTuikuanFail(String msg);

}
