// Stand-in for the Polyv live cloud-class scene (the app's live entry from a pasted or pushed
// link): no live room can be played here, so launchLivexs opens this plain screen that shows the
// channel, viewer, course and show_long value it was handed. The launch fails when the channel id
// or viewer id is empty.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;

public class ToastliveActivity extends Activity {

    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_VIEWER_ID = "viewerId";
    private static final String EXTRA_VIEWER_NAME = "viewerName";
    private static final String EXTRA_SHOW_LONG = "showLong";
    private static final String EXTRA_COURSE_ID = "courseId";

    public static PLVLaunchResult launchLivexs(Activity activity, String channelId, PLVLiveChannelType channelType,
                                               String viewerId, String viewerName, String viewerAvatar,
                                               String userId, String appId, String appSecret,
                                               String showLong, int courseId) {
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId is empty");
        }
        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId is empty");
        }
        Intent intent = new Intent(activity, ToastliveActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_SHOW_LONG, showLong);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addLine(layout, "Channel: " + intent.getStringExtra(EXTRA_CHANNEL_ID));
        addLine(layout, "Viewer: " + intent.getStringExtra(EXTRA_VIEWER_ID) + " " + intent.getStringExtra(EXTRA_VIEWER_NAME));
        addLine(layout, "Course: " + intent.getIntExtra(EXTRA_COURSE_ID, 0));
        addLine(layout, "Show long: " + intent.getStringExtra(EXTRA_SHOW_LONG));
        setContentView(layout);
    }

    private void addLine(LinearLayout layout, String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        layout.addView(textView);
    }
}
