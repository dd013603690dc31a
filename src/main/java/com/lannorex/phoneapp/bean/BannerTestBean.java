package com.lannorex.phoneapp.bean;

/**
 * Item type of the banner test lists; the lists are kept but never filled, so it has no members.
 */
public class BannerTestBean {

}
