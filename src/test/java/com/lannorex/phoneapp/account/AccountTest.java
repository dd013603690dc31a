/*
 * Drives the account screens under Robolectric against the backend started once in backend(). Each
 * test checks what its flow stores in SpUtil, which screen it starts next and what the user is
 * told. Most tests begin with loggedOut(), so stored login keys from an earlier test do not leak
 * in; those that need a user already logged in go through TestBackend.loginAs(). SMS codes come
 * from backend.lastSmsCode(), and wechatAnswer() builds WeChat's reply and delivers it through the
 * SDK's message channel. Waits run the main looper until a state holds, and screens opened with
 * TestBackend.open() are destroyed after each test.
 */
package com.lannorex.phoneapp.account;

import static com.lannorex.phoneapp.TestBackend.fragment;
import static com.lannorex.phoneapp.order.Ui.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.frame.configs.ApiConfig;
import com.google.gson.JsonObject;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.TestBackend;
import com.lannorex.phoneapp.bean.BeanUserInfo;
import com.lannorex.phoneapp.frag.login.BdPhoneActivity;
import com.lannorex.phoneapp.frag.newappfragment.NewMineFragment;
import com.lannorex.phoneapp.stub.backend.BackendServer;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.view.CenterActivity;
import com.lannorex.phoneapp.view.MainActivity;
import com.lannorex.phoneapp.view.MysettingActivity;
import com.lannorex.phoneapp.view.MyviewActivity;
import com.lannorex.phoneapp.view.NewMainActivity;
import com.lannorex.phoneapp.view.NewOtherLoginActivity;
import com.lannorex.phoneapp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login by SMS code, by WeChat (with phone binding), the older login flow, and the profile screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Shared by every test in the class; the tests that change its data or stop it put it back in
     * a finally block.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void backend() throws Exception {
        backend = TestBackend.start();
    }

    /**
     * Only screens opened through TestBackend.open() are in that list; those built directly with
     * Robolectric.buildActivity are left as they are.
     */
    @After
    public void closeScreens() {
        TestBackend.closeScreens();
    }

    @Test
    public void smsCodeLoginStoresTheUserAndReopensTheMainScreen() throws Exception {
        loggedOut();
        NewOtherLoginActivity activity = Robolectric.buildActivity(NewOtherLoginActivity.class).setup().get();
        // The agreement line is filled from the backend's answer, so this wait also shows the
        // screen's startup request has come back.
        TestBackend.idleUntil(() -> text(activity, R.id.frag_login_tv_agree).equals("已阅读并同意 服务协议 & 隐私协议"));
        String phone = "13955500501";
        type(activity, R.id.edit_phone, phone);
        TestBackend.click(activity.findViewById(R.id.btn_getyzm));
        // The success toast marks the code request as answered; the countdown text is then digits
        // followed by "s".
        TestBackend.idleUntil(() -> "发送成功".equals(TestBackend.toast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_time).getVisibility());
        assertTrue(text(activity, R.id.tv_time).matches("\\d+s"));

        // Ticking the agreement box now lets the login tap go straight to the request instead of
        // opening the agree dialog.
        TestBackend.click(activity.findViewById(R.id.frag_login_btn_agree));
        String code = backend.lastSmsCode(phone);
        // Any code but the issued one is wrong: if the backend issued 000000 the test types
        // 111111, otherwise 000000, so the error dialog must show and no token is stored.
        type(activity, R.id.edit_yzm, code.equals("000000") ? "111111" : "000000");
        TestBackend.click(activity.findViewById(R.id.btn_login));
        TestBackend.idleUntil(() -> dialogShows("验证码错误"));
        assertEquals("", SpUtil.getString("token", ""));

        type(activity, R.id.edit_yzm, code);
        // A second tap within a second is dropped by the app's double-click guard: the user takes a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.click(activity.findViewById(R.id.btn_login));
        // A successful login finishes the screen, so waiting on isFinishing is waiting for the
        // answer.
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals(phone, SpUtil.getString("phone", ""));
        // The default name the backend gave this new phone ends in its last four digits, 0501
        // here.
        assertEquals("用户0501", SpUtil.getString("username", ""));
        assertNotEquals("", SpUtil.getString("token", ""));
        assertNotEquals("", SpUtil.getString("refresh_token", ""));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        // Clear-task together with new-task makes the main screen replace the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());

        // Logged in, the main screen opens the mine tab instead of the login screen.
        NewMainActivity mainActivity = TestBackend.open(NewMainActivity.class, main);
        // While logged in, the mine tab opens no other screen, so nothing is started.
        TestBackend.click(mainActivity.findViewById(R.id.roMy));
        assertNull(shadowOf(mainActivity).getNextStartedActivity());
        NewMineFragment mine = fragment(mainActivity, NewMineFragment.class);
        // The mine tab fills the phone from its own profile request, hence the wait rather than a
        // direct read.
        TestBackend.idleUntil(() -> text(mine.getView(), R.id.tv_phone).equals("手机号：" + phone));
    }

    @Test
    public void loginScreenLinksTheAgreementsAndNeedsAgreementPhoneAndCode() throws Exception {
        loggedOut();
        NewOtherLoginActivity activity = Robolectric.buildActivity(NewOtherLoginActivity.class).setup().get();
        TextView agreement = activity.findViewById(R.id.frag_login_tv_agree);
        TestBackend.idleUntil(() -> agreement.getText().toString().contains("隐私协议"));
        Spanned links = (Spanned) agreement.getText();
        // In "已阅读并同意 服务协议 & 隐私协议" the second name starts at index 14 (6 characters, a space, 4
        // name characters, a space, "&", a space); the first link ends at 11, so only the second
        // link overlaps the range and [0] is it.
        links.getSpans(14, links.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("隐私协议", privacy.getStringExtra("titsname"));
        assertEquals("https://app.example/privacy.html", privacy.getStringExtra("urll"));

        // No phone typed yet: the code request is refused with a toast before anything is sent.
        TestBackend.click(activity.findViewById(R.id.btn_getyzm));
        assertEquals("请输入手机号", TestBackend.toast());

        // Not agreed: login asks first; confirming agrees and goes on with the login, here with no code.
        type(activity, R.id.edit_phone, "13955500502");
        TestBackend.click(activity.findViewById(R.id.btn_login));
        // With the box not ticked, the login tap opens the agree dialog instead of logging in.
        Dialog agree = ShadowDialog.getLatestDialog();
        assertEquals("您是否阅读并同意 服务协议 & 隐私协议", text(agree.findViewById(R.id.dialog_agree_tv)));
        TestBackend.click(agree.findViewById(R.id.dialog_agree_btn_sure));
        assertFalse(agree.isShowing());
        // Confirming closes the dialog and carries on with the login, which stops at the empty
        // code with a toast, so no token is stored.
        assertEquals("手机号和验证码不能为空", TestBackend.toast());
        assertEquals("", SpUtil.getString("token", ""));

        // WeChat's sign-in starts here; no WeChat app is installed on this device.
        TestBackend.click(activity.findViewById(R.id.lin_wxlogin));
        // The Robolectric device has no WeChat app, so the tap ends in a toast instead of a
        // sign-in request.
        assertEquals("您还未安装微信客户端", TestBackend.toast());
    }

    @Test
    public void wechatKnownUserIsLoggedInAndANewOneBindsAPhone() throws Exception {
        loggedOut();
        // This code belongs to a WeChat account the backend knows as user 1, so the entry screen
        // logs that user in and finishes.
        WXEntryActivity known = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_OK, "wxcode-zhangwei")).setup().get();
        TestBackend.idleUntil(known::isFinishing);
        assertEquals("13800000001", SpUtil.getString("phone", ""));
        assertEquals("张伟", SpUtil.getString("username", ""));
        assertEquals("1", SpUtil.getString("user_id", ""));
        assertEquals(NewMainActivity.class.getName(), shadowOf(known).getNextStartedActivity().getComponent().getClassName());

        loggedOut();
        WXEntryActivity newcomer = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_OK, "wxcode-newcomer")).setup().get();
        TestBackend.idleUntil(newcomer::isFinishing);
        // An account the backend has never bound goes to the phone-binding screen, carrying its
        // union id, with nothing stored.
        Intent bind = shadowOf(newcomer).getNextStartedActivity();
        assertEquals(BdPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wxu-newcomer", bind.getStringExtra("unionid"));
        assertEquals("", SpUtil.getString("token", ""));

        // Built from that intent, so the binding screen has the union id to send with the phone.
        BdPhoneActivity bdPhone = Robolectric.buildActivity(BdPhoneActivity.class, bind).setup().get();
        String phone = "13955500503";
        type(bdPhone, R.id.login_et_phone, phone);
        TestBackend.click(bdPhone.findViewById(R.id.tv_findcode));
        // The countdown appears once the code request has been answered, so lastSmsCode already
        // holds the code.
        TestBackend.idleUntil(() -> bdPhone.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE);
        type(bdPhone, R.id.login_et_yzm, backend.lastSmsCode(phone));
        TestBackend.click(bdPhone.findViewById(R.id.login_btn_getqr));
        TestBackend.idleUntil(bdPhone::isFinishing);
        assertEquals(phone, SpUtil.getString("phone", ""));
        assertEquals(NewMainActivity.class.getName(), shadowOf(bdPhone).getNextStartedActivity().getComponent().getClassName());

        // The union id went with the binding: the same WeChat account now logs straight in with that phone.
        loggedOut();
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_OK, "wxcode-newcomer")).setup().get();
        TestBackend.idleUntil(again::isFinishing);
        assertEquals(phone, SpUtil.getString("phone", ""));
        assertEquals(NewMainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatCancelledLogsNobodyIn() throws Exception {
        loggedOut();
        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup().get();
        // A cancelled answer finishes the entry screen during setup with no request, so no looper
        // wait is needed before checking.
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertEquals("", SpUtil.getString("token", ""));

        // A code the server refuses (one it never issued) logs nobody in, and the user is told why.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_OK, "wxcode-unknown")).setup();
        // The screen is not kept; settle() waits until its request has been answered and handed to
        // the view, so the toast exists to read.
        TestBackend.settle();
        // The toast carries the backend's error number in front of its message.
        assertEquals("#1005微信授权失败", TestBackend.toast());
        assertEquals("", SpUtil.getString("token", ""));
    }

    @Test
    public void agreementLinksCoverTheServerNamesWhateverTheirLength() throws Exception {
        loggedOut();
        // The backend's live data object: changing it changes what the next agreement request
        // returns.
        JsonObject agreement = backend.data().getAsJsonObject("agreement");
        // Names of 6 and 2 characters instead of 4 and 4, so each link must follow the names' real
        // lengths.
        agreement.addProperty("service_name", "用户服务协议");
        agreement.addProperty("privacy_name", "隐私");
        try {
            NewOtherLoginActivity activity = Robolectric.buildActivity(NewOtherLoginActivity.class).setup().get();
            TextView line = activity.findViewById(R.id.frag_login_tv_agree);
            TestBackend.idleUntil(() -> line.getText().toString().equals("已阅读并同意 用户服务协议 & 隐私"));
            assertLinks(line);
            // The box is not ticked, so the login tap opens the agree dialog, whose text must
            // carry the same links.
            TestBackend.click(activity.findViewById(R.id.btn_login));
            assertLinks(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree_tv));

            // The older login screen builds its own agreement line and dialog, checked the same
            // way.
            FragmentActivity center = Robolectric.buildActivity(CenterActivity.class).setup().get();
            TextView centerLine = center.findViewById(R.id.frag_login_tv_agree);
            TestBackend.idleUntil(() -> centerLine.getText().toString().equals("已阅读并同意 用户服务协议 & 隐私"));
            assertLinks(centerLine);
            TestBackend.click(center.findViewById(R.id.frag_login_btn_getqr));
            assertLinks(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree_tv));
        } finally {
            // Restored so the later tests, which expect the default names, still see them.
            agreement.addProperty("service_name", "服务协议");
            agreement.addProperty("privacy_name", "隐私协议");
        }
    }

    @Test
    public void olderLoginWithTheServerDownStillAsksAgreementAndEndsItsLoading() throws Exception {
        loggedOut();
        // The port is kept because the base URL was set once with it; restarting on the same port
        // keeps that URL working.
        int port = backend.getPort();
        backend.stop();
        try {
            // No agreement names came: the dialog asks with empty ones, and its confirm sends the code request.
            FragmentActivity center = Robolectric.buildActivity(CenterActivity.class).setup().get();
            // Waits for the startup requests to fail against the stopped server before typing.
            TestBackend.settle();
            type(center, R.id.frag_login_et_phone, "13955500507");
            TestBackend.click(center.findViewById(R.id.frag_login_btn_getqr));
            Dialog agree = ShadowDialog.getLatestDialog();
            // With empty names the text keeps both spaces around the missing first name and ends
            // in "& ".
            assertEquals("您是否阅读并同意  & ", text(agree.findViewById(R.id.dialog_agree_tv)));
            TestBackend.click(agree.findViewById(R.id.dialog_agree_btn_sure));
            TestBackend.settle();
        } finally {
            // In finally, so a failed step cannot leave the server down for the other tests in the
            // class.
            backend.start(port);
        }
        // After the failed request, the last loading dialog shown has been dismissed again.
        assertFalse(loading().isShowing());
        assertTrue(TestBackend.toast().startsWith("服务器异常"));
    }

    @Test
    public void profileRefusedForAnExpiredLoginEndsItsLoading() throws Exception {
        loggedOut();
        // A token the backend does not accept, so the profile request is refused.
        SpUtil.put("token", "expired");
        Robolectric.buildActivity(MyviewActivity.class).setup();
        TestBackend.settle();
        assertEquals("请先登录", TestBackend.toast());
        assertFalse(loading().isShowing());
        // Clears the made-up token again so it does not reach later tests.
        loggedOut();
    }

    @Test
    public void olderFlowLogsInByCodeAndMainRefreshesTheToken() throws Exception {
        loggedOut();
        FragmentActivity center = Robolectric.buildActivity(CenterActivity.class).setup().get();
        TestBackend.idleUntil(() -> text(center, R.id.frag_login_tv_agree).contains("服务协议"));
        // Ticked first, so the code tap sends the request instead of asking for agreement.
        TestBackend.click(center.findViewById(R.id.frag_login_btn_agree));
        String phone = "13955500504";
        type(center, R.id.frag_login_et_phone, phone);
        // Toast count before the tap; the wait below needs exactly two more.
        int toasts = ShadowToast.shownToastCount();
        TestBackend.click(center.findViewById(R.id.frag_login_btn_getqr));
        // The login screen's send, then the code screen's own send on opening: the second code is the valid one.
        TestBackend.idleUntil(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("已发送至手机 " + phone, text(center, R.id.frag_code_tv_phone));
        // Back from the code screen returns to the login screen; asking again for the same phone shows it again.
        center.onBackPressed();
        // The login button is visible again and the screen is still open, so back only left the
        // code screen.
        TestBackend.idleUntil(() -> center.findViewById(R.id.frag_login_btn_getqr).isShown());
        assertFalse(center.isFinishing());
        // The same one-second gap as in the SMS test, so the app's double-click guard takes the
        // second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.click(center.findViewById(R.id.frag_login_btn_getqr));
        // The code field being shown again means the code screen has reopened.
        TestBackend.idleUntil(() -> center.findViewById(R.id.frag_code_et).isShown());

        // Typing the code with no button tap is enough: the screen submits it and finishes once
        // the login succeeds.
        type(center, R.id.frag_code_et, backend.lastSmsCode(phone));
        TestBackend.idleUntil(center::isFinishing);
        // Kept to check that the main screen replaces it with a fresh token.
        String loginToken = SpUtil.getString("token", "");
        assertEquals(phone, SpUtil.getString("phone", ""));
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen refreshes the token and loads the profile, storing its phone as
        // "infophone"; the wait needs both.
        Robolectric.buildActivity(MainActivity.class, next).setup();
        TestBackend.idleUntil(() -> !loginToken.equals(SpUtil.getString("token", ""))
                && phone.equals(SpUtil.getString("infophone", "")));
        // The refreshed token is the one the backend now answers to.
        assertEquals(phone, ((BeanUserInfo) call(ApiConfig.GET_USERINFO)).getData().getPhone());
    }

    @Test
    public void profileShowsTheUserAndTheNewNickname() throws Exception {
        String phone = "13955500505";
        // Logs in through the app's presenter and stores the same keys the login screens store.
        TestBackend.loginAs(phone);
        ActivityController<MyviewActivity> myview = Robolectric.buildActivity(MyviewActivity.class).setup();
        // The nickname comes from the profile request, hence the wait.
        TestBackend.idleUntil(() -> text(myview.get(), R.id.tv_username).equals("昵称：用户0505"));
        assertEquals("手机号：" + phone, text(myview.get(), R.id.tv_phone));
        TestBackend.click(myview.get().findViewById(R.id.btn_xg));
        // The edit button starts the settings screen; it is built from that intent below.
        Intent edit = shadowOf(myview.get()).getNextStartedActivity();
        assertEquals(MysettingActivity.class.getName(), edit.getComponent().getClassName());

        MysettingActivity setting = Robolectric.buildActivity(MysettingActivity.class, edit).setup().get();
        assertEquals("用户0505", text(setting, R.id.tv_name));
        TestBackend.click(setting.findViewById(R.id.re_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty nickname is refused with a toast and the dialog stays open.
        TestBackend.click(dialog.findViewById(R.id.common_dialog_positive));
        assertEquals("用户名不能为空", TestBackend.toast());
        ((EditText) dialog.findViewById(R.id.common_dialog_edit)).setText("晨跑的人");
        TestBackend.click(dialog.findViewById(R.id.common_dialog_positive));
        // A non-empty nickname is saved; the dialog closes once the answer has come back.
        TestBackend.idleUntil(() -> !dialog.isShowing());
        assertEquals("晨跑的人", text(setting, R.id.tv_name));
        assertEquals("修改成功", TestBackend.toast());

        // Pausing and resuming the profile screen makes it show the new nickname, which the wait
        // checks.
        myview.pause().resume();
        TestBackend.idleUntil(() -> text(myview.get(), R.id.tv_username).equals("昵称：晨跑的人"));
    }

    @Test
    public void mineTabLogsOut() throws Exception {
        String phone = "13955500506";
        TestBackend.loginAs(phone);
        // Opened through open() so closeScreens() destroys it: the home tab keeps scrolling its
        // ticker from a timer until then.
        NewMainActivity main = TestBackend.open(NewMainActivity.class, null);
        NewMineFragment mine = fragment(main, NewMineFragment.class);
        TestBackend.idleUntil(() -> text(mine.getView(), R.id.tv_username).equals("昵称：用户0506"));

        TestBackend.click(mine.getView().findViewById(R.id.btn_tuichu));
        // Logout asks first; confirming clears the token and the stored profile phone, then
        // restarts the main screen.
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_positive));
        assertEquals("", SpUtil.getString("token", ""));
        assertEquals("", SpUtil.getString("infophone", ""));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), restart.getComponent().getClassName());

        NewMainActivity loggedOut = TestBackend.open(NewMainActivity.class, restart);
        TestBackend.click(loggedOut.findViewById(R.id.roMy));
        // Logged out, the mine tab starts the login screen instead of showing itself.
        assertEquals(NewOtherLoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Plays WeChat answering the app's SendAuth request: the answer goes through the SDK's message channel to
     * the app's wxapi.WXEntryActivity, with the token WeChat puts on it.
     */
    private static Intent wechatAnswer(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // The state string travels with the response into the app's entry screen.
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        // Writes the response's fields into the bundle the message channel carries.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addressed to the app's own package, so the SDK starts this app's entry screen.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send() returns true once it has started the target; the test fails here otherwise.
        assertTrue(MMessageActV2.send(app, args));
        // The activity the SDK started is recorded on the application's shadow, since no screen of
        // the test sent it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The token extra the test adds here, as WeChat would put on its answer.
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        return intent;
    }

    private static void loggedOut() {
        // The five keys loginAs() stores, plus the profile phone the main screens store as
        // "infophone".
        for (String key : new String[]{"user_id", "refresh_token", "phone", "token", "username", "infophone"}) {
            SpUtil.remove(key);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The clickable, underline and colour spans of the agreement line each cover the two names exactly. */
    private static void assertLinks(View view) {
        // Throws ClassCastException if the view's text carries no spans.
        Spanned text = (Spanned) ((TextView) view).getText();
        for (Class<?> kind : new Class<?>[]{ClickableSpan.class, UnderlineSpan.class, ForegroundColorSpan.class}) {
            StringBuilder covered = new StringBuilder();
            for (Object span : text.getSpans(0, text.length(), kind)) {
                // Each span's covered text in brackets, in the order getSpans returns them.
                covered.append('[').append(text, text.getSpanStart(span), text.getSpanEnd(span)).append(']');
            }
            // The span class name is the assertion message, so a failure says which kind of span
            // was off.
            assertEquals(kind.getSimpleName(), "[用户服务协议][隐私]", covered.toString());
        }
    }

    /** The loading dialog shown last (BaseActivity's and BaseNetFragment's showLoading). */
    private static ProgressDialog loading() {
        ProgressDialog loading = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps the last ProgressDialog among all dialogs shown so far; null when none was
            // shown.
            loading = dialog instanceof ProgressDialog ? (ProgressDialog) dialog : loading;
        }
        return loading;
    }

    /** The latest dialog is up and shows this text somewhere. */
    private static boolean dialogShows(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null until some dialog has been shown; a dismissed one does not count.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), message);
    }

    private static boolean shows(View view, String message) {
        // contentEquals compares the characters only, so styled text still matches.
        if (view instanceof TextView && message.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), message)) {
                    return true;
                }
            }
        }
        return false;
    }
}
