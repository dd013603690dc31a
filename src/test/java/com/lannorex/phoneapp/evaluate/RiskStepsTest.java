/*
 * Walks the risk steps that come before an order is paid, under Robolectric, against the shared
 * test backend. The steps are reading the disclosure, signing the agreement on a drawn pad,
 * answering the risk questionnaire, and paying with the resulting rating. Each test logs in its
 * own phone number and creates its own order, whose id travels to every screen as an intent extra.
 * Helpers from the order package's Ui class start screens, wait, click and read toasts and
 * dialogs. tap and signOn send raw touch events so that buttons and the signature board react as
 * they would to a finger.
 */
package com.lannorex.phoneapp.evaluate;

import static com.lannorex.phoneapp.order.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.frame.configs.ApiConfig;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanMakePay;
import com.lannorex.phoneapp.stub.backend.BackendServer;
import com.lannorex.phoneapp.util.CommonDialog;
import com.lannorex.phoneapp.util.ScrollBottomScrollView;
import com.lannorex.phoneapp.view.DingdPayActivity;
import com.lannorex.phoneapp.view.PingCeActivity;
import com.lannorex.phoneapp.view.PingCetwoActivity;
import com.lannorex.phoneapp.view.PingceSuccesActivity;
import com.lannorex.phoneapp.view.QuestionActivity;
import com.lannorex.phoneapp.view.QuestiontwoActivity;
import com.lannorex.phoneapp.view.SignActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RiskStepsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Course id 2 is fixed here, which is why the screens that follow are expected to show course
     * 2.
     */
    static Intent order(Class<?> screen, int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("orderid", orderId);
        intent.putExtra("courseids", 2);
        return intent;
    }

    static int makeOrder() throws InterruptedException {
        // Creates an order with the POST_MAKEPAY call and returns the new order id from the
        // response. The cast assumes that call answers with a BeanMakePay.
        return ((BeanMakePay) call(ApiConfig.POST_MAKEPAY, 1, 1, "", "", "", "", "", "")).getData().getOrder_id();
    }

    /** A finger's tap: down and up on the view; a disabled view takes it and does nothing. */
    static void tap(View view) {
        // Both events share the down time t, and the up comes 50 ms later at the same point (5,
        // 5), so the view sees one tap. settle then lets posted work run.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
    }

    @Test
    public void disclosureConfirmsOnlyOnceReadToTheEnd() throws Exception {
        TestBackend.loginAs("13900100001");
        Intent intent = order(PingCeActivity.class, makeOrder());
        intent.putExtra("package_name", "进阶课月卡");
        intent.putExtra("tcprice", "199.00");
        PingCeActivity screen = start(PingCeActivity.class, intent);
        RecyclerView courses = screen.findViewById(R.id.listviewtc);
        until(() -> courses.getAdapter() != null);
        assertEquals("开通进阶课月卡", text(screen, R.id.tv_name));
        assertEquals("支付价格：199.00元", text(screen, R.id.tv_price));
        click(screen.findViewById(R.id.retclayout));
        assertEquals(Arrays.asList("刘芳进阶课 30天"), rows(courses, R.id.tv_name));

        View confirm = screen.findViewById(R.id.btn_yuedu);
        // Tapping before the text has been scrolled to its end leaves the button disabled with its
        // read-to-bottom prompt and starts no screen.
        tap(confirm);
        assertFalse(confirm.isEnabled());
        assertEquals("请阅读至底部", text(screen, R.id.btn_yuedu));
        assertEquals(null, next(screen));

        ScrollBottomScrollView text = screen.findViewById(R.id.scrollxy);
        // Scrolling by the full height of the scroll view's only child reaches its bottom, and
        // only then is the confirm button enabled.
        text.scrollTo(0, text.getChildAt(0).getHeight());
        settle();
        assertTrue(confirm.isEnabled());
        tap(confirm);
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent sign = next(screen);
        assertEquals(PingCetwoActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(2, sign.getIntExtra("courseids", 0));
    }

    /** Draws a stroke on SignActivity's pad and submits it. */
    static void signOn(SignActivity pad) {
        // The board is the first child of fl_sign. A down, one move and an up draw a stroke from
        // (10,10) through (60,40) to (90,30), and then the form is submitted.
        View board = ((ViewGroup) pad.findViewById(R.id.fl_sign)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 30, 0));
        click(pad.findViewById(R.id.btn_submit));
    }

    @Test
    public void signatureUploadsAndItsAgreementShows() throws Exception {
        TestBackend.loginAs("13900100002");
        int orderId = makeOrder();
        PingCetwoActivity screen = start(PingCetwoActivity.class, order(PingCetwoActivity.class, orderId));
        ImageView agreement = screen.findViewById(R.id.img_xy);
        assertEquals(null, agreement.getDrawable());
        ((EditText) screen.findViewById(R.id.edit_name)).setText("李雷");
        ((EditText) screen.findViewById(R.id.edit_sfnumber)).setText("1101011990");
        click(screen.findViewById(R.id.btn_qianm));
        Intent signing = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("李雷", signing.getStringExtra("username"));
        assertEquals("1101011990", signing.getStringExtra("usersfnum"));

        SignActivity pad = start(SignActivity.class, signing);
        // An empty pad is refused first. After a stroke the submit is refused until the disclosure
        // is marked read through POST_SAVEREADSTATUS. After that, the ten-digit id number passed
        // from the form is refused, and the pad stays open.
        click(pad.findViewById(R.id.btn_submit));
        assertEquals("请先签名", toast());
        signOn(pad);
        until(() -> "请先阅读风险揭示书".equals(toast()));
        call(ApiConfig.POST_SAVEREADSTATUS, 2, 2);
        signOn(pad);
        until(() -> "请填写正确的姓名和身份证号".equals(toast()));
        assertFalse(pad.isFinishing());

        ((EditText) screen.findViewById(R.id.edit_sfnumber)).setText("11010119900101123X");
        // With an 18-character id number the pad finishes. The form then shows the agreement
        // image, reveals the next-step row and hides the sign button.
        click(screen.findViewById(R.id.btn_qianm));
        pad = start(SignActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent);
        signOn(pad);
        until(pad::isFinishing);
        assertNotNull(agreement.getDrawable());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_nextjin).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_qianm).getVisibility());
        click(agreement);
        assertNotNull(dialog(Dialog.class).findViewById(R.id.geimg));

        // signing again works the same way; the backend keeps the agreement for the next visit
        click(screen.findViewById(R.id.btn_chongqian));
        SignActivity again = start(SignActivity.class, next(screen));
        signOn(again);
        until(again::isFinishing);
        // A fresh form for the same order loads the saved agreement from the backend, and its
        // answer button leads to the questionnaire.
        PingCetwoActivity back = start(PingCetwoActivity.class, order(PingCetwoActivity.class, orderId));
        until(() -> ((ImageView) back.findViewById(R.id.img_xy)).getDrawable() != null);
        click(back.findViewById(R.id.btn_dati));
        assertEquals(QuestionActivity.class.getName(), next(back).getComponent().getClassName());
    }

    @Test
    public void aSubmitThatCannotBeSentEndsTheLoadingAndSaysSo() throws Exception {
        TestBackend.loginAs("13900100004");
        QuestionActivity questions = start(QuestionActivity.class, order(QuestionActivity.class, makeOrder()));
        // The server stops only after the questionnaire is open, so only the submit fails; the
        // finally block brings it back on the same port.
        BackendServer backend = TestBackend.start();
        int port = backend.getPort();
        backend.stop();
        try {
            click(questions.findViewById(R.id.btn_tijiao));
            TestBackend.settle();
            assertFalse(loading(questions));
            assertTrue(toast().startsWith("网络请求失败"));
        } finally {
            backend.start(port);
        }
    }

    @Test
    public void changedAnswerIsSubmittedAndTheRatedUserPays() throws Exception {
        TestBackend.loginAs("13900100003");
        int orderId = makeOrder();
        // The pay screen is built first and its opening dialog dismissed. It is paused after
        // signing, so that resuming it at the end must pick up the new rating.
        ActivityController<DingdPayActivity> pay = Robolectric.buildActivity(DingdPayActivity.class,
                delivered(order(DingdPayActivity.class, orderId))).setup();
        until(() -> dialog(CommonDialog.class) != null);
        dialog(CommonDialog.class).dismiss();
        QuestionActivity questions = start(QuestionActivity.class, order(QuestionActivity.class, orderId));
        click(questions.findViewById(R.id.btn_tijiao));
        // Submitting the answers before signing is refused with a sign-first toast.
        until(() -> "请先完成签名".equals(toast()));
        signed(2);
        pay.pause();

        RecyclerView list = questions.findViewById(R.id.recyclerti);
        // Question 20 sits at position 19, and scrolling there first binds its row so that it can
        // be read and clicked.
        list.scrollToPosition(19);
        settle();
        assertEquals("20,您家庭的就业状况是", text(row(list, 19), R.id.tv_title));
        assertEquals("A 您与配偶均有稳定收入的工作", text(row(list, 19), R.id.tv_daan));
        click(row(list, 19));
        CommonDialog change = dialog(CommonDialog.class);
        // The dialog names the current answer A, and confirming sends position 19 to the
        // single-question screen.
        assertEquals("本题选项为 A,点击确认将重新答题", text(change, R.id.common_dialog_message));
        click(change.findViewById(R.id.common_dialog_positive));
        Intent redo = next(questions);
        assertEquals(19, redo.getIntExtra("tiposition", -1));

        QuestiontwoActivity answer = start(QuestiontwoActivity.class, redo);
        assertEquals("20,您家庭的就业状况是", text(answer, R.id.tv_title));
        RecyclerView options = answer.findViewById(R.id.recy_daan);
        // Row 4 is the fifth option, E.
        click(row(options, 4));
        click(answer.findViewById(R.id.btn_next));
        until(() -> shadowOf(answer).peekNextStartedActivity() != null);
        // 67 points less question 20's A (4) plus E (0): 63, one level lower
        Intent rated = next(answer);
        // The lower score gives the lower rating, and sending the answer also finishes the
        // questionnaire list screen.
        assertEquals("稳健型", rated.getStringExtra("scoreres"));
        assertTrue(questions.isFinishing());

        PingceSuccesActivity done = start(PingceSuccesActivity.class, rated);
        assertEquals("稳健型", text(done, R.id.tv_scoreres));
        click(done.findViewById(R.id.btn_wancheng));
        assertTrue(done.isFinishing());

        DingdPayActivity screen = pay.resume().get();
        until(() -> text(screen, R.id.tv_pji).equals("稳健型"));
        RecyclerView payTypes = screen.findViewById(R.id.recycler_paytype);
        until(() -> payTypes.getAdapter() != null);
        click(screen.findViewById(R.id.btn_pay));
        // The 199.00 package is sent as 19900, in hundredths, and the cancel result leaves the
        // order awaiting payment.
        assertEquals(19900, pingpp(screen, "cancel").getLong("amount"));
        assertEquals("待付款", text(screen, R.id.tv_zt));
    }
}
