/*
 * Shows a searchable list of locations passed in as an extra, filtering it as the user types and
 * switching between the list and a no-results view depending on the filter's match count. Tapping
 * a row opens the location detail screen, and further taps are ignored until the activity resumes.
 * A row's scan or chat button either starts the scan screen or hands the location to
 * ChatJoinHelper. Results of joining come back through the view and chat-start listener methods,
 * which show PIN, invite, pending, banned or error feedback or open the chat room, and several of
 * them hide the loading spinner. Translated strings are observed from the presenter on each resume
 * and pushed into the adapter and views.
 */
package nl.zalnefen.livelife.ui.location_search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.RoomMetadata;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.chat.ChatActivity_;
import nl.zalnefen.livelife.ui.location_detail.LocationDetailActivity_;
import nl.zalnefen.livelife.ui.menu.locations.LocationAdapter;
import nl.zalnefen.livelife.ui.menu.locations.LocationRow;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.menu.locations.SavedScrollStateRecyclerView;
import nl.zalnefen.livelife.ui.menu.map.views.SearchResultView;
import nl.zalnefen.livelife.ui.menu.scan.ScanActivity_;
import nl.zalnefen.livelife.ui.utils.AnalyticsUtils;
import nl.zalnefen.livelife.ui.utils.SendDataUtilsKt;
import nl.zalnefen.livelife.ui.utils.chat.ChatJoinHelper;
import nl.zalnefen.livelife.ui.utils.chat.IChatStartListener;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * Acts as the presenter's view and as the listener for both row clicks and row button clicks, plus
 * the chat-start callbacks from ChatJoinHelper.
 */
