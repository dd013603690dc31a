/*
 * Wraps the envelope around one user record: an integer id plus name, username, phone and head_url
 * as strings, each with a getter and setter and no checks.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of user/getUserInfo: the envelope code, msg, tip and its data.
 */
public class BeanUserInfo {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null when the reply carries no data, so getData() must be checked before reading any user
     * field.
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
         * An int, so a missing id reads as 0.
         */
        private int id;
        private String name;
        /**
         * Stored apart from name; nothing here links or compares the two.
         */
        private String username;
        /**
         * Kept as text exactly as sent; no format is checked here.
         */
        private String phone;
        private String head_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }
    }
}
