/*
 * Mutable holder for the evaluation-result reply. Its one DataBean has a boolean evaluate_res, a
 * String score_res and a nested FinalImgBean of three Strings: xieyi, sure and tell. Every
 * accessor reads or writes its field directly.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of evaluate/getEvaluateResult: the envelope code, msg, tip and its data.
 */
public class BeanEvaResylt {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null until set; reaching FinalImgBean takes getData().getFinal_img(), and either step may
     * return null.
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
         * A primitive boolean, so it reads false both when set to false and when never set.
         */
        private boolean evaluate_res;
        /**
         * A String here, as in BeanCepingResult, not a number.
         */
        private String score_res;
        /**
         * Null until set; its three Strings are likewise null until set.
         */
        private FinalImgBean final_img;

        public boolean isEvaluate_res() {
            return evaluate_res;
        }

        public void setEvaluate_res(boolean evaluate_res) {
            this.evaluate_res = evaluate_res;
        }

        public String getScore_res() {
            return score_res;
        }

        public void setScore_res(String score_res) {
            this.score_res = score_res;
        }

        public FinalImgBean getFinal_img() {
            return final_img;
        }

        public void setFinal_img(FinalImgBean final_img) {
            this.final_img = final_img;
        }

        /**
         * Nested only in this class; its fields have no conversion or checks.
         */
        public static class FinalImgBean {
            private String xieyi;
            private String sure;
            private String tell;

            public String getXieyi() {
                return xieyi;
            }

            public void setXieyi(String xieyi) {
                this.xieyi = xieyi;
            }

            public String getSure() {
                return sure;
            }

            public void setSure(String sure) {
                this.sure = sure;
            }

            public String getTell() {
                return tell;
            }

            public void setTell(String tell) {
                this.tell = tell;
            }
        }
    }
}
