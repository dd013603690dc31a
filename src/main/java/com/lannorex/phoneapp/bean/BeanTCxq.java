/*
 * Wraps the envelope around a package detail: a day count and a list of entries, each pairing a
 * course name with a price string.
 */
package com.lannorex.phoneapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of package/getPackageInfo: the envelope code, msg, tip and its data.
 */
public class BeanTCxq {

    private int code;
    private String msg;
    private String tip;
    /**
     * BeanTCxq itself is not Serializable, but its DataBean is, so the data object can be passed
     * on alone.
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

    /**
     * Serializing a DataBean also writes its info list, so InfoBean has to be Serializable too or
     * the write fails.
     */
    public static class DataBean implements Serializable {
        /**
         * An int that reads as 0 when the reply omits it.
         */
        private int days;
        private List<InfoBean> info;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable {
            private String course_name;
            /**
             * Kept as text; any sum or comparison needs parsing, which throws
             * NumberFormatException on non-numeric values.
             */
            private String rate_price;

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getRate_price() {
                return rate_price;
            }

            public void setRate_price(String rate_price) {
                this.rate_price = rate_price;
            }
        }
    }
}
