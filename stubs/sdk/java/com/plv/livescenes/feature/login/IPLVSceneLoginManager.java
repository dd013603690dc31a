// Stand-in for the Polyv live SDK: the scene login interface and its result listener.
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {

    void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener);

    void destroy();

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String errorMessage, Throwable throwable);
    }
}
