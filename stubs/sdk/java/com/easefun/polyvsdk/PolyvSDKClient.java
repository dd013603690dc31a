// Stand-in for the Polyv video SDK: keeps the account settings the app hands it; initSetting
// records the application context. There is no Polyv service to contact here.
package com.easefun.polyvsdk;

import android.content.Context;

public class PolyvSDKClient {

    private static final PolyvSDKClient instance = new PolyvSDKClient();

    private int sdkStrategy;
    private String userid;
    private String cataid;
    private String accountKey;
    private String token;
    private String roomUserId;
    private String channelId;
    private String vodId;
    private Context context;

    private PolyvSDKClient() {
    }

    public static PolyvSDKClient getInstance() {
        return instance;
    }

    public void setSDKStrategy(int sdkStrategy) {
        this.sdkStrategy = sdkStrategy;
    }

    public void settingsWithUserid(String userid, String cataid, String accountKey, String token) {
        this.userid = userid;
        this.cataid = cataid;
        this.accountKey = accountKey;
        this.token = token;
    }

    public void setConfig(String userid, String roomUserId, String channelId, String vodId) {
        this.userid = userid;
        this.roomUserId = roomUserId;
        this.channelId = channelId;
        this.vodId = vodId;
    }

    public void initSetting(Context context) {
        this.context = context.getApplicationContext();
    }
}
