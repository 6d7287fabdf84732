/*
 * Event payload that carries one byte code naming an app-wide event, such as login, logout,
 * navigation, a payment result or an order-list tab. A sender builds it with one of the constants
 * below, and a receiver reads the code through getLoginStatus to decide how to react.
 */
package com.torvelio.huayuan.eventbean;

/**
 * Despite the login name, the constants also cover navigation, sharing, bank cards, payment
 * callbacks and order filters. Any module adding a code should pick a value that none of the
 * existing constants uses.
 */
public class LoginEventBean extends EventBean {
    /**
     * The cancel code is the only negative value; every other code is zero or above.
     */
    public static final byte LOGIN_CANCLE = -1;//登录界面返回事件
    public static final byte LOGIN_SUCCESS = 0;//登陆成功事件
    public static final byte LOG_OUT = 1;//退出登陆事件
    public static final byte LOG_IN = 2;//登录事件
    public static final byte GO_MAIN = 3;//跳转首页
    public static final byte GO_TOURISM = 4;//跳转旅行
    public static final byte GO_COMMUNITY = 5;//跳转社区
    public static final byte GO_TOURISM_DAREN = 6;//跳转旅行
    public static final byte GO_TOURISM_LVPA = 7;//跳转旅拍
    public static final byte LOCATION_CITY = 8;//定位到了城市设置默认城市
    public static final byte CANCALE_DIALOG = 9;//取消dialog
    public static final byte WX_SQSUCCESS = 10;//微信授权成功
    public static final byte WX_SETTIPASSWORD = 11;//微信设置密码
    public static final byte WX_SHARE = 12;//微信分享
    public static final byte ADD_BANKCARD = 13;//添加银行卡成功
    public static final byte DELETE_BANKCARD = 14;//删除银行卡成功
    public static final byte PAY_FAIL = 15;//支付失败
    public static final byte TE_JIA = 16;//特价
    public static final byte SHOPCART_CLOSE = 17;//购物车有失效商品时关闭界面刷新
    public static final byte GO_SHOPPINGCART = 18;//跳转购物车
    public static final byte GO_MINE = 19;//跳转到我的
    public static final byte GO_RECOVER_ORDER = 20;//跳转到我的待回复评论页面
    public static final byte GO_SHOP_MINE = 21;//跳转到店铺
    public static final byte GO_SHOP_CARTS = 22;//店铺跳转购物车
    public static final byte ORDER_DFK = 23;//去支付
    public static final byte ORDER_PJ_SUCCESS = 24;//评价成功关闭当前粗详情即可
    public static final byte UPDATE_NICKNAMEIMG = 25;//提交头像姓名成功去刷新界面
    public static final byte WEIXIN_PAYSUC = 26;//微信充值商务币、币余额支付成功回调
    public static final byte DL_PASSWORD_SUCCESS = 27;//登录密码修改成功
    public static final byte ZFB_APAY_SUCCESS = 28;//支付宝支付成功回调
    public static final byte YUE_APAY_SUCCESS = 29;//余额支付成功回调
    public static final byte WEIXIU_APAY_SUCCESS = 30;//修理支付成功回调
    public static final byte SELECT_BACK = 31;//产品服务成功回调
    public static final byte PJ_BACK = 32;//评价成功回调
    /**
     * Order-filter codes start at 101, apart from the 0–32 range. Any new code must stay at or
     * below 127, the largest value a byte can hold.
     */
    public static final byte ORDER_ALL = 101;//全部订单
    public static final byte ORDER_MINEDFK = 102;//我的待付款
    public static final byte ORDER_MINEDFH = 103;//我的待发货
    public static final byte ORDER_MINEDSH = 104;//我的待收货
    public static final byte ORDER_MINEDPJ = 105;//我的待评价
    public static final byte ORDER_SHOUHOU = 106;//售后服务
    public static final byte SHARE_SUCCESS_DIALOG = 107;//分享成功关闭对话框
    public static final byte RETURN_APPLY_SUC = 108;//退货申请成功
    public static final byte UNDO_APPLY = 109;//撤销申请
    public static final byte USER_INTEGRAL = 110;//修改个人积分
    //事件码

    private byte loginStatus = -2;

    /**
     * 构造方法
     *
     * @param status 事件码
     */
    public LoginEventBean(byte status) {
        // The field's initial -2 is always replaced here, so every bean carries the code it was
        // built with.
        this.loginStatus = status;
    }


    public byte getLoginStatus() {
        return loginStatus;
    }

    /**
     * Changing the code on an instance already handed out changes what every later reader of that
     * same instance sees.
     */
    public void setLoginStatus(byte loginStatus) {
        this.loginStatus = loginStatus;
    }


}
