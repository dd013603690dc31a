/*
 * String constants for the app's custom permission names, each built on the app package prefix so
 * code can refer to a permission by field name instead of retyping the full string.
 */
package com.lannorex.phoneapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lannorex.phoneapp.permission.C2D_MESSAGE";
        public static final String MESSAGE="com.lannorex.phoneapp.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.lannorex.phoneapp.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG="com.lannorex.phoneapp.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER="com.lannorex.phoneapp.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER="com.lannorex.phoneapp.permission.PUSH_WRITE_PROVIDER";
        public static final String RONG_ACCESS_RECEIVER="com.lannorex.phoneapp.permission.RONG_ACCESS_RECEIVER";
    }
}
