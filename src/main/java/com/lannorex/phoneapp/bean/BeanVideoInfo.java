/*
 * Plain mutable holder for one reply: four top-level fields plus a nested DataBean, which itself
 * nests two single-field types. Nothing validates or derives values, so an unset int reads 0 and
 * every unset reference reads null.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of video/getVideoInfo: the envelope code, msg, tip and its data.
 */
public class BeanVideoInfo {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null until set, and no default DataBean is created, so a caller reading getData().getTitle()
     * must check data first.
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

    /**
     * Payload type. Its nested types belong to it alone and are separate from the same-named types
     * in other reply classes here.
     */
    public static class DataBean {
        private String article;
        private String title;
        private TeacherImgSmallArrBean teacher_img_small_arr;
        private VideoTeacherBean video_teacher;

        public String getArticle() {
            return article;
        }

        public void setArticle(String article) {
            this.article = article;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public TeacherImgSmallArrBean getTeacher_img_small_arr() {
            return teacher_img_small_arr;
        }

        public void setTeacher_img_small_arr(TeacherImgSmallArrBean teacher_img_small_arr) {
            this.teacher_img_small_arr = teacher_img_small_arr;
        }

        public VideoTeacherBean getVideo_teacher() {
            return video_teacher;
        }

        public void setVideo_teacher(VideoTeacherBean video_teacher) {
            this.video_teacher = video_teacher;
        }

        /**
         * Distinct from BeanVideoList's TeacherImgSmallArrBean even though both hold one ard
         * string, so one cannot be assigned to the other.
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

        /**
         * Holds only name. A null video_teacher and a null name inside a present video_teacher are
         * different states.
         */
        public static class VideoTeacherBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
