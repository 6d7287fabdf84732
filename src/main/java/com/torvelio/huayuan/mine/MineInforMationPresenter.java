/*
 * Drives a profile screen: it fetches the profile, uploads a new avatar and saves nickname, sex
 * and birthday edits. Each one calls a single MineInforMationModel method with a subscriber that
 * shows a loading message on start and reports the result to MineInforMationView. Every request
 * ends in stopLoading on both success and error, but the order differs. The profile load, the
 * nickname save and the sex and birthday errors call the view first. The avatar upload and the sex
 * and birthday successes hide the loader first. None of the returned subscriptions is kept.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.HeaderImgBean;
import com.torvelio.huayuan.mine.bean.MyProfileBean;

import java.util.Map;

public class MineInforMationPresenter extends BasePresenter<MineInforMationView, MineInforMationModel> {
    public MineInforMationPresenter(MineInforMationView mView) {
        setVM(mView, new MineInforMationModel());
    }

    public void getMineInforMationData(String pack_no) {
        mModel.requestMineInforMation(pack_no, new RxSubscriber<MyProfileBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MyProfileBean myProfileBean) {
                mView.getMineInforMationSuccess(myProfileBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMineInforMationFail(message);
                mView.stopLoading();
            }
        });
    }

    /**
     * requestData goes into the form's "requestData" field, and imgs maps form field names to
     * local file paths. The loading message says the avatar is being uploaded.
     */
    public void getHeaderImgData(String requestData, Map<String, String> imgs) {
        mModel.requestHeaderImg(requestData, imgs, new RxSubscriber<HeaderImgBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在上传头像，请稍后...");
            }

            @Override
            protected void _onNext(HeaderImgBean headerImgBean) {
                // The loader is hidden before the view is told, so stopLoading has already run by
                // the time getHeaderImgSuccess or getHeaderImgFail executes.
                mView.stopLoading();
                mView.getHeaderImgSuccess(headerImgBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.getHeaderImgFail(message);
            }
        });
    }

    public void getUpdataNickNameData(String pack_no) {
        mModel.requestUpdataNickName(pack_no, new RxSubscriber<MyProfileBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MyProfileBean myProfileBean) {
                mView.getUpdataNickNameSuccess(myProfileBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getUpdataNickNameFail(message);
                mView.stopLoading();
            }
        });
    }

    /**
     * The sex and birthday saves show a "saving changes" message instead of the generic loading
     * text. Both answer with a MyProfileBean, the same type as the profile fetch and the nickname
     * save.
     */
    public void getSexData(String pack_no) {
        mModel.requestSex(pack_no, new RxSubscriber<MyProfileBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在保存修改,请稍后...");
            }

            @Override
            protected void _onNext(MyProfileBean myProfileBean) {
                mView.stopLoading();
                mView.getSexSuccess(myProfileBean);

            }

            @Override
            protected void _onError(String message) {
                mView.getSexFail(message);
                mView.stopLoading();
            }
        });

    }

    public void getBirthDayData(String pack_no) {
        mModel.requestBirthDay(pack_no, new RxSubscriber<MyProfileBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在保存修改,请稍后...");
            }

            @Override
            protected void _onNext(MyProfileBean myProfileBean) {
                mView.stopLoading();
                mView.getBirthDaySuccess(myProfileBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getBirthDayFail(message);
                mView.stopLoading();
            }
        });

    }
}
