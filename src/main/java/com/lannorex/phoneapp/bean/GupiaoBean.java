/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.lannorex.phoneapp.bean;

public class GupiaoBean {

}
