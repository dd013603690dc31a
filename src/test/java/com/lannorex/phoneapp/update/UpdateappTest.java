/*
 * Robolectric tests that open UpdateappActivity with the newversion, apkurl and desccon extras and
 * check its dialog, then tap but_sj to download the file through the appupdate DownloadManager.
 * During the download the screen shows a notification and a progress bar, and afterwards it starts
 * the installer from the Application. A file on the local backend's /apk/ path downloads fine, and
 * another fails. Before each test, DownloadManager's static instance is reset by reflection so it
 * binds to that test's Application.
 */
package com.lannorex.phoneapp.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.azhon.appupdate.manager.DownloadManager;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.view.UpdateappActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;

/** UpdateappActivity: the new version's notes, then the download of the update file and the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateappTest {

    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** DownloadManager keeps one instance for the process, with the Application it was first given; each test has its own. */
    @Before
    public void newProcess() throws Exception {
        // The field name must match the library's private field. If the name differs,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        Field instance = DownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void upgradeDownloadsTheFileWithProgressAndOpensTheInstaller() throws Exception {
        Dialog dialog = open("apk/phoneapp-1.1.0.apk");
        // The dialog builds this sentence around the newversion extra, "1.1.0".
        assertEquals("新版本1.1.0来袭，点击升级给您新体验！", text(dialog, R.id.tv_versionname));
        assertEquals("修复已知问题，播放更流畅", text(dialog, R.id.tv_desc));
        ProgressBar bar = dialog.findViewById(R.id.update_progress);
        // The progress bar stays hidden until the upgrade button is tapped.
        assertEquals(View.GONE, bar.getVisibility());

        dialog.findViewById(R.id.but_sj).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // One notification is shown while the download runs. A finished download removes it.
        assertEquals(1, notifications().getAllNotifications().size());
        // The download runs asynchronously, and the installer is started from the Application, not
        // from the activity.
        TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is shared through a content URI under the package name plus ".fileProvider". It
        // is saved as wzcj.apk whatever the URL's file name is.
        assertEquals("com.lannorex.phoneapp.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/wzcj.apk"));
        assertEquals(100, bar.getProgress());
        // The served file is 262144 bytes, which is 256 KiB.
        assertEquals(262144, new File(app.getExternalCacheDir(), "wzcj.apk").length());
        assertEquals(0, notifications().getAllNotifications().size());
    }

    @Test
    public void aDownloadThatFailsOpensNoInstaller() throws Exception {
        Dialog dialog = open("apk/phoneapp-0.9.apk");
        ProgressBar bar = dialog.findViewById(R.id.update_progress);

        dialog.findViewById(R.id.but_sj).performClick();
        assertEquals(1, notifications().getAllNotifications().size());
        // The removed notification is the only signal that the failed download has ended.
        TestBackend.idleUntil(() -> notifications().getAllNotifications().isEmpty());

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, bar.getProgress());
        assertFalse(new File(app.getExternalCacheDir(), "wzcj.apk").exists());
        // After a failure the dialog stays on screen, and the bar stays at 0.
        assertTrue(dialog.isShowing());
    }

    /** Opens the screen the way its extras say, for a file on the backend stand-in, and returns its dialog. */
    private Dialog open(String file) throws Exception {
        String apkUrl = URI.create(TestBackend.start().getBaseUrl()).resolve("/" + file).toString();
        Intent intent = new Intent(app, UpdateappActivity.class)
                .putExtra("newversion", "1.1.0")
                .putExtra("apkurl", apkUrl)
                .putExtra("desccon", "修复已知问题，播放更流畅");
        // setup() runs create, start and resume. The dialog is then the latest one shown.
        Robolectric.buildActivity(UpdateappActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
