/*
 * Mutable holder for the banner reply, laid out exactly like BeanAdlist: the envelope fields, then
 * a list of DataBean entries with img_arr, jump_type and jump_url, and img_arr holding the one
 * string ard. No accessor checks or converts anything.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of banner/getBannerList: the envelope code, msg, tip and its data.
 */
public class BeanBanner {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null until set; getData hands back this very list.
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
        private ImgArrBean img_arr;
        /**
         * A plain int with no constants defined here; it reads 0 until set.
         */
        private int jump_type;
        /**
         * Kept as a raw String; nothing here parses it.
         */
        private String jump_url;

        public ImgArrBean getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(ImgArrBean img_arr) {
            this.img_arr = img_arr;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        /**
         * A separate nested class from BeanAdlist's, so the two types are not interchangeable
         * despite having equal fields.
         */
        public static class ImgArrBean {
            private String ard;

            public String getArd() {
                return ard;
            }

            public void setArd(String ard) {
                this.ard = ard;
            }
        }
    }
}
