// Stand-in for the Polyv live SDK: the scene login interface under its older package name.
package com.easefun.polyv.livescenes.feature.login;

public interface IPLVSceneLoginManager extends com.plv.livescenes.feature.login.IPLVSceneLoginManager {
}
