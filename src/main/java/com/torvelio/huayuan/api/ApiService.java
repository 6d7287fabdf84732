/*
 * Declares the Retrofit contract for the app's backend, with one method per server operation.
 * Every method is a POST to the single relative path INDEX, resolved against BASE_HOST. Each
 * returns an RxJava 1 Observable of BaseBean<T>, where T is the model the response body is
 * converted into. Most methods form-encode one JSON string under the field named by PACK_NO, four
 * use @Multipart with a file part, a named "img" string part and a map of extra parts, and
 * getChangeHeaderImg posts a caller-built MultipartBody. The interface holds no state besides its
 * constants and imposes no call order.
 */
package com.torvelio.huayuan.api;

import com.torvelio.base.baserx.BaseBean;
import com.torvelio.huayuan.classification.bean.ClassificationBean;
import com.torvelio.huayuan.classification.bean.FenShaixuanBean;
import com.torvelio.huayuan.classification.bean.FenleixiangBean;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.MallCommodityEvaluationBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.ShangpinBean;
import com.torvelio.huayuan.classification.bean.SousuoJgBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.find.bean.FindBean;
import com.torvelio.huayuan.home.bean.ApplianceRepairBean;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.home.bean.GetCouponsBean;
import com.torvelio.huayuan.home.bean.HomePageBean;
import com.torvelio.huayuan.home.bean.HomeRecyclingNewFirstBean;
import com.torvelio.huayuan.home.bean.HotSalesBean;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.home.bean.RecyclingNewBean;
import com.torvelio.huayuan.home.bean.RegisterBean;
import com.torvelio.huayuan.home.bean.SelectElectricBean;
import com.torvelio.huayuan.home.bean.SelectSpecificationsBean;
import com.torvelio.huayuan.home.bean.SousuoBean;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;
import com.torvelio.huayuan.home.bean.XianshiLiebiaoBean;
import com.torvelio.huayuan.home.bean.XianshiTitleBean;
import com.torvelio.huayuan.home.bean.XieyiBean;
import com.torvelio.huayuan.mine.bean.AddAddressBean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.AddressInfoBean;
import com.torvelio.huayuan.mine.bean.CashWithdrawalBean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;
import com.torvelio.huayuan.mine.bean.CookiesBean;
import com.torvelio.huayuan.mine.bean.HeaderImgBean;
import com.torvelio.huayuan.mine.bean.InvoiceDetailsBean;
import com.torvelio.huayuan.mine.bean.MineAddressManageBean;
import com.torvelio.huayuan.mine.bean.MineApplyForAfterSalesBean;
import com.torvelio.huayuan.mine.bean.MineBalanceBean;
import com.torvelio.huayuan.mine.bean.MineFeedbackBean;
import com.torvelio.huayuan.mine.bean.MineMainBean;
import com.torvelio.huayuan.mine.bean.MineMyEvaluationBean;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MineSettingBean;
import com.torvelio.huayuan.mine.bean.MineWithdrawalRecordBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;
import com.torvelio.huayuan.mine.bean.MyCollectionBean;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.bean.MyProfileBean;
import com.torvelio.huayuan.mine.bean.RecommendedPriceBean;
import com.torvelio.huayuan.mine.bean.SelectBankCardBean;
import com.torvelio.huayuan.mine.bean.SettingPassWordBean;
import com.torvelio.huayuan.mine.bean.SignInBean;
import com.torvelio.huayuan.mine.bean.SignInHomeBean;
import com.torvelio.huayuan.mine.bean.SignInRemindBean;
import com.torvelio.huayuan.mine.bean.SingleAgainBean;
import com.torvelio.huayuan.mine.bean.TijiaoTuikuanBean;
import com.torvelio.huayuan.mine.bean.TuiKuanMoneyBean;
import com.torvelio.huayuan.mine.bean.TuikuanBean;
import com.torvelio.huayuan.mine.bean.WithdrawalRemindBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralDetailsBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralGenerateOrdersBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopDetailsBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopOrderDetailsBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.mine.integralshop.bean.MyExchangeAllBean;
import com.torvelio.huayuan.order.bean.AfterSaleBean;
import com.torvelio.huayuan.order.bean.AfterSaleOrderDetailsBean;
import com.torvelio.huayuan.order.bean.LookLogisticsBean;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.MaintainOrderDetailsBean;
import com.torvelio.huayuan.order.bean.MineRechargeBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.PjCommentBean;
import com.torvelio.huayuan.order.bean.RecovertyOrderDetailsBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;
import com.torvelio.huayuan.order.bean.SetInvoiceInformationBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;
import com.torvelio.huayuan.shopping_cart.bean.ShoppingCartBean;
import com.torvelio.huayuan.widgets.webview.bean.LuckyDrawHtmlBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

