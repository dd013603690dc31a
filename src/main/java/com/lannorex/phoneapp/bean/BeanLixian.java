/*
 * Holds only the path body, then custom, then jump_type and jump_url, with no envelope fields. A
 * reader gets the target as getBody().getCustom().getJump_url(); body or custom may be null, and a
 * missing jump_type reads as 0.
 */
package com.lannorex.phoneapp.bean;

/**
 * Push message JSON opened from a notification: body.custom carries the jump target.
 */
public class BeanLixian {

    /**
     * No code, msg or tip here, unlike the reply classes beside it.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private CustomBean custom;

        public CustomBean getCustom() {
            return custom;
        }

        public void setCustom(CustomBean custom) {
            this.custom = custom;
        }

        public static class CustomBean {
            private int jump_type;
            private String jump_url;

            public int getJump_type() {
                return jump_type;
            }

            public void setJump_type(int jump_type) {
                this.jump_type = jump_type;
            }

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }
        }
    }
}
