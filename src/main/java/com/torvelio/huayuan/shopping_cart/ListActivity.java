/*
 * Requests the items of a shopping-cart order and lists them. initView reads shop_id from the
 * intent extras and creates an empty listData bound to an adapter. It then hands the presenter a
 * request packet keyed by cart_id. Of the OrderDetailsView callbacks, only the shopping-cart
 * confirm-order pair does anything: success refills listData and refreshes the adapter, and
 * failure toasts the message. The loading hooks and all other callbacks are empty.
 */
package com.torvelio.huayuan.shopping_cart;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.OrderDetailsModel;
import com.torvelio.huayuan.classification.OrderDetailsPresenter;
import com.torvelio.huayuan.classification.OrderDetailsView;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.order.bean.ShoppingCartArrBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing OrderDetailsView obliges this class to provide every result callback below, even
 * the ones it leaves empty.
 */
public class ListActivity extends BaseActivity<OrderDetailsPresenter, OrderDetailsModel> implements OrderDetailsView {
    @BindView(R.id.aaaaaaa_list_sp)
    ScrollListView aaaaaaa_list_sp;

    /**
     * Built in initListView over listData. The success callback changes listData in place and then
     * calls notifyDataSetChanged on this adapter.
     */
    private CommonAdapter<ShoppingCartArrBean> list_adapter = null;
    /**
     * Holds the rows the list shows; it is emptied and refilled on each non-empty successful
     * response.
     */
    private List<ShoppingCartArrBean> listData;
    /**
     * Stays null when the intent has no extras or lacks the key, and that null still goes into the
     * request map as cart_id.
     */
    private String shop_id;

    @Override
    public int getLayoutId() {
        return R.layout.aaaaaaaaaaaa;
    }

    @Override
    public void initPresenter() {
        // Passes this activity, which implements OrderDetailsView, to the presenter.
        mPresenter=new OrderDetailsPresenter(this);
    }

    @Override
    public void initView() {
        // Without extras the toast below is skipped and shop_id remains null.
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            shop_id = extras.getString("shop_id");  // cart_id
            ToastUitl.showShort(this,shop_id+"购物车");
        }
        // listData must exist before initListView, because the adapter is constructed with it.
        listData  = new ArrayList<>();
        initListView();

        // The map holds a single entry, cart_id. PacketUtil wraps it with request code 30015
        // before it reaches getShoppingCartSureOrderData.
        Map<String,String> map=new HashMap<>();
        map.put("cart_id",shop_id);
        // The matching callbacks in this class are getShoppingCartSureOrderSuccess and
        // getShoppingCartSureOrderFail.
        mPresenter.getShoppingCartSureOrderData(PacketUtil.getRequestPacket(this,"30015",map));
    }

    private void initListView() {
        // convert fills one row from one ShoppingCartArrBean, using the five views that
        // item_sure_order_shop provides by id.
        list_adapter = new CommonAdapter<ShoppingCartArrBean>(ListActivity.this, listData, R.layout.item_sure_order_shop) {
            @Override
            public void convert(ViewHolder holder, ShoppingCartArrBean datas) {
                ImageView item_sure_order_shop_img = holder.getView(R.id.item_sure_order_shop_img);
                TextView item_sure_order_shop_tv_title = holder.getView(R.id.item_sure_order_shop_tv_title);
                TextView item_sure_order_shop_tv_guige = holder.getView(R.id.item_sure_order_shop_tv_guige);
                TextView item_sure_order_shop_tv_price = holder.getView(R.id.item_sure_order_shop_tv_price);
                TextView item_sure_order_shop_tv_number = holder.getView(R.id.item_sure_order_shop_tv_number);
                item_sure_order_shop_tv_title.setText(datas.getTitle());
                item_sure_order_shop_tv_guige.setText(datas.getSp_value_names());
                item_sure_order_shop_tv_price.setText(datas.getPrice());
                // Quantity is shown as × followed by total_nums, so 3 displays as ×3.
                item_sure_order_shop_tv_number.setText("×"+datas.getTotal_nums());
                // A fixed prefix is joined to the bean's img value, and sp_null_logo is passed for
                // both of the last two arguments.
                GlideUtils.loadImage(ListActivity.this, "http://img.example/data/attachment/item/" + datas.getImg(), item_sure_order_shop_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            }
        };
        aaaaaaa_list_sp.setAdapter(list_adapter);
    }


    /**
     * The loading and error hooks required by the view interface do nothing on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Callbacks for the other requests are empty, because this screen only issues the
     * shopping-cart confirm-order request.
     */
    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void getOrderDetailsFail(String msg) {

    }

    @Override
    public void getSPPRICESuccess(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void getSPPRICEFail(String msg) {

    }

    @Override
    public void getSureOneOrderSuccess(SureOrderBean sureOrderBean) {

    }

    @Override
    public void getSureOneOrderFail(String msg) {

    }

    @Override
    public void getCollectionSuccess(OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void getCollectionFail(String msg) {

    }

    @Override
    public void getJiarugouwucheSuccess(JiaruguowucheBean jiaruguowucheBean) {

    }

    @Override
    public void getJiarugouwucheFail(String msg) {

    }

    @Override
    public void getJsSpPriceSuccess(JsSpPriceBean jsSpPriceBean) {

    }

    @Override
    public void getJsSpPriceFail(String msg) {

    }

    @Override
    public void getGenerateOrdersSuccess(GenerateOrdersBean generateOrdersBean) {

    }

    @Override
    public void getGenerateOrdersFail(String msg) {

    }

    @Override
    public void getBalanceApaySuccess(GenerateOrdersBean generateOrdersBean) {

    }

    @Override
    public void getBalanceApayFail(String msg) {

    }

    @Override
    public void getShoppingCartSureOrderSuccess(ShoppingCartSureOrderBean shoppingCartSureOrderBean) {
        // A null or empty arr leaves the current rows and the adapter untouched, so such a
        // response never clears the list.
        if (shoppingCartSureOrderBean.getArr()!=null&&shoppingCartSureOrderBean.getArr().size()>0) {
            // Clearing before addAll replaces the rows instead of appending, so a repeated
            // response does not duplicate them.
            listData.clear();
            listData.addAll(shoppingCartSureOrderBean.getArr());
            ToastUitl.showShort(this,listData.size()+"长度");
            // Runs after the in-place change so the ScrollListView redraws with the new rows.
            list_adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getShoppingCartSureOrderFail(String msg) {
        // Failure only shows the message; rows from any earlier success stay on screen.
        ToastUitl.showShort(this,msg);
    }

    @Override
    public void getIntegralShopSureOrderSuc(IntegralShopSureOrderBean integralShopSureOrderBean) {

    }

    @Override
    public void getIntegralShopSureOrderFail(String msg) {

    }
}
