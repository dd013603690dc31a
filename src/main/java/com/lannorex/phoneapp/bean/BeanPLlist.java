/*
 * Models the comment-list reply as three nested levels: the envelope, a DataBeanX wrapper, and
 * inside that the list of comment entries, so callers reach a comment through
 * getData().getData().get(i). Each level is a plain mutable holder with no logic, and a missing
 * key leaves its field at the Java default: null for objects and 0 for code or star.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of comment/getCommentList: the envelope code, msg, tip and its data.
 */
public class BeanPLlist {

    private int code;
    private String msg;
    private String tip;
    /**
     * Holds a wrapper object, not the list itself, so a null here must be checked before the inner
     * getData() call.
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

    /**
     * Exists only to match a reply whose data object has its own data array nested inside.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String head_url;
            private String user_name;
            private String created_at;
            private String content;
            /**
             * An int, so a comment sent without a star value reads as 0, not as missing.
             */
            private int star;

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }
    }
}
