/*
 * Holds the course info reply: the envelope, a typed data object and an untyped other_data. data
 * gathers the course name, description and price with two image holders, a button group, a tab
 * setting and a chat reference, and each nested holder is its own static class. Callers walk down
 * through getters, for example getData().getCourse_info_button().getBuy_button().isIs_show(), and
 * every object step can return null when the reply omits that part. Booleans default to false and
 * ints to 0 when absent.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of course/getCourseInfo: the envelope code, msg, tip and its data.
 */
public class BeanKexqnew {

    private int code;
    private String msg;
    private String tip;
    private DataBean data;
    /**
     * Typed Object, so any structure it holds comes without field access; callers must check and
     * cast it.
     */
    private Object other_data;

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

    public Object getOther_data() {
        return other_data;
    }

    public void setOther_data(Object other_data) {
        this.other_data = other_data;
    }

    public static class DataBean {
        /**
         * name and desc are plain strings with no length or content rule applied here.
         */
        private String name;
        private String desc;
        /**
         * price is a String, so arithmetic or numeric comparison needs a parse first, which fails
         * on text that is not a number.
         */
        private String price;
        /**
         * img_desc_arr and img_info_arr are separate classes with the same single ard field, so
         * one cannot be assigned to the other even though they look alike.
         */
        private ImgDescArrBean img_desc_arr;
        private ImgInfoArrBean img_info_arr;
        /**
         * Groups two buttons, live and buy, each with its own show flag and label.
         */
        private CourseInfoButtonBean course_info_button;
        private TabMuluBean tab_mulu;
        /**
         * Field name and type name differ: the accessors follow the field, getCourse_chat, while
         * the type is ChatDataBean.
         */
        private ChatDataBean course_chat;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public ImgDescArrBean getImg_desc_arr() {
            return img_desc_arr;
        }

        public void setImg_desc_arr(ImgDescArrBean img_desc_arr) {
            this.img_desc_arr = img_desc_arr;
        }

        public ImgInfoArrBean getImg_info_arr() {
            return img_info_arr;
        }

        public void setImg_info_arr(ImgInfoArrBean img_info_arr) {
            this.img_info_arr = img_info_arr;
        }

        public CourseInfoButtonBean getCourse_info_button() {
            return course_info_button;
        }

        public void setCourse_info_button(CourseInfoButtonBean course_info_button) {
            this.course_info_button = course_info_button;
        }

        public TabMuluBean getTab_mulu() {
            return tab_mulu;
        }

        public void setTab_mulu(TabMuluBean tab_mulu) {
            this.tab_mulu = tab_mulu;
        }

        public ChatDataBean getCourse_chat() {
            return course_chat;
        }

        public void setCourse_chat(ChatDataBean course_chat) {
            this.course_chat = course_chat;
        }

        public static class ImgDescArrBean {
            private String ard;

            public String getArd() {
                return ard;
            }

            public void setArd(String ard) {
                this.ard = ard;
            }
        }

        public static class ImgInfoArrBean {
            private String ard;

            public String getArd() {
                return ard;
            }

            public void setArd(String ard) {
                this.ard = ard;
            }
        }

        /**
         * The two button classes have identical shapes yet stay distinct types, so a
         * LiveButtonBean cannot stand in for a BuyButtonBean.
         */
        public static class CourseInfoButtonBean {
            private LiveButtonBean live_button;
            private BuyButtonBean buy_button;

            public LiveButtonBean getLive_button() {
                return live_button;
            }

            public void setLive_button(LiveButtonBean live_button) {
                this.live_button = live_button;
            }

            public BuyButtonBean getBuy_button() {
                return buy_button;
            }

            public void setBuy_button(BuyButtonBean buy_button) {
                this.buy_button = buy_button;
            }

            public static class LiveButtonBean {
                /**
                 * false when absent; the getter name isIs_show comes from the JavaBeans is prefix
                 * put before the field name.
                 */
                private boolean is_show;
                private String name;

                public boolean isIs_show() {
                    return is_show;
                }

                public void setIs_show(boolean is_show) {
                    this.is_show = is_show;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class BuyButtonBean {
                private boolean is_show;
                private String name;

                public boolean isIs_show() {
                    return is_show;
                }

                public void setIs_show(boolean is_show) {
                    this.is_show = is_show;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class TabMuluBean {
            /**
             * Same shape as the button holders, a show flag plus a label, but a separate type.
             */
            private boolean is_show;
            private String name;

            public boolean isIs_show() {
                return is_show;
            }

            public void setIs_show(boolean is_show) {
                this.is_show = is_show;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class ChatDataBean {
            /**
             * An int, so a missing chat reads as chat_id 0.
             */
            private int chat_id;
            private String chat_name;

            public int getChat_id() {
                return chat_id;
            }

            public void setChat_id(int chat_id) {
                this.chat_id = chat_id;
            }

            public String getChat_name() {
                return chat_name;
            }

            public void setChat_name(String chat_name) {
                this.chat_name = chat_name;
            }
        }
    }
}
