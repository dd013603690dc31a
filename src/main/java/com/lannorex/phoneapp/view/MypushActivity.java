/*
 * Handles a tapped push notification. The message body is parsed from JSON with Gson into a
 * BeanLixian, and the jump type and URL are read from its custom part. NewMainActivity is then
 * started in a fresh task with those two values as extras, and this screen finishes.
 */
package com.lannorex.phoneapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.bean.BeanLixian;

public class MypushActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.e("wxx", "接收到消息" + body);
        Gson gson = new Gson();
        BeanLixian tuisongjson = gson.fromJson(body, BeanLixian.class);
        int jump_type = tuisongjson.getBody().getCustom().getJump_type();
        String jump_url = tuisongjson.getBody().getCustom().getJump_url();
        Intent mainIntent = new Intent(MypushActivity.this, NewMainActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the existing task, so NewMainActivity becomes
        // its root; finish then removes this screen as well.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The receiving screen must read these keys: tspushid holds the URL string and tstype
        // holds the int type.
        mainIntent.putExtra("tspushid", jump_url);
        mainIntent.putExtra("tstype", jump_type);
        startActivity(mainIntent);
        finish();
    }

}
