/*
 * Holds the make order reply: the envelope and one data object with two ints, order_status and
 * order_id. Both default to 0 when absent, so an order_id of 0 may mean the reply carried no id.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of order/makeOrder: the envelope code, msg, tip and its data.
 */
public class BeanMakePay {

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
         * The meaning of each status number is not set here; callers compare it against their own
         * values.
         */
        private int order_status;
        private int order_id;

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
