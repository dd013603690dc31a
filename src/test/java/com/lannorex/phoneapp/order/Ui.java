package com.lannorex.phoneapp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.frame.ConmmonPresenter;
import com.example.frame.configs.ApiConfig;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.model.FirstPageModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.pingplusplus.android.PaymentStandInActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers for driving the buying and risk screens as a user would. */
public final class Ui {

    private Ui() {
    }

    /** Starts the screen with a copy of the intent as the system hands it over (extras go through a Parcel). */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, delivered(intent)).setup().get();
    }

    public static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Runs the main looper (and its frames) until the condition holds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A tap, a second after anything before it (the app drops a second tap on a view within 1 s). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        settle();
    }

    /** The texts of one TextView (by id) of each laid-out row. */
    public static List<String> rows(RecyclerView list, int id) {
        settle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static View row(RecyclerView list, int position) {
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The showing dialog of this class, or null. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    /** True while the loading dialog of the screen (an activity or a fragment) shows. */
    public static boolean loading(Object screen) {
        Dialog loading = ReflectionHelpers.getField(screen, "loadingDialog");
        return loading != null && loading.isShowing();
    }

    /** The text of the latest toast, once the clock has run on a little. */
    public static String toast() {
        settle();
        return TestBackend.toast();
    }

    /** Asks the backend through the app's model, as a screen does, and returns its answer. */
    public static Object call(int apiType, Object... args) throws InterruptedException {
        TestBackend.Recorder view = new TestBackend.Recorder();
        ConmmonPresenter presenter = new ConmmonPresenter();
        presenter.attach(view, new FirstPageModel());
        presenter.getData(0, apiType, args);
        return view.next();
    }

    /** The logged-in user reads the course's risk disclosure and signs, on the backend. */
    public static void signed(int courseId) throws InterruptedException {
        call(ApiConfig.POST_SAVEREADSTATUS, courseId, 2);
        call(ApiConfig.GET_SAVESIGN, courseId, 0, "李雷", "11010119900101123X", MultipartBody.Part.createFormData("signature", "s.png",
                RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3})));
    }

    /** Takes the logged-in user through the risk steps of the course on the backend (score 67: 积极型). */
    public static void rate(int courseId) throws InterruptedException {
        signed(courseId);
        call(ApiConfig.POST_SAVEPINGCEJSON, courseId, "[{\"answers\": [{\"point\": 67, \"isselect\": 1}]}]", 67, 0);
    }

    /** Opens the payment screen's coupon popup; opened again while the list of all coupons has not come yet. */
    public static View couponPopup(Activity screen) throws InterruptedException {
        until(() -> {
            click(screen.findViewById(R.id.re_yhq));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (text(popup.getContentView(), R.id.tv_all).endsWith("(0)")) {
                popup.dismiss();
                return false;
            }
            return true;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Waits for the screen to hand a charge to Ping++, runs the stand-in on it and gives its answer back;
     * returns the charge. (Robolectric also lists plain starts among those for a result: they are skipped.)
     */
    public static JSONObject pingpp(Activity screen, String expected) throws Exception {
        ShadowActivity.IntentForResult started;
        do {
            until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
            started = shadowOf(screen).getNextStartedActivityForResult();
        } while (!PaymentStandInActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        Activity standIn = Robolectric.buildActivity(PaymentStandInActivity.class, delivered(started.intent)).setup().get();
        Intent answer = shadowOf(standIn).getResultIntent();
        assertEquals(expected, answer.getStringExtra("pay_result"));
        assertTrue(standIn.isFinishing());
        shadowOf(screen).receiveResult(started.intent, shadowOf(standIn).getResultCode(), answer);
        return new JSONObject(started.intent.getStringExtra("charge"));
    }
}
