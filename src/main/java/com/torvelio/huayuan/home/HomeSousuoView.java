/*
 * Callbacks for the three search requests made by HomeSousuoPresenter, grouped as success and
 * failure pairs. Top search results arrive as a SousuoJgBean and the other two as a SousuoBean.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.SousuoJgBean;
import com.torvelio.huayuan.home.bean.SousuoBean;

public interface HomeSousuoView  extends BaseView{

    void getTopSousuoSuccess(SousuoJgBean sousuoJgBean);
    void getTopSousuoFail(String strr);

    void getHomeSousuoSuccess(SousuoBean sousuoBean);
    void getHomeSousuoFail(String strr);

    void getSelectSousuoSuccess(SousuoBean sousuoBean);
    void getSelectSousuoFail(String strr);
}
