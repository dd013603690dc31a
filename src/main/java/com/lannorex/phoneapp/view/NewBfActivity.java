package com.lannorex.phoneapp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.util.DestroyActivityUtil;
import com.plv.livescenes.config.PLVLiveChannelType;

/**
 * Video player for one course video. It shows the title and the Polyv video it was handed; the
 * video may be watched for the trial limit (seconds) only, after which the video is closed and
 * the course can be bought instead.
 */
public class NewBfActivity extends AppCompatActivity {

    private static final String EXTRA_VID = "vid";
    private static final String EXTRA_VIDEO_TRY = "videoTry";
    private static final String EXTRA_COURSE_ID = "courseId";
    private static final String EXTRA_TITLE = "title";

    private final Handler handler = new Handler();
    private Runnable tryEnd;

    /**
     * Opens the player after the live login. roomId and the viewer belong to the room of the
     * video's chat; vid is the Polyv video, videoTry the trial limit in seconds, courseId the
     * course the video belongs to.
     */
    public static PLVLaunchResult launchLives(Activity activity, String roomId, PLVLiveChannelType channelType,
                                              String userId, String name, String vid, String headurl,
                                              int videoTry, int courseId, String title, int videoId,
                                              int listOrChat, boolean isService, String userType) {
        if (TextUtils.isEmpty(roomId)) {
            return PLVLaunchResult.error("roomId is empty");
        }
        if (TextUtils.isEmpty(userId)) {
            return PLVLaunchResult.error("userId is empty");
        }
        Intent intent = new Intent(activity, NewBfActivity.class);
        intent.putExtra(EXTRA_VID, vid);
        intent.putExtra(EXTRA_VIDEO_TRY, videoTry);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bf);
        // Closed by ZfsuccesActivity once the course has been bought.
        DestroyActivityUtil.addDestoryActivityToMap(this, "NewBfActivity");
        LinearLayout linBack = findViewById(R.id.lin_back);
        TextView titleName = findViewById(R.id.title_name);
        final PolyvVideoView videoView = findViewById(R.id.video_bf);
        TextView tvVid = findViewById(R.id.tv_vid);
        final TextView tvTry = findViewById(R.id.tv_try);
        final Button btnBuy = findViewById(R.id.btn_buy);

        Intent intent = getIntent();
        final int courseId = intent.getIntExtra(EXTRA_COURSE_ID, 0);
        int videoTry = intent.getIntExtra(EXTRA_VIDEO_TRY, 0);
        titleName.setText(intent.getStringExtra(EXTRA_TITLE));
        tvVid.setText(intent.getStringExtra(EXTRA_VID));

        tryEnd = new Runnable() {
            @Override
            public void run() {
                videoView.setVisibility(View.GONE);
                tvTry.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(tryEnd, videoTry * 1000L);

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent buy = new Intent(NewBfActivity.this, SwichTcActivity.class);
                buy.putExtra("courseids", courseId);
                startActivity(buy);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(tryEnd);
    }
}
