/*
 * Holds three mutable int mode codes: NORMAL 1, REFRESH 2, LOADMORE 3.
 */
package com.example.frame.configs;

public class RefreshConfig {

    public static int NORMAL = 1;
    public static int REFRESH = 2;
    public static int LOADMORE = 3;
}
