/*
 * Holds a reply whose DataBean carries three phone strings and a share_url, all plain properties
 * that read null until set.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of system/getServicePhone: the envelope code, msg, tip and its data.
 */
public class BeankefuPhone {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null until set, so readers of the phone fields must check it first.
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
         * Three separate fields rather than a list. Any of them can be null or empty on its own,
         * and adding a fourth means a new field and new accessors.
         */
        private String phone_one;
        private String phone_two;
        private String phone_three;
        /**
         * Kept as plain text; nothing here checks its form.
         */
        private String share_url;

        public String getPhone_one() {
            return phone_one;
        }

        public void setPhone_one(String phone_one) {
            this.phone_one = phone_one;
        }

        public String getPhone_two() {
            return phone_two;
        }

        public void setPhone_two(String phone_two) {
            this.phone_two = phone_two;
        }

        public String getPhone_three() {
            return phone_three;
        }

        public void setPhone_three(String phone_three) {
            this.phone_three = phone_three;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }
}
