/*
 * Mutable holder for the subscribe-status reply: a list of DataBean entries, each pairing a
 * boolean subscribe_status with alias_name.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of subscribe/getCourseSubscribeStatus: the envelope code, msg, tip and its data.
 */
public class BeanDyAlias {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null until set; the getter returns the stored list, not a copy.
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
         * A primitive boolean that reads false until set, so an absent value and false look the
         * same.
         */
        private boolean subscribe_status;
        /**
         * Held as an int, not a String, and 0 until set.
         */
        private int alias_name;

        /**
         * The boolean getter uses the is prefix.
         */
        public boolean isSubscribe_status() {
            return subscribe_status;
        }

        public void setSubscribe_status(boolean subscribe_status) {
            this.subscribe_status = subscribe_status;
        }

        public int getAlias_name() {
            return alias_name;
        }

        public void setAlias_name(int alias_name) {
            this.alias_name = alias_name;
        }
    }
}
