/*
 * Holds a reply whose data is a list of DataBean entries holding only an id and a title. The same
 * list instance is stored and returned.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of chat/getChatList: the envelope code, msg, tip and its data.
 */
public class BeanltList {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null and empty are different states here, so callers that iterate it check for null first.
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
         * Reads 0 when unset, so 0 cannot be told apart from a missing id.
         */
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
