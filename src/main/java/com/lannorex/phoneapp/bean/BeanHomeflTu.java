/*
 * Holds the welfare index reply: the usual envelope and a single data object carrying one image
 * address string. A reply without data leaves data null, so callers reach getData().getImg_url()
 * only after a null check.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of welfare/getWelfareIndex: the envelope code, msg, tip and its data.
 */
public class BeanHomeflTu {

    private int code;
    private String msg;
    private String tip;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a raw string; nothing here checks that it is a well-formed address.
         */
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
