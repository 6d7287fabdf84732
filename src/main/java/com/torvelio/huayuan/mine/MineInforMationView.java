/*
 * Callbacks a profile screen implements to receive results from MineInforMationPresenter. There
 * are five success and failure pairs, covering the profile load, the avatar upload and the
 * nickname, sex and birthday saves. All but the avatar upload deliver a MyProfileBean on success.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.HeaderImgBean;
import com.torvelio.huayuan.mine.bean.MyProfileBean;

public interface MineInforMationView extends BaseView {
    void getMineInforMationSuccess(MyProfileBean myProfileBean);

    void getMineInforMationFail(String message);

    void getHeaderImgSuccess(HeaderImgBean headerImgBean);

    void getHeaderImgFail(String message);

    void getUpdataNickNameSuccess(MyProfileBean myProfileBean);

    void getUpdataNickNameFail(String message);

    void getSexSuccess(MyProfileBean myProfileBean);

    void getSexFail(String message);

    void getBirthDaySuccess(MyProfileBean myProfileBean);

    void getBirthDayFail(String message);




}