public interface ApiService {
    /*域名*/
    String BASE_HOST = "https://mall.example/";

    String PACK_NO = "requestData";
    /**
     * Relative path shared by every method, query string included. Retrofit allows a fixed query
     * in the path when it has no {} placeholders. Since URL and HTTP method are identical for
     * every call, nothing in this interface separates one operation from another except the return
     * type. The server can only tell them apart by what the caller puts in the request body.
     */
    String INDEX = "app.php?m=App&c=api&a=processing";     //接口

    /**
     * Calling this or any other method here sends nothing by itself. The request goes out when the
     * returned Observable is subscribed, and each further subscription sends it again. The
     * response is read as AfterSaleOrderDetailsBean, the same model getAfterSaleOrderDetails uses,
     * so changing that bean's fields changes how both responses are parsed.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<AfterSaleOrderDetailsBean>> getUndoApply(@Field(PACK_NO) String json);

    /**
     * Identical in annotations, parameter and return type to getAddAddress. Edit and add requests
     * therefore differ only in the json the caller builds, and both parse into AddAddressBean.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<AddAddressBean>> getEditorAddress(@Field(PACK_NO) String json);

    //新增地址
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<AddAddressBean>> getAddAddress(@Field(PACK_NO) String json);

    /**
     * The response is read as OrderDetailsBean, which getSPPRICE and getOrderDetails also use. A
     * field added to or removed from that bean affects all three calls.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<OrderDetailsBean>> getCollection(@Field(PACK_NO) String json);

    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<IntegralDetailsBean>> getIntegralDetails(@Field(PACK_NO) String json);

    /**
     * Parses into IntegralGenerateOrdersBean, a model separate from the GenerateOrdersBean
     * returned by getGenerateOrders. Changes to one order model do not reach the other.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<IntegralGenerateOrdersBean>> getIntegralGenerateOrders(@Field(PACK_NO) String json);

    /**
     * Shares GenerateOrdersBean with getBalanceApay. Any field change to that model must suit both
     * responses.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<GenerateOrdersBean>> getGenerateOrders(@Field(PACK_NO) String json);

    /**
     * Same request shape as getGenerateOrders and the same response model, GenerateOrdersBean.
     * Only the json content distinguishes the two requests.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<GenerateOrdersBean>> getBalanceApay(@Field(PACK_NO) String json);

    /**
     * Response read as SetInvoiceInformationBean, which getReceipt also uses. Both responses must
     * fit that one model.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SetInvoiceInformationBean>> getSetInvoiceInformation(@Field(PACK_NO) String json);

    /**
     * Identical signature to getSetInvoiceInformation, down to the SetInvoiceInformationBean
     * result. The json payload is the only difference between the two requests.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SetInvoiceInformationBean>> getReceipt(@Field(PACK_NO) String json);

    //发票详情
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<InvoiceDetailsBean>> getInvoiceDetails(@Field(PACK_NO) String json);

    /**
     * Response parsed into AddBankCardBean, which no other method returns.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<AddBankCardBean>> getAddBankCard(@Field(PACK_NO) String json);

    /**
     * A third caller of OrderDetailsBean, alongside getCollection and getOrderDetails. That bean
     * has to hold whatever each of the three responses carries.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<OrderDetailsBean>> getSPPRICE(@Field(PACK_NO) String json);

    /**
     * Response parsed into AddressInfoBean, used by no other method in this interface.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<AddressInfoBean>> getAddressState(@Field(PACK_NO) String json);

    /**
     * Returns MineAddressManageBean, the same model as getAddressManage. A deletion response and
     * the address list are read by the same converter into one type.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineAddressManageBean>> getDeleteAddress(@Field(PACK_NO) String json);

    /**
     * Shares MineAddressManageBean with getDeleteAddress, so both responses must map onto that
     * model's fields.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineAddressManageBean>> getAddressManage(@Field(PACK_NO) String json);

    /**
     * Response parsed into IntegralShopBean, which only this method returns.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<IntegralShopBean>> getIntegralShop(@Field(PACK_NO) String json);

    //获取验证码
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<Codebean>> getCode(@Field(PACK_NO) String json);

    //登录
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<LoginBean>> getLogin(@Field(PACK_NO) String json);

    //注册
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<RegisterBean>> getRegister(@Field(PACK_NO) String json);

    //第三方登录
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<LoginBean>> getThirdPartyLogin(@Field(PACK_NO) String json);

    //修改登录密码
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<ChangePassWordBean>> getChangePassWord(@Field(PACK_NO) String json);

    //修改设置登陆密码
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SettingPassWordBean>> getSettingLoginPassWord(@Field(PACK_NO) String json);

    //修改设置支付密码
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SettingPassWordBean>> getSettingPassWord(@Field(PACK_NO) String json);

    //找回支付密码
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<ChangePassWordBean>> getRetrievePaymentPassword(@Field(PACK_NO) String json);

    //我的信息
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyProfileBean>> getMyProfile(@Field(PACK_NO) String json);

    //设置生日
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyProfileBean>> getBirthDay(@Field(PACK_NO) String json);

    //修改性别
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyProfileBean>> getUpdataSex(@Field(PACK_NO) String json);

    //绑定手机号
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<LoginBean>> getBindPhoneNumber(@Field(PACK_NO) String json);

    //更新昵称
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyProfileBean>> getUpdataNickName(@Field(PACK_NO) String json);

    //首页
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<HomePageBean>> getHomePage(@Field(PACK_NO) String json);

    //获取热销商品
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<HotSalesBean>> getHotSales(@Field(PACK_NO) String json);

    //手机回收新接口
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<HomeRecyclingNewFirstBean>> getHomeRecyclingNewFirst(@Field(PACK_NO) String json);

    //手机回收列表
    @Multipart
    @POST(INDEX)
    Observable<BaseBean<RecyclingNewBean>> getRecyclingNew(@Part MultipartBody.Part avatar, @Part("img") String description, @PartMap Map<String, RequestBody> params);

    //回收商品被砸提交
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<RecyclingNewBean>> getRecyclingNewPrice(@Field(PACK_NO) String json);

    //更换头像
    @POST(INDEX)
    Observable<BaseBean<HeaderImgBean>> getChangeHeaderImg(@Body MultipartBody body);

    //返回所有的我的订单
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineMyOrderBean>> getMineMyOrder(@Field(PACK_NO) String json);

    //申请提现
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<CashWithdrawalBean>> getCashWithdrawal(@Field(PACK_NO) String json);

    //获取签到奖励提示和分享奖励提示功能
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SignInBean>> getRewardShare(@Field(PACK_NO) String json);

    //申请提现
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<CashWithdrawalBean>> getApplyWithdrawal(@Field(PACK_NO) String json);

    //提现记录
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineWithdrawalRecordBean>> getMineWithdrawalRecord(@Field(PACK_NO) String json);

    //提现详情
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineWithdrawalRecordBean>> getWithdrawalRecordDetails(@Field(PACK_NO) String json);

    //我的银行卡
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyBankCardBean>> getMyBankCard(@Field(PACK_NO) String json);

    //解绑银行卡
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyBankCardBean>> getUnbindBankCard(@Field(PACK_NO) String json);

    //支付密码
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<OrderPayPassWordBean>> getOrderPayPassword(@Field(PACK_NO) String json);

    //选择银行卡
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SelectBankCardBean>> getSelectBankCard(@Field(PACK_NO) String json);

    //提现规则
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<WithdrawalRemindBean>> getWithdrawalRemind(@Field(PACK_NO) String json);

    //推荐价格
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<RecommendedPriceBean>> getRecommendedPrice(@Field(PACK_NO) String json);

    //设置
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineSettingBean>> getMineSetting(@Field(PACK_NO) String json);

    /**
     * Returns MineSettingBean, the same model as getMineSetting. Both responses must fit that
     * model, and the json content is all that tells the two requests apart.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineSettingBean>> getBbGx(@Field(PACK_NO) String json);

    //清理缓存
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<CookiesBean>> getCleanCookies(@Field(PACK_NO) String json);

    //缓存
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<CookiesBean>> getCookies(@Field(PACK_NO) String json);

    //帮助与反馈筛选
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineFeedbackBean>> getMineFeedback(@Field(PACK_NO) String json);

    //帮助与反馈提交
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineFeedbackBean>> getMineFeedbackTj(@Field(PACK_NO) String json);

    //收益明细
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineBalanceBean>> getMineBalance(@Field(PACK_NO) String json);

    //我的评价
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineMyEvaluationBean>> getMineMyEvaluation(@Field(PACK_NO) String json);

    //首页签到
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SignInHomeBean>> getSignInHome(@Field(PACK_NO) String json);

    //打开和关闭
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SignInRemindBean>> openSignInRemind(@Field(PACK_NO) String json);

    //签到奖励提示
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SignInBean>> loginReward(@Field(PACK_NO) String json);

    //领取签到奖励
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SignInBean>> signIn(@Field(PACK_NO) String json);

    //领取优惠劵
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<GetCouponsBean>> getGetCoupons(@Field(PACK_NO) String json);

    //幸运抽奖文言
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<LuckyDrawHtmlBean>> getLuckyDrawHtml(@Field(PACK_NO) String json);

    //我的优惠劵
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyCouPonsBean>> getMyCouPons(@Field(PACK_NO) String json);

    //领取取货码
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<GetCouponsBean>> getPickUpCoupons(@Field(PACK_NO) String json);

    //领取可用优惠劵
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<GetCouponsBean>> getKyCoupons(@Field(PACK_NO) String json);

    //协议
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<XieyiBean>> getXieyi(@Field(PACK_NO) String json);

    //搜索
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SousuoJgBean>> getTopSousuo(@Field(PACK_NO) String json);

    //规格搜索
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SousuoBean>> getSousuo(@Field(PACK_NO) String json);

    //规格搜索
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SousuoBean>> getSelectSousuo(@Field(PACK_NO) String json);

    //规格
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SelectSpecificationsBean>> getSelectSpecifications(@Field(PACK_NO) String json);

    //电子回收
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SelectElectricBean>> getSelectElectric(@Field(PACK_NO) String json);

    //发现文章
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<FindBean>> getNews(@Field(PACK_NO) String json);

    //发现
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<FindBean>> getFind(@Field(PACK_NO) String json);

    //下单的数据
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<JsSpPriceBean>> getJsSpPrice(@Field(PACK_NO) String json);

    //回收订单
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<RecoveryOrderBean>> getRecoveryOrder(@Field(PACK_NO) String json);

    /**
     * Shares RecoveryOrderBean with getRecoveryOrder. Its request differs from that one only in
     * the json the caller supplies.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<RecoveryOrderBean>> getQxRecoveryOrder(@Field(PACK_NO) String json);

    //回收订单明细
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<RecovertyOrderDetailsBean>> getRecovertyOrderDetails(@Field(PACK_NO) String json);

    //二次下单
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SingleAgainBean>> getSingleAgain(@Field(PACK_NO) String json);

    //订单搜索
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MaintainOrderBean>> getSelectOrder(@Field(PACK_NO) String json);

    //取消订单
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineMyOrderBean>> getQxOrder(@Field(PACK_NO) String json);

    //维修订单
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MaintainOrderBean>> getMaintenanceOrder(@Field(PACK_NO) String json);

    //查看物流
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<LookLogisticsBean>> getLookLogistics(@Field(PACK_NO) String json);

    //物流公司
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<LookLogisticsBean>> getLogisticsCompany(@Field(PACK_NO) String json);

    //确认收货
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineMyOrderBean>> getMyOrderQrSh(@Field(PACK_NO) String json);

    //维修订单明细
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MaintainOrderDetailsBean>> getMaintainOrderDetails(@Field(PACK_NO) String json);

    //回收列表
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<RecyclingNewBean>> getMobilehuishou(@Field(PACK_NO) String json);

    //我的主页
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineMainBean>> getMineMain(@Field(PACK_NO) String json);

    //获取系统金额
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<TuikuanBean>> getTuikuan(@Field(PACK_NO) String json);

    //提交申请退款
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<TijiaoTuikuanBean>> getTijiaoiTuikuan(@Field(PACK_NO) String json);

    //退款结果
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<TuiKuanMoneyBean>> getTuikuanMoney(@Field(PACK_NO) String json);

    //我的收藏
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyCollectionBean>> getMyCollection(@Field(PACK_NO) String json);

    //取消收藏
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyCollectionBean>> getQxCollection(@Field(PACK_NO) String json);

    //售后
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<AfterSaleBean>> getAfterSale(@Field(PACK_NO) String json);

    //售后订单详情
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<AfterSaleOrderDetailsBean>> getAfterSaleOrderDetails(@Field(PACK_NO) String json);

    /**
     * Response read as PjCommentBean, the same model returned by the multipart getCommitPj.
     * Changes to that bean affect both the form call and the upload call.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<PjCommentBean>> getPjComment(@Field(PACK_NO) String json);

    //查询商品评论
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MallCommodityEvaluationBean>> getMallCommodityEvaluation(@Field(PACK_NO) String json);

    /**
     * Response parsed into ShangpinBean, which no other method returns.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<ShangpinBean>> getShangpin(@Field(PACK_NO) String json);

    /**
     * Shares FenleixiangBean with getShaixuanshuju. Both requests are form posts with the same
     * field, told apart only by their json.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<FenleixiangBean>> getFenleixiang(@Field(PACK_NO) String json);

    /**
     * Same signature and same FenleixiangBean result as getFenleixiang. Only the json payload
     * distinguishes the two.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<FenleixiangBean>> getShaixuanshuju(@Field(PACK_NO) String json);

    /**
     * Response parsed into FenShaixuanBean, a model separate from the FenleixiangBean used by the
     * two methods above.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<FenShaixuanBean>> getShaixuan(@Field(PACK_NO) String json);

    /**
     * Shares TodaySpecialBean with getNooneFragtejia. Any change to that model must suit both
     * responses.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<TodaySpecialBean>> getTodaySpecial(@Field(PACK_NO) String json);

    /**
     * Identical request and response shape to getTodaySpecial, so only the json content separates
     * the two calls.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<TodaySpecialBean>> getNooneFragtejia(@Field(PACK_NO) String json);

    //限时列表
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<XianshiLiebiaoBean>> getXianLiebiao(@Field(PACK_NO) String json);

    //限时标题
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<XianshiTitleBean>> getXianTitle(@Field(PACK_NO) String json);

    //订单详情
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<OrderDetailsBean>> getOrderDetails(@Field(PACK_NO) String json);

    //加入购物车
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<JiaruguowucheBean>> getJiarugouwuche(@Field(PACK_NO) String json);

    //购物车确认订单信息
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<ShoppingCartSureOrderBean>> getShoppingCartSureOrder(@Field(PACK_NO) String json);

    /*商城开始*/
    /*我的兑换*/
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyExchangeAllBean>> getMyExchange(@Field(PACK_NO) String json);

