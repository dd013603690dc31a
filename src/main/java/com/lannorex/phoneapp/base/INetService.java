/*
 * Declares the app's client-side HTTP API as a Retrofit service interface, where each method is
 * one backend call returning an RxJava Observable of a bean that the response body is converted
 * into. Calls cover login by SMS code or WeChat, token refresh, courses, videos, live sessions,
 * evaluations with signature upload, orders and payment, subscriptions, comments and group chat.
 * The interface holds no state; login is a two-step sequence, with getyzm sending the SMS code and
 * getYzmLogin exchanging phone and code for a BeanLogin, which getRefreshToken also returns. Some
 * paths are bound by several methods that read the same response into different bean types.
 */
package com.lannorex.phoneapp.base;

import com.lannorex.phoneapp.bean.BeanAdlist;
import com.lannorex.phoneapp.bean.BeanAgreeContent;
import com.lannorex.phoneapp.bean.BeanBanner;
import com.lannorex.phoneapp.bean.BeanCepingResult;
import com.lannorex.phoneapp.bean.BeanChatList;
import com.lannorex.phoneapp.bean.BeanDyAlias;
import com.lannorex.phoneapp.bean.BeanDyOther;
import com.lannorex.phoneapp.bean.BeanDylist;
import com.lannorex.phoneapp.bean.BeanDyyes;
import com.lannorex.phoneapp.bean.BeanEditUser;
import com.lannorex.phoneapp.bean.BeanEvaResylt;
import com.lannorex.phoneapp.bean.BeanFlvideoList;
import com.lannorex.phoneapp.bean.BeanHistorlist;
import com.lannorex.phoneapp.bean.BeanHomeflTu;
import com.lannorex.phoneapp.bean.BeanHomeicon;
import com.lannorex.phoneapp.bean.BeanHomemoudle;
import com.lannorex.phoneapp.bean.BeanIndexAd;
import com.lannorex.phoneapp.bean.BeanJimXq;
import com.lannorex.phoneapp.bean.BeanJmList;
import com.lannorex.phoneapp.bean.BeanKeList;
import com.lannorex.phoneapp.bean.BeanKexqnew;
import com.lannorex.phoneapp.bean.BeanLTtoken;
import com.lannorex.phoneapp.bean.BeanLiveQX;
import com.lannorex.phoneapp.bean.BeanLivehome;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.bean.BeanMakePay;
import com.lannorex.phoneapp.bean.BeanOrderInfo;
import com.lannorex.phoneapp.bean.BeanOrderList;
import com.lannorex.phoneapp.bean.BeanOrderPay;
import com.lannorex.phoneapp.bean.BeanOrderpaynew;
import com.lannorex.phoneapp.bean.BeanPLlist;
import com.lannorex.phoneapp.bean.BeanPayType;
import com.lannorex.phoneapp.bean.BeanPlvString;
import com.lannorex.phoneapp.bean.BeanRongQx;
import com.lannorex.phoneapp.bean.BeanSaveSign;
import com.lannorex.phoneapp.bean.BeanSavered;
import com.lannorex.phoneapp.bean.BeanShenhe;
import com.lannorex.phoneapp.bean.BeanTClist;
import com.lannorex.phoneapp.bean.BeanTCxq;
import com.lannorex.phoneapp.bean.BeanTeaImg;
import com.lannorex.phoneapp.bean.BeanTeacherList;
import com.lannorex.phoneapp.bean.BeanTeacherXQ;
import com.lannorex.phoneapp.bean.BeanUserInfo;
import com.lannorex.phoneapp.bean.BeanUserKe;
import com.lannorex.phoneapp.bean.BeanVideoInfo;
import com.lannorex.phoneapp.bean.BeanVideoList;
import com.lannorex.phoneapp.bean.BeanWxAppid;
import com.lannorex.phoneapp.bean.BeanWxLogin;
import com.lannorex.phoneapp.bean.BeanYhqList;
import com.lannorex.phoneapp.bean.BeanaddPl;
import com.lannorex.phoneapp.bean.BeankefuPhone;
import com.lannorex.phoneapp.bean.Beankexq;
import com.lannorex.phoneapp.bean.Beanlivexq;
import com.lannorex.phoneapp.bean.BeanltList;
import com.lannorex.phoneapp.bean.BeanrongGroup;
import com.lannorex.phoneapp.bean.Beanronguser;
import com.lannorex.phoneapp.bean.Beanrongyun;
import com.lannorex.phoneapp.bean.Beantabenter;
import com.lannorex.phoneapp.bean.BeanvideoQx;
import com.lannorex.phoneapp.bean.GetQRBean;
import com.lannorex.phoneapp.bean.GoWeihuBean;
import com.lannorex.phoneapp.bean.ShowBuyBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from the annotations, resolving each relative path
 * against the base URL of the Retrofit instance that creates it. Methods marked FormUrlEncoded
 * send their Field values as a form body, and Query values are appended to the URL. Methods with
 * neither send no parameters and no body. Returning Observable needs an RxJava call adapter on
 * that instance. The request runs only when the Observable is subscribed, and subscribing again
 * sends it again. Paths shared by several methods include course/getCourseList (getTeacherXq,
 * getKeList, getJimList), course/getCourseInfo (getKexqList, getKexqListnew) and order/getOrderPay
 * (getOrderpaywx, getOrderpay). Any field change on one of those methods must match what the
 * shared endpoint returns.
 */
