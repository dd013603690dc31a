package com.umeng.message;

/** Stand-in for Umeng push (see PushAgent): the result of a registration. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
