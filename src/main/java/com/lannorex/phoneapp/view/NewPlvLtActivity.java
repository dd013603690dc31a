/*
 * Opens a chat-room screen in two steps: launchLivexlt checks the room and viewer ids and packs
 * room id, viewer name, chat title and chat id into the Intent, and onCreate reads the same keys
 * back to fill the title, room line and viewer line. The chat id is the only value kept past
 * onCreate; the history click captures it to open ChatTimeActivity. Back simply finishes.
 */
package com.lannorex.phoneapp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.lannorex.phoneapp.R;
import com.plv.livescenes.config.PLVLiveChannelType;

/**
 * A teacher's live-chat room, opened after the live login with the room, the viewer and the
 * chat's title and id. It shows the chat by title with its room and the viewer who entered, and
 * opens the chat's history (ChatTimeActivity).
 */
public class NewPlvLtActivity extends AppCompatActivity {

    /**
     * These keys tie launchLivexlt, which writes the extras, to onCreate, which reads them.
     * Renaming one on only one side leaves that field empty: null text, or chat id 0.
     */
    private static final String EXTRA_ROOM_ID = "roomId";
    private static final String EXTRA_VIEWER_NAME = "viewerName";
    private static final String EXTRA_CHAT_TITLE = "chatTitle";
    private static final String EXTRA_CHAT_ID = "chatId";

    /**
     * The sixth argument is passed as "" by its only caller and is not used.
     */
    public static PLVLaunchResult launchLivexlt(Activity activity, String roomId, PLVLiveChannelType channelType,
                                                String viewerId, String viewerName, String reserved,
                                                String viewerAvatar, String chatTitle, int chatId, String userType) {
        // If either check fails, the error result is returned and no screen opens, so the caller
        // sees the reason. The viewer's name, the title and the chat id are not checked.
        if (TextUtils.isEmpty(roomId)) {
            return PLVLaunchResult.error("roomId is empty");
        }
        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId is empty");
        }
        Intent intent = new Intent(activity, NewPlvLtActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_CHAT_TITLE, chatTitle);
        intent.putExtra(EXTRA_CHAT_ID, chatId);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_plv_lt);
        LinearLayout linBack = findViewById(R.id.lin_back);
        TextView titleName = findViewById(R.id.title_name);
        TextView tvRoom = findViewById(R.id.tv_room);
        TextView tvViewer = findViewById(R.id.tv_viewer);
        TextView tvHistory = findViewById(R.id.tv_history);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. The history listener later sends this final
        // local.
        final int chatId = intent.getIntExtra(EXTRA_CHAT_ID, 0);
        titleName.setText(intent.getStringExtra(EXTRA_CHAT_TITLE));
        // For chat id 12 in room "r1" this reads 聊天室 12（房间 r1）.
        tvRoom.setText("聊天室 " + chatId + "（房间 " + intent.getStringExtra(EXTRA_ROOM_ID) + "）");
        tvViewer.setText(intent.getStringExtra(EXTRA_VIEWER_NAME));

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent history = new Intent(NewPlvLtActivity.this, ChatTimeActivity.class);
                // ChatTimeActivity gets the id under "chat_id", not under this screen's own
                // "chatId" key.
                history.putExtra("chat_id", chatId);
                startActivity(history);
            }
        });
    }
}
