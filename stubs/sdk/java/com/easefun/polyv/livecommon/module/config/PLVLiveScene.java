// Stand-in for the Polyv live SDK: the live scenes and which channel types the cloud-class scene
// can open.
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public enum PLVLiveScene {
    CLOUDCLASS;

    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType channelType) {
        return channelType == PLVLiveChannelType.ALONE;
    }
}
