/*
 * Holds a course list reply whose data is itself a wrapper: DataBeanX holds a list of DataBean
 * entries, each with an int id, a name and an image holder. Reading the first image thus runs
 * getData().getData().get(0).getImg_head_arr().getArd(), with null possible at each object step
 * and an empty list failing at get(0).
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of course/getCourseList: the envelope code, msg, tip and its data.
 */
public class BeanJmList {

    private int code;
    private String msg;
    private String tip;
    /**
     * The outer data is an object, not a list; the list sits in that object's own data field.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private int id;
            private String name;
            /**
             * A nested object with a single ard string; if the reply lacks it, it stays null.
             */
            private ImgHeadArrBean img_head_arr;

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

            public ImgHeadArrBean getImg_head_arr() {
                return img_head_arr;
            }

            public void setImg_head_arr(ImgHeadArrBean img_head_arr) {
                this.img_head_arr = img_head_arr;
            }

            public static class ImgHeadArrBean {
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
}
