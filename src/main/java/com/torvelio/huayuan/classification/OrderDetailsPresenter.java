/*
 * Drives the order screens by sending each request through OrderDetailsModel and routing its
 * result back to OrderDetailsView. Every public method takes a pack_no string and passes it
 * unchanged to one model request. It also supplies an RxSubscriber whose callbacks report to a
 * matching success or fail method on the view. Every request except getBalanceApayData shows a
 * loading message when the subscriber starts and calls stopLoading on either outcome. The
 * constructor must set the view and model first, since each request method uses mModel, mView and
 * mContext.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;

/**
 * Typed on the view and the model, so mView and mModel expose the callbacks and request methods
 * this class calls without casts.
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsView, OrderDetailsModel> {
    /**
     * The caller supplies only the view; each presenter creates its own OrderDetailsModel and
     * hands both to setVM.
     */
    public OrderDetailsPresenter(OrderDetailsView roleView) {
        setVM(roleView, new OrderDetailsModel());
    }

    //获取订单详情
    public void getOrderDetailsData(String pack_no) {
        // Requests the order detail for pack_no; the result arrives later in _onNext or _onError
        // rather than as a return value.
        mModel.requestOrderDetails(pack_no,new RxSubscriber<OrderDetailsBean>(mContext) {
            @Override
            public void onStart() {
                // super.onStart runs first so the base subscriber's start handling is kept before
                // the loading message is shown.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(OrderDetailsBean orderDetailsBean) {
                // The view callback runs before stopLoading, so the loading message is still on
                // screen while the view handles the bean.
                mView.getOrderDetailsSuccess(orderDetailsBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // The failure path also ends with stopLoading, so a failed request leaves no
                // loading message behind.
                mView.getOrderDetailsFail(message);
                mView.stopLoading();
            }
        });
    }

    //待付款接口
    public void getSPPRICEData(String pack_no) {
        // Follows the same pattern as the detail request but reports to the SPPRICE callbacks, and
        // it reuses OrderDetailsBean as its result type.
        mModel.requestSPPRICE(pack_no,new RxSubscriber<OrderDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(OrderDetailsBean orderDetailsBean) {
                mView.getSPPRICESuccess(orderDetailsBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getSPPRICEFail(message);
                mView.stopLoading();
            }
        });
    }

    //查询订单信息接口(去确认订单)
    public void getSureOneOrderData(String pack_no) {
        // Loads confirmation data for a single order as a SureOrderBean and reports it through
        // getSureOneOrderSuccess or getSureOneOrderFail.
        mModel.requestSureOneOrder(pack_no,new RxSubscriber<SureOrderBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SureOrderBean sureOrderBean) {
                mView.getSureOneOrderSuccess(sureOrderBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getSureOneOrderFail(message);
                mView.stopLoading();
            }
        });
    }

    //再次购买接口(加入收藏夹)
    public void getCollectionData(String pack_no) {
        // Calls requestCollection and, like the detail request, receives an OrderDetailsBean,
        // which goes to the collection callbacks.
        mModel.requestCollection(pack_no,new RxSubscriber<OrderDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(OrderDetailsBean orderDetailsBean) {
                mView.getCollectionSuccess(orderDetailsBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getCollectionFail(message);
                mView.stopLoading();
            }
        });
    }

    //加入购物车
    public void getJiarugouwucheData(String pack_no) {
        // The model method is spelled requestJiatugouwuche while the view callbacks are
        // getJiarugouwuche; the result type is JiaruguowucheBean.
        mModel.requestJiatugouwuche(pack_no,new RxSubscriber<JiaruguowucheBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(JiaruguowucheBean jiaruguowucheBean) {
                mView.getJiarugouwucheSuccess(jiaruguowucheBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getJiarugouwucheFail(message);
                mView.stopLoading();
            }
        });
    }

    //计算商品价格优惠金额
    public void getJsSpPriceData(String pack_no) {
        // Fetches a JsSpPriceBean for pack_no and hands it to getJsSpPriceSuccess, or hands the
        // error text to getJsSpPriceFail.
        mModel.requestJsSpPrice(pack_no,new RxSubscriber<JsSpPriceBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");

            }

            @Override
            protected void _onNext(JsSpPriceBean jsSpPriceBean) {
                mView.getJsSpPriceSuccess(jsSpPriceBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getJsSpPriceFail(message);
                mView.stopLoading();
            }
        });
    }

    //生成订单
    public void getGenerateOrdersData(String pack_no) {
        // Creates the order for pack_no and returns a GenerateOrdersBean through the generate
        // callbacks, with the usual loading bracket.
        mModel.requestGenerateOrders(pack_no,new RxSubscriber<GenerateOrdersBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(GenerateOrdersBean generateOrdersBean) {
                mView.getGenerateOrdersSuccess(generateOrdersBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getGenerateOrdersFail(message);
                mView.stopLoading();
            }
        });
    }

    //零元付款
    public void getBalanceApayData(String pack_no) {
        // Shares GenerateOrdersBean with order generation but never calls showLoading or
        // stopLoading, so the view only sees the success or fail callback.
        mModel.requestBalanceApay(pack_no,new RxSubscriber<GenerateOrdersBean>(mContext) {

            @Override
            public void onStart() {
                // Only the base start handling runs here; nothing is shown to the user while the
                // request is pending.
                super.onStart();
            }

            @Override
            protected void _onNext(GenerateOrdersBean generateOrdersBean) {
                mView.getBalanceApaySuccess(generateOrdersBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getBalanceApayFail(message);
            }
        });
    }

    /**
     * 购物车订单确认
     * @param pack_no
     */
    public void getShoppingCartSureOrderData(String pack_no) {
        // Loads confirmation data for a cart order as a ShoppingCartSureOrderBean, with the same
        // loading bracket as the other requests.
        mModel.requestShoppingCartSureOrder(pack_no, new RxSubscriber<ShoppingCartSureOrderBean>(mContext){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ShoppingCartSureOrderBean shoppingCartSureOrderBean) {
                mView.getShoppingCartSureOrderSuccess(shoppingCartSureOrderBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getShoppingCartSureOrderFail(message);
                mView.stopLoading();
            }
        });
    }

    /**
     * 积分商城确认订单
     * @param pack_no
     */
    public void getIntegralShopSureOrderData(String pack_no) {
        // Loads confirmation data for an IntegralShop order; success goes to
        // getIntegralShopSureOrderSuc, which is named differently from the other success
        // callbacks.
        mModel.requestIntegralShopSureOrder(pack_no, new RxSubscriber<IntegralShopSureOrderBean>(mContext){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(IntegralShopSureOrderBean integralShopSureOrderBean) {
                mView.getIntegralShopSureOrderSuc(integralShopSureOrderBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getIntegralShopSureOrderFail(message);
                mView.stopLoading();
            }
        });
    }
}
