/*
 * Covers the maintenance page and several screens and fragments that show little more than their
 * layout. The maintenance tests start WeiHuActivity through maintenancePage(), which waits until
 * an image is set in it. They then compare one pixel against the image the test backend serves, or
 * check that the error drawable's resource id was used. The placeholder test checks empty layouts
 * and their background colour, the horizontal banner list of TestbannerActivity, fragments placed
 * into a screen with an empty layout, and the two clickable spans of TestFragment, each of which
 * shows its own toast.
 */
package com.lannorex.phoneapp.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.adapter.BanntestAdapter;
import com.lannorex.phoneapp.frag.TestFragment;
import com.lannorex.phoneapp.frag.hometabfragment.TabfourFragment;
import com.lannorex.phoneapp.frag.hometabfragment.TabthreeFragment;
import com.lannorex.phoneapp.view.JiemuActivity;
import com.lannorex.phoneapp.view.NewLoginActivity;
import com.lannorex.phoneapp.view.TestbannerActivity;
import com.lannorex.phoneapp.view.WeiHuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;

/** The maintenance page and the placeholder screens. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void maintenancePageShowsTheImageItIsGiven() throws Exception {
        // The image URL is resolved against the test backend's base URL, so the page loads the
        // image from that backend.
        String img = URI.create(TestBackend.start().getBaseUrl()).resolve("/img/weihu.png").toString();
        ImageView shown = maintenancePage(img);
        try (InputStream in = new URL(img).openStream()) {
            // Pixel (1, 1) decoded straight from the served bytes is compared with the same pixel
            // on screen; as hex strings, a mismatch shows readable colour values.
            int served = BitmapFactory.decodeStream(in).getPixel(1, 1);
            Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
            assertEquals(Integer.toHexString(served), Integer.toHexString(bitmap.getPixel(1, 1)));
        }
    }

    /** The main screen opens the page with an empty image when the maintenance check fails. */
    @Test
    public void maintenancePageWithoutAnImageShowsTheErrorImage() throws Exception {
        ImageView shown = maintenancePage("");
        // An empty URL cannot load, and the page falls back to the errimg resource.
        assertEquals(R.drawable.errimg, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void placeholderScreensShowTheirLayouts() throws Exception {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(NewLoginActivity.class, JiemuActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
            // The activity's own layout is the first child of the content frame.
            LinearLayout layout = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(0, layout.getChildCount());
            assertEquals(activity.getColor(R.color.page_back), ((ColorDrawable) layout.getBackground()).getColor());
        }

        TestbannerActivity banner = Robolectric.buildActivity(TestbannerActivity.class, new Intent()).setup().get();
        RecyclerView list = banner.findViewById(R.id.recyclerview);
        // Runs the pending layout so that the list has children to read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        View first = list.getChildAt(0);
        // The first shown child sits at adapter position Integer.MAX_VALUE / 2, that is
        // 1073741823, not at 0.
        assertEquals(Integer.MAX_VALUE / 2, list.getChildAdapterPosition(first));
        assertEquals("测试一", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1.0", ((TextView) first.findViewById(R.id.tv_shu)).getText().toString());
        assertEquals("测试二", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // With an adapter over an empty list, no rows are laid out at all.
        list.setAdapter(new BanntestAdapter(new ArrayList<>(), banner));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());

        // No screen of the app hosts these fragments; put in a screen, each shows its layout.
        FragmentActivity host = Robolectric.buildActivity(JiemuActivity.class, new Intent()).setup().get();
        for (Fragment fragment : new Fragment[]{new TabthreeFragment(), new TabfourFragment()}) {
            // commitNow runs the replace at once, so getView() is already set for the check.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
            assertEquals(0, ((LinearLayout) fragment.getView()).getChildCount());
        }
        TestFragment test = new TestFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, test).commitNow();
        assertEquals("获取更多帮助，请拨打客服电话400-000-0000", ((TextView) test.getView().findViewById(R.id.test_tv)).getText().toString());
        TextView agreements = test.getView().findViewById(R.id.text_tv2);
        Spanned text = (Spanned) agreements.getText();
        // Offsets 9 to 13 fall inside the first link of the agreement line, and getSpans returns
        // the span that overlaps them.
        ClickableSpan[] term = text.getSpans(9, 13, ClickableSpan.class);
        assertEquals("用户协议", text.subSequence(text.getSpanStart(term[0]), text.getSpanEnd(term[0])).toString());
        // Calling onClick directly, with no touch event, is enough to run the link's action.
        term[0].onClick(agreements);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("term", TestBackend.toast());
        // The second link sits at offsets 16 to 20 of the same text.
        ClickableSpan[] privacy = text.getSpans(16, 20, ClickableSpan.class);
        assertEquals("隐私声明", text.subSequence(text.getSpanStart(privacy[0]), text.getSpanEnd(privacy[0])).toString());
        privacy[0].onClick(agreements);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("privacy", TestBackend.toast());
    }

    private static ImageView maintenancePage(String img) throws InterruptedException {
        WeiHuActivity page = Robolectric.buildActivity(WeiHuActivity.class, new Intent().putExtra("weihuimg", img)).setup().get();
        ImageView shown = page.findViewById(R.id.img_weihu);
        // The drawable stays null until the image load finishes, so the page is polled until it is
        // set.
        TestBackend.idleUntil(() -> shown.getDrawable() != null);
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);
        return shown;
    }
}