public interface INetService {

    //登录
    @FormUrlEncoded
    @POST("login/sendLoginSms")
    Observable<GetQRBean> getyzm(@Field("phone") String phone);

    //登录
    @FormUrlEncoded
    @POST("login/checkLoginSms")
    Observable<BeanLogin> getYzmLogin(@Field("phone") String phone,@Field("code") String code,
                                      @Field("union_id") String union_id,@Field("u_token") String u_token,
                                      @Field("higher_id") String higher_id);

    /* 刷新tocke */
    @FormUrlEncoded
    @POST("login/refreshToken")
    Observable<BeanLogin> getRefreshToken(@Field("refresh_token") String refresh_token);

    //用户登录信息
    @GET("user/getUserInfo")
    Observable<BeanUserInfo> getUserInfo();

    //个人信息编辑
    @FormUrlEncoded
    @POST("user/editUserInfo")
    Observable<BeanEditUser> getEditUser(@Field("username") String username);

    //获取保利威播放参数string
    @GET("polyv/getPolyvParam")
    Observable<BeanPlvString> getPlvStirng();

    //获取banner图
    @GET("banner/getBannerList")
    Observable<BeanBanner> getBanner(@Query("teacher_id") int teacher_id,@Query("position") int position);

    //获取广告列表
    @GET("banner/getAdList")
    Observable<BeanAdlist> getAdlist();

    //获取老师列表
    @GET("teacher/getTeacherList")
    Observable<BeanTeacherList> getTeacherList();

    //获取老师详情
    @GET("course/getCourseList")
    Observable<BeanTeacherXQ> getTeacherXq(@Query("type") int type,@Query("teacher_id") int teacher_id,@Query("level") int level);

    //获取老师信息
    @GET("teacher/getTeacherInfo")
    Observable<BeanTeaImg> getTeaimg(@Query("teacher_id") int id);

    //获取已购买课程
    @GET("course/getUserCourse")
    Observable<BeanUserKe> getUserKe();

    //获取视频列表
    @GET("video/getVideoList")
    Observable<BeanVideoList> getVideoList(@Query("paginate") int paginate,@Query("page") int page,
                                           @Query("course_id") int course_id,@Query("course_type") String course_type,
                                           @Query("content_type") String content_type);

    //检查视频观看权限
    @GET("video/checkVideoService")
    Observable<BeanvideoQx> getVideoQX(@Query("video_id") int video_id);

    //获取视频信息
    @GET("video/getVideoInfo")
    Observable<BeanVideoInfo> getvideoinfo(@Query("video_id") int video_id);

    //获取福利视频播放信息
    @GET("welfare/getWelfarePlay")
    Observable<BeanvideoQx> getFlBFvideo(@Query("video_id") int video_id);

    //获取客服电话
    @GET("system/getServicePhone")
    Observable<BeankefuPhone> getKefuPhone();

    //福利社
    @GET("welfare/getWelfareList")
    Observable<BeanFlvideoList> getFlList();

    //获取课程列表
    @GET("course/getCourseList")
    Observable<BeanKeList> getKeList();

    //获取课程详情
    @GET("course/getCourseInfo")
    Observable<Beankexq> getKexqList(@Query("course_id") int course_id);

    //获取课程详情
    @GET("course/getCourseInfo")
    Observable<BeanKexqnew> getKexqListnew(@Query("course_id") int course_id);

    //获取初始签名信息
    @GET("evaluate/getInitAutograph")
    Observable<BeanSaveSign> getInitAuto(@Query("course_id") int course_id, @Query("order_id") int order_id);

    //初始化问卷内容
    @GET("evaluate/getInitJson")
    Observable<BeanSaveSign> getPingcejson(@Query("course_id") int course_id);

    //评测结果
    @FormUrlEncoded
    @POST("evaluate/getEvaluateResult")
    Observable<BeanEvaResylt> getEvaResult(@Field("course_id") int course_id);

    //福利首页图片
    @GET("welfare/getWelfareIndex")
    Observable<BeanHomeflTu> gethomeflimg();

    //课程订阅状态
    @GET("subscribe/getCourseSubscribeStatus")
    Observable<BeanDyAlias> getDyAlias();

