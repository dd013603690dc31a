// Stand-in for the Ping++ payment screen: reads the charge's id, channel, amount and order_no,
// then finishes at once with the result extras pay_result, error_msg and extra_msg. pay_result is
// "cancel" (unpaid) unless a test set Pingpp.testPayResult; "fail" when the charge is not JSON.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentStandInActivity extends Activity {

    static final String EXTRA_CHARGE = "charge";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        try {
            JSONObject charge = new JSONObject(getIntent().getStringExtra(EXTRA_CHARGE));
            String summary = "charge " + charge.optString("id")
                    + ", channel " + charge.optString("channel")
                    + ", amount " + charge.optLong("amount")
                    + ", order_no " + charge.optString("order_no");
            if (Pingpp.debugLog) {
                Log.d("Pingpp", summary);
            }
            String payResult = Pingpp.testPayResult != null ? Pingpp.testPayResult : "cancel";
            data.putExtra("pay_result", payResult);
            data.putExtra("error_msg", "success".equals(payResult) ? "" : "no payment service in this build");
            data.putExtra("extra_msg", summary);
        } catch (JSONException e) {
            data.putExtra("pay_result", "fail");
            data.putExtra("error_msg", "invalid charge: " + e.getMessage());
            data.putExtra("extra_msg", "");
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