    //购物车更新数量
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<ShoppingCartBean>> getAddShopingNumber(@Field(PACK_NO) String json);

    //选中购物车
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<ShoppingCartBean>> getSlectShoppingCart(@Field(PACK_NO) String json);

    /*兑换积分馆分类下的商品*/
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<ClassificationBean>> getClassification(@Field(PACK_NO) String json);

    /**
     * ShoppingCartBean is also returned by getAddShopingNumber and getSlectShoppingCart. All three
     * responses are parsed by the same model.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<ShoppingCartBean>> getShoppingCart(@Field(PACK_NO) String json);

    /*兑换商品详情*/
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<IntegralShopDetailsBean>> getIntegralShopDetails(@Field(PACK_NO) String json);

    /**
     * Response parsed into IntegralShopSureOrderBean, used by no other method.
     */
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<IntegralShopSureOrderBean>> getIntegralShopSureOrder(@Field(PACK_NO) String json);

    /*兑换订单详情*/
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<IntegralShopOrderDetailsBean>> getIntegralShopOrderDetails(@Field(PACK_NO) String json);

    /*直接下单*/
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<SureOrderBean>> getSureOneOrder(@Field(PACK_NO) String json);

    @Multipart
    @POST(INDEX)
    Observable<BaseBean<ApplianceRepairBean>> getApplianceRepair(@Part MultipartBody.Part avatar, @Part("img") String description, @PartMap Map<String, RequestBody> params);

    //提交评论和追评
    @Multipart
    @POST(INDEX)
    Observable<BaseBean<PjCommentBean>> getCommitPj(@Part MultipartBody.Part file, @Part("img") String img, @PartMap Map<String, RequestBody> params);


    /*订单详情*/
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<OrderDetailBean>> getOrderDetail(@Field(PACK_NO) String json);

    //我的订单删除
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineMyOrderBean>> getDelectOrder(@Field(PACK_NO) String json);

    /*申请售后*/
    @Multipart
    @POST(INDEX)
    Observable<BaseBean<MineApplyForAfterSalesBean>> getSubmitSales(@Part MultipartBody.Part file, @Part("img") String img, @PartMap Map<String, RequestBody> params);

    /*取消售后订单*/
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineApplyForAfterSalesBean>> getApplyForAfterSales(@Field(PACK_NO) String json);

    //确认兑换
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyExchangeAllBean>> getSureInteOrder(@Field(PACK_NO) String json);

    //订单支付
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MyOrderPayBean>> getMyOrderPay(@Field(PACK_NO) String json);

    //我的充值
    @FormUrlEncoded
    @POST(INDEX)
    Observable<BaseBean<MineRechargeBean>> getRecharge(@Field(PACK_NO) String json);

}
