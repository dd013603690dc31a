// Stand-in for Polyv's bundled copy of blankj utilcode: parses the time through blankj's own
// TimeUtils ("yyyy-MM-dd HH:mm:ss").
package com.plv.thirdpart.blankj.utilcode.util;

public class TimeUtils {

    public static long string2Millis(String time) {
        return com.blankj.utilcode.util.TimeUtils.string2Millis(time);
    }
}
