/*
 * Holds the index ad reply: the envelope and one data object with a show flag, a nested image
 * holder, a name, an int jump_type and a jump_url. The image sits one level deeper, so reaching it
 * takes getData().getImg_arr().getArd(), and each step may be null when the reply leaves that part
 * out.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of banner/getIndexAd: the envelope code, msg, tip and its data.
 */
public class BeanIndexAd {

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
         * A boolean field defaults to false, so a reply missing it reads as not shown. The getter
         * is isIs_show because the JavaBeans rule puts is before the capitalized field name.
         */
        private boolean is_show;
        private ImgArrBean img_arr;
        private String name;
        /**
         * Defaults to 0 when absent, like the envelope code.
         */
        private int jump_type;
        private String jump_url;

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public ImgArrBean getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(ImgArrBean img_arr) {
            this.img_arr = img_arr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
