/*
 * Holds the order detail reply: the envelope and one data object describing an order, its package,
 * coupon, price and status text, an is_address int, a nested receiver address and a list of
 * order_info lines. Callers read the address through getData().getReceive_data() and the lines
 * through getData().getOrder_info(), and either may be null when the reply omits it. Amounts are
 * strings and ids are ints, so missing ids read as 0.
 */
package com.lannorex.phoneapp.bean;

import java.util.List;

/**
 * Reply of order/getOrderInfo: the envelope code, msg, tip and its data.
 */
public class BeanOrderInfo {

    private int code;
    private String msg;
    private String tip;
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
         * order_no is kept as text, so leading zeros or letters survive intact.
         */
        private String order_no;
        private int package_id;
        /**
         * coupon_amount and price are strings; a caller computing a paid amount must parse both,
         * and parsing fails on text that is not a number.
         */
        private String coupon_amount;
        /**
         * 0 when absent, so 0 can also mean the reply left it out.
         */
        private int coupon_user_id;
        private String package_name;
        private String price;
        private String status_name;
        /**
         * is_address is an int, not a boolean, so callers compare it with numbers; nothing here
         * ties its value to whether receive_data is set.
         */
        private int is_address;
        private ReceiveDataBean receive_data;
        /**
         * A list of lines, each a course name and an int days; getOrder_info returns this same
         * list, not a copy, and an empty list has no first element to read.
         */
        private List<OrderInfoBean> order_info;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public int getCoupon_user_id() {
            return coupon_user_id;
        }

        public void setCoupon_user_id(int coupon_user_id) {
            this.coupon_user_id = coupon_user_id;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public int getIs_address() {
            return is_address;
        }

        public void setIs_address(int is_address) {
            this.is_address = is_address;
        }

        public ReceiveDataBean getReceive_data() {
            return receive_data;
        }

        public void setReceive_data(ReceiveDataBean receive_data) {
            this.receive_data = receive_data;
        }

        public List<OrderInfoBean> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<OrderInfoBean> order_info) {
            this.order_info = order_info;
        }

        /**
         * Six address strings, name through address, each null when missing, so joining them for
         * display needs a null check per part.
         */
        public static class ReceiveDataBean {
            private String name;
            private String phone;
            private String province;
            private String city;
            private String area;
            private String address;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * Narrower than the order list's OrderInfoBean: it has course_name and days but no
         * course_id.
         */
        public static class OrderInfoBean {
            private String course_name;
            /**
             * days is an int and reads 0 when absent.
             */
            private int days;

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
