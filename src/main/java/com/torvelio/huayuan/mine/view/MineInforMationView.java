/*
 * Declares five success/failure callback pairs for profile data. Four of the success methods take
 * MyProfileBean and the fifth takes HeaderImgBean, and every failure method receives an error
 * string.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.HeaderImgBean;
import com.torvelio.huayuan.mine.bean.MyProfileBean;

public interface MineInforMationView extends BaseView {
    @SuppressWarnings("unused")
    void getMineInforMationSuccess(MyProfileBean bean);
    @SuppressWarnings("unused")
    void getMineInforMationFail(String error);
    /**
     * The sex, birthday and nickname successes all reuse MyProfileBean, so each of these results
     * has the same type as the full profile load.
     */
    @SuppressWarnings("unused")
    void getSexSuccess(MyProfileBean bean);
    @SuppressWarnings("unused")
    void getSexFail(String error);
    @SuppressWarnings("unused")
    void getBirthDaySuccess(MyProfileBean bean);
    @SuppressWarnings("unused")
    void getBirthDayFail(String error);
    @SuppressWarnings("unused")
    void getUpdataNickNameSuccess(MyProfileBean bean);
    @SuppressWarnings("unused")
    void getUpdataNickNameFail(String error);
    /**
     * This is the only pair typed with HeaderImgBean rather than MyProfileBean.
     */
    @SuppressWarnings("unused")
    void getHeaderImgSuccess(HeaderImgBean bean);
    @SuppressWarnings("unused")
    void getHeaderImgFail(String error);
}
