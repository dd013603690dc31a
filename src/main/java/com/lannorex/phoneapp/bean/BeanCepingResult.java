/*
 * Mutable holder for the result-saving reply; its one DataBean carries score_res as a String.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of evaluate/saveEvaluateResult: the envelope code, msg, tip and its data.
 */
public class BeanCepingResult {

    /**
     * Reads 0 until set.
     */
    private int code;
    private String msg;
    private String tip;
    /**
     * Null until set, so getData().getScore_res() needs a filled data object.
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
         * Kept as a String, not a number, so any arithmetic needs the caller to parse it first.
         */
        private String score_res;

        public String getScore_res() {
            return score_res;
        }

        public void setScore_res(String score_res) {
            this.score_res = score_res;
        }
    }
}
