package com.galtavan.chainbeesmarthome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.galtavan.chainbeesmarthome.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric as the launcher does. It starts the API stand-in, launches the
 * activity that the manifest's MAIN/LAUNCHER intent names, lets the main looper and the request threads
 * run, follows every screen the app opens (on a paged guide it turns to the last page and taps it, as a user
 * does), prints each with its visible texts and writes a PNG of the
 * last one to target/start-screen.png. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Launches the app and follows its screens until none opens for a few seconds; returns the last. */
    public static Activity launch() throws Exception {
        // ApiServer is started before anything launches, so the first screen's requests already
        // have an answer.
        ApiServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only activities of this package that answer MAIN with the LAUNCHER category count. If
        // none does, get(0) throws IndexOutOfBoundsException.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        Activity current = open(launcher);
        // quiet counts rounds without a new screen and goes back to 0 when one opens, so the loop
        // ends after about 29 quiet rounds, roughly 3 s of real time.
        for (int quiet = 0; quiet < 30; quiet++) {
            Thread.sleep(100);
            // Each round moves the main looper 200 ms ahead, so delayed posts such as a splash
            // timer fire even though the wall clock moves only 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // getNextStartedActivity takes the intent off the queue, so each started screen is
            // opened once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                current = open(next);
                quiet = 0;
            } else if (quiet == 10) {
                // After about a second with no new screen, a paged guide is turned to its end
                // once. quiet goes back to 0 only when a screen opens, so this runs at most once
                // per screen.
                turnToLastPage(current.getWindow().getDecorView());
            }
        }
        return current;
    }

    /** On a paged guide, a user turns to the last page and taps it. */
    private static void turnToLastPage(View view) {
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            // Without smooth scrolling the pager scrolls at once, so the last page's left edge
            // equals getScrollX() and the check below finds it.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    pager.getChildAt(i).performClick();
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                turnToLastPage(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The intent must name a component. An implicit intent with no class gives a null
        // component here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // launcher start does.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("Screen: " + type.getSimpleName() + " " + visibleTexts(activity));
        return activity;
    }

    /** The texts of the views a user sees on the screen. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown() is false if this view or any ancestor is hidden, so a hidden group drops its
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped. The list keeps depth-first layout order.
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void savePicture(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, which a decor view that was never laid out
        // reports, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ when it is missing. The file must have a parent directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        Activity last = launch();
        // The relative path resolves against the working directory, which is the module directory
        // under Maven.
        File picture = new File("target/start-screen.png");
        savePicture(last, picture);
        System.out.println("Showing: " + last.getClass().getSimpleName() + " " + visibleTexts(last)
                + "; picture: " + picture.getAbsolutePath());
    }
}
