/*
 * Connects an order-related screen to OrderDetailsModel. Each public method passes its one string
 * argument unchanged to a single model request and attaches an RxSubscriber that reports back to
 * OrderDetailsView. The constructor has to run first, because setVM binds the view and a new
 * model, and every later call reads them through mView and mModel. Each request is added to
 * mRxManage, and its outcome reaches the view only through that request's own success or fail
 * callback. Most requests show a loading message on start and call stopLoading after the outcome
 * callback, but the balance payment and payment password requests never touch the loading
 * indicator.
 */
package com.torvelio.huayuan.classification.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.classification.model.OrderDetailsModel;
import com.torvelio.huayuan.classification.view.OrderDetailsView;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralGenerateOrdersBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;

/**
 * 功能描述:订单详情
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView, OrderDetailsModel> {
    /**
     * A new OrderDetailsModel is created for each presenter constructed, and setVM pairs it with
     * the given view before any request method can use mModel or mView.
     */
    public OrderDetailsPresenter(OrderDetailsView mView) {
        setVM(mView, new OrderDetailsModel());
    }
   /*
    获取寄售商品价格
      */
    public void getJsSpPriceData(final String product_list) {
        // The model call gets product_list exactly as received, with no checks for null or empty,
        // and its return value goes to mRxManage.add, as in every other request in this class.
        mRxManage.add(mModel.requestJsSpPrice(product_list, new RxSubscriber<JsSpPriceBean>(mContext) {
            @Override
            protected void _onError(String message) {
                // The fail callback runs first and stopLoading second, so while the view handles
                // the message the loading indicator is still showing.
                mView.getJsSpPriceFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(JsSpPriceBean bean) {
                // On success the bean is handed over before the indicator is dismissed, which is
                // the same order as the error path.
                mView.getJsSpPriceSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                // super.onStart() runs before showLoading, so the base subscriber's own start
                // handling still happens.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
    /*
   确认订单(单个商品)
     */
    public void getSureOneOrderData(final String product_list) {
        // Same show-then-stop loading pattern as the other requests, but for a one-product
        // confirmation answered with a SureOrderBean.
        mRxManage.add(mModel.requestSureOneOrder(product_list, new RxSubscriber<SureOrderBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getSureOneOrderFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SureOrderBean bean) {
                mView.getSureOneOrderSuccess(bean);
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
     * This delivers an OrderDetailsBean, the same bean type as getOrderDetailsData and
     * getCollectionData, but through its own getSPPRICE callbacks, so the view can tell the three
     * responses apart by callback rather than by type.
     */
    public void getSPPRICEData(final String product_list) {
        mRxManage.add(mModel.requestSPPRICE(product_list, new RxSubscriber<OrderDetailsBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getSPPRICEFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(OrderDetailsBean bean) {
                mView.getSPPRICESuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
    /*
    余额支付
     */
    public void getBalanceApayData(final String product_list) {
        // Unlike most requests here, no showLoading or stopLoading is called, so any indicator the
        // view showed before this call is left for the view to dismiss.
        mRxManage.add(mModel.requestBalanceApay(product_list, new RxSubscriber<GenerateOrdersBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getBalanceApayFail(message);

            }

            @Override
            protected void _onNext(GenerateOrdersBean bean) {
                // Shares GenerateOrdersBean with getGenerateOrdersData, but only
                // getBalanceApaySuccess receives it.
                mView.getBalanceApaySuccess(bean);

            }

            @Override
            public void onStart() {
                // The only work on start is the base call, so no loading message appears for this
                // request.
                super.onStart();

            }
        }));
    }
    /*
     确认订单(购物车)
    */
    public void getShoppingCartSureOrderData(final String product_list) {
        // Confirms an order built from the shopping cart and reports a ShoppingCartSureOrderBean,
        // and loading is dismissed on both outcomes.
        mRxManage.add(mModel.requestShoppingCartSureOrder(product_list, new RxSubscriber<ShoppingCartSureOrderBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getShoppingCartSureOrderFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(ShoppingCartSureOrderBean bean) {
                mView.getShoppingCartSureOrderSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
      /*
     生成积分订单
     */
    public void getIntegralGenerateOrdersData(final String product_list) {
        // Creates an order through the integral request on the model, with the standard loading
        // handling around it.
        mRxManage.add(mModel.requestIntegralGenerateOrders(product_list, new RxSubscriber<IntegralGenerateOrdersBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getIntegralGenerateOrdersFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(IntegralGenerateOrdersBean bean) {
                mView.getIntegralGenerateOrdersSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /*
      积分商城(确认订单)
     */
    public void getIntegralShopSureOrderData(final String product_list) {
        mRxManage.add(mModel.requestIntegralShopSureOrder(product_list, new RxSubscriber<IntegralShopSureOrderBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getIntegralShopSureOrderFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(IntegralShopSureOrderBean bean) {
                // The success callback for this request is named getIntegralShopSureOrderSuc,
                // unlike the ...Success naming of the others.
                mView.getIntegralShopSureOrderSuc(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

      /*
	订单详情
	 */
    public void getOrderDetailsData(final String product_list) {
        // Loads order details. The loading message shows on start and is cleared after either
        // outcome callback.
        mRxManage.add(mModel.requestOrderDetails(product_list, new RxSubscriber<OrderDetailsBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getOrderDetailsFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(OrderDetailsBean bean) {
                mView.getOrderDetailsSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
      /*
    生成订单
    */
    public void getGenerateOrdersData(final String product_list) {
        // Generates an order and reports it through getGenerateOrdersSuccess, separate from the
        // balance payment result that uses the same bean type.
        mRxManage.add(mModel.requestGenerateOrders(product_list, new RxSubscriber<GenerateOrdersBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getGenerateOrdersFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(GenerateOrdersBean bean) {
                mView.getGenerateOrdersSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /*
   收藏
    */
    public void getCollectionData(final String product_list) {
        // The collection result comes back as an OrderDetailsBean and is sent only to
        // getCollectionSuccess.
        mRxManage.add(mModel.requestCollection(product_list, new RxSubscriber<OrderDetailsBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getCollectionFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(OrderDetailsBean bean) {
                mView.getCollectionSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
    /*
 加入购物车
  */
    public void getJiarugouwucheData(final String product_list) {
        // Calls the model's requestJiatugouwuche and reports through getJiarugouwucheSuccess or
        // getJiarugouwucheFail.
        mRxManage.add(mModel.requestJiatugouwuche(product_list, new RxSubscriber<JiaruguowucheBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getJiarugouwucheFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(JiaruguowucheBean bean) {
                mView.getJiarugouwucheSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
    /*
	订单支付密码
	 */
    public void getOrderPaysPasswordData(final String product_list) {
        // Like getBalanceApayData, this request shows no loading message and does not call
        // stopLoading on either outcome.
        mRxManage.add(mModel.requestOrderPayPassword(product_list, new RxSubscriber<OrderPayPassWordBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getOrderPayPasswordFail(message);

            }

            @Override
            protected void _onNext(OrderPayPassWordBean bean) {
                mView.getOrderPayPasswordSuccess(bean);

            }

            @Override
            public void onStart() {
                // onStart only calls super, so the view gets no notice that this request has
                // begun.
                super.onStart();

            }
        }));
    }
}
