/*
 * Application subclass that sets up process-wide services when the process starts and exposes its
 * instance through static accessors. onCreate stores the instance, then initializes the Polyv live
 * SDK, Umeng push, the WeChat API, the double-click helper, AutoSize and device info, in that
 * order. A background thread fetches encrypted Polyv parameters using the version name and the
 * value stored under "token". It decrypts them, passes six comma-separated fields to
 * PolyvSDKClient and saves three through SpUtil. Push registration saves its device token through
 * SpUtil, and custom push actions relaunch NewMainActivity with the payload's jump values.
 */
package com.lannorex.phoneapp.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.example.frame.configs.NetConfig;
import com.google.gson.Gson;
import com.liys.doubleclicklibrary.helper.ViewDoubleHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanPlvString;
import com.lannorex.phoneapp.bean.BeanTsgo;
import com.lannorex.phoneapp.util.AESCBCUtil;
import com.lannorex.phoneapp.util.GlobalConstant;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.NewMainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class MyApplication extends Application {
    /**
     * Used twice, once to create the API object and once to register it, so both calls always get
     * the same id.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Public and static, and null until initunmeng has run in onCreate.
     */
    public static PushAgent mPushAgent;
    private static MyApplication myApplication;
    /**
     * Null until regToWx runs during onCreate.
     */
    public IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any init call so getApplication and getContext return this instance from
        // here on.
        myApplication = this;
        initPolyv();
        initunmeng();
        regToWx();

        ViewDoubleHelper.init(this, 1000L);

        AutoSize.initCompatMultiProcess(this);
        // Enables AutoSize's custom-fragment adaptation in addition to the multi-process
        // initialization above.
        AutoSizeConfig.getInstance().setCustomFragment(true);

        GlobalConstant.initDeviceInfo(this);
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static MyApplication getApplication() {
        return myApplication;
    }

    /**
     * The true argument to createWXAPI is the library's checkSignature flag.
     */
    private void regToWx() {
        // IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * Sets up the Umeng SDK, registers this device for push, installs the click handler, then
     * registers the Xiaomi, Huawei, OPPO and VIVO push channels.
     */
    private void initunmeng() {
        UMConfigure.setLogEnabled(true);
        // Runs before PushAgent.getInstance so the agent below is obtained from an already
        // configured SDK.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        //获取消息推送代理示例
        mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.i("MessagePushConfig", "注册成功：deviceToken：-------->  " + deviceToken);
                // Kept in preferences under "deviceToken" so other code can read the token after
                // this asynchronous callback returns.
                SpUtil.put("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged, so no "deviceToken" value is written in that case.
                Log.e("MessagePushConfig", "注册失败：-------->  " + "s:" + s + "," +
                        "s1:" + s1);
            }
        });
        // Only dealWithCustomAction changes behaviour; the other three overrides just call the
        // default handling.
        UmengNotificationClickHandler umengNotificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                Log.e("wxx", "获取推送内容的字符串:" + uMessage.custom);
                Gson gson = new Gson();
                // The custom payload is parsed as BeanTsgo JSON, and its jump type and URL are
                // read through the bean's getters.
                BeanTsgo bean = gson.fromJson(uMessage.custom, BeanTsgo.class);
                int jump_type = bean.getJump_type();
                String jump_url = bean.getJump_url();
                Intent intent = new Intent(context, NewMainActivity.class);
                // NEW_TASK is required because the activity is started from the Application
                // context rather than an Activity. CLEAR_TASK makes NewMainActivity the only
                // activity in the new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The URL travels as "tspushid" and the type as "tstype"; NewMainActivity must
                // read these exact keys.
                intent.putExtra("tspushid", jump_url);
                intent.putExtra("tstype", jump_type);
                MyApplication.this.startActivity(intent);

            }
        };
        //设置推送消息点击事件回调实例
        mPushAgent.setNotificationClickHandler(umengNotificationClickHandler);
        // 小米通道
        MiPushRegistar.register(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        // 华为
        HuaWeiRegister.register(this);
        // OPPO通道
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        // VIVO 通道
        VivoRegister.register(this);

    }

    /**
     * Depends on onCreate having set myApplication; before that, this call throws a
     * NullPointerException.
     */
    public static Context getContext() {
        return myApplication.getApplicationContext();
    }

    private void initPolyv() {

        // 初始化直播SDK
        PLVLiveSDKConfig.init(
                new PLVLiveSDKConfig.Parameter(this)
                        .isOpenDebugLog(true)
                        .isEnableHttpDns(false)
        );

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        defaultSharedPreferences.edit().putBoolean("polyv.pref.using_media_codec", false).apply();
        defaultSharedPreferences.edit().remove("polyv.pref.using_media_codec").apply();
        // Both values are read on the calling thread before the worker starts and are sent as
        // request headers. The token is an empty string when nothing is stored.
        String versionName = AppUtils.getAppVersionName();
        String token = SpUtil.getString("token", "");

        //保利威参数
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Declared outside try so the finally block can close whatever was opened, even
                // after a failure part-way through.
                HttpURLConnection connection = null;
                BufferedReader bReader = null;
                try {
                    // A GET to BASE_URL plus "polyv/getPolyvParam", with 5000 ms connect and read
                    // timeouts, tagged with Device "ard", the app version and the stored token.
                    URL url = new URL(NetConfig.BASE_URL + "polyv/getPolyvParam");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.addRequestProperty("Device", "ard");
                    connection.addRequestProperty("S-version", versionName);
                    connection.addRequestProperty("S-token", token);

                    InputStream in = connection.getInputStream();
                    bReader = new BufferedReader(new InputStreamReader(in));
                    String line;

                    StringBuilder builder = new StringBuilder();
                    // readLine drops line terminators, so a multi-line body is joined into a
                    // single string before parsing.
                    while ((line = bReader.readLine()) != null) {
                        builder.append(line);
                    }
                    // 解析json
                    String result = builder.toString();
                    Gson gson = new Gson();
                    BeanPlvString beanPlvString = gson.fromJson(result, BeanPlvString.class);
                    String msg = beanPlvString.getMsg();
                    int code = beanPlvString.getCode();
                    // Only code 10001 leads to decryption; any other code shows the server's msg
                    // in a long toast.
                    if (code == 10001) {
                        String data = beanPlvString.getData();
                        // Empty data or an empty decrypted result ends the thread quietly, with no
                        // toast and nothing saved.
                        if (ObjectUtils.isEmpty(data))
                            return;
                        String aeskey = MyApplication.this.getResources().getString(R.string.aeskey);
                        String aesiv = MyApplication.this.getResources().getString(R.string.aesiv);
                        // 密钥和向量以倒序形式存放在资源中
                        String aesresult = AESCBCUtil.decrypt(data, new StringBuffer(aeskey).reverse().toString(), new StringBuffer(aesiv).reverse().toString());
                        if (ObjectUtils.isEmpty(aesresult)) {
                            return;
                        }
                        String trimmed = aesresult.trim();
                        // Expects at least six fields. For "a,b,c,d,e,f", the fields map to userid
                        // a, appid b, secret c, token d, account key e and cataid f. trim only
                        // removes outer whitespace, and split drops trailing empties, so
                        // "a,b,c,d,e," yields five fields and fields[5] throws, which the catch
                        // below absorbs.
                        String[] fields = trimmed.split(",");
                        String plvuserid = fields[0];
                        String plvappid = fields[1];
                        String plvappSecret = fields[2];
                        // This local shadows the header token read on the main thread; it holds
                        // the decrypted fourth field.
                        String token = fields[3];
                        String accountKey = fields[4];
                        String cataid = fields[5];
                        Log.e("wxx", "保利威参数获取成功：" + plvuserid);

                        // Strategy and user settings are applied before initSetting.
                        // settingsWithUserid takes cataid and accountKey ahead of token, which
                        // differs from their order in the decrypted string.
                        PolyvSDKClient.getInstance().setSDKStrategy(3);
                        PolyvSDKClient.getInstance().settingsWithUserid(plvuserid, cataid, accountKey, token);

                        PolyvSDKClient.getInstance().initSetting(myApplication);
                        // Only the user id, app id and secret are persisted; the token, account
                        // key and cataid go to the SDK alone.
                        SpUtil.put("plvuserid", plvuserid);
                        SpUtil.put("plvappid", plvappid);
                        SpUtil.put("plvappSecret", plvappSecret);
                    } else {
                        ToastUtils.showLong(msg);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing the reader also closes the connection's input stream; disconnect
                    // then releases the connection itself.
                    if (bReader != null) {
                        try {
                            bReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

}
