/*
 * Handles five requests for one profile view, each through one model call whose anonymous
 * RxSubscriber is registered with mRxManage. Every subscriber shows a wait text in onStart, and
 * its result handler passes the bean or the error message to the matching view callback and stops
 * the loading. Four requests return a MyProfileBean and are distinguished only by their callbacks.
 * The header-image request also takes a map and returns a HeaderImgBean. The handlers differ in
 * whether stopLoading runs before or after the view callback, and the update requests use their
 * own wait texts.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.HeaderImgBean;
import com.torvelio.huayuan.mine.bean.MyProfileBean;
import com.torvelio.huayuan.mine.model.MineInforMationModel;
import com.torvelio.huayuan.mine.view.MineInforMationView;

import java.util.Map;

public class MineInforMationPresenter extends BasePresenter<MineInforMationView,MineInforMationModel> {
    public MineInforMationPresenter(MineInforMationView mView) {
        // A new MineInforMationModel is created for each presenter and bound with the view via
        // setVM.
        super.setVM(mView,new MineInforMationModel());
    }
    /**
     * 获取信息
     */
    public void getMineInforMationData(String perms){
        // perms is forwarded as given; the presenter adds no checks.
        mRxManage.add(mModel.requestMineInforMation(perms,new RxSubscriber<MyProfileBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getMineInforMationFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(MyProfileBean myProfileBean) {
               // The callback runs before stopLoading, so the view handles the profile while the
               // loading text is still up.
               mView.getMineInforMationSuccess(myProfileBean);
                mView.stopLoading();
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
    /**
     * 修改性别
     * @param perms
     */
    public void getSexData(String perms){
        // The sex, birthday and nickname requests all return a MyProfileBean, so only the getSex,
        // getBirthDay and getUpdataNickName callbacks show the view which change answered.
        mRxManage.add(mModel.requestSex(perms,new RxSubscriber<MyProfileBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getSexFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(MyProfileBean myProfileBean) {
                // Loading is stopped before getSexSuccess, the reverse of getMineInforMationData,
                // so the view's success handling runs with the indicator already closed.
                mView.stopLoading();
                mView.getSexSuccess(myProfileBean);
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                // Shows a saving text instead of the generic loading text; getBirthDayData uses
                // the same one.
                mView.showLoading("正在保存修改,请稍后...");
            }
        }));
    }
    /**
     * 修改生日
     * @param perms
     */
    public void getBirthDayData(String perms){
        mRxManage.add(mModel.requestBirthDay(perms,new RxSubscriber<MyProfileBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getBirthDayFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(MyProfileBean birthDayBean) {
               // As in getSexData, the indicator is closed before the success callback, while on
               // failure the callback comes first.
               mView.stopLoading();
                mView.getBirthDaySuccess(birthDayBean);
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                mView.showLoading("正在保存修改,请稍后...");
            }
        }));
    }
    /**
     * 修改昵称
     * @param perms
     */
    public void getUpdataNickNameData(String perms){
        mRxManage.add(mModel.requestUpdataNickName(perms,new RxSubscriber<MyProfileBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getUpdataNickNameFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(MyProfileBean updataNickNameBean) {
                // Unlike the sex and birthday updates, the nickname update keeps the
                // callback-then-stopLoading order and shows the generic loading text.
                mView.getUpdataNickNameSuccess(updataNickNameBean);
                mView.stopLoading();
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }


    /**
     * Unlike the other methods, this one takes a map as well as perms and passes both to
     * requestHeaderImg; the map is not read or checked here.
     */
    public void getHeaderImgData(String perms, Map<String,String> map){
        mRxManage.add(mModel.requestHeaderImg(perms,map,new RxSubscriber<HeaderImgBean>(mContext) {

            @Override
            protected void _onError(String message) {
                // Both handlers in this method stop the loading before calling the view, so the
                // view sees the indicator closed on both success and failure.
                mView.stopLoading();
                mView.getHeaderImgFail(message);
            }
            @Override
            protected void _onNext(HeaderImgBean headerImgBean) {
                mView.stopLoading();
                mView.getHeaderImgSuccess(headerImgBean);
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                // This request uses its own upload wait text.
                mView.showLoading("正在上传头像，请稍后...");
            }
        }));

    }
}
