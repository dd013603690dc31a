/*
 * Models a single-item reply: the envelope wraps a data object with a name, a number kept as text,
 * and a nested img_banner_arr object holding one string, ard.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of teacher/getTeacherInfo: the envelope code, msg, tip and its data.
 */
public class BeanTeaImg {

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
        private String name;
        /**
         * A String, not an int, so it is kept exactly as sent, including any leading zeros or
         * non-digit characters.
         */
        private String number;
        /**
         * Null when the reply omits this object, so reading getArd() through it needs a null check
         * first.
         */
        private ImgBannerArrBean img_banner_arr;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public ImgBannerArrBean getImg_banner_arr() {
            return img_banner_arr;
        }

        public void setImg_banner_arr(ImgBannerArrBean img_banner_arr) {
            this.img_banner_arr = img_banner_arr;
        }

        /**
         * A separate nested type rather than a plain string, matching a reply where this key is an
         * object.
         */
        public static class ImgBannerArrBean {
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
