package com.lannorex.phoneapp.bean;

/**
 * The decrypted video JSON: the video id.
 */
public class BeanVidjiami {

    private String vid;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
