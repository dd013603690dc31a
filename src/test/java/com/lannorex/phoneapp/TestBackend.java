package com.lannorex.phoneapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.example.frame.ConmmonPresenter;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.stub.backend.BackendServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once for the test run, on a free port, and points NetConfig.BASE_URL at it:
 * every test class calls start() in its @BeforeClass, before the app first reads NetConfig.
 */
public class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer();
            server.start(0);
            System.setProperty("phoneapp.base_url", server.getBaseUrl());
        }
        return server;
    }

    /**
     * Logs this phone in by SMS code through the app's model, and stores what the login screens store
     * (user_id, refresh_token, phone, token, username). Returns the login data.
     */
    public static BeanLogin.DataBean loginAs(String phone) throws Exception {
        BackendServer backend = start();
        Recorder view = new Recorder();
        ConmmonPresenter presenter = new ConmmonPresenter();
        presenter.attach(view, new FirstPageModel());
        presenter.getData(0, ApiConfig.POST_Fyzm, phone);
        view.next();
        presenter.getData(1, ApiConfig.POST_login, phone, backend.lastSmsCode(phone), "", "", "");
        BeanLogin.DataBean data = ((BeanLogin) view.next()).getData();
        SpUtil.put("user_id", data.getUser_id() + "");
        SpUtil.put("refresh_token", data.getRefresh_token() + "");
        SpUtil.put("phone", data.getPhone() + "");
        SpUtil.put("token", data.getToken() + "");
        SpUtil.put("username", data.getName());
        return data;
    }

    /** Runs the main looper until the condition holds: answers arrive there through RxJava. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // ButterKnife takes a click again only once its re-enable message has run on the main looper; a message
        // that an earlier test left there is dropped when Robolectric resets the looper, so do what it would do.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Clicks the view and runs the main looper: ButterKnife drops every click until its re-enable message has
     * run there, and that flag outlives a test.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view that records what the presenter hands back. */
    public static class Recorder implements IConmmonView {
        public final List<Object> responses = new ArrayList<>();
        public final List<Throwable> errors = new ArrayList<>();

        @Override
        public void onRespose(int type, int apiType, Object response) {
            responses.add(response);
        }

        @Override
        public void onError(int type, Throwable e) {
            errors.add(e);
        }

        /** Waits for the next answer and returns it. */
        public Object next() throws InterruptedException {
            int seen = responses.size() + errors.size();
            idleUntil(() -> responses.size() + errors.size() > seen);
            if (errors.size() > 0) {
                throw new AssertionError(errors.get(errors.size() - 1));
            }
            return responses.get(responses.size() - 1);
        }
    }
}
