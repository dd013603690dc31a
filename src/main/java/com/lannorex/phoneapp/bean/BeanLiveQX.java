/*
 * Holds the live service check reply: the envelope and one data object carrying a channel_id
 * string, reached as getData().getChannel_id() after checking that data is not null.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of live/checkLiveService: the envelope code, msg, tip and its data.
 */
public class BeanLiveQX {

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
         * A string, so a numeric channel value is kept as text and needs parsing if used as a
         * number.
         */
        private String channel_id;

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }
    }
}
