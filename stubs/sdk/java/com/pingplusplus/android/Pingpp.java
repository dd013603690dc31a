// Stand-in for the Ping++ payment SDK: a billing service that cannot run here. createPayment hands
// the charge JSON to PaymentStandInActivity, which answers unpaid ("cancel") through
// onActivityResult with request code REQUEST_CODE_PAYMENT. Only tests may make it answer paid, by
// setting the package-private testPayResult from a test class in this package; no app code path
// sets it.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 1000;

    static boolean debugLog;

    // For tests only: the pay_result to answer instead of "cancel". Null in the app.
    static String testPayResult;

    public static void enableDebugLog(boolean enable) {
        debugLog = enable;
    }

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentStandInActivity.class);
        intent.putExtra(PaymentStandInActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
