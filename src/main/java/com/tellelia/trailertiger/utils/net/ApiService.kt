/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime from
 * each method's annotations: the relative path, the verb, and the names the arguments are sent
 * under. Most methods are suspend functions that return the decoded Resp envelope directly. The
 * rest return RxJava Observables, which send nothing until subscribed and then deliver one Resp or
 * an error. GET methods put their arguments in the query string, and every POST here is
 * @FormUrlEncoded, so its arguments go in a form body. A null argument is left out of the request
 * rather than sent empty, while a non-null Int page is always sent.
 */
package com.tellelia.trailertiger.utils.net

import com.tellelia.trailertiger.model.AdGet
import com.tellelia.trailertiger.model.AddressBean
import com.tellelia.trailertiger.model.AddressDetailsBean
import com.tellelia.trailertiger.model.AddressGet
import com.tellelia.trailertiger.model.AmountCount
import com.tellelia.trailertiger.model.AmountList
import com.tellelia.trailertiger.model.AreaBean
import com.tellelia.trailertiger.model.ArticleInfo
import com.tellelia.trailertiger.model.BankCard
import com.tellelia.trailertiger.model.Bind
import com.tellelia.trailertiger.model.BrandGet
import com.tellelia.trailertiger.model.CostGet
import com.tellelia.trailertiger.model.CouponList
import com.tellelia.trailertiger.model.CvDriving
import com.tellelia.trailertiger.model.DataInfoBean
import com.tellelia.trailertiger.model.DepositList
import com.tellelia.trailertiger.model.DriverPosition
import com.tellelia.trailertiger.model.GetNum
import com.tellelia.trailertiger.model.IconData
import com.tellelia.trailertiger.model.Idcard
import com.tellelia.trailertiger.model.ImageSign
import com.tellelia.trailertiger.model.InfoBean
import com.tellelia.trailertiger.model.InfoListBean
import com.tellelia.trailertiger.model.LoginBean
import com.tellelia.trailertiger.model.MsgGet
import com.tellelia.trailertiger.model.MsgList
import com.tellelia.trailertiger.model.OrderCount
import com.tellelia.trailertiger.model.OrderEdit
import com.tellelia.trailertiger.model.OrderList
import com.tellelia.trailertiger.model.OrderLocus
import com.tellelia.trailertiger.model.OrderPay
import com.tellelia.trailertiger.model.PayMoney
import com.tellelia.trailertiger.model.SendSmsBean
import com.tellelia.trailertiger.model.SeriesGet
import com.tellelia.trailertiger.model.ServiceGet
import com.tellelia.trailertiger.model.TypeGet
import com.tellelia.trailertiger.model.User
import com.tellelia.trailertiger.model.WayList
import com.torverio.base.net.Resp

import io.reactivex.Observable

import java.util.HashMap


import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path, which must
 * end in '/'. A leading slash would resolve from the host root instead.
 */
interface ApiService {
    //********************** 个人中心以及用户 *******************
    @GET("api/user/getuserinfo")
    suspend fun getUserInfo(): Resp<User>

    /**
     * Same endpoint as getUserInfo, for RxJava callers; each subscription to the returned
     * Observable sends a new request.
     */
    @GET("api/user/getuserinfo")
    fun getUser(): Observable<Resp<User>>

    /**
     * For a suspend method that returns the body type, Retrofit throws a non-2xx status as
     * retrofit2.HttpException instead of returning it, so the caller must catch it.
     */
    @GET("api/car/adGet")
    suspend fun adGet(): Resp<List<AdGet>>

    //********************** 登录相关 *******************
    @FormUrlEncoded
    @POST("api/index/jiguangLogin")
    fun jiguangLogin(@Field("loginToken") loginToken: String?): Observable<Resp<LoginBean>>

    @FormUrlEncoded
    @POST("api/index/wxLogin")
    fun wxLogin(@Field("code") code: String?): Observable<Resp<LoginBean>>

