package nl.zalnefen.livelife.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.functions.FirebaseFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import durdinapps.rxfirebase2.RxFirebaseDatabase;
import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.Waits;

import static org.robolectric.Shadows.shadowOf;

/** Signing in, reading the app's models and tapping dialog buttons, as the media and feed tests need. */
final class MediaTestSupport {

    private MediaTestSupport() {
    }

    /** A new e-mail account, signed in, with its profile written by the backend. */
    static String signInNewUser(String name) throws Exception {
        String email = name + "-" + System.nanoTime() + "@example.com";
        done(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123"));
        String uid = FirebaseAuth.getInstance().getUid();
        Waits.until("the profile of " + uid, () -> read("users/" + uid + "/username") != null);
        return uid;
    }

    /** The signed-in user enters a room as the chat does (updateUser with roomId). */
    static void enterRoom(String roomId) throws Exception {
        Map<String, Object> request = new HashMap<>();
        request.put("roomId", roomId);
        done(FirebaseFunctions.getInstance().getHttpsCallable("updateUser").call(request));
    }

    /** Tasks.await refuses the main thread, which the test runs on. */
    static <T> T done(Task<T> task) throws Exception {
        Waits.until("a task", task::isComplete);
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    }

    /** The next activity the given one starts that is of the class (others it started before are passed over). */
    static Intent nextStarted(Activity activity, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        Waits.until("a started " + type.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static <T> T model(String path, Class<T> type) {
        return RxFirebaseDatabase.observeSingleValueEvent(FirebaseDatabase.getInstance().getReference(path), Mapper.of(type))
                .blockingGet();
    }

    static Object read(String path) {
        return RxFirebaseDatabase.observeSingleValueEvent(FirebaseDatabase.getInstance().getReference(path),
                snapshot -> snapshot.getValue()).blockingGet();
    }

    /** The views of the dialogs on screen (a "no internet" notice may lie over the one a test waits for). */
    static List<View> dialogViews(FragmentActivity activity) {
        List<View> views = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                views.add(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
        }
        return views;
    }

    static String dialogTexts(FragmentActivity activity) {
        StringBuilder out = new StringBuilder();
        for (View view : dialogViews(activity)) {
            out.append(texts(view));
        }
        return out.toString();
    }

    /** Clicks the view showing the text in a dialog now on screen. */
    static void clickInDialog(FragmentActivity activity, String text) throws Exception {
        View[] found = new View[1];
        Waits.until("a dialog with \"" + text + "\"", () -> {
            for (View dialog : dialogViews(activity)) {
                if ((found[0] = withText(dialog, text)) != null) {
                    return true;
                }
            }
            return false;
        });
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Waits.settle();
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
