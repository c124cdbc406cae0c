/*
 * Walks the app's own chain of opening screens under Robolectric. It starts from the launch intent
 * the package manager gives for the app's package and builds each activity through its full
 * lifecycle. After idling the main looper it prints that screen's visible texts, then takes the
 * intent the screen started and builds that one next. The walk stops when a screen starts nothing
 * or after the screen cap, and the last activity built is drawn into a bitmap and written out as
 * PNG.
 */
package nl.zalnefen.livelife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the real App and the manifest's launcher activity under
 * Robolectric, follows the screens the app starts itself, prints each screen's class and visible
 * texts, and saves a picture of the last one as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Caps the walk so a screen chain that keeps starting new activities still ends; at most six
     * screens are printed.
     */
    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        // The launcher's intent names the activity component, which activityClass turns into a
        // class for buildActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // its views are attached before texts are read.
        Activity activity = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        for (int screen = 0; screen < MAX_SCREENS; screen++) {
            // Work the app posts back to the main thread only runs when the looper is idled, so
            // texts read before this could still be the initial ones.
            idle();
            System.out.println("== " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView(), "   ");
            // Robolectric hands each started intent out once; null means this screen started
            // nothing, which ends the walk.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        save(activity);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Expects the intent to name its component; the class must be on the test classpath or
        // ClassNotFoundException ends the run.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void idle() throws InterruptedException {
        // Twenty rounds of idling with 50 ms pauses give background threads about a second to post
        // their results back.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view, String indent) {
        // A hidden view (INVISIBLE or GONE) is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts print as well; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed on unchanged, so every text of a screen prints at the same
                // depth.
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // An unlaid-out view can report 0 by 0, which createBitmap rejects; clamping gives at
        // least a 1 by 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the directory must already
        // exist or FileOutputStream throws.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}
