/*
 * Boots the app from its manifest's launcher activity under Robolectric, answers the permission
 * prompt if one shows, and follows the launcher into the next screen. It then waits for the home
 * page grid plus one more second with the main looper running. Finally it draws the window's decor
 * view into target/start.png.
 */
package com.torvelio.huayuan;

import static com.torvelio.huayuan.Screens.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import mallserver.MallServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as a person would, in its host (Robolectric) against the stand-in server: the
 * manifest's launcher activity, its permission prompt answered "下一步" and every permission
 * allowed, its two seconds, then MainActivity with its five tabs and the home page loaded; saves a
 * picture of the screen to target/start.png. Not part of the test suite; run it with
 *
 *     mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // The server must be running before the launcher's first request goes out.
        MallServer.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails at once if the manifest's launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> welcome = Robolectric.buildActivity(launcher, launch).setup();

        // The latest AlertDialog is taken as the permission prompt. If none is showing, the
        // launcher goes straight on to its timed start.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        if (prompt != null && prompt.isShowing()) {
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult asked = shadowOf(welcome.get()).getNextStartedActivityForResult();
            // The request intent carries the permission names, and every one of them is granted.
            String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(welcome.get().getApplication()).grantPermissions(names);
            // The results array is all zeros, which is PackageManager.PERMISSION_GRANTED for each
            // name and matches the grants above.
            shadowOf(welcome.get()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
            // Pausing and resuming replays what coming back from the system prompt would do to the
            // activity.
            welcome.pause().resume();
        }
        // Advances the paused main looper through the launcher's two seconds, after which it has
        // started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity main = Screens.next(welcome.get());
        // The grid exists only once the home page has been built.
        waitUntil(() -> main.findViewById(R.id.homepage_grideview_bottom) != null);
        // This is real time, not looper time: waitUntil keeps idling the main looper, so replies
        // from background threads land and lay out before the picture is taken.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);

        View screen = main.getWindow().getDecorView();
        // Sized to the decor view as laid out for the configured qualifiers. NATIVE graphics mode
        // makes draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(main.getClass().getName() + " is showing; picture of the screen: " + file.getAbsolutePath());
    }
}
