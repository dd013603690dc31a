/*
 * Models a list reply of packages: the envelope plus a flat list of entries, each holding an id, a
 * name, two prices and three integer settings. Every field is a plain value with a getter and
 * setter and no checks, so defaults come from Java: 0 for ints, null for strings and for the list.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of package/getPackage: the envelope code, msg, tip and its data.
 */
public class BeanTClist {

    private int code;
    private String msg;
    private String tip;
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
         * An int flag with no range enforced; any value the reply sends is kept.
         */
        private int is_address;
        private String name;
        /**
         * Prices are strings, so they are shown as sent; arithmetic needs a parse first, which
         * throws NumberFormatException on text that is not a number.
         */
        private String price;
        private String price_line;
        private int days;
        /**
         * A separate field from days; the two are stored independently and nothing here keeps them
         * equal.
         */
        private int show_days;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_address() {
            return is_address;
        }

        public void setIs_address(int is_address) {
            this.is_address = is_address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_line() {
            return price_line;
        }

        public void setPrice_line(String price_line) {
            this.price_line = price_line;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getShow_days() {
            return show_days;
        }

        public void setShow_days(int show_days) {
            this.show_days = show_days;
        }
    }
}
