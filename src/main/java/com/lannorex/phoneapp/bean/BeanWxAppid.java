/*
 * Carries the reply with data typed as Object. The stored value comes back exactly as set, so a
 * caller must test its runtime type before casting.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of wx/getAppId: the envelope code, msg, tip and its data.
 */
public class BeanWxAppid {

    /**
     * Reads 0 until set.
     */
    private int code;
    private String msg;
    private String tip;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