    /**
     * getRegisterCode and getRegisterSms take the same single mobile field but post to different
     * paths (loginSms and sendSms), so choose between them by path.
     */
    @FormUrlEncoded
    @POST("api/index/loginSms")
    fun getRegisterCode(@Field("mobile") mobile: String?): Observable<Resp<SendSmsBean>>

    /**
     * The password goes in the form body as given; form encoding percent-escapes characters such
     * as '&' and '=' so they cannot split the fields.
     */
    @FormUrlEncoded
    @POST("api/index/pwdLogin")
    fun login(@Field("mobile") mobile: String?, @Field("pwd") pwd: String?): Observable<Resp<LoginBean>>

    @FormUrlEncoded
    @POST("api/index/smslogin")
    fun smsLogin(@Field("mobile") mobile: String?, @Field("code") code: String?): Observable<Resp<LoginBean>>

    @FormUrlEncoded
    @POST("api/index/sendSms")
    fun getRegisterSms(@Field("mobile") mobile: String?): Observable<Resp<SendSmsBean>>

    /**
     * When openid or unionid is null it is dropped from the body, so the server sees the field
     * absent rather than empty.
     */
    @FormUrlEncoded
    @POST("api/index/register")
    fun register(@Field("name") name: String?, @Field("mobile") mobile: String?, @Field("code") code: String?, @Field("type") type: String?, @Field("openid") openid: String?, @Field("unionid") unionid: String?): Observable<Resp<LoginBean>>

    /**
     * Posts only mobile and type, to a path separate from the six-field register.
     */
    @FormUrlEncoded
    @POST("api/index/siml_register")
    fun simlRegister(@Field("mobile") mobile: String?, @Field("type") type: String?): Observable<Resp<LoginBean>>


    /**
     * The Kotlin parameter is file_name, but it is sent as the form field "type".
     */
    @FormUrlEncoded
    @POST("api/common/getOssSign")
    fun getSignedUrl(@Field("type") file_name: String?): Observable<Resp<ImageSign>>    //获取上传需要的签名
    /**
     * Resp<Boolean> lets Gson read a JSON true/false in the data part.
     */
    @FormUrlEncoded
    @POST("api/notice/addTopic")
    suspend fun addPushTopic(@Field("topic") topic: String?,
                              @Field("platform") platform: String?,
                              @Field("token") token: String?): Resp<Boolean>

    /**
     * Takes the same three fields as addPushTopic against the removal path, so passing the values
     * used for an add targets that same topic registration.
     */
    @FormUrlEncoded
    @POST("api/notice/removeTopic")
    suspend fun removePushTopic(@Field("topic") topic: String?,
                           @Field("platform") platform: String?,
                           @Field("token") token: String?): Resp<Boolean>

    /**
     * The image address is a query value, so Retrofit percent-encodes characters such as '&', '='
     * and spaces in it. Pass it raw: a pre-encoded value has its '%' signs encoded again.
     */
    @GET("api/wxocr/cv_idcard")
    suspend fun cvIdcard(@Query(value = "img") url: String?): Resp<Idcard>

    /**
     * Same query shape as cvIdcard but returned as an Observable, so nothing is sent until
     * subscription.
     */
    @GET("api/wxocr/cv_bankCard")
    fun cvBankCard(@Query(value = "img") url: String?): Observable<Resp<BankCard>>


    @GET("api/wxocr/cv_driving")
    suspend fun cvDriving(@Query(value = "img") url: String?): Resp<CvDriving>


    @FormUrlEncoded
    @POST("api/user/setPwd")
    suspend fun setPwd(@FieldMap data: HashMap<String, String>): Resp<Any?>


    /**
     * A null code is dropped, and the request then carries no code parameter at all.
     */
    @GET("api/user/wxBind")
    suspend fun wxBind(@Query("code") code: String?): Resp<Bind>


    /**
     * This overload is picked by its mobile argument. Its path has the segment 'User' with a
     * capital, and it is sent that way, because URL paths are matched as written.
     */
    @GET("api/User/getSmsCode")
    suspend fun getSmsCode(@Query("mobile") mobile: String?): Resp<Any?>
    /**
     * The no-argument overload decodes its data as SendSmsBean, while the mobile overload leaves
     * it untyped.
     */
    @GET("api/user/getSmsCode")
    suspend fun getSmsCode(): Resp<SendSmsBean>

