/*
 * Shows the shopping cart: the list of cart rows, each with a checkbox and minus/plus quantity
 * buttons, plus a select-all box, a running total, checkout and delete actions, and a grid of
 * recommended items. Whenever the fragment becomes visible it requests permissions, and a grant is
 * what triggers the cart request; the presenter then calls back into getShoppingCartSuccess, which
 * refills mData and bottomgrideData. Every change to a selection or a quantity goes through
 * check(), which recomputes the totals from mData. A quantity click records its kind and row in
 * shop_flag/shop_num before the request, so the success callback knows which row to adjust. A
 * Handler ends the pull-to-refresh state after each load.
 */
package com.torvelio.huayuan.shopping_cart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.order.ShoopingCartSureOrderFillYouAddressActivity;
import com.torvelio.huayuan.shopping_cart.bean.CartListBean;
import com.torvelio.huayuan.shopping_cart.bean.ShopCartCNXHBean;
import com.torvelio.huayuan.shopping_cart.bean.ShoppingCartBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.dialog.CollectionDeleteDialog;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view callbacks, the pull-to-refresh listener and the permission-result
 * target, so most data arrives through the overridden callback methods below.
 */
public class ShoppingCartFragment extends BaseFragment<ShoppingCartPresenter, ShoppingCartModel> implements
        FcPermissionsCallbacks
        , PullToRefreshLayout.OnRefreshListener, ShoppingCartView {


    @BindView(R.id.toolbar_img)
    ImageView toolbar_img;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Pull-down calls onRefresh, which reloads the whole cart; pull-up only closes the load-more
     * state.
     */
    @BindView(R.id.shoppingcart_pullrefresh)
    PullToRefreshLayout homepagePullrefresh;
    @BindView(R.id.shopingcart_tv_qgg)
    TextView shopingcart_tv_qgg;

    /*购物车有数据*/
    @BindView(R.id.mListView)
    ScrollListView mListview;
    @BindView(R.id.cart_checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.cast_totals)
    TextView mTotal;
    @BindView(R.id.cart_reckoning)
    TextView mTvNumber;
    @BindView(R.id.buy_bootom)
    LinearLayout buy_bootom;

    /*购物车没有数据*/
    @BindView(R.id.shoppingcart_gwc_null_ll)
    LinearLayout shoppingcart_gwc_null_ll;
    @BindView(R.id.shoppingcart_scrollview)
    PullableScrollView shoppingcart_scrollview;
    @BindView(R.id.shoppingcar_grideview_bottom)
    ScrollGridView shoppingcar_grideview_bottom;


    /**
     * Backing list shared by the cart adapter; each row's bool flag is its selection state, and
     * row positions from the holder index straight into this list.
     */
    private List<CartListBean> mData;
    private CommonAdapter<CartListBean> mAdapter;
    /**
     * Same list object passed to bottomGridAdapter, so clearing and refilling it in place keeps
     * the adapter pointing at current data.
     */
    private List<ShopCartCNXHBean> bottomgrideData = new ArrayList<>();
    private CommonAdapter<ShopCartCNXHBean> bottomGridAdapter = null;
    /**
     * Raw list of selected cart ids, rebuilt from scratch by both the checkout and the delete
     * branch before each use.
     */
    private List numList;
    /**
     * allCount is the summed quantity of selected rows, itemCount the number of selected rows and
     * allPrice their price times quantity; check() resets and recomputes all three.
     */
    private int allCount = 0;
    private int itemCount = 0;
    private Double allPrice = 0.0;

    /**
     * Static flags that tell the handler which finish call to make, refresh or load-more; the
     * handler clears both after every message.
     */
    private static boolean isRefresh = false;
    private static boolean isLoad = false;

    /**
     * Set when a quantity button is clicked and read in getAddNumberSuccess: the click kind ("add"
     * or "subtract") and the row position it applies to.
     */
    String shop_flag;
    int shop_num;


    @Override
    public void initPresenter() {
        mPresenter = new ShoppingCartPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            initPresenter();
            reQuestionPermissions();

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void initView() {

        homepagePullrefresh.setOnRefreshListener(this);
        // The empty layout is installed as the load-more footer, since this screen has no further
        // pages to load.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false);
        homepagePullrefresh.setCustomLoadmoreView(emptyView);

        //申明一个存储的数组
        mData = new ArrayList<>();
        numList = new ArrayList<>();

        toolbar_img.setVisibility(View.INVISIBLE);
        tv_right.setText("删除");
        tv_right.setTextSize(15);
        tv_right.setTextColor(getResources().getColor(R.color.shoppingcart_huise_color));
        tv_right.setOnClickListener(onClickListener);
        mTvNumber.setOnClickListener(onClickListener);
        tv_title.setText("购物车");

        //购物车列表
        InIdQjListView();
        //填充gridview
        initGridView();

        // The empty-cart "go shopping" button posts a LoginEventBean with code 3 on the default
        // EventBus for whatever subscriber handles that code.
        shopingcart_tv_qgg.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                EventBus.getDefault().post(new LoginEventBean((byte) 3));
            }
        });

    }

    /**
     * 默认推荐
     */
    private void initGridView() {

        bottomGridAdapter = new CommonAdapter<ShopCartCNXHBean>(getActivity(), bottomgrideData, R.layout
                .item_homepage_youlike) {
            @Override
            public void convert(ViewHolder holder, ShopCartCNXHBean item) {
                ImageView gridImgBg = (ImageView) holder.getView(R.id.item_homepage_youlike_img);
                // Fixes the image height to half the screen width; on a 1080-pixel-wide screen the
                // image is 540 pixels tall.
                float i = TUtil.getScreenWidth(getActivity()) / 2;
                gridImgBg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) i));
                // The image URL is a fixed attachment path with the item's image name appended,
                // and loading is skipped when the name is empty.
                if (!StringUtils.isEmpty(item.getImg())) {
                    GlideUtils.loadImage(getActivity(), "http://mall.example/data/attachment/item/" + item.getImg(),
                            gridImgBg, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                }
                TextView gridTvTitle = (TextView) holder.getView(R.id.item_homepage_youlike_tv_title);
                if (!StringUtils.isEmpty(item.getTitle())) {
                    gridTvTitle.setText("" + item.getTitle());
                }

                TextView gridTvPrice = (TextView) holder.getView(R.id.item_homepage_youlike_tv_price);
                // A null price shows "¥0.00"; otherwise the raw price string is shown after the
                // currency sign, without reformatting.
                gridTvPrice.setText(item.getPrice() != null ? "¥" + item.getPrice() : "¥0.00");

                ImageView homePageImageShop = (ImageView) holder.getView(R.id.item_homepage_youlike_img_shop);
                // The per-item cart button in the shared item layout is hidden here, so its toast
                // listener cannot be reached.
                homePageImageShop.setVisibility(View.GONE);
                homePageImageShop.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {

                        ToastUitl.showShort(getActivity(), "加入购物车成功");

                    }
                });

            }
        };
        shoppingcar_grideview_bottom.setAdapter(bottomGridAdapter);
        // Tapping a recommendation opens the product details screen, passing the recommendation id
        // under "homepage_cnxh_id".
        shoppingcar_grideview_bottom.setOnItemClickListener(new OnItemSafeClickListener() {

            @Override
            public void safeClick(AdapterView<?> adapter, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("homepage_cnxh_id", bottomgrideData.get(position).getId());
                startActivity(getActivity(), ClassificationOrderDetailsActivity.class, bundle);

            }
        });
    }

    /**
     * 购物车列表及点击事件
     */
    private void InIdQjListView() {
        //初始化购物车值
        mAdapter = new CommonAdapter<CartListBean>(getActivity(), mData, R.layout.act_shopping_cart_item) {
            @Override
            public void convert(final ViewHolder mHolder, CartListBean Bean) {
                ImageView img = (ImageView) mHolder.getView(R.id.cart_item_img);
                mHolder.setText(R.id.cart_item_name, Bean.getTitle());
                mHolder.setText(R.id.cart_item_money, Bean.getPrice());
                mHolder.setText(R.id.cart_item_number, Bean.getNums() + "");
                final LinearLayout mJian = (LinearLayout) mHolder.getView(R.id.cart_item_jian);
                final LinearLayout mJia = (LinearLayout) mHolder.getView(R.id.cart_item_jia);
                final CheckBox mCheckBox = (CheckBox) mHolder.getView(R.id.cart_item_checkbox);

                mHolder.getView(R.id.cart_item_name).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("homepage_cnxh_id", mData.get(mHolder.getPosition()).getItem_id());
                        startActivity(getActivity(), ClassificationOrderDetailsActivity.class, bundle);
                    }
                });
                img.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("homepage_cnxh_id", mData.get(mHolder.getPosition()).getItem_id());
                        startActivity(getActivity(), ClassificationOrderDetailsActivity.class, bundle);
                    }
                });
                mHolder.getView(R.id.cart_item_money).setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("homepage_cnxh_id", mData.get(mHolder.getPosition()).getItem_id());
                        startActivity(getActivity(), ClassificationOrderDetailsActivity.class, bundle);
                    }
                });
                // The checkbox state always comes from the row's bool flag, so a redraw via
                // notifyDataSetChanged reflects any selection change made elsewhere.
                mCheckBox.setChecked(Bean.getBool());
                GlideUtils.loadImage(getActivity(), "http://mall.example/data/attachment/item/" + Bean.getImg(), img,
                        null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);

                //checkdeBoxLinsten
                mCheckBox.setOnClickListener(view -> {
                    if (Bean.getBool()) {
                        mData.get(mHolder.getPosition()).setBool(false);

                    } else {
                        mData.get(mHolder.getPosition()).setBool(true);
                    }
                    setAllSelet();
                    mAdapter.notifyDataSetChanged();
                });

                //jian和jia 数量+ -
                mJian.setOnClickListener(view -> {
                    // A request is sent only when the quantity is above 1, so this button never
                    // takes a row below 1. The local count changes only later, in
                    // getAddNumberSuccess, once the server confirms.
                    if (Bean.getNums() > 1) {
                        HashMap map = new HashMap<>();
                        map.put("cart_id", mData.get(mHolder.getPosition()).getId());
                        map.put("type", "-");
                        shop_flag = "subtract";//记录点击事件类型
                        shop_num = mHolder.getPosition();
                        // The packet is built twice, once for the log line and once for the actual
                        // request.
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30011", map));
                        mPresenter.getgetAddShopingNumberData(PacketUtil.getRequestPacket(getActivity(), "30011",
                                map));
                    }
                });
                // Unlike minus, plus has no local limit; any cap would have to come from the
                // server's reply.
                mJia.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        HashMap map = new HashMap<>();
                        map.put("cart_id", mData.get(mHolder.getPosition()).getId());
                        map.put("type", "+");
                        shop_flag = "add";//记录点击事件类型
                        shop_num = mHolder.getPosition();
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30011", map));
                        mPresenter.getgetAddShopingNumberData(PacketUtil.getRequestPacket(getActivity(), "30011",
                                map));
                    }
                });
            }
        };
        //绑定适配器
        mListview.setAdapter(mAdapter);
        //监听cklick点击事件
        mListview.setOnItemClickListener((adapterView, view, i, l) -> {
            Bundle bundle = new Bundle();
            bundle.putString("homepage_cnxh_id", mData.get(i).getItem_id());
            startActivity(getActivity(), ClassificationOrderDetailsActivity.class, bundle);
        });


        //全选框的监听
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check()) {
                    for (int j = 0; j < mData.size(); j++) {
                        mData.get(j).setBool(false);
                    }
                } else {
                    for (int j = 0; j < mData.size(); j++) {
                        mData.get(j).setBool(true);
                    }
                }
                setAllSelet();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Keeps the select-all box in step with check(); since check() rewrites the totals, calling
     * this also refreshes the total and checkout labels.
     */
    public void setAllSelet() {
        if (check()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
    }


    /**
     * 检查是否全选 结算
     */
    public boolean check() {
        // Counters are zeroed first because check() is called repeatedly and sums from scratch
        // each time.
        allCount = 0;
        allPrice = 0.0;
        itemCount = 0;
        if (mData.size() > 0) {
            for (int k = 0; k < mData.size(); k++) {
                if (mData.get(k).getBool()) {
                    itemCount++;
                    allCount += mData.get(k).getNums();
                    // An empty price counts as 0; any other price string must parse as a double.
                    // Example: selected rows priced "12.50" x2 and "3" x1 give allCount 3,
                    // itemCount 2 and allPrice 28.0, shown as "28.00" with the button reading
                    // "去结算(3)".
                    allPrice += (StringUtils.isEmpty(mData.get(k).getPrice()) ? 0 : Double.parseDouble(mData.get(k)
                            .getPrice())) * mData.get(k).getNums();
                }
            }
            DecimalFormat df = new DecimalFormat("0.00");
            mTotal.setText(df.format(allPrice));
            mTvNumber.setText("去结算" + "(" + allCount + ")");
        } else {
            // An empty cart shows "0.0" rather than the two-decimal format, and a count of 0 on
            // the checkout button.
            mTotal.setText("0.0");
            mTvNumber.setText("去结算" + "(" + allCount + ")");
        }
        //判断全选
        return itemCount > 0 && itemCount == mData.size();
    }


    /**
     * A single listener serves both the checkout button (cart_reckoning) and the delete text
     * (tv_right), branching on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = null;
            switch (view.getId()) {
                case R.id.cart_reckoning:
                    //1 记录选中的数据值
                    numList.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getBool()) {
                            numList.add(mData.get(i).getId());
                        }
                    }
                    if (numList.size() > 0) {

                        String string = numList.toString();
                        // List.toString gives "[a, b]"; stripping the brackets and removing spaces
                        // leaves a comma-joined string. Example: ids 5 and 9 become "[5, 9]" and
                        // then "5,9".
                        string = string.substring(1, string.length() - 1).replace(" ", "");
                        bundle = new Bundle();
                        bundle.putString("shop_id", string);
                        // The joined ids are passed to the order/address screen under "shop_id".
                        startActivity(getActivity(), ShoopingCartSureOrderFillYouAddressActivity.class, bundle);

                    } else {
                        ToastUitl.showShort(getActivity(), "你还没有选中商品");
                    }
                    break;
                case R.id.tv_right://删除功能的进行
                    numList.clear();
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getBool()) {
                            numList.add(mData.get(i).getId());
                        }
                    }

                    if (numList.size() > 0) {
                        String string = numList.toString();
                        final String string1 = string.substring(1, string.length() - 1).replace(" ", "");


                        // Builds the delete confirmation; its positive button sends the
                        // comma-joined ids as "cart_id" and then dismisses the dialog.
                        final CollectionDeleteDialog deleteDialog = new CollectionDeleteDialog(getActivity());
                        deleteDialog.setTitle("确定删除选中商品？");
                        //设置接口参数，接口访问
                        deleteDialog.setPositiveButton(v -> {

                            HashMap map = new HashMap<>();
                            map.put("cart_id", string1);

                            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30003", map));
                            // On success, getSelectShoopingCartSuccess reloads the full cart, so
                            // the list is rebuilt from the server rather than edited locally.
                            mPresenter.getSlectShoppingCartData(PacketUtil.getRequestPacket(getActivity(), "30003",
                                    map));
                            deleteDialog.dismiss();
                        });
                    } else {
                        ToastUitl.showShort(getActivity(), "你还没有选中商品");
                    }

                    break;
            }
        }
    };

    /**
     * 刷新获取开启ui界面
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2:
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(1);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(1);
                        }
                    }
                    break;
            }
            // Clearing both flags after every message means each flag triggers at most one finish
            // call.
            isRefresh = false;
            isLoad = false;
        }
    };

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30002", null));
        mPresenter.getShoppingCartData(PacketUtil.getRequestPacket(getActivity(), "30002", null));
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    //车子请求的状态
    @Override
    public void getShoppingCartSuccess(final ShoppingCartBean data) {
        // The refresh flag is set before the message is sent, so the handler takes the
        // refreshFinish path.
        isRefresh = true;
        handler.sendEmptyMessage(1);
        // The list is replaced only when the response holds rows. Every row starts unselected, so
        // setAllSelet resets the totals to zero and unchecks the select-all box; a null or empty
        // list leaves mData as it was.
        if (data.getCart_list() != null && data.getCart_list().size() > 0) {
            mData.clear();
            mData.addAll(data.getCart_list());
            for (int i = 0; i < data.getCart_list().size(); i++) {
                mData.get(i).setBool(false);
            }
            setAllSelet();
            mAdapter.upDataList(mData);
        }
        if (data.getRecomment() != null && data.getRecomment().size() > 0) {
            bottomgrideData.clear();
            bottomgrideData.addAll(data.getRecomment());
            bottomGridAdapter.upDataList(bottomgrideData);
        }
        // A flag of "0" shows the empty-cart view and hides the list, the delete action and the
        // bottom bar; any other value shows them again.
        if (data.getFlag().equals("0")) {
            mListview.setVisibility(View.GONE);
            shoppingcart_gwc_null_ll.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.GONE);
            buy_bootom.setVisibility(View.GONE);
        } else {
            mListview.setVisibility(View.VISIBLE);
            shoppingcart_gwc_null_ll.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            buy_bootom.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getShoppingCartFail(final String msg) {
        // Ends the refresh through message 2, which passes 1 to refreshFinish, and shows the
        // server message.
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getAddNumberSuccess(ShoppingCartBean data) {
        // Applies the confirmed +1 or -1 to the row recorded at click time, then recomputes the
        // totals. Example: a selected row with quantity 3 after a minus becomes 2, and allCount
        // drops by 1.
        if (shop_flag.equals("add")) {
            mData.get(shop_num).setNums(mData.get(shop_num).getNums() + 1);
        } else if (shop_flag.equals("subtract")) {
            mData.get(shop_num).setNums(mData.get(shop_num).getNums() - 1);
        }
        setAllSelet();
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void getAddNumberFail(final String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void showLoading(final String msg) {
        startProgressDialog(msg);
    }


    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void getSelectShoopingCartSuccess(ShoppingCartBean data) {
        // After a delete succeeds, the whole cart is requested again so both lists and the
        // visibility flags match the server.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30002", null));
        mPresenter.getShoppingCartData(PacketUtil.getRequestPacket(getActivity(), "30002", null));
        ToastUitl.showShort(getActivity(), "删除成功");
    }


    @Override
    public void getSelectShoopingCartFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }


    private void reQuestionPermissions() {
        // Asks for external storage and phone-state permissions under request code 335, the same
        // code onPermissionsGranted checks before loading the cart.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 335,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the grant for code 335 loads the cart; any other request code is ignored here.
        if (requestCode == 335) {
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "30002", null));
            mPresenter.getShoppingCartData(PacketUtil.getRequestPacket(getActivity(), "30002", null));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When permissions are denied, the library is handed a prompt with settings and cancel
        // labels for the never-ask-again case.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(), getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the base handling, the raw result is forwarded to FcPermissions with this fragment
        // as the callbacks target, which is how the granted/denied methods above are reached.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
