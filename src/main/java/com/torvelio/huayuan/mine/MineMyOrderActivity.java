/*
 * Shows the user's orders as five swipeable tabs, each an AllOrderFragment given a TYPE argument
 * from "0" to "4", with the tab strip bound to the pager so that tapping a tab and swiping move
 * together. initView builds the pager first and only then reads the optional "order_zt" extra to
 * jump straight to one of tabs 1 to 4. As the MineMyOrderView for MineMyOrderPresenter it routes
 * errors and the list-load failure to short toasts and loading state to the base progress dialog.
 * onDestroy unregisters from the default EventBus before base teardown.
 */
package com.torvelio.huayuan.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.MyViewPager;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.bean.SingleAgainBean;
import com.torvelio.huayuan.mine.presenter.MineMyOrderPresenter;
import com.torvelio.huayuan.mine.view.MineMyOrderView;
import com.torvelio.huayuan.order.adapter.MyOrderFragmentPagerAdapter;
import com.torvelio.huayuan.order.bean.AfterSaleBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MineMyOrderActivity extends BaseActivity<MineMyOrderPresenter> implements MineMyOrderView {
    public static int order_type;
    @BindView(R.id.order_tablayout)
    TabLayout order_tablayout;//标签布局
    @BindView(R.id.order_viewpager)
    MyViewPager order_viewpager;//viewpager
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_myorder;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineMyOrderPresenter(this);
    }

    /**
     * Sets the title, builds the pager, then picks the first page from the launch extras; a
     * missing bundle, a missing key, "0" or any unlisted value leaves the pager on tab 0.
     */
    @Override
    public void initView() {
        setTitle("我的订单");
        // Must run before the extras are read, because setCurrentItem needs the adapter to be set
        // already or the jump has no pages to land on.
        initTabViewPager();
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // Passing "" as the default means a missing or null value yields an empty string, so
            // the string switch below cannot throw on it.
            String order_zt=extras.getString("order_zt", "");
            // Each case uses the value as the tab index, e.g. "3" selects page 3; setCurrentItem
            // with false jumps without animation, and setScrollPosition puts the tab indicator on
            // the same index at zero offset.
            switch (order_zt){
                case "1":
                    order_viewpager.setCurrentItem(1,false);
                    order_tablayout.setScrollPosition(1, 0f, false);
                    break;
                case "2":
                    order_viewpager.setCurrentItem(2,false);
                    order_tablayout.setScrollPosition(2, 0f, false);
                    break;
                case "3":
                    order_viewpager.setCurrentItem(3,false);
                    order_tablayout.setScrollPosition(3, 0f, false);
                    break;
                case "4":
                    order_viewpager.setCurrentItem(4,false);
                    order_tablayout.setScrollPosition(4, 0f, false);
                    break;
            }
        }
    }

    /**
     * Builds five titles and five fragments in matching order, so title i labels the fragment
     * whose TYPE is i (e.g. index 2 is "待发货" with TYPE "2"). Adding or reordering a tab means
     * changing both lists together and the index cases in initView.
     */
    private void initTabViewPager(){
        List<Fragment> list_fragment = new ArrayList<>();//fragment队列
        List<String > list_title = new ArrayList<>();
        list_title.add("全部");
        list_title.add("待付款");
        list_title.add("待发货");
        list_title.add("待收货");
        list_title.add("待评价");
        // Each fragment gets its own Bundle, and the TYPE string is the only thing that tells
        // these otherwise identical AllOrderFragment instances apart.
        AllOrderFragment frament_one = new AllOrderFragment();
        Bundle bundle_one = new Bundle();
        bundle_one.putString(AllOrderFragment.TYPE, "0");
        frament_one.setArguments(bundle_one);

        AllOrderFragment frament_two = new AllOrderFragment();
        Bundle bundle_two = new Bundle();
        bundle_two.putString(AllOrderFragment.TYPE, "1");
        frament_two.setArguments(bundle_two);

        AllOrderFragment frament_three = new AllOrderFragment();
        Bundle bundle_three = new Bundle();
        bundle_three.putString(AllOrderFragment.TYPE, "2");
        frament_three.setArguments(bundle_three);

        AllOrderFragment frament_four = new AllOrderFragment();
        Bundle bundle_four = new Bundle();
        bundle_four.putString(AllOrderFragment.TYPE, "3");
        frament_four.setArguments(bundle_four);

        AllOrderFragment frament_five = new AllOrderFragment();
        Bundle bundle_five = new Bundle();
        bundle_five.putString(AllOrderFragment.TYPE, "4");
        frament_five.setArguments(bundle_five);

        list_fragment.add(frament_one);//向队列中添加数据
        list_fragment.add(frament_two);
        list_fragment.add(frament_three);
        list_fragment.add(frament_four);
        list_fragment.add(frament_five);
        final MyOrderFragmentPagerAdapter adapter = new MyOrderFragmentPagerAdapter(getSupportFragmentManager(),list_title,list_fragment);
        // A limit equal to the page count (5) keeps every tab's fragment alive off screen, so
        // switching tabs does not rebuild them.
        order_viewpager.setOffscreenPageLimit(list_fragment.size());
        order_viewpager.setAdapter(adapter);
        // With saving off, the pager restores no page position after recreation, so the starting
        // tab comes only from initView.
        order_viewpager.setSaveEnabled(false);//设置viewPager 不保存
        order_tablayout.setupWithViewPager(order_viewpager);//将tablayout 于viewpager绑定起来。形成联动

    }
    /**
     * Both error paths shown here, showErrorTip and getMineMyOrderFail, surface the message as a
     * short toast.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this,msg);
    }

    /**
     * Loading state maps to the base activity's progress dialog, and stopLoading closes it.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getMineMyOrderSuccess(MineMyOrderBean mineMyOrderBean) {

    }

    @Override
    public void getMineMyOrderFail(String errorMsg) {
        ToastUitl.showShort(this,errorMsg);
    }

    @Override
    public void getDelectOrderSuccess(MineMyOrderBean mineMyOrderBean) {

    }

    @Override
    public void getDelectOrderFail(String errorMsg) {

    }

    @Override
    public void getQxOrderSuccess(MineMyOrderBean mineMyOrderBean) {

    }

    @Override
    public void getQxOrderFail(String errorMsg) {

    }

    @Override
    public void getOrderQrShSuccess(MineMyOrderBean mineMyOrderBean) {

    }

    @Override
    public void getOrderQrShFail(String errorMsg) {

    }

    @Override
    public void getMyOrderPaySuccess(MyOrderPayBean mineMyOrderBean) {

    }

    @Override
    public void getMyOrderPayFail(String errorMsg) {

    }

    @Override
    public void getAfterSaleSuccess(AfterSaleBean afterSaleBean) {

    }

    @Override
    public void getAfterSaleFail(String errorMsg) {

    }

    @Override
    public void getSingleAgainSuccess(SingleAgainBean singleAgainBean) {

    }

    @Override
    public void getSingleAgainFail(String errorMsg) {

    }

    @Override
    public void getOrderPayPasswordSuccess(OrderPayPassWordBean orderPayPassWordBean) {

    }

    @Override
    public void getOrderPayPasswordFail(String errorMsg) {

    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void getOrderDetailFail(String errorMsg) {

    }

    /**
     * Unregisters from the default EventBus before the base class's own onDestroy runs.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
