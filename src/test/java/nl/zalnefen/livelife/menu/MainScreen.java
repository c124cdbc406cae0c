package nl.zalnefen.livelife.menu;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.Waits;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Signs a user up as the app's sign-up does and starts the app from its launcher screen. */
final class MainScreen {

    private MainScreen() {
    }

    /** An e-mail account in the Auth stand-in, then the backend's finishRegistration; returns the uid. */
    static String signUp(String username) throws Exception {
        FirebaseAuth.getInstance().signOut();
        String email = username.toLowerCase() + "@example.test";
        Task<?> account = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        Waits.until("the account", account::isComplete);
        String uid = FirebaseAuth.getInstance().getUid();
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("username", username);
        data.put("email", email);
        data.put("authMethod", "email");
        Task<?> registration = FirebaseFunctions.getInstance().getHttpsCallable("finishRegistration").call(data);
        Waits.until("the registration", registration::isComplete);
        if (!registration.isSuccessful()) throw registration.getException();
        return uid;
    }

    static Task<?> call(String name, Map<String, Object> data) throws Exception {
        Task<?> task = FirebaseFunctions.getInstance().getHttpsCallable(name).call(data);
        Waits.until(name, task::isComplete);
        return task;
    }

    /** The launcher screen (tutorial seen before) and on to the screen it starts. */
    static Activity launch() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("tutorial", true).commit();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        Waits.until("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return start(shadowOf(splash).getNextStartedActivity());
    }

    static MainActivity_ launchMain() throws Exception {
        Activity main = launch();
        if (!(main instanceof MainActivity_)) throw new AssertionError("not the main screen: " + main);
        Waits.settle();
        return (MainActivity_) main;
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()),
                intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    static Object read(String path) {
        AtomicReference<Object> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value.get();
    }

    static void write(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    /** Taps a row of the drawer menu. */
    static void clickMenu(Activity activity, int position) throws Exception {
        ListView options = findList(activity.findViewById(R.id.drawer));
        View row = options.getAdapter().getView(position, null, options);
        options.performItemClick(row, position, options.getAdapter().getItemId(position));
        Waits.settle();
    }

    /** The titles of all the menu's rows. */
    static String menuTexts(Activity activity) {
        ListView options = findList(activity.findViewById(R.id.drawer));
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            out.append(texts(options.getAdapter().getView(i, null, options)));
        }
        return out.toString();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static CustomDialog dialog(FragmentActivity activity) throws Exception {
        AtomicReference<CustomDialog> dialog = new AtomicReference<>();
        Waits.until("a dialog", () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CustomDialog && fragment.isAdded() && fragment.getView() != null) {
                    dialog.set((CustomDialog) fragment);
                    return true;
                }
            }
            return false;
        });
        return dialog.get();
    }

    /** Location permission granted and the device's location setting on. */
    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    /**
     * The locations list once the device reported a position (no Google Play services here: the
     * position goes to the callback the app's UserLocationUtils registered) and the list was pulled.
     */
    static List<String> locationsAt(MainActivity_ main, double latitude, double longitude, String expected) throws Exception {
        Waits.until("the locations list", () -> shown(main) instanceof LocationsListFragment);
        LocationsListFragment list = (LocationsListFragment) shown(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        UserLocationUtils utils = (UserLocationUtils) field(list.getPresenter(), "userLocationUtils");
        Waits.until("a location request", () -> field(utils, "updateLocationCallback") != null);
        android.location.Location position = new android.location.Location("fused");
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        ((LocationCallback) field(utils, "updateLocationCallback"))
                .onLocationResult(LocationResult.create(Collections.singletonList(position)));
        SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.swipeRefreshLocations);
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener")).onRefresh();
        RecyclerView rows = list.requireView().findViewById(R.id.shimmerRecycler);
        Waits.until("the locations", () -> titles(rows).contains(expected));
        return titles(rows);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.location_view_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** All visible texts under a view, one string. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