    //********************** 提现 *******************
    @FormUrlEncoded
    @POST("api/amount/withdraw")
    fun withdraw(@Field("money") money: String?, @Field("name") name: String?, @Field("bank") bank: String?, @Field("kbank") kbank: String?, @Field("number") number: String?): Observable<Resp<Any?>>


    //********************** 设置 *******************
    @FormUrlEncoded
    @POST("api/user/setCar")
    suspend fun setCar(@Field("name") name: String?, @Field("number") number: String?, @Field("car_type") car_type: String?, @Field("car_img") car_img: String?, @Field("driving_z") driving_z: String?, @Field("driving_f") driving_f: String?, @Field("baoxian1") time: String?, @Field("baoxian2") time2: String?): Resp<Any?>


    /**
     * Sends name and idcard plus four image fields, each holding whatever string the caller
     * passes; any null field is left out.
     */
    @FormUrlEncoded
    @POST("api/user/setInfo")
    suspend fun setInfo(@Field("name") name: String?, @Field("idcard") idcard: String?, @Field("idcard_z") idcard_z: String?,
                   @Field("idcard_f") idcard_f: String?, @Field("driver_z") driver_z: String?, @Field("driver_f") driver_f: String?): Resp<Any?>

    /**
     * The Kotlin name differs from the path setCard. The four fields are those withdraw sends,
     * minus money.
     */
    @FormUrlEncoded
    @POST("api/user/setCard")
    suspend fun setCardBank(@Field("name") name: String?,
                       @Field("number") number: String?,
                       @Field("bank") bank: String?,
                       @Field("kbank") kbank: String?): Resp<Any?>


    @GET("api/user/getInfo")
    suspend fun getInfo(@Query("type") type: String?): Resp<InfoBean>

    /**
     * Resp<Any?> lets Gson put any JSON shape in the data part (map, list, string, number) or
     * null, so nothing here depends on its structure.
     */
    @GET("api/user/unBind")
    suspend fun unBind(): Resp<Any?>

    @FormUrlEncoded
    @POST("api/user/setProfile")
    suspend fun setProfile(@Field("avatar") avatar: String?, @Field("name") name: String?): Resp<Any?>


    @FormUrlEncoded
    @POST("api/user/setNotice")
    suspend fun setNotice(@Field("type") type: String?, @Field("status") status: String?): Resp<Any?>


    /**
     * A second register, told apart from the sign-up one by its parameter count; it posts mobile
     * and code to changeMobile instead.
     */
    @FormUrlEncoded
    @POST("api/user/changeMobile")
    suspend fun register(@Field("mobile") mobile: String?,
                    @Field("code") code: String?): Resp<Any?>

    @FormUrlEncoded
    @POST("api/index/setPassword")
    suspend fun setPassword(@Field("newPw") newPw: String?,
                       @Field("code") code: String?): Resp<Any?>


    /**
     * Despite its name this is a form POST, and it carries only mobile.
     */
    @FormUrlEncoded
    @POST("api/index/getPassword")
    suspend fun getPassword(@Field("mobile") mobile: String?): Resp<Any?>



    //********************** 地址相关 *******************
    @FormUrlEncoded
    @POST("api/address/addressEdit")
    suspend fun addressEdit(@Field("addr_id") addr_id: String?,
                             @Field("lat") lat: String?,
                             @Field("lng") lng: String?,
                             @Field("province") province: String?,
                             @Field("city") city: String?,
                             @Field("area") area: String?,
                             @Field("address") address: String?,
                             @Field("position") position: String?,
                             @Field("name") name: String?,
                             @Field("mobile") mobile: String?,
                             @Field("type") type: String?,
                             @Field("is_default") is_default: String?): Resp<Any?>

