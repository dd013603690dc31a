/*
 * Wraps the usual envelope around a data object that carries one string field, image, with no
 * logic or checks.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of evaluate/getInitAutograph, evaluate/getInitJson, evaluate/SaveAutograph: the envelope
 * code, msg, tip and its data.
 */
public class BeanSaveSign {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null when the reply has no data object, so getData().getImage() needs a null check on the
     * first call.
     */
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
         * Kept as raw text; nothing here checks its form or decodes it.
         */
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
