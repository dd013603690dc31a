/*
 * Holds a reply whose DataBean has a single boolean is_show_buy flag.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of system/getIosShowBuy: the envelope code, msg, tip and its data.
 */
public class ShowBuyBean {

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
         * A primitive boolean, so a missing value reads false, and false cannot be told apart from
         * unset.
         */
        private boolean is_show_buy;

        /**
         * Applying the is-prefix getter convention to is_show_buy yields isIs_show_buy; the bean
         * property name stays is_show_buy.
         */
        public boolean isIs_show_buy() {
            return is_show_buy;
        }

        public void setIs_show_buy(boolean is_show_buy) {
            this.is_show_buy = is_show_buy;
        }
    }
}
