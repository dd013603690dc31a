/*
 * Holds a reply whose data is a list of DataBean coupon entries, each a set of plain properties
 * without checks. Unset strings read null and an unset id reads 0.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of order/getUserCoupon: the envelope code, msg, tip and its data.
 */
public class BeanYhqList {

    private int code;
    private String msg;
    private String tip;
    /**
     * The stored list itself is returned, so edits made through getData change this object. A null
     * list and an empty list are separate cases.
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
        private int id;
        /**
         * Money amounts are kept as Strings, so any arithmetic or comparison needs the caller to
         * parse them first.
         */
        private String amount;
        private String coupon_name;
        /**
         * Free text kept apart from limit_amount; nothing here ties the two together.
         */
        private String limit_tips;
        private String limit_amount;
        /**
         * Raw text; no date parsing happens in this class.
         */
        private String end_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getLimit_tips() {
            return limit_tips;
        }

        public void setLimit_tips(String limit_tips) {
            this.limit_tips = limit_tips;
        }

        public String getLimit_amount() {
            return limit_amount;
        }

        public void setLimit_amount(String limit_amount) {
            this.limit_amount = limit_amount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
