/*
 * Nests three levels: the reply holds a DataBeanX, which holds a list of DataBean items, and each
 * item has one optional TeacherImgSmallArrBean. All members are plain fields with getters and
 * setters and no checks, so int fields such as id, click_num or is_free read 0 when never set,
 * while String, list and object fields read null. getData returns the stored list itself rather
 * than a copy, so changes made through it reach this object.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of video/getVideoList: the envelope code, msg, tip and its data.
 */
public class BeanVideoList {

    /**
     * These envelope fields match those of the other reply classes in this package, but each class
     * declares its own copy, so no class can be treated as another.
     */
    private int code;
    private String msg;
    private String tip;
    /**
     * A wrapper rather than a list: reaching the items takes getData().getData(), and either step
     * may return null.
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
        /**
         * Holds whatever list was passed to setData. An empty list and a null list are distinct
         * states here.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Numeric identifiers are ints while channel_id is a String, so the two kinds of id
             * are not interchangeable.
             */
            private int id;
            private int course_id;
            private String channel_id;
            private String title;
            private int click_num;
            private int content_type;
            private String shvid;
            private String img;
            /**
             * Kept as an int rather than a boolean, so any value that is set is preserved as
             * given.
             */
            private int is_free;
            /**
             * Kept as raw text; nothing here parses it as a time.
             */
            private String created_at;
            private String course_name;
            private String article_desc;
            private String html_url;
            /**
             * Another int rather than a boolean or enum, and no value range is enforced.
             */
            private int list_or_chat;
            /**
             * May be null independently of the item's other fields.
             */
            private TeacherImgSmallArrBean teacher_img_small_arr;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public String getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(String channel_id) {
                this.channel_id = channel_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getClick_num() {
                return click_num;
            }

            public void setClick_num(int click_num) {
                this.click_num = click_num;
            }

            public int getContent_type() {
                return content_type;
            }

            public void setContent_type(int content_type) {
                this.content_type = content_type;
            }

            public String getShvid() {
                return shvid;
            }

            public void setShvid(String shvid) {
                this.shvid = shvid;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIs_free() {
                return is_free;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getArticle_desc() {
                return article_desc;
            }

            public void setArticle_desc(String article_desc) {
                this.article_desc = article_desc;
            }

            public String getHtml_url() {
                return html_url;
            }

            public void setHtml_url(String html_url) {
                this.html_url = html_url;
            }

            public int getList_or_chat() {
                return list_or_chat;
            }

            public void setList_or_chat(int list_or_chat) {
                this.list_or_chat = list_or_chat;
            }

            public TeacherImgSmallArrBean getTeacher_img_small_arr() {
                return teacher_img_small_arr;
            }

            public void setTeacher_img_small_arr(TeacherImgSmallArrBean teacher_img_small_arr) {
                this.teacher_img_small_arr = teacher_img_small_arr;
            }

            /**
             * Separate from the same-named type in BeanVideoInfo despite the identical single ard
             * field.
             */
            public static class TeacherImgSmallArrBean {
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
