/*
 * Base activity for screens with a side drawer menu, built on the ad-showing activity and
 * implementing MenuHelper.MenuBase for the drawer calls. On create and on every resume it writes
 * the stored FCM token, with the current locale, under the user's deviceTokens in the database.
 * While resumed, a drawer listener fades an overlay as the drawer slides, hides the soft keyboard,
 * and on close runs and then clears one-shot listeners registered by tag. The menu click callbacks
 * are empty hooks for subclasses to override.
 */
package nl.zalnefen.livelife.ui.menu;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.functions.FirebaseFunctions;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.base.BaseAdActivity;
import nl.zalnefen.livelife.ui.base.BasePresenter;
import nl.zalnefen.livelife.ui.base.BaseView;
import nl.zalnefen.livelife.ui.base.menu.BaseMenuAdapter;
import nl.zalnefen.livelife.ui.base.menu.MenuHelper;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils;
import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.ViewById;

@EBean
public abstract class MenuBaseActivity<V extends BaseView, P extends BasePresenter<V>, MenuAdapter extends BaseMenuAdapter>
        extends BaseAdActivity<V, P> implements MenuHelper.MenuBase<MenuAdapter> {

    private static final String TAG = "MenuBaseActivity";

    /**
     * One-shot close listeners keyed by tag; registering the same tag again replaces the earlier
     * listener, and all entries are run and removed on the next drawer close.
     */
    HashMap<String, DrawerListener> drawerListenerMap = new HashMap<>();

    @ViewById(R.id.menu_content_overlay)
    View mContentOverlay;

    @ViewById(R.id.drawer)
    protected DuoDrawerLayout mDuoDrawerLayout;

    protected MenuHelper<MenuAdapter> mMenuHelper;

    @Inject
    FirebaseFunctions mFunctions;

    @Named("users")
    @Inject
    DatabaseReference mUserDatabaseRef;

    @Override
    protected void onResume() {
        super.onResume();
        sendTokenToServer();
        // The listener is installed here and removed in onPause, so drawer callbacks reach the
        // activity only while it is in the foreground.
        mDuoDrawerLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 when closed to 1 when fully open, so the overlay fades
                // in with the drawer; half open gives alpha 0.5.
                mContentOverlay.setAlpha(slideOffset);
                SoftKeyboardUtils.hideSoftKeyboard(getActivity());
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

                for (Map.Entry<String, DrawerListener> entry : drawerListenerMap.entrySet()) {
                    entry.getValue().onDrawerClosed();
                }
                // Clearing after the loop makes each registered listener fire for only one close.
                drawerListenerMap.clear();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mDuoDrawerLayout.setDrawerListener(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The token is written here and again in onResume; because the map is keyed by the token,
        // the second write replaces the same child with the same locale.
        sendTokenToServer();

        // The helper is created here, so onViewsInitialized must not run before onCreate.
        mMenuHelper = new MenuHelper<>(this);

    }

    /**
     * Stores the FCM registration token with the current locale under the user's device tokens in the database
     */
    private void sendTokenToServer() {

        String refreshedToken = SharedPreferencesManager.getFCMRegistrationToken();
        // With no token stored yet, nothing is sent.
        if (refreshedToken == null) return;

        Map<String, Object> map = new HashMap<>();
        // The token itself is the key and the locale the value, so updateChildren writes only this
        // one child and leaves other tokens under deviceTokens in place.
        map.put(refreshedToken, SharedPreferencesManager.getLocale());

        String userId = getMyUserId();
        DatabaseReference ref = mUserDatabaseRef.child(userId).child("deviceTokens");
        // The subscription is registered through addDisposable; a failed write is only printed.
        addDisposable(RxFirebaseDatabase.updateChildren(ref, map).subscribe(
                () -> Log.d(TAG, "sendTokenToServer: sent"),
                Throwable::printStackTrace
        ));
    }

    @Override
    public void onViewsInitialized() {
        mMenuHelper.onContentViewSet();
    }

    @Override
    public void closeMenu() {
        mDuoDrawerLayout.closeDrawer();
    }

    @Override
    public void openMenu() {
        mDuoDrawerLayout.openDrawer();
    }

    @Override
    public void toggleMenu() {
        // Chooses the action from whether the drawer is currently visible.
        if (mDuoDrawerLayout.isDrawerVisible()) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * Pass the dialog's tag so a later registration for the same dialog replaces the earlier one.
     */
    public void setDrawerClosedListener(String dialogTag, DrawerListener listener) {
        drawerListenerMap.put(dialogTag, listener);
    }


    /**
     * Empty hooks; subclasses override whichever menu events they handle.
     */
    @Override
    public void onFooterClicked() {

    }

    @Override
    public void onHeaderClicked() {

    }

    @Override
    public void onOptionClicked(int position, Object objectClicked) {

    }

    public interface DrawerListener {
        void onDrawerClosed();
    }


}
