package com.lannorex.phoneapp.bean;

/**
 * Item of the endless image list: an image address and a name.
 */
public class RecyclerViewBean {

    private String imageUrl;
    private String name;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
