/*
 * Models a list reply: the envelope carries a list of entries, each with an id, a name and three
 * image holder objects. Every holder has the same single string field, ard, yet each is its own
 * class, so one cannot be assigned where another is expected.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of teacher/getTeacherList: the envelope code, msg, tip and its data.
 */
public class BeanTeacherList {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null, not empty, when the reply omits data, so check it before iterating.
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
         * An int that reads as 0 when absent, which callers cannot tell apart from a real id of 0.
         */
        private int id;
        private String name;
        /**
         * Each of the three holder fields may be null independently, so each needs its own check
         * before getArd().
         */
        private ImgBannerArrBean img_banner_arr;
        private ImgHeadArrBean img_head_arr;
        private ImgSmallArrBean img_small_arr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ImgBannerArrBean getImg_banner_arr() {
            return img_banner_arr;
        }

        public void setImg_banner_arr(ImgBannerArrBean img_banner_arr) {
            this.img_banner_arr = img_banner_arr;
        }

        public ImgHeadArrBean getImg_head_arr() {
            return img_head_arr;
        }

        public void setImg_head_arr(ImgHeadArrBean img_head_arr) {
            this.img_head_arr = img_head_arr;
        }

        public ImgSmallArrBean getImg_small_arr() {
            return img_small_arr;
        }

        public void setImg_small_arr(ImgSmallArrBean img_small_arr) {
            this.img_small_arr = img_small_arr;
        }

        /**
         * Same shape as the other two holders; changing one does not change the others, since they
         * share no code.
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

        /**
         * Distinct from the ImgHeadArrBean nested in BeanTeacherXQ; the two have the same shape
         * but are different types.
         */
        public static class ImgHeadArrBean {
            private String ard;

            public String getArd() {
                return ard;
            }

            public void setArd(String ard) {
                this.ard = ard;
            }
        }

        public static class ImgSmallArrBean {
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
