package nl.zalnefen.livelife.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** What the auth tests share: following the app from screen to screen, its dialogs, accounts made as sign-up makes them. */
final class Screens {

    private Screens() {
    }

    /** The screen the given one has started last, created and shown as the system would. */
    static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        Waits.until("a screen started by " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Whether, among the screens the given one has started, there is one of this class. */
    static boolean started(Activity from, Class<?> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Waits.settle();
        return activity;
    }

    /** The dialog shown on top, once it has views. */
    static View dialog(FragmentActivity activity) throws Exception {
        View[] root = new View[1];
        Waits.until("a dialog on " + activity.getClass().getSimpleName(), () -> {
            root[0] = null;
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof CustomDialog && fragment.isAdded() && !fragment.isRemoving() && fragment.getView() != null) {
                    root[0] = fragment.getView();
                }
            }
            return root[0] != null;
        });
        return root[0];
    }

    static boolean hasDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomDialog && fragment.isAdded() && !fragment.isRemoving()) {
                return true;
            }
        }
        return false;
    }

    /** Taps the (visible) view showing exactly this text. */
    static void tap(View root, String text) throws Exception {
        Waits.until("\"" + text + "\" shown", () -> find(root, text) != null);
        find(root, text).performClick();
        Waits.settle();
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An account as the e-mail sign-up leaves it: the Auth account, then finishRegistration; signed out again. */
    static String account(String email, String password, String username) throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String uid = done(auth.createUserWithEmailAndPassword(email, password)).getUser().getUid();
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("email", email);
        data.put("username", username);
        data.put("authMethod", "email");
        done(FirebaseFunctions.getInstance().getHttpsCallable("finishRegistration").call(data));
        auth.signOut();
        return uid;
    }

    static <T> T done(Task<T> task) throws Exception {
        Waits.until("the task", task::isComplete);
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    }

    /** What the database holds at the path (null when nothing). */
    static Object value(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    /** The last message the Auth stand-in wrote to the device log that contains the text. */
    static String authLog(String containing) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuth")) {
            if (item.type == Log.INFO && item.msg.contains(containing)) {
                found = item.msg;
            }
        }
        return found;
    }
}
