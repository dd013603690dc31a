/*
 * Models a list reply of courses: each entry has an integer course id, a name and a list of
 * service periods, and each period holds a start time and an end time as strings. Nothing here
 * parses the times or checks that start comes before end.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of course/getUserCourse: the envelope code, msg, tip and its data.
 */
public class BeanUserKe {

    private int code;
    private String msg;
    private String tip;
    /**
     * Null, not empty, when the reply has no data.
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
         * An int here, while BeanUrl keeps course_id as a string, so values passed between them
         * need converting.
         */
        private int course_id;
        private String course_name;
        /**
         * Null when absent; one course may hold several periods.
         */
        private List<ServiceInfoBean> service_info;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public List<ServiceInfoBean> getService_info() {
            return service_info;
        }

        public void setService_info(List<ServiceInfoBean> service_info) {
            this.service_info = service_info;
        }

        public static class ServiceInfoBean {
            /**
             * Raw text; comparing or sorting times needs parsing, since string order may differ
             * from time order.
             */
            private String start_time;
            private String end_time;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
