package com.pingplusplus.android;

/** Test code only: makes the Ping++ stand-in answer with this pay_result ("success"), or as unpaid again (null). */
public final class PingppTestHook {

    private PingppTestHook() {
    }

    public static void answer(String payResult) {
        Pingpp.testPayResult = payResult;
    }
}
