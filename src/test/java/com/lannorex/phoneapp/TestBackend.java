package com.lannorex.phoneapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.example.frame.ConmmonPresenter;
import com.example.frame.base.BaseObserver;
import com.example.frame.configs.ApiConfig;
import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.bean.BeanLogin;
import com.lannorex.phoneapp.model.FirstPageModel;
import com.lannorex.phoneapp.util.SpUtil;
import com.lannorex.phoneapp.stub.backend.BackendServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once for the test run, on a free port, and points NetConfig.BASE_URL at it:
 * every test class calls start() in its @BeforeClass, before the app first reads NetConfig.
 *
 * Robolectric's clock moves on by a frame for each frame a view asks for, so an animation (a list's smooth
 * scroll) runs it on by its length whenever the main looper runs: tests wait for the state they check, never
 * on how much time has passed, and close the screens that animate on their own (closeScreens()).
 */
public class TestBackend {
    private static BackendServer server;
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    /** The app's requests (ModelUtil's BaseObserver), from their subscription until the view has their answer. */
    private static final Set<Answer> unanswered = ConcurrentHashMap.newKeySet();

    static {
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) ->
                observer instanceof BaseObserver ? new Answer(observer) : observer);
    }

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

    /**
     * Opens the screen as Android does (created, started, resumed, shown) and keeps it for closeScreens(): the
     * home tab scrolls its ticker from a timer thread until it is destroyed.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The screen's first fragment of this type, or of its fragments' own (the home tab's course tabs); null if none. */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        return null;
    }

    /** Pulls the list to refresh, as a user does, and runs the main looper until that refresh has ended. */
    public static void refreshEnds(SmartRefreshLayout refresh) throws InterruptedException {
        refresh.autoRefresh();
        boolean[] began = {false};
        runUntil(() -> (began[0] |= refresh.getState() != RefreshState.None) && refresh.getState() == RefreshState.None);
    }

    /** Destroys the screens that open() opened (each test class that opens one calls it @After). */
    public static void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Runs the main looper until every request made in this test has been answered and handed to its view. */
    public static void settle() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> unanswered.stream().noneMatch(request -> request.app == app));
    }

    /**
     * Stops the banner's loop, shows the page of its entry (a banner of more than one entry has a page before
     * the first) and returns that page once it is laid out.
     */
    public static View bannerPage(Banner banner, int entry) throws InterruptedException {
        idleUntil(() -> banner.getRealCount() > entry);
        banner.stop();
        banner.isAutoLoop(false);
        int position = banner.getItemCount() > banner.getRealCount() ? entry + 1 : entry;
        banner.setCurrentItem(position, false);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        idleUntil(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of this class in the tree, depth first, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, or null when none was shown; blankj's ToastUtils shows its text in a view of its own. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : find(toast.getView(), TextView.class).getText().toString();
    }

    /** Runs the main looper until the condition holds: answers arrive there through RxJava. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        until(done, Duration.ZERO);
    }

    /** As idleUntil, and runs the clock on by 100 ms a turn: for a screen whose next step waits on a delay. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        until(done, Duration.ofMillis(100));
    }

    private static void until(BooleanSupplier done, Duration step) throws InterruptedException {
        // ButterKnife takes a click again only once its re-enable message has run on the main looper; a message
        // that an earlier test left there is dropped when Robolectric resets the looper, so do what it would do.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 60 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(step);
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

    /** Hands a request's answer on to the app's observer, then counts the request as answered. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static class Answer implements Observer {
        private final Observer view;
        private final Application app = RuntimeEnvironment.getApplication();

        Answer(Observer view) {
            this.view = view;
            unanswered.add(this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            view.onSubscribe(d);
        }

        @Override
        public void onNext(Object answer) {
            view.onNext(answer);
        }

        @Override
        public void onError(Throwable e) {
            try {
                view.onError(e);
            } finally {
                unanswered.remove(this);
            }
        }

        @Override
        public void onComplete() {
            try {
                view.onComplete();
            } finally {
                unanswered.remove(this);
            }
        }
    }

    /** A view that records what the presenter hands back. */
    public static class Recorder implements IConmmonView {
        public final List<Object> responses = new ArrayList<>();
        public final List<Throwable> errors = new ArrayList<>();
        public final List<Integer> failedApiTypes = new ArrayList<>();

        @Override
        public void onRespose(int type, int apiType, Object response) {
            responses.add(response);
        }

        @Override
        public void onError(int apiType, Throwable e) {
            failedApiTypes.add(apiType);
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
