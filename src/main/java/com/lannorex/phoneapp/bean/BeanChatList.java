/*
 * Mutable holder for the chat-history reply; its DataBean has one untyped field, contents.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of chat/getChatHistory: the envelope code, msg, tip and its data.
 */
public class BeanChatList {

    /**
     * Reads 0 until set.
     */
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

    /**
     * Null until set; getData().getContents() needs both levels present.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Declared as Object, so its runtime type depends on whatever fills it, and callers cast
         * or inspect it before use.
         */
        private Object contents;

        public Object getContents() {
            return contents;
        }

        public void setContents(Object contents) {
            this.contents = contents;
        }
    }
}
