// Stand-in for the Polyv live SDK: the channel type a login reports. The stand-in login has no
// channel service to ask, so it only knows the plain video channel.
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    ALONE
}
