// Stand-in for the Polyv live SDK: the floating (picture-in-picture) player manager. The stand-in
// live screens never open a floating player, so clear has nothing to close.
package com.easefun.polyv.livecommon.module.modules.player.floating;

public class PLVFloatingPlayerManager {

    private static final PLVFloatingPlayerManager instance = new PLVFloatingPlayerManager();

    private PLVFloatingPlayerManager() {
    }

    public static PLVFloatingPlayerManager getInstance() {
        return instance;
    }

    public void clear() {
    }
}
