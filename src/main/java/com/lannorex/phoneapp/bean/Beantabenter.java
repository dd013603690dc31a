/*
 * Holds a reply whose data lists DataBean entries of name, int tab and extra, each a plain
 * property with no checks.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of module/getTabEnter: the envelope code, msg, tip and its data.
 */
public class Beantabenter {

    private int code;
    private String msg;
    private String tip;
    /**
     * Returned as the stored instance, so list order and contents are exactly what was set.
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
         * Null until set.
         */
        private String name;
        /**
         * An int code with no range enforced; an unset value reads 0.
         */
        private int tab;
        /**
         * Free-form String; nothing here parses or validates it.
         */
        private String extra;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTab() {
            return tab;
        }

        public void setTab(int tab) {
            this.tab = tab;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }
}
