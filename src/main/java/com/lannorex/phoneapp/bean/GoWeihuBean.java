/*
 * Holds a reply whose DataBean has a boolean is_show flag and an img string.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of system/getAppEnter: the envelope code, msg, tip and its data.
 */
public class GoWeihuBean {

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
         * A primitive boolean, so an unset value reads false rather than null.
         */
        private boolean is_show;
        private String img;

        /**
         * Named isIs_show because the is-prefix for boolean getters is added to the field name
         * is_show. Under JavaBeans rules the property name is still is_show.
         */
        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
