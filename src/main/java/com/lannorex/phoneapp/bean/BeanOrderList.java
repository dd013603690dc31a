/*
 * Holds the order list reply: the envelope, then a DataBeanX whose own data is a list of orders,
 * each with an int id, package name, creation time, status text, price and its own list of order
 * lines. Reading the first line of the first order runs
 * getData().getData().get(0).getOrder_info().get(0), which needs non-null objects and non-empty
 * lists at each step.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of order/getOrderList: the envelope code, msg, tip and its data.
 */
public class BeanOrderList {

    private int code;
    private String msg;
    private String tip;
    /**
     * An object wrapper, not a list; the orders sit in its data field.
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
            /**
             * id is an int and reads 0 if the reply lacks it.
             */
            private int id;
            private String package_name;
            /**
             * created_at is a raw string; no date parsing or format check happens here.
             */
            private String created_at;
            private String status_name;
            /**
             * price is text, so totals across orders need each price parsed first.
             */
            private String price;
            /**
             * Nested per order; getOrder_info returns the held list itself, so edits by a caller
             * change this order.
             */
            private List<OrderInfoBean> order_info;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<OrderInfoBean> getOrder_info() {
                return order_info;
            }

            public void setOrder_info(List<OrderInfoBean> order_info) {
                this.order_info = order_info;
            }

            public static class OrderInfoBean {
                /**
                 * Unlike BeanOrderInfo's line type, each line here also carries a course_id; an
                 * absent id reads 0.
                 */
                private int course_id;
                private String course_name;
                /**
                 * days defaults to 0 when absent.
                 */
                private int days;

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

                public int getDays() {
                    return days;
                }

                public void setDays(int days) {
                    this.days = days;
                }
            }
        }
    }
}