    //创建课程订单
    @FormUrlEncoded
    @POST("order/makeOrder")
    Observable<BeanMakePay> getMakepay(@Field("package_id") int package_id, @Field("is_address") int is_address,
                                       @Field("receive_name") String receive_name, @Field("receive_phone") String receive_phone,
                                       @Field("receive_province") String receive_province, @Field("receive_city") String receive_city,
                                       @Field("receive_area") String receive_area, @Field("receive_address") String receive_address);

    //获取订阅列表
    @GET("subscribe/subscribeList")
    Observable<BeanDylist> getdylist();

    //获取支付方式
    @GET("order/getPayType")
    Observable<BeanPayType> getPayType();

    //获取订单支付信息
    @FormUrlEncoded
    @POST("order/getOrderPay")
    Observable<BeanOrderpaynew> getOrderpaywx(@Field("order_id") int order_id, @Field("pay_channel") String pay_channel,
                                              @Field("h5_jump") String h5_jump, @Field("coupon_user_id") int coupon_user_id);

    //获取课程套餐
    @GET("package/getPackage")
    Observable<BeanTClist> getTClist(@Query("course_id") int course_id,@Query("package_id") int package_id);

    //获取应用入口状态
    @GET("system/getAppEnter")
    Observable<GoWeihuBean> getgoweihu();

    //首页图标入口
    @GET("module/getIconEnter")
    Observable<BeanHomeicon> gethomeicon();

    //课程订阅
    @FormUrlEncoded
    @POST("subscribe/subscribeCourse")
    Observable<BeanDyyes> getdyyes(@Field("course_id") int course_id, @Field("status") int status);


    //首页模块
    @GET("module/getIndexModule")
    Observable<BeanHomemoudle> getmoudle();

    //取消专栏订阅
    @FormUrlEncoded
    @POST("subscribe/subscribeColumnCancel")
    Observable<BeanDyyes> getdyno(@Field("column_id") int column_id);

    //获取标签入口
    @GET("module/getTabEnter")
    Observable<Beantabenter> gettabenter();

    //提交用户评测结果
    @FormUrlEncoded
    @POST("evaluate/saveEvaluateResult")
    Observable<BeanCepingResult> getSavepingcejson(@Field("course_id") int course_id,@Field("evaluate_json") String evaluate_json,
                                                   @Field("score") int score,@Field("order_id") int order_id);

    //提交评测阅读状态
    @FormUrlEncoded
    @POST("evaluate/SaveReadStatus")
    Observable<BeanSavered> getSaceread(@Field("course_id") int course_id,@Field("read_risk_status") int read_risk_status);

    //添加课程评论
    @FormUrlEncoded
    @POST("comment/addComment")
    Observable<BeanaddPl> postaddpl(@Field("course_id") int course_id,@Field("content") String content,
                                    @Field("star") int star);

    //获取评论列表
    @GET("comment/getCommentList")
    Observable<BeanPLlist> getPlList(@Query("course_id") int course_id);

    //取消订单
    @FormUrlEncoded
    @POST("order/orderCancel")
    Observable<BeanSavered> postqudingdan(@Field("order_id") int order_id);

    //微信APPID
    @GET("wx/getAppId")
    Observable<BeanWxAppid> getWxAppid();


    //上传签名
    @Multipart
    @POST("evaluate/SaveAutograph")
    Observable<BeanSaveSign> getSignleUpLoad(@Part("course_id") int course_id, @Part("order_id") int order_id,
                                             @Part("name") String name, @Part("id_number") String id_number, @Part MultipartBody.Part signature);

    //获取iOS版本审核状态
    @GET("system/getIosVersionStatus")
    Observable<BeanShenhe> getshenhe();

    //iOS是否显示购买
    @GET("system/getIosShowBuy")
    Observable<ShowBuyBean> getisshowbuy();

    //检查直播观看权限
    @GET("live/checkLiveService")
    Observable<BeanLiveQX> getLiveqx(@Query("course_id") int course_id);

    //获取直播信息
    @GET("live/getLiveInfo")
    Observable<Beanlivexq> getLivexq(@Query("live_id") int live_id);

    //微信登陆信息
    @GET("wx/getWxLogin")
    Observable<BeanWxLogin> getWxLogin(@Query("code") String code,@Query("u_token") String u_token);

    //获取专栏详情
    @GET("column/getColumnInfo")
    Observable<BeanJimXq> getJimxq(@Query("column_id") int column_id);

    //获取协议内容
    @GET("system/getAgreeContent")
    Observable<BeanAgreeContent> getAgreecontent();

    //按类型获取课程列表
    @GET("course/getCourseList")
    Observable<BeanJmList> getJimList(@Query("type") int type);

