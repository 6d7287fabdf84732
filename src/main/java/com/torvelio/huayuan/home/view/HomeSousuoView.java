/*
 * Callbacks for three Sousuo requests: home and select results both arrive as a SousuoBean, while
 * the top result arrives as a SousuoJgBean. Failures carry only a message.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.SousuoJgBean;
import com.torvelio.huayuan.home.bean.SousuoBean;

public interface HomeSousuoView extends BaseView {
    void getHomeSousuoSuccess(SousuoBean recyclingNewBean);

    void getHomeSousuoFail(String message);

    void getTopSousuoSuccess(SousuoJgBean recyclingNewBean);

    void getTopSousuoFail(String message);

    void getSelectSousuoSuccess(SousuoBean recyclingNewBean);

    void getSelectSousuoFail(String message);
}
