package com.torvelio.huayuan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelio.huayuan.home.LoginActivity;

import de.greenrobot.event.EventBus;
import mallserver.MallServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the job tests do as a person would: type, tap, and wait for the server's reply to show. */
public final class Screens {
    private Screens() {
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view; a second of idle time first, so the screens' double-tap guard lets it through. */
    public static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.findViewById(id).performClick());
    }

    /** Runs the main thread until the condition holds (replies arrive on a background thread). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * What a new start of the app has: its own event bus (screens that earlier tests left open
     * would hear this test's events on the old one) and the stand-in server in its seeded state.
     */
    public static MallServer startApp() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MallServer server = MallServer.start();
        server.reset();
        return server;
    }

    /** The stand-in server's live state, for a case that needs data the seed lacks. */
    public static JsonObject state(MallServer server) {
        try {
            Field db = MallServer.class.getDeclaredField("db");
            db.setAccessible(true);
            return (JsonObject) db.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in from the log-in screen and waits until it closes. */
    public static void logIn(String mobile, String password) {
        logIn(Robolectric.setupActivity(LoginActivity.class), mobile, password);
    }

    /** Logs in from this log-in screen, as a screen opened it, and waits until it closes. */
    public static void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.login_et_phone, mobile);
        type(login, R.id.login_et_pwd, password);
        tap(login, R.id.login_tv_login);
        waitUntil(login::isFinishing);
    }

    public static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row of a list or grid, as taps go: a second of idle time first. */
    public static void tapItem(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View cell = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue(list.performItemClick(cell, position, list.getItemIdAtPosition(position)));
    }

    /** Starts the screen that this one started last, with its intent, as Android would. */
    public static <T extends Activity> T next(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the screen that was started last from the application's context (ActivityUtils does so). */
    public static <T extends Activity> T nextFromApp() {
        return start(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        assertTrue("no screen was started", intent != null);
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
