/*
 * Stand-in for AppUpdate: download listener with empty callbacks, so callers override only the
 * ones they need. DownloadManager calls them on the main thread.
 */
package com.azhon.appupdate.listener;

import java.io.File;

public abstract class OnDownloadListenerAdapter {

    public void start() {
    }

    /**
     * @param max      total size in bytes (-1 when the server gives none)
     * @param progress bytes received so far
     */
    public void downloading(int max, int progress) {
    }

    public void done(File apk) {
    }

    public void error(Exception e) {
    }
}
