/*
 * Holds the chat history list reply as a flat envelope plus a list of entries, each with a date
 * and a title string. All fields start at their Java defaults, so code is 0 and msg, tip and data
 * are null until set.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of chat/getChatHistoryList: the envelope code, msg, tip and its data.
 */
public class BeanHistorlist {

    private int code;
    private String msg;
    private String tip;
    /**
     * getData hands back this same list, not a copy, so edits made by a caller change the held
     * reply.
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
        private String date;
        private String title;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
