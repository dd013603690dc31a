// Stand-in for the RongCloud IM kit: routing to a conversation opens the plain stand-in
// conversation screen, which shows the conversation type and target id (no chat service here).
package io.rong.imkit.utils;

import android.content.Context;
import android.content.Intent;

import io.rong.imkit.conversation.ConversationStandInActivity;
import io.rong.imlib.model.Conversation;

public class RouteUtils {

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        Intent intent = new Intent(context, ConversationStandInActivity.class);
        intent.putExtra(ConversationStandInActivity.EXTRA_TYPE, type.name());
        intent.putExtra(ConversationStandInActivity.EXTRA_TARGET_ID, targetId);
        context.startActivity(intent);
    }
}