    /**
     * page is a non-null Int, so it is always sent; code is dropped when null.
     */
    @GET("api/common/getArea")
    suspend fun getArea(@Query("code") code: String?, @Query("page") page: Int): Resp<List<AreaBean>>

    /**
     * The search text goes as "k" and the page as "p". For example, type "1", key null and page 1
     * give api/address/addressList?type=1&p=1.
     */
    @GET("api/address/addressList")
    suspend fun addressList(@Query("type") type: String?, @Query("k") key: String?, @Query("p") page: Int): Resp<List<AddressBean>>

    @GET("api/address/addressGet")
    suspend fun getAddress(@Query("addr_id") addr_id: String?): Resp<AddressDetailsBean>


    /**
     * The deletion is a GET with addr_id in the query string.
     */
    @GET("api/address/addressDel")
    suspend fun setAddressDel(@Query("addr_id") addr_id: String?): Resp<Any?>

    //********************** 文章相关 *******************
    @GET("api/article/info")
    suspend fun articleInfo(@Query("article_id") article_id: String?): Resp<ArticleInfo>

    //********************** 资金相关 *******************
    @GET("api/amount/amountCount")
    suspend fun amountCount(): Resp<AmountCount>

    @GET("api/amount/deposit_list")
    suspend fun depositList(@Query("p") page: Int): Resp<List<DepositList>>


    @GET("api/amount/deposit_out")
    suspend fun depositOut(): Resp<Any?>


    /**
     * Every filter is optional and dropped when null, so passing only page 2 sends just ?p=2.
     */
    @GET("api/amount/amountList")
    suspend fun amountList(@Query("status") status: String?, @Query("type") type: String?, @Query("time_start") time_start: String?, @Query("time_end") time_end: String?, @Query("p") page: Int): Resp<List<AmountList>>

    /**
     * Posts to recharge; money is sent exactly as the string given, and the reply is decoded as
     * OrderPay.
     */
    @FormUrlEncoded
    @POST("api/amount/recharge")
    suspend fun amountAdd(@Field("money") money: String?, @Field("pay_type") pay_type: String?): Resp<OrderPay>

    @GET("api/amount/amountLine")
    suspend fun amountLine(@Query("start_time") start_time: String?, @Query("end_time") end_time: String?, @Query("k") k: String?): Resp<IconData>

    /**
     * pay_pwd travels in the form body next to money and pay_type.
     */
    @FormUrlEncoded
    @POST("api/amount/deposit")
    suspend fun deposit(@Field("money") money: String?,
                   @Field("pay_type") pay_type: String?,
                   @Field("pay_pwd") pay_pwd: String?): Resp<OrderPay>

    //********************** 优惠券 *******************
    @GET("api/user/couponCount")
    suspend fun couponCount(): Resp<OrderCount>

    /**
     * The filter here is named "state", not "status", and goes with the page "p".
     */
    @GET("api/user/couponList")
    suspend fun couponList(@Query("state") state: String?, @Query("p") page: Int): Resp<List<CouponList>>



    //********************** 订单 *******************

    @GET("api/order/getNum")
    suspend fun getNum(): Resp<GetNum>

    @GET("api/order/costGet")
    suspend fun costGet(@Query("origin") origin: String?, @Query("destination") destination: String?, @Query("type_id") type_id: String?): Resp<CostGet>


    @GET("api/order/orderGet")
    suspend fun orderGet(@Query("order_id") order_id: String?): Resp<OrderList>

    /**
     * Takes sixteen query parameters; each null filter is omitted, so a call with only order_state
     * "1" and page 1 sends ?order_state=1&p=1.
     */
    @GET("api/order/orderList")
    suspend fun orderList(@Query("k") k: String?, @Query("sc") sc: String?, @Query("rc") rc: String?, @Query("ss") ss: String?,
                     @Query("rs") rs: String?, @Query("type_id") type_id: String?, @Query("s_time1") s_time1: String?, @Query("s_time2") s_time2: String?,
                     @Query("mileage1") mileage1: String?, @Query("mileage2") mileage2: String?, @Query("price1") price1: String?, @Query("price2") price2: String?,
                     @Query("sort") sort: String?, @Query("asc") asc: String?, @Query("order_state") order_state: String?, @Query("p") page: Int): Resp<List<OrderList>>


