// Stand-in for the Polyv video SDK: the video view is a plain FrameLayout that layouts can
// inflate; it plays nothing.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvVideoView extends FrameLayout {

    public PolyvVideoView(Context context) {
        super(context);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
