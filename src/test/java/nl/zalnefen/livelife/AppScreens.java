package nl.zalnefen.livelife;

import static org.junit.Assert.assertEquals;
import nl.zalnefen.livelife.ui.auth.signup.cropper.CropperActivity_;
import org.robolectric.shadows.ShadowActivity;
import java.io.FileOutputStream;
import java.io.File;
import android.net.Uri;
import android.graphics.Bitmap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import durdinapps.rxfirebase2.RxFirebaseDatabase;
import nl.zalnefen.android.base.firebase.mapper.Mapper;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.utils.UserLocationUtils;
import nl.zalnefen.livelife.di.AppComponent;
import nl.zalnefen.livelife.di.AppModule;
import nl.zalnefen.livelife.di.DaggerAppComponent;
import nl.zalnefen.livelife.ui.chat.ChatActivity;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.MainActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment;
import nl.zalnefen.livelife.ui.menu.news_feed.NewsFeedFragment;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * What the tests share: accounts made as the app's sign-up makes them, the database and backend, the app's screens
 * followed as the system starts them, the device's position, the locations list, a location's detail and chat, dialogs.
 */
public final class AppScreens {

    public static final String CAFE = "loc-cafe-grachtzicht";
    public static final String CAFE_NAME = "Café Grachtzicht";
    public static final String PASSWORD = "secret123";
    private static final double CAFE_LATITUDE = 52.37455;
    private static final double CAFE_LONGITUDE = 4.88387;

    private static App sApp;
    private static AppComponent sComponent;

    private AppScreens() {
    }

    // Accounts and the backend

    /** A new signed-in user with this name (unique per test class), registered as the e-mail sign-up does; returns the uid. */
    public static String signUp(String username) throws Exception {
        FirebaseAuth.getInstance().signOut();
        return register(email(username), PASSWORD, username);
    }

    /** An account with this e-mail and password as the e-mail sign-up leaves it, signed out again; returns the uid. */
    public static String account(String email, String password, String username) throws Exception {
        String uid = register(email, password, username);
        FirebaseAuth.getInstance().signOut();
        return uid;
    }

