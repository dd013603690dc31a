// Stand-in for the Polyv live SDK: scene login. There is no Polyv service here, so the login
// succeeds when app id, app secret, user id and channel id are all non-empty and fails otherwise.
// With no service to ask for the channel's type, a successful login reports a plain video channel
// (ALONE). The answer is posted to the main thread, as an asynchronous login would be; destroy
// drops answers not yet delivered.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId, final OnLoginListener<PLVLiveLoginResult> listener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(channelId)) {
            final String errorMessage = "appId, appSecret, userId and channelId must not be empty";
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoginFailed(errorMessage, new IllegalArgumentException(errorMessage));
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginSuccess(new PLVLiveLoginResult(PLVLiveChannelType.ALONE));
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
