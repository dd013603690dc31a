/*
 * Holds a reply whose DataBean pairs a jiami string with a video_try int. Neither value is checked
 * or transformed here.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of video/checkVideoService, welfare/getWelfarePlay: the envelope code, msg, tip and its
 * data.
 */
public class BeanvideoQx {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null until set, so both payload fields need a null check on data first.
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

    public static class DataBean {
        /**
         * Returned exactly as stored; this class applies no decoding to it.
         */
        private String jiami;
        /**
         * Reads 0 when unset, which cannot be told apart from an explicit 0.
         */
        private int video_try;

        public String getJiami() {
            return jiami;
        }

        public void setJiami(String jiami) {
            this.jiami = jiami;
        }

        public int getVideo_try() {
            return video_try;
        }

        public void setVideo_try(int video_try) {
            this.video_try = video_try;
        }
    }
}
