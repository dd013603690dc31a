package com.lannorex.phoneapp.bean;

/**
 * Custom payload of a push message: where to jump.
 */
public class BeanTsgo {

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