    /**
     * Takes the same sixteen parameters as orderList but queries myList. Kotlin picks this
     * overload by its argument count.
     */
    @GET("api/order/myList")
    suspend fun myList(@Query("k") k: String?, @Query("sc") sc: String?, @Query("rc") rc: String?, @Query("ss") ss: String?,
                  @Query("rs") rs: String?, @Query("type_id") type_id: String?, @Query("s_time1") s_time1: String?, @Query("s_time2") s_time2: String?,
                  @Query("mileage1") mileage1: String?, @Query("mileage2") mileage2: String?, @Query("price1") price1: String?, @Query("price2") price2: String?,
                  @Query("sort") sort: String?, @Query("asc") asc: String?, @Query("order_state") order_state: String?,
                  @Query("p") page: Int): Resp<List<OrderList>>

    /**
     * A second myList overload on the same path. It takes nineteen parameters with a different
     * filter set that includes goods_type, and decodes its rows as InfoListBean rather than
     * OrderList.
     */
    @GET("api/order/myList")
    suspend fun myList(@Query("k") k: String?, @Query("sp") sp: String?, @Query("sc") sc: String?, @Query("sa") sa: String?,
                  @Query("rp") rp: String?, @Query("rc") rc: String?, @Query("ra") ra: String?, @Query("type_id") type_id: String?,
                  @Query("s_time1") s_time1: String?, @Query("s_time2") s_time2: String?, @Query("r_time1") r_time1: String?, @Query("r_time2") r_time2: String?,
                  @Query("price1") price1: String?, @Query("price2") price2: String?, @Query("sort") sort: String?, @Query("asc") asc: String?, @Query("order_state") order_state: String?
    , @Query("goods_type") goods_type: String?, @Query("p") page: Int): Resp<List<InfoListBean>>

    /**
     * Unlike most order reads, this one is a form POST; it returns a list of OrderLocus.
     */
    @FormUrlEncoded
    @POST("api/order/orderLocus")
    suspend fun orderLocus(@Field("order_id") order_id: String?): Resp<List<OrderLocus>>

    @GET("api/order/orderPayMoney")
    suspend fun orderPayMoney(@Query("order_id") order_id: String?): Resp<PayMoney>

    /**
     * uc_id and pay_pwd are left out of the body when null.
     */
    @FormUrlEncoded
    @POST("api/order/orderPay")
    suspend fun orderPay(@Field("order_id") order_id: String?,
                    @Field("pay_type") pay_type: String?,
                    @Field("money_type") money_type: String?,
                    @Field("uc_id") uc_id: String?,
                    @Field("pay_pwd") pay_pwd: String?): Resp<OrderPay>

    /**
     * Takes twenty-seven form fields, and every null one is dropped, so the request carries only
     * the filled fields. The arguments are all positional Strings, so swapping two of them
     * compiles; named arguments guard against that.
     */
    @FormUrlEncoded
    @POST("api/order/orderEdit")
    suspend fun orderEdit(@Field("order_id") order_id: String?, @Field("type_id") type_id: String?, @Field("car_type") car_type: String?,
                     @Field("receiver_name") receiver_name: String?, @Field("receiver_mobile") receiver_mobile: String?, @Field("receiver_address") receiver_address: String?,
                     @Field("receiver_position") receiver_position: String?, @Field("consignor_name") consignor_name: String?, @Field("consignor_address") consignor_address: String?,
                     @Field("consignor_position") consignor_position: String?, @Field("consignor_mobile") consignor_mobile: String?, @Field("start_date") start_date: String?,
                     @Field("start_time") start_time: String?, @Field("consignor_remark") consignor_remark: String?, @Field("start_city_name") start_city_name: String?,
                     @Field("start_lat") start_lat: String?, @Field("start_lng") start_lng: String?, @Field("end_city_name") end_city_name: String?,
                     @Field("end_lat") end_lat: String?, @Field("end_lng") end_lng: String?, @Field("enjoy_fee") enjoy_fee: String?
            , @Field("coupon_id") coupon_id: String?, @Field("is_inspect") is_inspect: String?, @Field("tip_fee") tip_fee: String?
            , @Field("benefit_fee") benefit_fee: String?, @Field("order_type") order_type: String?, @Field("total") total: String?): Resp<OrderEdit>

