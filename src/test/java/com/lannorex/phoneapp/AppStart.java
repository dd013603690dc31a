/*
 * Runs the app's cold start under Robolectric with native graphics. Once the backend is up, it
 * waits until the application has stored a non-empty "plvuserid", then launches the launcher
 * screen and accepts its consent dialog. It builds the main screen from the intent the launcher
 * started. show() prints every visible non-empty text of a screen's view tree through printTexts()
 * and renders that tree into a PNG under target/.
 */
package com.lannorex.phoneapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.GuanggaoActivity;
import com.lannorex.phoneapp.view.NewMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start, as Android would do it (run: mvn -B test -Dtest=AppStart): the backend stand-in on 127.0.0.1,
 * then MyApplication and the launcher, a first-time user who agrees, and the main screen. Each screen's
 * visible texts are printed and its picture saved as target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void start() throws Exception {
        // idleUntil runs the main looper, where the startup request's answer arrives; it stops
        // once the stored id is non-empty and fails after 60 s.
        TestBackend.idleUntil(() -> !SpUtil.getString("plvuserid", "").isEmpty());
        System.out.println("[start] Polyv settings stored for user " + SpUtil.getString("plvuserid", ""));

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the launcher through create, start, resume and visible, so its consent
        // dialog is already the latest dialog Robolectric recorded.
        Activity launcher = Robolectric.buildActivity(GuanggaoActivity.class, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        show("consent", consent.getWindow().getDecorView());
        // click() also runs the main looper, so the start of the next screen is recorded before it
        // is read below.
        TestBackend.click(consent.findViewById(R.id.btn_yes));

        // The main screen is built from the launcher's own intent, so it receives whatever extras
        // and flags the launcher set.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(NewMainActivity.class, next).setup().get();
        // A wall-clock pause of 3 s rather than a run of the main looper: only work on other
        // threads moves on during it.
        Thread.sleep(3000);
        show("main", main.getWindow().getDecorView());
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("[start] screen " + name + ":");
        printTexts(root);
        // The bitmap takes the root's laid-out size; createBitmap throws if either side is zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // isShown() is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
