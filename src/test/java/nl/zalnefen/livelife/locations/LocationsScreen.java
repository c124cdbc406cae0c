package nl.zalnefen.livelife.locations;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Signs a new user in, opens the main screen and hands the app a position, as a device would. */
final class LocationsScreen {

    private LocationsScreen() {
    }

    /** A new e-mail account, registered the way the sign-up screen does (Auth, then finishRegistration). */
    static String signUp(String name) throws Exception {
        FirebaseAuth.getInstance().signOut();
        String email = name + "-" + System.nanoTime() + "@example.org";
        Task<?> account = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-123");
        Waits.until("the account", account::isComplete);
        String uid = FirebaseAuth.getInstance().getUid();
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("email", email);
        data.put("username", name);
        data.put("authMethod", "email");
        Task<?> registration = FirebaseFunctions.getInstance().getHttpsCallable("finishRegistration").call(data);
        Waits.until("the registration", registration::isComplete);
        if (!registration.isSuccessful()) {
            throw new AssertionError(registration.getException());
        }
        return uid;
    }

    /** Location permission granted and the device's location setting on. */
    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    /** The main screen as gotoMainActivity opens it after sign-in. */
    static MainActivity_ openMain() {
        Intent intent = MainActivity_.intent(RuntimeEnvironment.getApplication())
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).get();
        return Robolectric.buildActivity(MainActivity_.class, intent).setup().get();
    }

    static LocationsListFragment listOf(MainActivity_ main) throws Exception {
        Waits.until("the locations list", () -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocationsListFragment);
        return (LocationsListFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The list after the device reported the position and the user pulled to refresh. */
    static LocationsListFragment openListAt(MainActivity_ main, double latitude, double longitude) throws Exception {
        LocationsListFragment list = listOf(main);
        later(400);
        deliverPosition(list.getPresenter(), latitude, longitude);
        pullToRefresh(list);
        RecyclerView rows = list.requireView().findViewById(R.id.shimmerRecycler);
        Waits.until("the locations", () -> !titles(rows).isEmpty());
        return list;
    }

    static void pullToRefresh(LocationsListFragment list) throws Exception {
        SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.swipeRefreshLocations);
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener")).onRefresh();
    }

    /** The next screen the activity started (waiting for the app's background work). */
    static Intent awaitStarted(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        Waits.until("a started screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A value in the database stand-in. */
    static Object valueAt(String path) {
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

    /** Runs what the main thread has scheduled within the next ms milliseconds. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The fused location provider has no Google Play services here: the position is handed to the
     * callback that the app's UserLocationUtils registered with it, as the provider would.
     */
    static void deliverPosition(Object presenter, double latitude, double longitude) throws Exception {
        UserLocationUtils utils = (UserLocationUtils) field(presenter, "userLocationUtils");
        Waits.until("a location request", () -> field(utils, "updateLocationCallback") != null);
        android.location.Location position = new android.location.Location("fused");
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        ((LocationCallback) field(utils, "updateLocationCallback"))
                .onLocationResult(LocationResult.create(Collections.singletonList(position)));
    }

    static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The location titles the list's rows show, top to bottom. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.location_view_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The dialog the screen shows now (the last one added), or null. */
    static CustomDialog dialogOf(FragmentActivity activity) {
        CustomDialog shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomDialog && ((CustomDialog) fragment).isAdded() && ((CustomDialog) fragment).getDialog() != null
                    && ((CustomDialog) fragment).getDialog().isShowing()) {
                shown = (CustomDialog) fragment;
            }
        }
        return shown;
    }

    static CustomDialog awaitDialog(FragmentActivity activity, CustomDialog other) throws Exception {
        Waits.until("a dialog", () -> dialogOf(activity) != null && dialogOf(activity) != other);
        return dialogOf(activity);
    }

    /** Types into the dialog's field, if text is given, and taps its button number n (from 0). */
    static void answer(CustomDialog dialog, String text, int button) {
        View root = dialog.getDialog().getWindow().getDecorView();
        if (text != null) {
            ((EditText) all(root, EditText.class).get(0)).setText(text);
        }
        all(root, DialogButtonFullWidth.class).get(button).findViewById(R.id.dialog_button).performClick();
    }

    static List<String> texts(CustomDialog dialog) {
        List<String> texts = new ArrayList<>();
        for (View view : all(dialog.getDialog().getWindow().getDecorView(), TextView.class)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    static List<View> all(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    static View rowOf(RecyclerView list, String title) {
        titles(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.location_view_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }
}