    /**
     * Deletion is a form POST here, while setAddressDel uses a GET.
     */
    @FormUrlEncoded
    @POST("api/order/orderDel")
    suspend fun orderDel(@Field("order_id") order_id: String?): Resp<Any?>

    /**
     * cancel_reason travels in the URL query, so Retrofit percent-encodes it; a space becomes %20
     * and non-ASCII text becomes its UTF-8 bytes escaped.
     */
    @GET("api/order/orderCancel")
    suspend fun orderCancel(@Query("order_id") order_id: String?, @Query("cancel_reason") cancel_reason: String?): Resp<Any?>

    /**
     * imgs is a single string, so several images must be joined before the call; is_add and code
     * are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/order/setEnd")
    suspend fun setEnd(@Field("order_id") order_id: String?, @Field("is_add") is_add: String?, @Field("code") code: String?, @Field("imgs") imgs: String?): Resp<Any?>

    /**
     * Same shape as setEnd, without code.
     */
    @FormUrlEncoded
    @POST("api/order/setGoing")
    suspend fun setGoing(@Field("order_id") order_id: String?, @Field("is_add") is_add: String?, @Field("imgs") imgs: String?): Resp<Any?>

    /**
     * Takes the same filters as orderList, with lat and lng added before p, against order/infoList
     * rather than info/infoList.
     */
    @GET("api/order/infoList")
    suspend fun infoListDriver(@Query("k") k: String?, @Query("sc") sc: String?, @Query("rc") rc: String?, @Query("ss") ss: String?,
                          @Query("rs") rs: String?, @Query("type_id") type_id: String?, @Query("s_time1") s_time1: String?, @Query("s_time2") s_time2: String?,
                          @Query("mileage1") mileage1: String?, @Query("mileage2") mileage2: String?, @Query("price1") price1: String?, @Query("price2") price2: String?,
                          @Query("sort") sort: String?, @Query("asc") asc: String?, @Query("lat") lat: String?
            , @Query("lng") lng: String?, @Query("p") page: Int): Resp<List<OrderList>>

    @FormUrlEncoded
    @POST("api/order/setAccept")
    suspend fun setAccept(@Field("order_id") order_id: String?): Resp<Any?>

    /**
     * The driver's coordinates go as query strings; the reply's data part stays untyped.
     */
    @GET("api/order/getOrder")
    suspend fun getOrder(@Query("order_id") order_id: String?, @Query("driver_lat") driver_lat: String?, @Query("driver_lng") driver_lng: String?): Resp<Any?>

    @GET("api/car/getDistance")
    suspend fun getDistance(@Query("origin") origin: String?, @Query("destination") destination: String?): Resp<Any?>

    /**
     * Takes the same filters as orderList plus a leading type, but no page, and decodes the counts
     * as OrderCount.
     */
    @GET("api/order/orderCount")
    suspend fun orderCount(@Query("type") type: String?, @Query("k") k: String?, @Query("sc") sc: String?, @Query("rc") rc: String?, @Query("ss") ss: String?,
                      @Query("rs") rs: String?, @Query("type_id") type_id: String?, @Query("s_time1") s_time1: String?, @Query("s_time2") s_time2: String?,
                      @Query("mileage1") mileage1: String?, @Query("mileage2") mileage2: String?, @Query("price1") price1: String?, @Query("price2") price2: String?,
                      @Query("sort") sort: String?, @Query("asc") asc: String?): Resp<OrderCount>
    //********************** 信息 *******************
    @GET("api/info/infoList")
    suspend fun infoList(@Query("k") k: String?, @Query("sp") sp: String?, @Query("sc") sc: String?, @Query("sa") sa: String?,
                    @Query("rp") rp: String?, @Query("rc") rc: String?, @Query("ra") ra: String?, @Query("type_id") type_id: String?,
                    @Query("s_time1") s_time1: String?, @Query("s_time2") s_time2: String?, @Query("r_time1") r_time1: String?, @Query("r_time2") r_time2: String?,
                    @Query("price1") price1: String?, @Query("price2") price2: String?, @Query("sort") sort: String?, @Query("asc") asc: String?,
                    @Query("info_state") info_state: String?, @Query("goods_type") goods_type: String?, @Query("p") page: Int): Resp<List<InfoListBean>>

