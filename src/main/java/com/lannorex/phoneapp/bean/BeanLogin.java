/*
 * Holds the login and token refresh reply: the envelope and one data object with an int user_id,
 * two token strings, a phone and a name. The same class serves both calls, so code handling either
 * reply goes through the same getData().getToken() and getRefresh_token() accessors.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of login/checkLoginSms, login/refreshToken: the envelope code, msg, tip and its data.
 */
public class BeanLogin {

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
         * An int, so a reply without it gives user_id 0.
         */
        private int user_id;
        /**
         * token and refresh_token are held as plain strings; this class neither stores nor checks
         * any expiry.
         */
        private String refresh_token;
        private String phone;
        private String token;
        private String name;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
