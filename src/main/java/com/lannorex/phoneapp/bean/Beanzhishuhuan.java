/*
 * Holder pairing a name with two values, zhishu as a String and zhishuone as a float; the setters
 * are independent, so nothing keeps those two values consistent.
 */
package com.lannorex.phoneapp.bean;

public class Beanzhishuhuan {
    private String name;
    private String zhishu;
    private float zhishuone;

    public float getZhishuone() {
        return zhishuone;
    }

    public void setZhishuone(float zhishuone) {
        this.zhishuone = zhishuone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZhishu() {
        return zhishu;
    }

    public void setZhishu(String zhishu) {
        this.zhishu = zhishu;
    }
}
