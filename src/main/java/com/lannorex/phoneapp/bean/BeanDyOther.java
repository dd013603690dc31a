/*
 * Mutable holder for the course-other reply; its single DataBean holds subscribe_number,
 * is_subscribe, service_time and now_time, with both times kept as Strings.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of course/getCourseOther: the envelope code, msg, tip and its data.
 */
public class BeanDyOther {

    private int code;
    private String msg;
    private String tip;
    /**
     * A single object, null until set.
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
         * An int that reads 0 until set, so an absent value and a real 0 cannot be told apart.
         */
        private int subscribe_number;
        /**
         * The getter for this boolean is isIs_subscribe, with the prefix doubled.
         */
        private boolean is_subscribe;
        /**
         * Both times are raw Strings; this class neither parses nor compares them, so any ordering
         * is left to the caller.
         */
        private String service_time;
        private String now_time;

        public int getSubscribe_number() {
            return subscribe_number;
        }

        public void setSubscribe_number(int subscribe_number) {
            this.subscribe_number = subscribe_number;
        }

        public boolean isIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public String getService_time() {
            return service_time;
        }

        public void setService_time(String service_time) {
            this.service_time = service_time;
        }

        public String getNow_time() {
            return now_time;
        }

        public void setNow_time(String now_time) {
            this.now_time = now_time;
        }
    }
}