    @GET("api/order/infoGet")
    suspend fun infoGetDriver(@Query("info_id") info_id: String?): Resp<DataInfoBean>

    /**
     * p is Int? here, unlike the other pages, so passing null leaves it out.
     */
    @GET("api/car/seriesGet")
    suspend fun seriesGet(@Query("brand_id") brand_id: String?, @Query("k") k: String?, @Query("p") p: Int?): Resp<List<SeriesGet>>



    //********************** 车辆相关 *******************
    @GET("api/car/brandGet")
    suspend fun brandGet(@Query("k") key: String?): Resp<List<BrandGet>>

    @FormUrlEncoded
    @POST("api/guestbook/guestEdit")
    suspend fun guestEdit(@Field("fk_id") fk_id: String?, @Field("content") content: String?): Resp<Any?>


    //********************** 方向选择 *******************
    @GET("api/bytheway/wayList")
    suspend fun wayList(@Query("p") page: Int): Resp<List<WayList>>

    /**
     * Reads one entry by way_id and returns a single WayList, whereas wayList returns a page of
     * them.
     */
    @GET("api/bytheway/wayGet")
    suspend fun guestGet(@Query("way_id") way_id: String?): Resp<WayList>

    @FormUrlEncoded
    @POST("api/bytheway/wayEdit")
    suspend fun wayEdit(@Field("way_id") way_id: String?, @Field("type_id") type_id: String?, @Field("start_city") start_city: String?,
                   @Field("end_city") end_city: String?, @Field("start_time") start_time: String?, @Field("end_time") end_time: String?): Resp<Any?>

    /**
     * arr is one string, so several ids must already be joined before the call.
     */
    @GET("api/bytheway/wayDel")
    suspend fun wayDel(@Query("arr") arr: String?): Resp<Any?>

    @GET("api/car/getPosition")
    suspend fun getDriverPosition(@Query("driver_id") driver_id: String?): Resp<DriverPosition>

    //********************** 服务相关 *******************
    @GET("api/order/serviceGet")
    suspend fun serviceGet(@Query("type") type: String?): Resp<ServiceGet>
    //********************** 车类型相关 *******************
    @GET("api/car/typeGet")
    suspend fun typeGet(): Resp<List<TypeGet>>
    //********************** 地址相关 *******************
    @GET("api/order/addressGet")
    suspend fun addressGet(): Resp<AddressGet>

    //********************** 消息相关 *******************
    @GET("api/msg/msgGet")
    suspend fun msgGet(@Query("id") id: String?): Resp<MsgGet>

    @GET("api/msg/msgList")
    suspend fun msgList(@Query("p") page: Int): Resp<List<MsgList>>

    /**
     * Like wayDel, it takes its ids as the single string arr.
     */
    @GET("api/msg/msgRead")
    suspend fun msgRead(@Query("arr") arr: String?): Resp<Any?>

    /**
     * Takes lng before lat, the reverse of addressEdit, so positional callers must keep this
     * order.
     */
    @FormUrlEncoded
    @POST("api/car/setPrediction")
    suspend fun setPrediction(@Field("lng") lng: String?, @Field("lat") lat: String?, @Field("address") address: String?
            , @Field("postion") postion: String?, @Field("day") day: String?, @Field("time") time: String?): Resp<Any?>
}