    /** The Auth account, then the backend's finishRegistration, as the sign-up screen does. */
    private static String register(String email, String password, String username) throws Exception {
        await(FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password));
        String uid = FirebaseAuth.getInstance().getUid();
        Map<String, Object> data = new HashMap<>();
        data.put("uid", uid);
        data.put("email", email);
        data.put("username", username);
        data.put("authMethod", "email");
        call("finishRegistration", data);
        return uid;
    }

    public static void signIn(String username) throws Exception {
        FirebaseAuth.getInstance().signOut();
        await(FirebaseAuth.getInstance().signInWithEmailAndPassword(email(username), PASSWORD));
    }

    /** The account's e-mail (a top-level domain of 2-4 letters, as the app's Validator wants). */
    public static String email(String username) {
        return username.toLowerCase() + "@example.org";
    }

    /** Calls the backend as the signed-in user; returns the result's data. */
    public static Object call(String function, Object data) throws Exception {
        return await(FirebaseFunctions.getInstance().getHttpsCallable(function).call(data)).getData();
    }

    /** The user's message with an uploaded file in the room, once it is there. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> sentMedia(String roomId, String uid) throws Exception {
        Map<String, Object>[] sent = new Map[1];
        Waits.until("the uploaded media message", () -> {
            for (Object m : ((Map<String, Object>) value("room-messages/" + roomId)).values()) {
                Map<String, Object> message = (Map<String, Object>) m;
                if (uid.equals(message.get("userId")) && message.get("fileUrl") != null) {
                    sent[0] = message;
                    return true;
                }
            }
            return false;
        });
        return sent[0];
    }

    /** The signed-in user enters a room as the chat does (updateUser with roomId). */
    public static void enterRoom(String roomId) throws Exception {
        call("updateUser", Collections.singletonMap("roomId", roomId));
    }

    /** The task's result (Tasks.await refuses the main thread, which the test runs on). */
    public static <T> T await(Task<T> task) throws Exception {
        Waits.until("a task", task::isComplete);
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return task.getResult();
    }

    /** The last message the Auth stand-in wrote to the device log that contains the text. */
    public static String authLog(String containing) {
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuth")) {
            if (item.type == Log.INFO && item.msg.contains(containing)) {
                found = item.msg;
            }
        }
        return found;
    }

    /** An instance from the app's Dagger graph, built as App builds it (the component's getter or provider). */
    public static <T> T get(Class<T> type) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        if (app != sApp) {
            sApp = app;
            sComponent = DaggerAppComponent.builder().appModule(new AppModule(app)).build();
        }
        for (Method method : sComponent.getClass().getDeclaredMethods()) {
            if (method.getParameterCount() == 0 && method.getReturnType() == type) {
                method.setAccessible(true);
                return type.cast(method.invoke(sComponent));
            }
        }
        for (Field field : sComponent.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class
                    && ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(sComponent)).get());
            }
        }
        throw new IllegalArgumentException("No " + type.getName() + " in the graph");
    }

    // The database (the stand-in tells listeners at once)

    /** The database's value at path (null when there is none). */
    public static Object value(String path) {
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

    public static void set(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    /** The value at path as the app's providers map it to a model. */
    public static <T> T model(String path, Class<T> type) {
        return RxFirebaseDatabase.observeSingleValueEvent(FirebaseDatabase.getInstance().getReference(path), Mapper.of(type))
                .blockingGet();
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> messages(String roomId) {
        Object value = value("room-messages/" + roomId);
        return value == null ? new HashMap<>() : (Map<String, Object>) value;
    }

    /** The messages of a room with the given text. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> messagesWithText(String roomId, String text) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object message : messages(roomId).values()) {
            if (text.equals(((Map<String, Object>) message).get("message"))) {
                found.add((Map<String, Object>) message);
            }
        }
        return found;
    }

    // Screens, as the system starts them

    /** The screen of the intent, created and shown as the system would. */
    public static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(screen(intent), intent).setup().get();
        Waits.settle();
        return activity;
    }

    /** A link opened on the phone: its VIEW intent resolved through the manifest, and the screen that takes it opened. */
    public static Activity openLink(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        if (screen == null) {
            throw new AssertionError("no screen takes " + link);
        }
        return open(view.setClassName(screen.activityInfo.packageName, screen.activityInfo.name));
    }

    /** A picture (400 x 300, one colour) in the gallery: a plain JPEG file. */
    public static Uri galleryPicture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Answers the picture chooser the screen started with the picture, then confirms the app's cropper that follows. */
    public static void pickAndCrop(Activity screen, Uri picture) throws Exception {
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropperActivity_.class.getName(), crop.intent.getComponent().getClassName());
        Activity cropper = open(crop.intent);
        // Done does nothing until the cropper has loaded the picture (on a background thread)
        Waits.until("the picture cropped", () -> {
            cropper.findViewById(R.id.cropper_toolbar_done).performClick();
            return shadowOf(cropper).getResultCode() == Activity.RESULT_OK;
        });
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** The next screen the activity started (waiting for the app's background work). */
    public static Intent awaitStarted(Activity activity) throws Exception {
        Intent[] started = new Intent[1];
        Waits.until("a screen started by " + activity.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The screen the given one has started next, opened. */
    public static Activity next(Activity from) throws Exception {
        return open(awaitStarted(from));
    }

    /** Whether, among the screens the given one has started, there is one of this class. */
    public static boolean started(Activity from, Class<?> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The next activity the given one starts that is of the class (others it started before are passed over). */
    public static Intent nextStarted(Activity activity, Class<?> type) throws Exception {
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

    /** The launcher screen (tutorial seen before) and on to the screen it starts. */
    public static Activity launch() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("tutorial", true).commit();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return next(Robolectric.buildActivity(screen(launcher), launcher).setup().get());
    }

    public static MainActivity_ launchMain() throws Exception {
        Activity main = launch();
        if (!(main instanceof MainActivity_)) {
            throw new AssertionError("not the main screen: " + main);
        }
        Waits.settle();
        return (MainActivity_) main;
    }

    /** The main screen as gotoMainActivity opens it after sign-in. */
    public static MainActivity_ openMain() {
        Intent intent = MainActivity_.intent(RuntimeEnvironment.getApplication())
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK).get();
        return Robolectric.buildActivity(MainActivity_.class, intent).setup().get();
    }

    /** Opens a menu section the way a tap on its row does (the section's work starts when the drawer closes). */
    public static Fragment openSection(MainActivity_ main, int position, Class<?> section) throws Exception {
        String tag = section.getName();
        main.openMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.handleMenuOptionClick(position, null);
        Waits.until(tag, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        main.closeMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The section the main screen shows. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a row of the drawer menu. */
    public static void clickMenu(Activity activity, int position) throws Exception {
        ListView options = all(activity.findViewById(R.id.drawer), ListView.class).get(0);
        View row = options.getAdapter().getView(position, null, options);
        options.performItemClick(row, position, options.getAdapter().getItemId(position));
        Waits.settle();
    }

    /** The titles of all the menu's rows. */
    public static String menuTexts(Activity activity) {
        ListView options = all(activity.findViewById(R.id.drawer), ListView.class).get(0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            out.append(texts(options.getAdapter().getView(i, null, options)));
        }
        return out.toString();
    }

    // The device's position and the locations list

    /** Location permission granted and the device's location setting on. */
    public static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    /** Storage, camera and microphone granted, as for picking and recording media. */
    public static void allowMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs what the main thread has scheduled within the next ms milliseconds. */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The fused location provider has no Google Play services here: the position is handed to the
     * callback that the app's UserLocationUtils registered with it, as the provider would.
     */
    public static void deliverPosition(Object presenter, double latitude, double longitude) throws Exception {
        deliverPositionTo((UserLocationUtils) field(presenter, "userLocationUtils"), latitude, longitude);
    }

    /** The position as the fused location client hands it to the callback the UserLocationUtils registered. */
    public static void deliverPositionTo(UserLocationUtils utils, double latitude, double longitude) throws Exception {
        until("a location request", () -> field(utils, "updateLocationCallback") != null);
        android.location.Location position = new android.location.Location("fused");
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        ((LocationCallback) field(utils, "updateLocationCallback"))
                .onLocationResult(LocationResult.create(Collections.singletonList(position)));
    }

    public static LocationsListFragment listOf(MainActivity_ main) throws Exception {
        Waits.until("the locations list", () -> shown(main) instanceof LocationsListFragment);
        return (LocationsListFragment) shown(main);
    }

    /** The news feed's discover list, the device having reported the position (in the café) to the list and the feed. */
    public static RecyclerView openNewsFeed(MainActivity_ main) throws Exception {
        deliverPosition(listOf(main).getPresenter(), 52.37455, 4.88387);
        main.handleMenuOptionClick(1, null);
        Waits.until("the news feed", () -> shown(main) instanceof NewsFeedFragment);
        NewsFeedFragment feed = (NewsFeedFragment) shown(main);
        deliverPositionTo((UserLocationUtils) field(feed.getPresenter(), "mUserLocationUtils"), 52.37455, 4.88387);
        return feed.requireView().findViewById(R.id.news_feed_discover_recycler);
    }

    /** The list after the device reported the position and the user pulled to refresh. */
    public static LocationsListFragment openListAt(MainActivity_ main, double latitude, double longitude) throws Exception {
        LocationsListFragment list = listOf(main);
        later(400);
        deliverPosition(list.getPresenter(), latitude, longitude);
        pullToRefresh(list);
        RecyclerView rows = list.requireView().findViewById(R.id.shimmerRecycler);
        Waits.until("the locations", () -> !titles(rows).isEmpty());
        return list;
    }

    /** The titles the list at the position shows once it shows the expected one. */
    public static List<String> locationsAt(MainActivity_ main, double latitude, double longitude, String expected) throws Exception {
        RecyclerView rows = openListAt(main, latitude, longitude).requireView().findViewById(R.id.shimmerRecycler);
        Waits.until("the locations", () -> titles(rows).contains(expected));
        return titles(rows);
    }

    public static void pullToRefresh(LocationsListFragment list) throws Exception {
        SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.swipeRefreshLocations);
        ((SwipeRefreshLayout.OnRefreshListener) field(refresh, "mListener")).onRefresh();
    }

    /** The location titles the list's rows show, top to bottom. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        stretch(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.location_view_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The list's row of the location with this title, or null. */
    public static View rowOf(RecyclerView list, String title) {
        return rowOf(list, R.id.location_view_title, title);
    }

    /** The row whose view titleId shows the title (all rows laid out), or null. */
    public static View rowOf(RecyclerView list, int titleId, String title) {
        stretch(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(titleId);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    // A location's detail

    /**
     * Main screen -> locations list at the café -> tap the café's row -> the detail screen, with the
     * device's position and the end of the window's enter animation, as the system reports them.
     */
    public static LocationDetailActivity_ openCafeFromList() throws Exception {
        MainActivity_ main = openMain();
        RecyclerView rows = openListAt(main, CAFE_LATITUDE, CAFE_LONGITUDE).requireView().findViewById(R.id.shimmerRecycler);
        until("the café's row", () -> rowOf(rows, CAFE_NAME) != null);
        rowOf(rows, CAFE_NAME).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        if (detail == null || !LocationDetailActivity_.class.getName().equals(detail.getComponent().getClassName())) {
            throw new AssertionError("the row opened " + detail);
        }
        LocationDetailActivity_ screen = Robolectric.buildActivity(LocationDetailActivity_.class, detail).setup().get();
        deliverPosition(screen.getPresenter(), CAFE_LATITUDE, CAFE_LONGITUDE);
        screen.onEnterAnimationComplete();
        later(200);
        return screen;
    }

    /**
     * Waits.until, but idling the main thread a slice of time at a time: an image view of the app
     * (AnimatableSimpleDraweeView) reloads on every layout pass until its image is shown, and
     * Fresco shows none here (Robolectric never makes a window app-visible), so the frames never run out.
     */
    public static void until(String what, Callable<Boolean> condition) throws Exception {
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
    public static <T extends Fragment> T tab(FragmentActivity screen, int n, Class<T> type) throws Exception {
        TabLayout tabs = screen.findViewById(R.id.location_detail_tabview);
        tabs.getTabAt(n).select();
        until("tab " + n, () -> {
            layout(screen.getWindow().getDecorView());
            return fragment(screen, type) != null && fragment(screen, type).getView() != null;
        });
        return fragment(screen, type);
    }

    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment each : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        return null;
    }

    /** The rows of a list, laid out. */
    public static List<View> rows(RecyclerView list) {
        layout(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    // A location's chat

    /** The intent LocationSearchActivity.transitionToRoom builds, from the location and room metadata as the providers read them. */
    public static Intent chatIntent(String roomId) {
        return ChatActivity_.intent(RuntimeEnvironment.getApplication()).location(model("locations/" + roomId, Location.class))
                .roomMetaData(model("room-metadata/" + roomId, RoomMetadata.class)).get();
    }

    public static ActivityController<ChatActivity_> openChat(String roomId) throws Exception {
        ActivityController<ChatActivity_> controller = Robolectric.buildActivity(ChatActivity_.class, chatIntent(roomId)).setup();
        Waits.settle();
        return controller;
    }

    public static RecyclerView list(ChatActivity activity) {
        return activity.findViewById(R.id.chatListMessages);
    }

    /** The texts of the chat's rows as laid out, top to bottom, each text followed by " | ". */
    public static List<String> rowTexts(ChatActivity activity) {
        RecyclerView list = list(activity);
        stretch(list);
        List<View> children = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            children.add(list.getChildAt(i));
        }
        children.sort((a, b) -> Integer.compare(a.getTop(), b.getTop()));
        List<String> rows = new ArrayList<>();
        for (View child : children) {
            rows.add(texts(child, " | "));
        }
        return rows;
    }

    /** The laid-out chat row whose texts (as rowTexts shows them) contain the given text, or null. */
    public static View row(ChatActivity activity, String text) {
        stretch(list(activity));
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), " | ").contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Types into the chat's field and taps send. */
    public static void send(ChatActivity activity, String text) {
        TextView field = activity.findViewById(R.id.chatEnterText);
        field.setText(text);
        activity.findViewById(R.id.chatButtonSend).performClick();
    }

    // Dialogs

    /** The dialog the screen shows now (the last one added), or null. */
    public static CustomDialog dialogOf(FragmentActivity activity) {
        CustomDialog shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomDialog && fragment.isAdded() && ((CustomDialog) fragment).getDialog() != null
                    && ((CustomDialog) fragment).getDialog().isShowing()) {
                shown = (CustomDialog) fragment;
            }
        }
        return shown;
    }

    /** The dialog shown once there is one other than the given one (null: any). */
    public static CustomDialog awaitDialog(FragmentActivity activity, CustomDialog other) throws Exception {
        Waits.until("a dialog on " + activity.getClass().getSimpleName(), () -> dialogOf(activity) != null && dialogOf(activity) != other);
        return dialogOf(activity);
    }

    /** The views of the dialog shown, once there is one. */
    public static View dialog(FragmentActivity activity) throws Exception {
        return awaitDialog(activity, null).getView();
    }

    /** Types into the dialog's field, if text is given, and taps its button number n (from 0). */
    public static void answer(CustomDialog dialog, String text, int button) {
        View root = dialog.getDialog().getWindow().getDecorView();
        if (text != null) {
            all(root, EditText.class).get(0).setText(text);
        }
        all(root, DialogButtonFullWidth.class).get(button).findViewById(R.id.dialog_button).performClick();
    }

    /** Taps the view showing the text in a dialog now on screen (the newest first; a "no internet" notice may lie over it). */
    public static void clickInDialog(FragmentActivity activity, String text) throws Exception {
        View[] found = new View[1];
        Waits.until("a dialog with \"" + text + "\"", () -> {
            List<View> dialogs = dialogViews(activity);
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                found[0] = find(dialogs.get(i), text);
            }
            return found[0] != null;
        });
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Waits.settle();
    }

    /** The texts of the dialogs on screen (any kind of dialog). */
    public static String dialogTexts(FragmentActivity activity) {
        StringBuilder out = new StringBuilder();
        for (View view : dialogViews(activity)) {
            out.append(texts(view));
        }
        return out.toString();
    }

    private static List<View> dialogViews(FragmentActivity activity) {
        List<View> views = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                views.add(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
        }
        return views;
    }

    // Views

    /** Whether a visible view under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The visible text view under view showing exactly this text, or null. */
    public static TextView find(View view, String text) {
        for (TextView each : textViews(view, new ArrayList<>())) {
            if (text.contentEquals(each.getText())) {
                return each;
            }
        }
        return null;
    }

    /** The text of the text view with this id under root (null when there is none). */
    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Every visible, non-empty text under a view, in order, each followed by a line break. */
    public static String texts(View view) {
        return texts(view, "\n");
    }

    private static String texts(View view, String separator) {
        StringBuilder out = new StringBuilder();
        for (TextView each : textViews(view, new ArrayList<>())) {
            if (each.getText().length() > 0) {
                out.append(each.getText()).append(separator);
            }
        }
        return out.toString();
    }

    /** The text views under a visible view, in order; a hidden view hides what it holds. */
    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The visible views of the type under view (itself included), in order. */
    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            found.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Measures and lays out a screen's views 1080 wide, at least 1920 high. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, Math.max(root.getMeasuredHeight(), 1920));
    }

    /** Lays a list out 20000 high, so that all its rows are made. */
    private static void stretch(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** A field of the owner or its superclasses, read by reflection. */
    public static Object field(Object owner, String name) throws Exception {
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
}
