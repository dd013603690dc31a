package com.lannorex.phoneapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.frame.interfaces.IConmmonView;
import com.lannorex.phoneapp.stub.backend.BackendServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in once for the test run, on the port of the base URL that pom.xml sets. */
public class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws Exception {
        if (server == null) {
            server = new BackendServer();
            server.start(java.net.URI.create(System.getProperty("phoneapp.base_url")).getPort());
        }
        return server;
    }

    /** Runs the main looper until the condition holds: answers arrive there through RxJava. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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
