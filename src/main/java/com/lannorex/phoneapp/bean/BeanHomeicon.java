/*
 * Holds the icon entry reply: the envelope and a list of entries, each with a name, an image
 * address, an int jump and an extra string. Entries are plain value holders, and how jump and
 * extra steer navigation is decided by whoever reads them.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of module/getIconEnter: the envelope code, msg, tip and its data.
 */
public class BeanHomeicon {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null until set; getData returns this same list rather than a copy.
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
        private String name;
        private String img_url;
        /**
         * An int, so an entry without it reads 0, which cannot be told apart from an explicit 0.
         */
        private int jump;
        private String extra;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getJump() {
            return jump;
        }

        public void setJump(int jump) {
            this.jump = jump;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }
}
