/*
 * Runs a loop for a set wall-clock time: it advances the main looper in 50 ms steps and taps
 * queued view ids once they show. It also moves to each newly started activity, then prints the
 * last screen's texts and saves a PNG of it. Each started intent with a component replaces the
 * current controller. The old one is paused and stopped, and destroyed too if it was finishing.
 * open builds and sets up a controller from an intent's class name, and printTexts walks the view
 * tree.
 */
package com.quavifen.zunlan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * Starts the app the way a phone's launcher would, with Robolectric as its host: the backend
 * stand-in runs, the launcher activity of the manifest starts, the main looper runs so that screens
 * hand over, then the screen showing is printed with its visible texts and saved as
 * target/screen.png. Run by the README's start command; -Dapp.seconds sets how long it runs (8), and
 * -Dapp.taps a user's taps, in order: view id names, each tapped once it shows (e.g. btn_start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent; its component names the first activity to open.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = open(launch);
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getProperty("app.taps", "").split(",")));
        // Drops the empty entry that split gives when app.taps is unset or empty.
        taps.remove("");
        // Long.getLong falls back to 8 when the property is missing or not a number.
        long end = System.currentTimeMillis() + Long.getLong("app.seconds", 8) * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Only the head of the queue is looked up, so taps keep their order; one that never
            // shows holds back all the taps after it.
            View tap = taps.isEmpty() ? null
                    : screen.get().findViewById(app.getResources().getIdentifier(taps.peek(), "id", app.getPackageName()));
            if (tap != null && tap.isShown()) {
                System.out.println("Tap: " + taps.poll());
                tap.performClick();
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents with no component, such as a permission request, are passed over.
            if (next != null && next.getComponent() != null) {
                // A finishing screen is destroyed; one left behind under the new screen is only
                // stopped.
                if (screen.get().isFinishing()) {
                    screen.pause().stop().destroy();
                } else {
                    screen.pause().stop();
                }
                screen = open(next);
            }
            // Real time passes as well, so background requests can deliver before the next idle.
            Thread.sleep(50);
        }
        Activity activity = screen.get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Showing: " + activity.getClass().getName());
        printTexts(root);
        // At least 1 by 1, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the new activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