@EActivity(R.layout.activity_location_search)
public class LocationSearchActivity extends BaseActivity<LocationSearchView, LocationSearchPresenter>
        implements LocationSearchView, LocationRow.LocationClickListener, LocationAdapter.OnLocationClickListener,
        IChatStartListener {

    private static final String TAG = "LocationSearchActivity";
    @ViewById(R.id.locations_search_recycler)
    SavedScrollStateRecyclerView mLocationRecycler;

    @ViewById(R.id.locations_search_search_field)
    EditText mLocationSearchField;

    @ViewById(R.id.search_no_results)
    SearchResultView mNoSearchResultView;

    @ViewById(R.id.locations_search_cancel)
    TextView mCancel;

    @ViewById(R.id.loading_spinner)
    View mLoading;

    /**
     * Loaded from resources in onViewsInitialized so a toast has text before any translation
     * arrives, then replaced by the translated value observed in initStrings.
     */
    @Nullable
    private String mInvalidEmailMessage;
    @Nullable
    private String mCouldNotOpenChatMessage;

    /**
     * Read from the launching intent; given to the adapter in initRecyclerView and again on every
     * onResume.
     */
    @Extra
    ArrayList<LocationViewModel> mLocations;

    @Extra
    LatLng mLastKnownLocation;

    @Extra
    String[] mTransitionNames;

    private LocationAdapter mLocationAdapter;

    /**
     * Built once in initSearchFilterListener and passed with every filter call, so every search
     * result count updates the same two views.
     */
    private Filter.FilterListener mSearchFilterListener;
    /**
     * Set by the first row click and cleared in onResume, so repeated taps before the detail
     * screen appears open it only once.
     */
    private boolean mWasLocationClicked;

    /**
     * Created in onViewsInitialized.
     */
    @Nullable
    ChatJoinHelper mChatJoinHelper;

    /**
     * Runs once the layout's views are bound, which happens inside onCreate and therefore before
     * the first onResume uses the adapter.
     */
    @Override
    protected void onViewsInitialized() {
        mInvalidEmailMessage = getString(R.string.login_invalid_email);
        mCouldNotOpenChatMessage = getString(R.string.dialog_could_not_open_chat);

        initRecyclerView();
        initSearchView();
        // The helper gets the presenter's chat authentication provider and reports join outcomes
        // back to this activity as IChatStartListener.
        mChatJoinHelper = new ChatJoinHelper(getPresenter().getChatAuthenticationProvider(), this);
        setLoadingVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the full list on each resume; if the field still holds text, the filter below
        // runs again so the list and the no-results view match that text.
        mLocationAdapter.setItems(mLocations);
        mLocationRecycler.restoreScrollState();
        String searchContents = mLocationSearchField.getText()
                .toString();
        if (searchContents != null && !searchContents.isEmpty())
            mLocationAdapter.getFilter()
                    .filter(searchContents, mSearchFilterListener);
        // Undoes what onLocationClick did before leaving for the detail screen: scrolling is
        // turned back on and row clicks are accepted again.
        mLocationRecycler.enableScroll(true);
        mWasLocationClicked = false;

        initStrings();
    }

    /**
     * Subscribes to translated strings by key. The five adapter keys are forwarded under the same
     * key to updateTranslatedText. The remaining keys set view text directly or replace the stored
     * toast messages.
     */
    private void initStrings() {
        getPresenter().observeTranslatedString("500timesVisited", s -> {
            mLocationAdapter.updateTranslatedText("500timesVisited", s);
        });

        getPresenter().observeTranslatedString("501openChat", s -> {
            mLocationAdapter.updateTranslatedText("501openChat", s);
        });

        getPresenter().observeTranslatedString("500scan", s -> {
            mLocationAdapter.updateTranslatedText("500scan", s);
        });

        getPresenter().observeTranslatedString("502friends", s -> {
            mLocationAdapter.updateTranslatedText("502friends", s);
        });

        getPresenter().observeTranslatedString("502atLocation", s -> {
            mLocationAdapter.updateTranslatedText("502atLocation", s);
        });

        getPresenter().observeTranslatedString("534noResults", mNoSearchResultView::setNoLocationsText);
        getPresenter().observeTranslatedString("534try", mNoSearchResultView::setTryAgainText);
        // The lambda parameter shadows the field name, so the assignment needs the explicit this.
        getPresenter().observeTranslatedString("220invalidEmail", mInvalidEmailMessage -> this.mInvalidEmailMessage = mInvalidEmailMessage);
        getPresenter().observeTranslatedString("500search", mLocationSearchField::setHint);
        getPresenter().observeTranslatedString("510cancel", mCancel::setText);
        getPresenter().observeTranslatedString("dialogCouldNotOpenChat", mCouldNotOpenChatMessage -> this.mCouldNotOpenChatMessage = mCouldNotOpenChatMessage);
    }

    @Click(R.id.locations_search_cancel)
    public void onCancelClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The transition animation is applied after the default back handling.
        super.onBackPressed();
        applySlideInOutBottomTransitionAnimation();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initSearchView() {
        mLocationSearchField.requestFocus();
        mLocationSearchField.setCursorVisible(true);
        mLocationSearchField.setOnTouchListener((v, event) -> {
            // A release counts as tapping the clear icon when its raw x is within two icon widths
            // of the field's right edge; for example, a right edge of 1000 px and a 48 px icon
            // give a threshold of 904 px.
            boolean tappedX = event.getAction() == MotionEvent.ACTION_UP && event.getRawX() >= (mLocationSearchField.getRight() - mLocationSearchField.getCompoundDrawables()[2].getBounds()
                    .width() * 2.0);
            if (tappedX && !mLocationSearchField.getText()
                    .toString()
                    .isEmpty()) {
                // Clearing the text fires afterTextChange, which refilters with an empty query.
                mLocationSearchField.setText("");
            }
            // Returning false leaves normal touch handling (focus, cursor placement) to the
            // EditText.
            return false;
        });

        initSearchFilterListener();
    }

    private void initRecyclerView() {
        mLocationAdapter = new LocationAdapter();
        mLocationAdapter.setOnClickListener(this);
        mLocationAdapter.setLocationRowClickListener(this);
        mLocationRecycler.setAdapter(mLocationAdapter);
        // The extras list is shown right away; onResume sets it again.
        mLocationAdapter.setItems(mLocations);
        mLocationRecycler.restoreScrollState();
    }

    /**
     * The adapter's Filter reports the match count to mSearchFilterListener, which toggles the
     * list and the no-results view.
     */
    @AfterTextChange(R.id.locations_search_search_field)
    void afterTextChange(Editable editable) {
        mLocationAdapter.getFilter()
                .filter(editable, mSearchFilterListener);
    }

    @Override
    public void onScanChatButtonClick(Location location, boolean isScan) {
        if (isScan)
            ScanActivity_.intent(this)
                    .mLocation(location)
                    .start();
        else {
            mChatJoinHelper.attemptToJoinLocation(location);
            setLoadingVisibility(View.VISIBLE);
        }
        applyLeftRightTransitionAnimation();
    }

    @Override
    public void onLocationClick(int index, LocationViewModel location, LocationRow locationView) {
        if (mWasLocationClicked) {
            return;
        }

        locationView.mBackground.setColorFilter(ContextCompat.getColor(this, R.color.overlay_background_locationdetail), PorterDuff.Mode.SRC_OVER);

        Intent intent = LocationDetailActivity_.intent(this)
                .mLocationViewModel(location)
                .get();
        startActivity(intent);
        applySlideFadeTransitionAnimation();

        // The click guard and disabled scrolling stay in place until onResume resets them.
        mWasLocationClicked = true;
        mLocationRecycler.enableScroll(false);
    }

    @Override
    public void createEnterChatWithPinDialog(String locationId) {
        getPresenter().createEnterChatWithPinDialog(locationId);
    }

    @Override
    public void returnLocation(Location location) {
        CustomDialog pinEntryDialog = getDialogFactory().createEnterChatDialog(
                DialogFragment::dismiss, (pin, dialog) -> {
                    dialog.dismiss();
                    getPresenter().validatePin(location, pin);
                });
        showDialog(pinEntryDialog);
    }

    @Override
    public void pinValidated(Location location) {
        // Joins through the helper again for a location whose pin was accepted.
        mChatJoinHelper.attemptToJoinLocation(location);
    }

    @Override
    public void pinInvalid() {
        showToast(mCouldNotOpenChatMessage, Toast.LENGTH_SHORT);
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setLoadingVisibility(Integer visibility) {
        mLoading.setVisibility(visibility);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whatever the helper holds once the activity is destroyed.
        mChatJoinHelper.dispose();
    }

    @Override
    public void startPrivateChatDialog(Location location, RoomMetadata roomMetadata) {
        AnalyticsUtils.getInstance()
                .logOpenRequestAccessDialog(getFirebaseAnalytics(), location);
        getPresenter().startPrivateChatDialog(roomMetadata, location);
        setLoadingVisibility(View.GONE);
    }

    @Override
    public void startPendingRequestPrivateChatDialog(Location location) {
        showDialog(getDialogFactory().createRequestPendingDialog());
        setLoadingVisibility(View.GONE);
    }

    @Override
    public void showBannedDialog(Long bannedUntil) {
        showDialog(getDialogFactory().createBannedFromChatDialog(DialogFragment::dismiss, bannedUntil));
        setLoadingVisibility(View.GONE);
    }

    @Override
    public void transitionToRoom(Location location, RoomMetadata roomMetadata) {
        AnalyticsUtils.getInstance()
                .logOpenChatFromLocationDetail(getFirebaseAnalytics(), location);
        Intent intent = ChatActivity_.intent(this)
                .location(location)
                .roomMetaData(roomMetadata)
                .get();
        // onActivityResult matches this same request code 5 to pass the chat screen's result to
        // the helper.
        startActivityForResult(intent, 5);
        setLoadingVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 5 is forwarded to the helper; other codes are left to the base class.
        switch (requestCode) {
            case 5:
                mChatJoinHelper.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    public void privateChatRequestSent(Location location) {
        AnalyticsUtils.getInstance()
                .logRequestChatAccess(getFirebaseAnalytics(), location);
        CustomDialog inviteDialog = getDialogFactory().createInviteRequestSendDialog(
                dialog -> SendDataUtilsKt.openEmailClientInbox(LocationSearchActivity.this),
                dialog -> {
                    dialog.dismiss();
                    createEnterChatWithPinDialog(location.getId());
                });
        showDialog(inviteDialog);
    }

    @Override
    public void genericJoinError(Throwable throwable) {
        showToast("Could not join the chat");
        setLoadingVisibility(View.GONE);
    }

    private void initSearchFilterListener() {
        // The count comes from the filter. For example, a count of 0 hides the list and shows the
        // no-results view, and 3 does the opposite. The null checks skip the update when either
        // view is unbound.
        mSearchFilterListener = count -> {
            if (mLocationRecycler != null && mNoSearchResultView != null) {
                mLocationRecycler.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                mNoSearchResultView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            }
        };
    }

    @Override
    public void returnUser(User user, RoomMetadata roomMetaData, Location location) {
        CustomDialog chatInviteDialog = getDialogFactory().createRequestChatInviteDialog(user.getEmail(), (s, dialog) -> {
            dialog.dismiss();
            mChatJoinHelper.sendRequestForPrivateChat(location, s, roomMetaData, () ->
                    showToast(mInvalidEmailMessage));
        }, DialogFragment::dismiss, user.getEmail());
        // Not cancelable, so only the dialog's own buttons close it.
        chatInviteDialog.setCancelable(false);
        showDialog(chatInviteDialog);
    }
}
