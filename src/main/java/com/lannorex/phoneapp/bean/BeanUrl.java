/*
 * Flat holder of five optional strings, url, id, course_id, show_long and course_type, with no
 * logic; any of them is null when its key is absent.
 */
package com.lannorex.phoneapp.bean;

/**
 * JSON kept in the extra field of home modules, icons and tabs.
 */
public class BeanUrl {

    private String url;
    private String id;
    /**
     * Ids here are strings, so comparing them with an int id needs a parse, which throws
     * NumberFormatException on non-numeric text.
     */
    private String course_id;
    private String show_long;
    private String course_type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getShow_long() {
        return show_long;
    }

    public void setShow_long(String show_long) {
        this.show_long = show_long;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }
}
