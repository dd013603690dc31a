/*
 * Holds the reply shared by the chat token and chat check calls: the envelope, then a DataBeanX
 * with an is_service flag and an inner DataBean holding roomId and userType strings. The room
 * comes out as getData().getData().getRoomId(), and both object steps may be null.
 */
package com.lannorex.phoneapp.bean;

/**
 * Reply of chat/getChatToken, chat/checkChat: the envelope code, msg, tip and its data.
 */
public class BeanLTtoken {

    private int code;
    private String msg;
    private String tip;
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
         * false when absent, since a missing boolean keeps its Java default.
         */
        private boolean is_service;
        private DataBean data;

        public boolean isIs_service() {
            return is_service;
        }

        public void setIs_service(boolean is_service) {
            this.is_service = is_service;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * roomId and userType are camelCase, unlike the snake_case names in the other replies
             * here; the field names are used as written.
             */
            private String roomId;
            private String userType;

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
