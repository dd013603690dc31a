/*
 * Holds the index module reply: the envelope and a list of modules, each with an int id, an int
 * ard, an extra string and an image address. The list is stored and returned as the same
 * reference, so changes made through getData alter this object.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of module/getIndexModule: the envelope code, msg, tip and its data.
 */
public class BeanHomemoudle {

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
        /**
         * id and ard are ints and default to 0, so a module that lacks either reads as 0.
         */
        private int id;
        private int ard;
        /**
         * extra is carried as an opaque string; no parsing happens here.
         */
        private String extra;
        private String img_url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getArd() {
            return ard;
        }

        public void setArd(int ard) {
            this.ard = ard;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
