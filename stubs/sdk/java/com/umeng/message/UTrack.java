package com.umeng.message;

/** Stand-in for Umeng push (see PushAgent): the result callback of alias calls. */
public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
