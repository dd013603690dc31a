/*
 * Mutable holder for the welfare-list reply: a list of DataBean entries with title, created_at,
 * click_num and img_url.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of welfare/getWelfareList: the envelope code, msg, tip and its data.
 */
public class BeanFlvideoList {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null until set; getData returns the stored list itself.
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

    /**
     * Has the same title, created_at and click_num getters that MuluAdapter reads from its own
     * item type, plus img_url; the two types are distinct.
     */
    public static class DataBean {
        private String title;
        /**
         * A raw String that nothing here parses, so its format is whatever fills it.
         */
        private String created_at;
        /**
         * An int that reads 0 until set; showing it as text needs a String first.
         */
        private int click_num;
        /**
         * A raw String, null until set.
         */
        private String img_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getClick_num() {
            return click_num;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
