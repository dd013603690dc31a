package com.umeng.message.entity;

/** Stand-in for Umeng push (see PushAgent): a push message; custom holds its custom payload. */
public class UMessage {
    public String custom;
}
