package com.torvelio.base.bases;

import android.content.Context;

import com.torvelio.base.baserx.RxManager;

/**
 * Presenter of a screen: holds its view and model. The base screen sets mContext after
 * initPresenter() and releases the requests in mRxManage when it is destroyed.
 */
public abstract class BasePresenter<T extends BaseView, E extends BaseModel> {
    protected Context mContext;
    protected T mView;
    protected E mModel;
    /**
     * One per presenter. The base screen clears it through onDestroy.
     */
    protected RxManager mRxManage = new RxManager();

    /**
     * Must be called before anything uses mView or mModel, since both stay null until then.
     */
    public void setVM(T view, E model) {
        this.mView = view;
        this.mModel = model;
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
