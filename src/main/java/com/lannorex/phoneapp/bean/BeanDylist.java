/*
 * Mutable holder for the subscription-list reply: a list of DataBean entries, each a course_id
 * with a name.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of subscribe/subscribeList: the envelope code, msg, tip and its data.
 */
public class BeanDylist {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null until set; getData returns the stored list itself, so the caller's edits show here.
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
         * An int id that reads 0 until set.
         */
        private int course_id;
        /**
         * Null until set; setName stores whatever it is given, null included.
         */
        private String name;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
