/*
 * Connects MaintenanceOrderView to MaintenanceOrderModel. Each public method starts one model
 * request with an anonymous RxSubscriber, which routes the result to a matching success or fail
 * method on the view. The view and the model come from setVM in the constructor, while mContext
 * and mRxManage come from BasePresenter, and each returned Subscription is handed to mRxManage.
 * Four of the six requests also drive a loading indicator: showLoading in onStart and stopLoading
 * after either outcome. The order list and the pay-password check show none.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.MaintainOrderDetailsBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;

import rx.Subscription;

public class MaintenanceOrderPresenter extends BasePresenter<MaintenanceOrderView, MaintenanceOrderModel> {

    public MaintenanceOrderPresenter(MaintenanceOrderView mView) {
        // Builds its own model, so callers supply only the view. setVM must run before any request
        // method uses mView or mModel.
        setVM(mView, new MaintenanceOrderModel());
    }

    /**
     * 维修订单列表
     */
    public void getMaintenanceOrderData(String state) {
        // There is no showLoading or stopLoading here, so the view's two callbacks alone must end
        // whatever busy state the screen shows.
        Subscription subscription = mModel.requestMaintenanceOrder(state, new RxSubscriber<MaintainOrderBean>(mContext) {
            @Override
            protected void _onNext(MaintainOrderBean maintainOrderBean) {
                mView.getMaintenanceOrderSuccess(maintainOrderBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getMaintenanceOrderFail(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
        // Kept in mRxManage together with the presenter's other requests.
        mRxManage.add(subscription);
    }

    /**
     * 维修订单详情
     * @param id
     */
    public void getMaintainOrderDetailsData(String id) {
        mRxManage.add(mModel.requestMaintainOrderDetails(id, new RxSubscriber<MaintainOrderDetailsBean>(mContext) {
            @Override
            protected void _onNext(MaintainOrderDetailsBean maintainOrderDetailsBean) {
                mView.getMaintainOrderDetailsSuccess(maintainOrderDetailsBean);
                // stopLoading runs after the view callback, so the indicator stays up while the
                // view fills itself from the bean. The error path keeps the same order.
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMaintainOrderDetailsFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                // super.onStart runs first, and the indicator is then shown before any result can
                // arrive.
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * 查询订单
     * @param search
     */
    public void getSelectOrderData(String search) {
        mRxManage.add(mModel.requestSelectOrder(search, new RxSubscriber<MaintainOrderBean>(mContext) {
            @Override
            protected void _onNext(MaintainOrderBean maintainOrderBean) {
                mView.getSelectOrderSuccess(maintainOrderBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getSlectOrderFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * 取消订单列表
     * @param user_id
     */
    public void getQxMaintainOrderData(String user_id) {
        // The argument is named user_id here but goes unchanged into the model's id parameter of
        // requestQxMaintainOrder.
        mRxManage.add(mModel.requestQxMaintainOrder(user_id, new RxSubscriber<RecoveryOrderBean>(mContext) {
            @Override
            protected void _onNext(RecoveryOrderBean recoveryOrderBean) {
                mView.getQxRecoveryOrderSuccess(recoveryOrderBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getQxRecoveryOrderFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * 判断是否设置支付密码
     * @param user_id
     */
    public void getOrderPayPasswordData(String user_id) {
        // No indicator is shown. The view receives either the bean or the error message and
        // decides what follows.
        mRxManage.add(mModel.requestOrderPayPassword(user_id, new RxSubscriber<OrderPayPassWordBean>(mContext) {
            @Override
            protected void _onNext(OrderPayPassWordBean bean) {
                mView.getOrderPayPasswordSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.getOrderPayPasswordFail(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    /**
     * 提交支付信息
     * @param user_id
     */
    public void getMyOrderPayData(String user_id) {
        // Shows loading from onStart and hides it after either callback, the same as the details,
        // search and cancel requests.
        mRxManage.add(mModel.requestMyOrderPay(user_id, new RxSubscriber<MyOrderPayBean>(mContext) {
            @Override
            protected void _onNext(MyOrderPayBean myOrderPayBean) {
                mView.getMyOrderPaySuccess(myOrderPayBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMyOrderPayFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }


}
