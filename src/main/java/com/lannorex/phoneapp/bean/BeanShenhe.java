/*
 * Wraps the envelope around a data object with one boolean flag, is_check_version, and adds no
 * logic.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of system/getIosVersionStatus: the envelope code, msg, tip and its data.
 */
public class BeanShenhe {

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
         * A primitive boolean, so a reply without this key reads as false rather than as unknown.
         */
        private boolean is_check_version;

        /**
         * Named by the JavaBean pattern for booleans, which prefixes is to the field name and
         * gives isIs_check_version.
         */
        public boolean isIs_check_version() {
            return is_check_version;
        }

        public void setIs_check_version(boolean is_check_version) {
            this.is_check_version = is_check_version;
        }
    }
}