    /**
     * Fetches the index advertisement with a GET that takes no parameters, so every call requests
     * the same URL and only the response varies. It belongs with getBanner and getAdlist under the
     * banner path prefix, but its response is read into its own BeanIndexAd type, so its fields
     * are separate from theirs. As with every method here, nothing goes over the network until the
     * returned Observable is subscribed. Each new subscription makes a fresh request rather than
     * replaying an earlier result, so a caller that wants the ad once must keep its own copy.
     */
    @GET("banner/getIndexAd")
    Observable<BeanIndexAd> getIndexAd();

    //聊天列表，根据老师id
    @GET("chat/getChatList")
    Observable<BeanltList> getltlist(@Query("teacher_id") int teacher_id);

    //聊天内容列表
    @GET("chat/getChatHistory")
    Observable<BeanChatList> gethistorlist(@Query("chat_id") int chat_id,@Query("history_date") String history_date,
                                           @Query("page") int page, @Query("paginate") int paginate,
                                           @Query("user_type") String user_type);

    //聊天历史列表
    @GET("chat/getChatHistoryList")
    Observable<BeanHistorlist> gethistortime(@Query("chat_id") int chat_id);

    //获取首页直播
       @GET("live/getLiveOne")
    Observable<BeanLivehome> getLivehome();

    //获取聊天Token
    @GET("chat/getChatToken")
    Observable<BeanLTtoken> getLTtoken(@Query("course_id") int course_id);

    //检查聊天权限
    @GET("chat/checkChat")
    Observable<BeanLTtoken> getGoLt(@Query("chat_id") int chat_id,@Query("course_id") int course_id);

    //获取融云Token
    @GET("chatroom/getRongToken")
    Observable<Beanrongyun> getrongyun();

    //获取用户所有群组
    @GET("chatroom/getUserAllGroup")
    Observable<BeanrongGroup> getrongyunlist(@Query("teacher_id") String teacher_id);

    /**
     * Looks up a group by its group_id, sent as a String query parameter. The response is read
     * into BeanrongGroup, the same type getrongyunlist returns for a user's group list. A screen
     * can therefore handle both results the same way, though this call has a single group id as
     * input. Because the parameter is a String, Retrofit leaves the parameter out of the URL when
     * null is passed instead of failing on the client. The server then receives a request with no
     * group_id at all, so callers should check the id before calling.
     */
    @GET("chatroom/getRongGroupName")
    Observable<BeanrongGroup> getrongyungroup(@Query("group_id") String group_id);

    /**
     * Fetches the details of a single chat user, keyed by rong_user_id and passed as a String
     * query parameter that is added to the URL as given. The response is read into Beanronguser.
     * Like the group lookup above, a null id leaves the parameter off the request entirely rather
     * than raising an error before sending. A caller resolving many members of one group issues
     * one request per user id. Each returned Observable performs its own network call when
     * subscribed, and nothing here shares or caches results between those calls.
     */
    @GET("chatroom/getRongUser")
    Observable<Beanronguser> getrongyunuser(@Query("rong_user_id") String rong_user_id);

    //获取用户优惠券
    @GET("order/getUserCoupon")
    Observable<BeanYhqList> getyhq(@Query("package_id") int package_id);

    /**
     * Checks whether the user may enter a chat group, returning BeanRongQx. Unlike
     * getrongyungroup, which takes group_id as a String, this method takes it as an int, so a
     * caller holding the String form must parse it first. Parsing a value that is not a decimal
     * integer throws before any request is made. Retrofit writes the int back out in decimal, so
     * the value 42 becomes group_id=42 in the query string. Being a primitive, the id here can
     * never be null, so this request always carries the parameter.
     */
    @GET("chatroom/checkEnterGroup")
    Observable<BeanRongQx> getrongyunqx(@Query("group_id") int group_id);

    //订单列表
    @GET("order/getOrderList")
    Observable<BeanOrderList> getOrderList(@Query("paginate") int paginate, @Query("page") int page,
                                           @Query("status") int status);

    //订单详情
    @GET("order/getOrderInfo")
    Observable<BeanOrderInfo> getOrderinfo(@Query("order_id") int order_id);

    //立即支付
    @FormUrlEncoded
    @POST("order/getOrderPay")
    Observable<BeanOrderPay> getOrderpay(@Field("order_id") int order_id, @Field("pay_channel") String pay_channel,
                                         @Field("h5_jump") String h5_jump, @Field("coupon_user_id") int coupon_user_id);

    //套餐详情
    @GET("package/getPackageInfo")
    Observable<BeanTCxq> getTCXQ(@Query("package_id") int package_id);

    //获取课程其他信息
    @GET("course/getCourseOther")
    Observable<BeanDyOther> getDYother(@Query("course_id") int course_id);
}
