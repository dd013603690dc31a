/*
 * Mutable holder for the agree-content reply, with plain accessors and no checks. Its one DataBean
 * object, not a list, carries two String pairs: privacy_name with privacy_url, and service_name
 * with service_url.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of system/getAgreeContent: the envelope code, msg, tip and its data.
 */
public class BeanAgreeContent {

    /**
     * An int that reads 0 until set, like every int field in these holders.
     */
    private int code;
    private String msg;
    private String tip;
    /**
     * A single object, null until set; getData().getPrivacy_url() and similar calls need it
     * filled.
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

    /**
     * Returns the stored object itself, so setters called on it change this reply.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All four fields are Strings and null until set; no URL is checked or parsed here.
     */
    public static class DataBean {
        private String privacy_name;
        private String privacy_url;
        private String service_name;
        private String service_url;

        public String getPrivacy_name() {
            return privacy_name;
        }

        public void setPrivacy_name(String privacy_name) {
            this.privacy_name = privacy_name;
        }

        public String getPrivacy_url() {
            return privacy_url;
        }

        public void setPrivacy_url(String privacy_url) {
            this.privacy_url = privacy_url;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_url() {
            return service_url;
        }

        public void setService_url(String service_url) {
            this.service_url = service_url;
        }
    }
}
