// Stand-in for the RongCloud IM kit's conversation screen: there is no chat service here, so it
// only shows the conversation type and target id it was routed to.
package io.rong.imkit.conversation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ConversationStandInActivity extends Activity {

    public static final String EXTRA_TYPE = "conversationType";
    public static final String EXTRA_TARGET_ID = "targetId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("Conversation: " + getIntent().getStringExtra(EXTRA_TYPE) + " " + getIntent().getStringExtra(EXTRA_TARGET_ID));
        setContentView(textView);
    }
}
