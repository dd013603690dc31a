/*
 * Turns a numeric apiType plus positional arguments into one HTTP call, then hands that call,
 * together with the caller's view and both ids, to ModelUtil.netRequest. getData first obtains the
 * shared INetService through getService, which builds a Retrofit client once and caches it in a
 * static field; a header interceptor adds three headers to each request. A switch then casts each
 * msg element to the type the chosen INetService method expects, and the whole msg array is
 * forwarded unchanged. Callers must place the arguments in msg at the positions each case reads.
 */
package com.lannorex.phoneapp.model;

import com.blankj.utilcode.util.AppUtils;
import com.example.frame.ModelUtil;
import com.example.frame.configs.ApiConfig;
import com.example.frame.configs.NetConfig;
import com.example.frame.interfaces.ICommonModel;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.base.INetService;
import com.lannorex.phoneapp.util.SpUtil;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FirstPageModel implements ICommonModel {

    /**
     * Shared by every instance and every caller. It is built once and then reused, so the base URL
     * and converters stay fixed for the life of the process.
     */
    private static INetService service;

    /**
     * Synchronized so that two threads calling it for the first time at once cannot both build a
     * service. Once set, the field is never reset.
     */
    private static synchronized INetService getService() {
        // Null only before the first successful build. If building throws, the field stays null
        // and the next call tries again.
        if (service == null) {
            // Every request carries the headers that MyApplication sends; the token is read per request.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .addHeader("Device", "ard")
                            .addHeader("S-version", AppUtils.getAppVersionName())
                            .addHeader("S-token", SpUtil.getString("token", ""))
                            .build()))
                    .build();
            // Scalars is registered before Gson because Retrofit uses the first factory that
            // accepts a type. String and primitive return or body types go through Scalars as raw
            // text, and everything else goes through Gson.
            service = new Retrofit.Builder()
                    .baseUrl(NetConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(INetService.class);
        }
        // Every caller gets the same instance.
        return service;
    }

    /**
     * type is never read here, only passed on. apiType alone picks the request, and an apiType
     * with no matching case sends nothing and calls nothing.
     */
    @Override
    public void getData(IConmmonView view, int type, int apiType, Object... msg) {
        // This local name shadows the static field. The call also triggers the one-time build on
        // first use.
        INetService service = getService();
        // Each case unboxes with (int), which throws ClassCastException if the element is not an
        // Integer and NullPointerException if it is null. A msg array that is too short throws
        // ArrayIndexOutOfBoundsException before any request starts.
        switch (apiType) {
            case ApiConfig.POST_Fyzm:
                // Needs one String at msg[0]. Extra elements are ignored by the call but still
                // forwarded.
                ModelUtil.netRequest(service.getyzm((String) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.POST_login:
                // Needs five Strings at msg[0] through msg[4], in the order getYzmLogin takes
                // them.
                ModelUtil.netRequest(service.getYzmLogin((String) msg[0], (String) msg[1], (String) msg[2], (String) msg[3], (String) msg[4]), view, type, apiType, msg);
                break;
            case ApiConfig.POST_Banner:
                // Two ints: getData(v, t, ApiConfig.POST_Banner, 1, 2) becomes getBanner(1, 2).
                // Passing 1L instead throws ClassCastException, since a Long is not an Integer.
                ModelUtil.netRequest(service.getBanner((int) msg[0], (int) msg[1]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_LIVEHOME:
                // No arguments are read, so msg may be empty for this case.
                ModelUtil.netRequest(service.getLivehome(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_TEACHERLIST:
                ModelUtil.netRequest(service.getTeacherList(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_JIEMLIST:
                // Like most single-id cases, this reads only msg[0] as an int; anything else in
                // msg is ignored by the call.
                ModelUtil.netRequest(service.getJimList((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_VIDEOLIST:
                // Mixed types: three ints then two Strings. Trailing arguments 1, 2, 3, "a", "b"
                // work, but swapping an int and a String throws.
                ModelUtil.netRequest(service.getVideoList((int) msg[0], (int) msg[1], (int) msg[2], (String) msg[3], (String) msg[4]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_TEACHERXQ:
                // Three ints at positions 0 to 2.
                ModelUtil.netRequest(service.getTeacherXq((int) msg[0], (int) msg[1], (int) msg[2]), view, type, apiType, msg);
                break;
            case ApiConfig.POST_REFRESHTOKEN:
                ModelUtil.netRequest(service.getRefreshToken((String) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_KELEFTLIST:
                ModelUtil.netRequest(service.getKeList(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_KEXQLIST:
                ModelUtil.netRequest(service.getKexqList((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_FLVIDEOLIST:
                ModelUtil.netRequest(service.getFlList(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_KEXQLISTNEW:
                ModelUtil.netRequest(service.getKexqListnew((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_LIVEXQ:
                ModelUtil.netRequest(service.getLivexq((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_LIVEQX:
                // GET_LIVEQX and GET_VIDEOQX each pass one int id and differ only in the
                // INetService method they call.
                ModelUtil.netRequest(service.getLiveqx((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_VIDEOQX:
                ModelUtil.netRequest(service.getVideoQX((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_JIMXQ:
                ModelUtil.netRequest(service.getJimxq((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_AdList:
                ModelUtil.netRequest(service.getAdlist(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_DYLIST:
                ModelUtil.netRequest(service.getdylist(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_DYSTART:
                // Two ints, whereas GET_DYNO below needs only one.
                ModelUtil.netRequest(service.getdyyes((int) msg[0], (int) msg[1]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_DYNO:
                ModelUtil.netRequest(service.getdyno((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_HomeflImg:
                ModelUtil.netRequest(service.gethomeflimg(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_DYAlias:
                ModelUtil.netRequest(service.getDyAlias(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_LTLIST:
                ModelUtil.netRequest(service.getltlist((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_FLVIDEOBF:
                ModelUtil.netRequest(service.getFlBFvideo((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_TEAXQHEADIMG:
                ModelUtil.netRequest(service.getTeaimg((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_PAYTYPE:
                ModelUtil.netRequest(service.getPayType(), view, type, apiType, msg);
                break;
            case ApiConfig.POST_ORDERPAY:
                // Order matters: int, String, String, int. POST_ORDERPAYWX below takes the same
                // layout.
                ModelUtil.netRequest(service.getOrderpay((int) msg[0], (String) msg[1], (String) msg[2], (int) msg[3]), view, type, apiType, msg);
                break;
            case ApiConfig.POST_MAKEPAY:
                // The longest layout: two ints followed by six Strings, eight elements in all.
                ModelUtil.netRequest(service.getMakepay((int) msg[0], (int) msg[1], (String) msg[2], (String) msg[3], (String) msg[4], (String) msg[5], (String) msg[6], (String) msg[7]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_PLVSTR:
                ModelUtil.netRequest(service.getPlvStirng(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_DYOTHER:
                ModelUtil.netRequest(service.getDYother((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_WXLOGIN:
                // Two Strings, at msg[0] and msg[1].
                ModelUtil.netRequest(service.getWxLogin((String) msg[0], (String) msg[1]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_APPID:
                ModelUtil.netRequest(service.getWxAppid(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_PINGLUNLIST:
                ModelUtil.netRequest(service.getPlList((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.POST_ADDPL:
                // Int, String, int, with the String in the middle.
                ModelUtil.netRequest(service.postaddpl((int) msg[0], (String) msg[1], (int) msg[2]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_CHATTOKEN:
                ModelUtil.netRequest(service.getLTtoken((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_TCLIST:
                // Two ints, read in order as the two arguments of getTClist.
                ModelUtil.netRequest(service.getTClist((int) msg[0], (int) msg[1]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_TCXQ:
                ModelUtil.netRequest(service.getTCXQ((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_ORDERINFO:
                ModelUtil.netRequest(service.getOrderinfo((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_SAVESIGN:
                // Two ints, two Strings, then a MultipartBody.Part at msg[4], the only case here
                // whose argument is neither an int nor a String.
                ModelUtil.netRequest(service.getSignleUpLoad((int) msg[0], (int) msg[1], (String) msg[2], (String) msg[3], (MultipartBody.Part) msg[4]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_InitAuto:
                ModelUtil.netRequest(service.getInitAuto((int) msg[0], (int) msg[1]), view, type, apiType, msg);
                break;
            case ApiConfig.POST_SAVEREADSTATUS:
                // Two ints, the same shape as GET_InitAuto above.
                ModelUtil.netRequest(service.getSaceread((int) msg[0], (int) msg[1]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_PINGCEJSON:
                ModelUtil.netRequest(service.getPingcejson((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.POST_SAVEPINGCEJSON:
                // Four elements: an int, a String, then two ints.
                ModelUtil.netRequest(service.getSavepingcejson((int) msg[0], (String) msg[1], (int) msg[2], (int) msg[3]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_USERKECHENG:
                ModelUtil.netRequest(service.getUserKe(), view, type, apiType, msg);
                break;
            case ApiConfig.POST_EVALUATERESULT:
                ModelUtil.netRequest(service.getEvaResult((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_USERINFO:
                ModelUtil.netRequest(service.getUserInfo(), view, type, apiType, msg);
                break;
            case ApiConfig.POST_EDITUSERINFO:
                // One String, unlike the int ids of the neighbouring cases.
                ModelUtil.netRequest(service.getEditUser((String) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_ORDERLIST:
                ModelUtil.netRequest(service.getOrderList((int) msg[0], (int) msg[1], (int) msg[2]), view, type, apiType, msg);
                break;
            case ApiConfig.POST_ORDERPAYWX:
                // Same int, String, String, int layout as POST_ORDERPAY.
                ModelUtil.netRequest(service.getOrderpaywx((int) msg[0], (String) msg[1], (String) msg[2], (int) msg[3]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_KEFUPHONE:
                ModelUtil.netRequest(service.getKefuPhone(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_AGREECONTENT:
                ModelUtil.netRequest(service.getAgreecontent(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_INDEXAD:
                ModelUtil.netRequest(service.getIndexAd(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_HOMEMOKUAI:
                ModelUtil.netRequest(service.getmoudle(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_ICONENTER:
                ModelUtil.netRequest(service.gethomeicon(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_TABENTER:
                ModelUtil.netRequest(service.gettabenter(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_RONGYUN:
                ModelUtil.netRequest(service.getrongyun(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_RONGYUNUSER:
                // This case and the next two each take one String at msg[0], while GET_RONGYUNGQX
                // takes an int.
                ModelUtil.netRequest(service.getrongyunuser((String) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_RONGYUNGROUP:
                ModelUtil.netRequest(service.getrongyungroup((String) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_RONGYUNGLIST:
                ModelUtil.netRequest(service.getrongyunlist((String) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_RONGYUNGQX:
                ModelUtil.netRequest(service.getrongyunqx((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_GOLTQUANXIAN:
                ModelUtil.netRequest(service.getGoLt((int) msg[0], (int) msg[1]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_LTHISTORTIME:
                // One int; compare the five-element layout of the next case.
                ModelUtil.netRequest(service.gethistortime((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_LTHISTORLIST:
                // int, String, int, int, String: five elements whose types alternate irregularly,
                // so check the order against gethistorlist when building msg.
                ModelUtil.netRequest(service.gethistorlist((int) msg[0], (String) msg[1], (int) msg[2], (int) msg[3], (String) msg[4]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_YHQLIST:
                ModelUtil.netRequest(service.getyhq((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.POST_QUXIAODINGDAN:
                ModelUtil.netRequest(service.postqudingdan((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_VIDEOINFO:
                ModelUtil.netRequest(service.getvideoinfo((int) msg[0]), view, type, apiType, msg);
                break;
            case ApiConfig.GET_ISSHOWBUY:
                // This case and the last two take no arguments.
                ModelUtil.netRequest(service.getisshowbuy(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_GOWEIHU:
                ModelUtil.netRequest(service.getgoweihu(), view, type, apiType, msg);
                break;
            case ApiConfig.GET_SHENHEVERSION:
                ModelUtil.netRequest(service.getshenhe(), view, type, apiType, msg);
                break;
        }
    }
}
