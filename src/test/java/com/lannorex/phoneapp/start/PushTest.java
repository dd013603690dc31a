package com.lannorex.phoneapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.base.MyApplication;
import com.lannorex.phoneapp.view.MypushActivity;
import com.lannorex.phoneapp.view.NewMainActivity;
import com.lannorex.phoneapp.view.SwichTcActivity;
import com.lannorex.phoneapp.view.TettActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void aPushCustomPayloadOpensTheMainScreenWithItsJump() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UMessage message = new UMessage();
        // The custom payload is a JSON string holding the jump type and a string target.
        message.custom = "{\"jump_type\":3,\"jump_url\":\"2\"}";
        // The handler runs with the application as its context, so the started activity is
        // recorded on the application's shadow rather than an activity's.
        clickHandler().dealWithCustomAction(app, message);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra("tstype", 0));
        assertEquals("2", main.getStringExtra("tspushid"));
    }

    @Test
    public void aVendorPushTapRoutesToTheMainScreen() {
        // The vendor tap puts the custom fields two levels down, under body and then body again,
        // inside the "body" extra string.
        Intent tap = new Intent().putExtra("body", "{\"body\":{\"custom\":{\"jump_type\":2,\"jump_url\":\"1\"}}}");
        MypushActivity activity = Robolectric.buildActivity(MypushActivity.class, tap).setup().get();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("tstype", 0));
        assertEquals("1", main.getStringExtra("tspushid"));
    }

    @Test
    public void aLinkToAPackageOpensItsPackages() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?jump_type=5&jump_url=4"));
        // Jump type 5 goes straight to SwichTcActivity, with the target "4" parsed into the int
        // extra "packageids".
        TettActivity activity = Robolectric.buildActivity(TettActivity.class, link).setup().get();
        Intent packages = shadowOf(activity).getNextStartedActivity();
        assertEquals(SwichTcActivity.class.getName(), packages.getComponent().getClassName());
        assertEquals(4, packages.getIntExtra("packageids", 0));
    }

    @Test
    public void aLinkWithoutItsTypeOrIdOpensNothing() {
        // Neither a link with no query nor one with an empty target may start any screen.
        for (String bare : new String[] {"app://open", "app://open?jump_type=5&jump_url="}) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(bare));
            TettActivity activity = Robolectric.buildActivity(TettActivity.class, link).setup().get();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /** The handler MyApplication.onCreate hands to the push agent. */
    private static UmengNotificationClickHandler clickHandler() throws Exception {
        // The handler is read from PushAgent's private "clickHandler" field by reflection, so this
        // depends on the library keeping that field name.
        Field field = PushAgent.class.getDeclaredField("clickHandler");
        field.setAccessible(true);
        return (UmengNotificationClickHandler) field.get(MyApplication.mPushAgent);
    }
}
