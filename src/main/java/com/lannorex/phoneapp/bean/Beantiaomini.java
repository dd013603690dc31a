package com.lannorex.phoneapp.bean;

/**
 * WeChat mini-program jump: the program's user name and the page path.
 */
public class Beantiaomini {

    private String userName;
    private String path;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
