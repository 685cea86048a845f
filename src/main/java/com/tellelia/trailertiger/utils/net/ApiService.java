package com.tellelia.trailertiger.utils.net;

import com.tellelia.trailertiger.model.AdGet;
import com.tellelia.trailertiger.model.AddressBean;
import com.tellelia.trailertiger.model.AddressDetailsBean;
import com.tellelia.trailertiger.model.AddressGet;
import com.tellelia.trailertiger.model.AmountCount;
import com.tellelia.trailertiger.model.AmountList;
import com.tellelia.trailertiger.model.AreaBean;
import com.tellelia.trailertiger.model.ArticleInfo;
import com.tellelia.trailertiger.model.BankCard;
import com.tellelia.trailertiger.model.Bind;
import com.tellelia.trailertiger.model.BrandGet;
import com.tellelia.trailertiger.model.CostGet;
import com.tellelia.trailertiger.model.CouponList;
import com.tellelia.trailertiger.model.CvDriving;
import com.tellelia.trailertiger.model.DataInfoBean;
import com.tellelia.trailertiger.model.DepositList;
import com.tellelia.trailertiger.model.DriverPosition;
import com.tellelia.trailertiger.model.GetNum;
import com.tellelia.trailertiger.model.IconData;
import com.tellelia.trailertiger.model.Idcard;
import com.tellelia.trailertiger.model.ImageSign;
import com.tellelia.trailertiger.model.InfoBean;
import com.tellelia.trailertiger.model.InfoListBean;
import com.tellelia.trailertiger.model.LoginBean;
import com.tellelia.trailertiger.model.MsgGet;
import com.tellelia.trailertiger.model.MsgList;
import com.tellelia.trailertiger.model.OrderCount;
import com.tellelia.trailertiger.model.OrderEdit;
import com.tellelia.trailertiger.model.OrderList;
import com.tellelia.trailertiger.model.OrderLocus;
import com.tellelia.trailertiger.model.OrderPay;
import com.tellelia.trailertiger.model.PayMoney;
import com.tellelia.trailertiger.model.SendSmsBean;
import com.tellelia.trailertiger.model.SeriesGet;
import com.tellelia.trailertiger.model.ServiceGet;
import com.tellelia.trailertiger.model.TypeGet;
import com.tellelia.trailertiger.model.User;
import com.tellelia.trailertiger.model.WayList;
import com.torverio.base.net.Resp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    //********************** 个人中心以及用户 *******************
    @GET("api/user/getuserinfo")
    Object getUserInfo(Continuation<? super Resp<User>> continuation);

    /**
     * Same path as getUserInfo but with the other return style. If the endpoint moves, change
     * both.
     */
    @GET("api/user/getuserinfo")
    Observable<Resp<User>> getUser();

    /**
     * Lives under api/car although it is grouped with the user calls.
     */
    @GET("api/car/adGet")
    Object adGet(Continuation<? super Resp<List<AdGet>>> continuation);

    //********************** 登录相关 *******************
    @FormUrlEncoded
    @POST("api/index/jiguangLogin")
    Observable<Resp<LoginBean>> jiguangLogin(@Field("loginToken") String loginToken);

    /**
     * Posts only the code the caller passes in and gets back the same LoginBean as the other login
     * calls.
     */
    @FormUrlEncoded
    @POST("api/index/wxLogin")
    Observable<Resp<LoginBean>> wxLogin(@Field("code") String code);

    /**
     * Posts to loginSms, while getRegisterSms posts the same field to sendSms. Keep the two paths
     * distinct.
     */
    @FormUrlEncoded
    @POST("api/index/loginSms")
    Observable<Resp<SendSmsBean>> getRegisterCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api/index/pwdLogin")
    Observable<Resp<LoginBean>> login(@Field("mobile") String mobile, @Field("pwd") String pwd);

    /**
     * The path is all lower case, smslogin, unlike pwdLogin above it.
     */
    @FormUrlEncoded
    @POST("api/index/smslogin")
    Observable<Resp<LoginBean>> smsLogin(@Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/index/sendSms")
    Observable<Resp<SendSmsBean>> getRegisterSms(@Field("mobile") String mobile);

    /**
     * All six fields are positional Strings, so argument order at call sites must match this list.
     * Passing null leaves a field out of the form.
     */
    @FormUrlEncoded
    @POST("api/index/register")
    Observable<Resp<LoginBean>> register(@Field("name") String name, @Field("mobile") String mobile, @Field("code") String code, @Field("type") String type, @Field("openid") String openid, @Field("unionid") String unionid);

    /**
     * Sends only mobile and type. No code or name goes to siml_register.
     */
    @FormUrlEncoded
    @POST("api/index/siml_register")
    Observable<Resp<LoginBean>> simlRegister(@Field("mobile") String mobile, @Field("type") String type);


    /**
     * The Java parameter is file_name, but the form key on the wire is "type".
     */
    @FormUrlEncoded
    @POST("api/common/getOssSign")
    Observable<Resp<ImageSign>> getSignedUrl(@Field("type") String file_name);    //获取上传需要的签名
    /**
     * Takes the same three fields as removePushTopic, so a topic is added and removed with
     * matching values.
     */
    @FormUrlEncoded
    @POST("api/notice/addTopic")
    Object addPushTopic(@Field("topic") String topic,
                              @Field("platform") String platform,
                              @Field("token") String token,Continuation<? super Resp<Boolean>> continuation);

    @FormUrlEncoded
    @POST("api/notice/removeTopic")
    Object removePushTopic(@Field("topic") String topic,
                           @Field("platform") String platform,
                           @Field("token") String token,Continuation<? super Resp<Boolean>> continuation);

    /**
     * The image URL goes in a query string, which Retrofit URL-encodes.
     */
    @GET("api/wxocr/cv_idcard")
    Object cvIdcard(@Query(value = "img") String url,Continuation<? super Resp<Idcard>> continuation);

    /**
     * Same img query key as the other recognition calls, but with the other return style.
     */
    @GET("api/wxocr/cv_bankCard")
    Observable<Resp<BankCard>> cvBankCard(@Query(value = "img") String url);


    @GET("api/wxocr/cv_driving")
    Object cvDriving(@Query(value = "img") String url,Continuation<? super Resp<CvDriving>> continuation);


    /**
     * Every map entry becomes a form field. Retrofit rejects a null map, key or value, so the
     * caller must drop empty entries first.
     */
    @FormUrlEncoded
    @POST("api/user/setPwd")
    Object setPwd(@FieldMap HashMap<String, String> data,Continuation<? super Resp<Object>> continuation);


    /**
     * The code is sent as a GET query, not as a form field.
     */
    @GET("api/user/wxBind")
    Object wxBind(@Query("code") String code,Continuation<? super Resp<Bind>> continuation);


    /**
     * Takes a mobile number. Its path is spelled with a capital U, api/User, and is kept exactly
     * as written.
     */
    @GET("api/User/getSmsCode")
    Object getSmsCode(@Query("mobile") String mobile,Continuation<? super Resp<Object>> continuation);
    /**
     * Overload with no mobile parameter. It is told apart from the one above only by its parameter
     * list, and it returns SendSmsBean instead of Object.
     */
    @GET("api/user/getSmsCode")
    Object getSmsCode(Continuation<? super Resp<SendSmsBean>> continuation);

    //********************** 提现 *******************
    @FormUrlEncoded
    @POST("api/amount/withdraw")
    Observable<Resp<Object>> withdraw(@Field("money") String money, @Field("name") String name, @Field("bank") String bank, @Field("kbank") String kbank, @Field("number") String number);


    //********************** 设置 *******************
    @FormUrlEncoded
    @POST("api/user/setCar")
    Object setCar(@Field("name") String name, @Field("number") String number, @Field("car_type") String car_type, @Field("car_img") String car_img, @Field("driving_z") String driving_z, @Field("driving_f") String driving_f, @Field("baoxian1") String time, @Field("baoxian2") String time2,Continuation<? super Resp<Object>> continuation);


    /**
     * Six positional String fields. Swapping two image arguments sends them under the wrong keys
     * without any error.
     */
    @FormUrlEncoded
    @POST("api/user/setInfo")
    Object setInfo(@Field("name") String name, @Field("idcard") String idcard, @Field("idcard_z") String idcard_z,
                   @Field("idcard_f") String idcard_f, @Field("driver_z") String driver_z, @Field("driver_f") String driver_f,Continuation<? super Resp<Object>> continuation);

    /**
     * The method name says card bank, but it posts to setCard, using the same four keys as
     * withdraw.
     */
    @FormUrlEncoded
    @POST("api/user/setCard")
    Object setCardBank(@Field("name") String name,
                       @Field("number") String number,
                       @Field("bank") String bank,
                       @Field("kbank") String kbank,Continuation<? super Resp<Object>> continuation);


    /**
     * The type query selects which info comes back in InfoBean.
     */
    @GET("api/user/getInfo")
    Object getInfo(@Query("type") String type,Continuation<? super Resp<InfoBean>> continuation);

    @GET("api/user/unBind")
    Object unBind(Continuation<? super Resp<Object>> continuation);

    /**
     * Sends both avatar and name. A null value leaves that key out.
     */
    @FormUrlEncoded
    @POST("api/user/setProfile")
    Object setProfile(@Field("avatar") String avatar, @Field("name") String name,Continuation<? super Resp<Object>> continuation);


    @FormUrlEncoded
    @POST("api/user/setNotice")
    Object setNotice(@Field("type") String type, @Field("status") String status,Continuation<? super Resp<Object>> continuation);


    /**
     * Despite the name, this posts to changeMobile. It is an overload of register and is picked by
     * its parameter list.
     */
    @FormUrlEncoded
    @POST("api/user/changeMobile")
    Object register(@Field("mobile") String mobile,
                    @Field("code") String code,Continuation<? super Resp<Object>> continuation);

    /**
     * The new password goes under the key newPw, next to an SMS code.
     */
    @FormUrlEncoded
    @POST("api/index/setPassword")
    Object setPassword(@Field("newPw") String newPw,
                       @Field("code") String code,Continuation<? super Resp<Object>> continuation);


    @FormUrlEncoded
    @POST("api/index/getPassword")
    Object getPassword(@Field("mobile") String mobile,Continuation<? super Resp<Object>> continuation);



    //********************** 地址相关 *******************
    @FormUrlEncoded
    @POST("api/address/addressEdit")
    Object addressEdit(@Field("addr_id") String addr_id,
                             @Field("lat") String lat,
                             @Field("lng") String lng,
                             @Field("province") String province,
                             @Field("city") String city,
                             @Field("area") String area,
                             @Field("address") String address,
                             @Field("position") String position,
                             @Field("name") String name,
                             @Field("mobile") String mobile,
                             @Field("type") String type,
                             @Field("is_default") String is_default,Continuation<? super Resp<Object>> continuation);

    /**
     * page is an int, so it is always sent and cannot be left out the way a null String can.
     */
    @GET("api/common/getArea")
    Object getArea(@Query("code") String code, @Query("page") int page,Continuation<? super Resp<List<AreaBean>>> continuation);

    /**
     * The search key goes on the wire as "k" and the page as "p".
     */
    @GET("api/address/addressList")
    Object addressList(@Query("type") String type, @Query("k") String key, @Query("p") int page,Continuation<? super Resp<List<AddressBean>>> continuation);

    @GET("api/address/addressGet")
    Object getAddress(@Query("addr_id") String addr_id,Continuation<? super Resp<AddressDetailsBean>> continuation);


    /**
     * Deletion is done with a GET carrying addr_id.
     */
    @GET("api/address/addressDel")
    Object setAddressDel(@Query("addr_id") String addr_id,Continuation<? super Resp<Object>> continuation);

    //********************** 文章相关 *******************
    @GET("api/article/info")
    Object articleInfo(@Query("article_id") String article_id,Continuation<? super Resp<ArticleInfo>> continuation);

    //********************** 资金相关 *******************
    @GET("api/amount/amountCount")
    Object amountCount(Continuation<? super Resp<AmountCount>> continuation);

    @GET("api/amount/deposit_list")
    Object depositList(@Query("p") int page,Continuation<? super Resp<List<DepositList>>> continuation);


    /**
     * GET with no parameters. The server decides what is withdrawn.
     */
    @GET("api/amount/deposit_out")
    Object depositOut(Continuation<? super Resp<Object>> continuation);


    /**
     * Null filters are omitted. page is always sent.
     */
    @GET("api/amount/amountList")
    Object amountList(@Query("status") String status, @Query("type") String type, @Query("time_start") String time_start, @Query("time_end") String time_end, @Query("p") int page,Continuation<? super Resp<List<AmountList>>> continuation);

    /**
     * The method is named amountAdd but posts to recharge.
     */
    @FormUrlEncoded
    @POST("api/amount/recharge")
    Object amountAdd(@Field("money") String money, @Field("pay_type") String pay_type,Continuation<? super Resp<OrderPay>> continuation);

    @GET("api/amount/amountLine")
    Object amountLine(@Query("start_time") String start_time, @Query("end_time") String end_time, @Query("k") String k,Continuation<? super Resp<IconData>> continuation);

    /**
     * The payment password is sent as a plain form field alongside money and pay_type.
     */
    @FormUrlEncoded
    @POST("api/amount/deposit")
    Object deposit(@Field("money") String money,
                   @Field("pay_type") String pay_type,
                   @Field("pay_pwd") String pay_pwd,Continuation<? super Resp<OrderPay>> continuation);

    //********************** 优惠券 *******************
    @GET("api/user/couponCount")
    Object couponCount(Continuation<? super Resp<OrderCount>> continuation);

    /**
     * state filters the list, and p pages it.
     */
    @GET("api/user/couponList")
    Object couponList(@Query("state") String state, @Query("p") int page,Continuation<? super Resp<List<CouponList>>> continuation);



    //********************** 订单 *******************

    @GET("api/order/getNum")
    Object getNum(Continuation<? super Resp<GetNum>> continuation);

    @GET("api/order/costGet")
    Object costGet(@Query("origin") String origin, @Query("destination") String destination, @Query("type_id") String type_id,Continuation<? super Resp<CostGet>> continuation);


    /**
     * Returns a single OrderList object, not a list.
     */
    @GET("api/order/orderGet")
    Object orderGet(@Query("order_id") String order_id,Continuation<? super Resp<OrderList>> continuation);

    /**
     * Fifteen String filters followed by an int page. Any filter passed as null is left out of the
     * query.
     */
    @GET("api/order/orderList")
    Object orderList(@Query("k") String k, @Query("sc") String sc, @Query("rc") String rc, @Query("ss") String ss,
                     @Query("rs") String rs, @Query("type_id") String type_id, @Query("s_time1") String s_time1, @Query("s_time2") String s_time2,
                     @Query("mileage1") String mileage1, @Query("mileage2") String mileage2, @Query("price1") String price1, @Query("price2") String price2,
                     @Query("sort") String sort, @Query("asc") String asc, @Query("order_state") String order_state, @Query("p") int page,Continuation<? super Resp<List<OrderList>>> continuation);


    /**
     * Overload of myList with fifteen Strings plus page, returning OrderList items. Java picks the
     * overload by argument count at compile time.
     */
    @GET("api/order/myList")
    Object myList(@Query("k") String k, @Query("sc") String sc, @Query("rc") String rc, @Query("ss") String ss,
                  @Query("rs") String rs, @Query("type_id") String type_id, @Query("s_time1") String s_time1, @Query("s_time2") String s_time2,
                  @Query("mileage1") String mileage1, @Query("mileage2") String mileage2, @Query("price1") String price1, @Query("price2") String price2,
                  @Query("sort") String sort, @Query("asc") String asc, @Query("order_state") String order_state,
                  @Query("p") int page,Continuation<? super Resp<List<OrderList>>> continuation);

    /**
     * Same path as the overload above, but with eighteen Strings plus page and InfoListBean items.
     * The two share a path but send different query keys.
     */
    @GET("api/order/myList")
    Object myList(@Query("k") String k, @Query("sp") String sp, @Query("sc") String sc, @Query("sa") String sa,
                  @Query("rp") String rp, @Query("rc") String rc, @Query("ra") String ra, @Query("type_id") String type_id,
                  @Query("s_time1") String s_time1, @Query("s_time2") String s_time2, @Query("r_time1") String r_time1, @Query("r_time2") String r_time2,
                  @Query("price1") String price1, @Query("price2") String price2, @Query("sort") String sort, @Query("asc") String asc, @Query("order_state") String order_state
    , @Query("goods_type") String goods_type, @Query("p") int page,Continuation<? super Resp<List<InfoListBean>>> continuation);

    @FormUrlEncoded
    @POST("api/order/orderLocus")
    Object orderLocus(@Field("order_id") String order_id,Continuation<? super Resp<List<OrderLocus>>> continuation);

    @GET("api/order/orderPayMoney")
    Object orderPayMoney(@Query("order_id") String order_id,Continuation<? super Resp<PayMoney>> continuation);

    /**
     * Five positional fields. uc_id and pay_pwd go in the same form body as order_id.
     */
    @FormUrlEncoded
    @POST("api/order/orderPay")
    Object orderPay(@Field("order_id") String order_id,
                    @Field("pay_type") String pay_type,
                    @Field("money_type") String money_type,
                    @Field("uc_id") String uc_id,
                    @Field("pay_pwd") String pay_pwd,Continuation<? super Resp<OrderPay>> continuation);

    /**
     * Twenty-seven positional String fields. The receiver fields run name, mobile, address,
     * position, but the consignor fields run name, address, position, mobile, so argument order at
     * call sites must follow this list exactly.
     */
    @FormUrlEncoded
    @POST("api/order/orderEdit")
    Object orderEdit(@Field("order_id") String order_id, @Field("type_id") String type_id, @Field("car_type") String car_type,
                     @Field("receiver_name") String receiver_name, @Field("receiver_mobile") String receiver_mobile, @Field("receiver_address") String receiver_address,
                     @Field("receiver_position") String receiver_position, @Field("consignor_name") String consignor_name, @Field("consignor_address") String consignor_address,
                     @Field("consignor_position") String consignor_position, @Field("consignor_mobile") String consignor_mobile, @Field("start_date") String start_date,
                     @Field("start_time") String start_time, @Field("consignor_remark") String consignor_remark, @Field("start_city_name") String start_city_name,
                     @Field("start_lat") String start_lat, @Field("start_lng") String start_lng, @Field("end_city_name") String end_city_name,
                     @Field("end_lat") String end_lat, @Field("end_lng") String end_lng, @Field("enjoy_fee") String enjoy_fee
            , @Field("coupon_id") String coupon_id, @Field("is_inspect") String is_inspect, @Field("tip_fee") String tip_fee
            , @Field("benefit_fee") String benefit_fee, @Field("order_type") String order_type, @Field("total") String total,Continuation<? super Resp<OrderEdit>> continuation);

    @FormUrlEncoded
    @POST("api/order/orderDel")
    Object orderDel(@Field("order_id") String order_id,Continuation<? super Resp<Object>> continuation);

    /**
     * Cancelling is a GET with the reason in the query string, which Retrofit URL-encodes.
     */
    @GET("api/order/orderCancel")
    Object orderCancel(@Query("order_id") String order_id, @Query("cancel_reason") String cancel_reason,Continuation<? super Resp<Object>> continuation);

    /**
     * Like setGoing, but it also carries a code field.
     */
    @FormUrlEncoded
    @POST("api/order/setEnd")
    Object setEnd(@Field("order_id") String order_id, @Field("is_add") String is_add, @Field("code") String code, @Field("imgs") String imgs, Continuation<? super Resp<Object>> continuation);

    @FormUrlEncoded
    @POST("api/order/setGoing")
    Object setGoing(@Field("order_id") String order_id, @Field("is_add") String is_add, @Field("imgs") String imgs,Continuation<? super Resp<Object>> continuation);

    /**
     * Posts to api/order/infoList, not api/info/infoList, and adds lat and lng to the usual filter
     * set.
     */
    @GET("api/order/infoList")
    Object infoListDriver(@Query("k") String k, @Query("sc") String sc, @Query("rc") String rc, @Query("ss") String ss,
                          @Query("rs") String rs, @Query("type_id") String type_id, @Query("s_time1") String s_time1, @Query("s_time2") String s_time2,
                          @Query("mileage1") String mileage1, @Query("mileage2") String mileage2, @Query("price1") String price1, @Query("price2") String price2,
                          @Query("sort") String sort, @Query("asc") String asc, @Query("lat") String lat
            , @Query("lng") String lng, @Query("p") int page,Continuation<? super Resp<List<OrderList>>> continuation);

    @FormUrlEncoded
    @POST("api/order/setAccept")
    Object setAccept(@Field("order_id") String order_id,Continuation<? super Resp<Object>> continuation);

    /**
     * The driver's coordinates go as two separate query values.
     */
    @GET("api/order/getOrder")
    Object getOrder(@Query("order_id") String order_id, @Query("driver_lat") String driver_lat, @Query("driver_lng") String driver_lng,Continuation<? super Resp<Object>> continuation);

    /**
     * Lives under api/car, and its origin and destination keys are the same as in costGet.
     */
    @GET("api/car/getDistance")
    Object getDistance(@Query("origin") String origin, @Query("destination") String destination,Continuation<? super Resp<Object>> continuation);

    /**
     * Uses the orderList filters plus a leading type, but has no order_state and no page.
     */
    @GET("api/order/orderCount")
    Object orderCount(@Query("type") String type, @Query("k") String k, @Query("sc") String sc, @Query("rc") String rc, @Query("ss") String ss,
                      @Query("rs") String rs, @Query("type_id") String type_id, @Query("s_time1") String s_time1, @Query("s_time2") String s_time2,
                      @Query("mileage1") String mileage1, @Query("mileage2") String mileage2, @Query("price1") String price1, @Query("price2") String price2,
                      @Query("sort") String sort, @Query("asc") String asc,Continuation<? super Resp<OrderCount>> continuation);
    //********************** 信息 *******************
    @GET("api/info/infoList")
    Object infoList(@Query("k") String k, @Query("sp") String sp, @Query("sc") String sc, @Query("sa") String sa,
                    @Query("rp") String rp, @Query("rc") String rc, @Query("ra") String ra, @Query("type_id") String type_id,
                    @Query("s_time1") String s_time1, @Query("s_time2") String s_time2, @Query("r_time1") String r_time1, @Query("r_time2") String r_time2,
                    @Query("price1") String price1, @Query("price2") String price2, @Query("sort") String sort, @Query("asc") String asc,
                    @Query("info_state") String info_state, @Query("goods_type") String goods_type, @Query("p") int page,Continuation<? super Resp<List<InfoListBean>>> continuation);

    /**
     * Sends info_id under api/order, not api/info.
     */
    @GET("api/order/infoGet")
    Object infoGetDriver(@Query("info_id") String info_id,Continuation<? super Resp<DataInfoBean>> continuation);

    /**
     * p is an Integer, unlike the int pages elsewhere, so null leaves it out of the query.
     */
    @GET("api/car/seriesGet")
    Object seriesGet(@Query("brand_id") String brand_id, @Query("k") String k, @Query("p") Integer p,Continuation<? super Resp<List<SeriesGet>>> continuation);



    //********************** 车辆相关 *******************
    @GET("api/car/brandGet")
    Object brandGet(@Query("k") String key,Continuation<? super Resp<List<BrandGet>>> continuation);

    @FormUrlEncoded
    @POST("api/guestbook/guestEdit")
    Object guestEdit(@Field("fk_id") String fk_id, @Field("content") String content,Continuation<? super Resp<Object>> continuation);


    //********************** 方向选择 *******************
    @GET("api/bytheway/wayList")
    Object wayList(@Query("p") int page,Continuation<? super Resp<List<WayList>>> continuation);

    /**
     * The method is named guestGet but reads api/bytheway/wayGet by way_id.
     */
    @GET("api/bytheway/wayGet")
    Object guestGet(@Query("way_id") String way_id,Continuation<? super Resp<WayList>> continuation);

    @FormUrlEncoded
    @POST("api/bytheway/wayEdit")
    Object wayEdit(@Field("way_id") String way_id, @Field("type_id") String type_id, @Field("start_city") String start_city,
                   @Field("end_city") String end_city, @Field("start_time") String start_time, @Field("end_time") String end_time,Continuation<? super Resp<Object>> continuation);

    /**
     * arr is a single String query value. Multiple ids must already be joined into it by the
     * caller.
     */
    @GET("api/bytheway/wayDel")
    Object wayDel(@Query("arr") String arr,Continuation<? super Resp<Object>> continuation);

    @GET("api/car/getPosition")
    Object getDriverPosition(@Query("driver_id") String driver_id,Continuation<? super Resp<DriverPosition>> continuation);

    //********************** 服务相关 *******************
    @GET("api/order/serviceGet")
    Object serviceGet(@Query("type") String type,Continuation<? super Resp<ServiceGet>> continuation);
    //********************** 车类型相关 *******************
    @GET("api/car/typeGet")
    Object typeGet(Continuation<? super Resp<List<TypeGet>>> continuation);
    //********************** 地址相关 *******************
    @GET("api/order/addressGet")
    Object addressGet(Continuation<? super Resp<AddressGet>> continuation);

    //********************** 消息相关 *******************
    @GET("api/msg/msgGet")
    Object msgGet(@Query("id") String id,Continuation<? super Resp<MsgGet>> continuation);

    @GET("api/msg/msgList")
    Object msgList(@Query("p") int page,Continuation<? super Resp<List<MsgList>>> continuation);

    /**
     * Like wayDel, it takes ids in one String arr.
     */
    @GET("api/msg/msgRead")
    Object msgRead(@Query("arr") String arr,Continuation<? super Resp<Object>> continuation);

    /**
     * The form key is spelled "postion" and must stay as spelled so it matches what the server
     * reads.
     */
    @FormUrlEncoded
    @POST("api/car/setPrediction")
    Object setPrediction(@Field("lng") String lng, @Field("lat") String lat, @Field("address") String address
            , @Field("postion") String postion, @Field("day") String day, @Field("time") String time,Continuation<? super Resp<Object>> continuation);
}
