package nl.zalnefen.livelife.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A signed-in user who opens a location's detail screen from its row in the locations list. */
final class DetailScreen {

    static final String CAFE = "loc-cafe-grachtzicht";
    static final String CAFE_NAME = "Café Grachtzicht";
    private static final double LAT = 52.37455;
    private static final double LNG = 4.88387;

    private DetailScreen() {
    }

    /** A new e-mail account, made as the sign-up screen makes it (Auth account, then finishRegistration). */
    static String signUp(String name) throws Exception {
        FirebaseAuth.getInstance().signOut();
        String email = name + "-" + System.nanoTime() + "@example.invalid";
        Task<?> account = FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-123");
        until("the account", account::isComplete);
        String uid = FirebaseAuth.getInstance().getUid();
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("email", email);
        data.put("username", name);
        data.put("authMethod", "email");
        Task<?> registration = FirebaseFunctions.getInstance().getHttpsCallable("finishRegistration").call(data);
        until("the registration", registration::isComplete);
        if (!registration.isSuccessful()) {
            throw new AssertionError(registration.getException());
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        return uid;
    }

    /**
     * Main screen -> locations list at the café -> tap the café's row -> the detail screen, with the
     * device's position and the end of the window's enter animation, as the system reports them.
     */
    static LocationDetailActivity_ openCafeFromList() throws Exception {
        Intent main = MainActivity_.intent(RuntimeEnvironment.getApplication())
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).get();
        MainActivity_ activity = Robolectric.buildActivity(MainActivity_.class, main).setup().get();
        until("the locations list", () -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocationsListFragment);
        LocationsListFragment list = (LocationsListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        later(400);
        deliverPosition(list.getPresenter());
        SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.swipeRefreshLocations);
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener")).onRefresh();
        RecyclerView rows = list.requireView().findViewById(R.id.shimmerRecycler);
        until("the café's row", () -> rowOf(rows, CAFE_NAME) != null);
        rowOf(rows, CAFE_NAME).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        if (detail == null || !LocationDetailActivity_.class.getName().equals(detail.getComponent().getClassName())) {
            throw new AssertionError("the row opened " + detail);
        }
        LocationDetailActivity_ screen = Robolectric.buildActivity(LocationDetailActivity_.class, detail).setup().get();
        deliverPosition(screen.getPresenter());
        screen.onEnterAnimationComplete();
        later(200);
        return screen;
    }

    /**
     * Waits.until, but idling the main thread a slice of time at a time: an image view of the app
     * (AnimatableSimpleDraweeView) reloads on every layout pass until its image is shown, and the
     * seed's pictures are not on this machine, so the frames never run out.
     */
    static void until(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            later(20);
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Selects tab n and returns its page once the pager has made it. */
    static <T extends Fragment> T tab(FragmentActivity screen, int n, Class<T> type) throws Exception {
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.location_detail_tabview);
        tabs.getTabAt(n).select();
        until("tab " + n, () -> {
            layout(screen.getWindow().getDecorView());
            return fragment(screen, type) != null && fragment(screen, type).getView() != null;
        });
        return fragment(screen, type);
    }

    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment each : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        return null;
    }

    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 1920));
    }

    /** The fused location provider has no Play services here: the position goes to the callback the app registered. */
    static void deliverPosition(Object presenter) throws Exception {
        UserLocationUtils utils = (UserLocationUtils) field(presenter, "userLocationUtils");
        until("a location request", () -> field(utils, "updateLocationCallback") != null);
        android.location.Location position = new android.location.Location("fused");
        position.setLatitude(LAT);
        position.setLongitude(LNG);
        ((LocationCallback) field(utils, "updateLocationCallback"))
                .onLocationResult(LocationResult.create(Collections.singletonList(position)));
    }

    static View rowOf(RecyclerView list, String title) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.location_view_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The rows of a list, laid out. */
    static List<View> rows(RecyclerView list) {
        layout(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static Intent awaitStarted(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        until("a started screen", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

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

    static void set(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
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

    /** The dialog shown now (the last one added), or null. */
    static CustomDialog dialogOf(FragmentActivity activity) {
        CustomDialog shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomDialog && fragment.isAdded() && ((CustomDialog) fragment).getDialog() != null
                    && ((CustomDialog) fragment).getDialog().isShowing()) {
                shown = (CustomDialog) fragment;
            }
        }
        return shown;
    }

    /** Every visible text under a view, in order. */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
