/*
 * Models a reply whose data is a single string rather than an object, alongside the usual code,
 * msg and tip; it has no logic and no checks.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of polyv/getPolyvParam: the envelope code, msg, tip and its data.
 */
public class BeanPlvString {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null when the reply omits data; code stays 0 in the same case.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
