/*
 * Models the reply that lists payment choices: the envelope plus a flat list of entries, each
 * giving a channel, an image and a display name, all kept as text with no checks or defaults.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of order/getPayType: the envelope code, msg, tip and its data.
 */
public class BeanPayType {

    private int code;
    private String msg;
    private String tip;
    /**
     * Stays null, not an empty list, when the reply carries no data, so callers must test for null
     * before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Plain string; nothing here limits which values it may hold.
         */
        private String channel;
        private String img;
        private String name;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
