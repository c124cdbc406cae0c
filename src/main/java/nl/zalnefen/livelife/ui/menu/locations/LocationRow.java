/*
 * One list row for a location, showing a tinted background image, type icon, title, address, city,
 * distance, visit count, friend count and one action button. bind copies a LocationViewModel into
 * these views. Translated strings come from a map the adapter sets before bind, and keys fill the
 * visit label, two button captions, the friends text and the at-location text. The button caption
 * follows canEnterChat, and the button is enabled only when a distance is known and the last user
 * position is in range. A click disables the button for a second, checks the range again and
 * reports the location to the row listener.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.LocationType;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.DistanceUtilsKt;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;
import nl.zalnefen.livelife.ui.utils.MapUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_location)
public class LocationRow extends LinearLayout {
    private static final String PLACEHOLDER_IMAGE_URL = "";

    /**
     * Filled by setLanguageText from the translation map; a slot stays null until its key is
     * present.
     */
    private String[] buttonText;

    @ViewById(R.id.container)
    ConstraintLayout mContainer;

    @ViewById(R.id.location_view_background)
    public SimpleDraweeView
            mBackground;

    @ViewById(R.id.location_view_address)
    public TextView mAddress;

    @ViewById(R.id.location_view_visited_label)
    public TextView mVisited;

    @ViewById(R.id.location_view_title)
    public TextView mTitle;

    @ViewById(R.id.location_view_distance)
    public TextView mDistance;

    @ViewById(R.id.location_view_city)
    public TextView mCity;

    @ViewById(R.id.location_view_facebook_friends)
    public TextView mFacebookFriends;

    @ViewById(R.id.location_view_are_here_tv)
    public TextView mAreAtThisLocation;

    @ViewById(R.id.location_view_fb_icon)
    public ImageView mFacebookIcon;

    @ViewById(R.id.location_view_type_icon)
    public ImageView mLocationTypeIcon;

    @ViewById(R.id.location_view_button)
    public Button mButton;

    private boolean isUserUsingFacebook;

    private LocationClickListener mLocationRowClickListener;

    private String mVisitCountPlaceholderText;
    private Integer mVisitCount;
    private Integer mFacebookFriendsCountValue;

    private LocationViewModel mLocationViewModel;

    private Context mContext;
    private DistanceUtils mDistanceUtils = new DistanceUtils();

    private Map<String, String> mTranslatedTexts = new HashMap<>();

    public LocationRow(Context context) {
        super(context);
        this.mContext = context;

        buttonText = new String[2];

        // Read once per row instance, so a later change shows only in rows built afterwards.
        isUserUsingFacebook = FacebookUtils.isUserUsingFacebook();
    }

    public void bind(LocationViewModel locationViewModel) {
        mLocationViewModel = locationViewModel;
        Location location = locationViewModel.getLocation();

        // Order matters: setFacebookLayout stores the friend count that setTexts writes into the
        // friends text, and setTexts stores the visit placeholder that updateVisitCount then uses.
        setFacebookLayout(locationViewModel.getAmountOfFacebookFriends());
        setTexts();

        // With no visit placeholder read yet, only the count is stored and the label is left as it
        // was.
        updateVisitCount(locationViewModel.getVisitCount());

        mLocationTypeIcon.setImageResource(MapUtils.Companion.getMapIcon(false, location.getType(), true));

        Uri backgroundImageUri;
        String locationImage = location.getImage();
        // A null image falls back to the placeholder constant.
        if (locationImage != null) {
            backgroundImageUri = Uri.parse(locationImage);
        } else {
            backgroundImageUri = Uri.parse(PLACEHOLDER_IMAGE_URL);
        }

        // SRC_ATOP draws the tint only where the image has pixels.
        mBackground.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.translucent_black),
                PorterDuff.Mode.SRC_ATOP);
        mBackground.setImageURI(backgroundImageUri);

        // City entries hide address and city, and other types show them again; recycled rows may
        // have hidden both for an earlier city.
        if (location.getType() == LocationType.CITY) {
            mAddress.setVisibility(GONE);
            mCity.setVisibility(GONE);
        } else {
            mAddress.setVisibility(VISIBLE);
            mCity.setVisibility(VISIBLE);
            mAddress.setText(location.getAddress());
            mCity.setText(location.getCity());
        }
        mTitle.setText(location.getName());
        // Without a distance the button is always disabled; with one, setButtonState decides by
        // range.
        if (locationViewModel.getDistanceFromUser() != null) {

            String distanceText = mDistanceUtils.getShortedDistanceText(locationViewModel.getDistanceFromUser(), getContext());
            mDistance.setText(getContext().getString(R.string.location_view_distance, distanceText));
            setButtonState();
            mDistance.setVisibility(VISIBLE);
        } else {
            mDistance.setVisibility(GONE);
            disableScanButton();
        }

        // Runs after setTexts, so the caption reflects both the stored captions and this model's
        // canEnterChat.
        refreshButtonText();

        setupTransitionAnimation();

    }

    /**
     * Converts the model's last user position with getLatLng and asks isInRange. In range, the
     * button is enabled and the visited label gets the blue background; otherwise the button is
     * disabled and the label gets the grey one.
     */
    void setButtonState() {
        LatLng latLng = mDistanceUtils.getLatLng(mLocationViewModel.getLastUserLatLng());
        boolean isUserInRangeOfLocation = DistanceUtilsKt.isInRange(mLocationViewModel.getLocation(), latLng);

        if (isUserInRangeOfLocation) {
            enableScanButton();
            mVisited.setBackground(getResources().getDrawable(R.drawable.label_blue_rounded_left));
        } else {
            disableScanButton();
            mVisited.setBackground(getResources().getDrawable(R.drawable.label_grey_rounded_left));
        }
    }

    private void setTexts() {
        // A null map skips all text updates. Each key is applied only when present, so a missing
        // key leaves the earlier text in place.
        if (mTranslatedTexts == null) return;

        if (mTranslatedTexts.containsKey("500timesVisited")) {
            mVisitCountPlaceholderText = mTranslatedTexts.get("500timesVisited");
        }
        if (mTranslatedTexts.containsKey("501openChat")) {
            setLanguageText(mTranslatedTexts.get("501openChat"), 0);
        }
        if (mTranslatedTexts.containsKey("500scan")) {
            setLanguageText(mTranslatedTexts.get("500scan"), 1);
        }
        if (mTranslatedTexts.containsKey("502friends")) {
            updateFacebookFriendsText(mTranslatedTexts.get("502friends"));
        }
        if (mTranslatedTexts.containsKey("502atLocation")) {
            mAreAtThisLocation.setText(mTranslatedTexts.get("502atLocation"));
        }
    }

    /**
     * Without the FacebookUtils check passing, the three views become INVISIBLE rather than GONE,
     * so they keep their layout space and the stored count is not updated.
     */
    private void setFacebookLayout(int numberOfFriends) {
        if (isUserUsingFacebook) {
            mFacebookFriends.setVisibility(VISIBLE);
            mFacebookIcon.setVisibility(VISIBLE);
            mAreAtThisLocation.setVisibility(VISIBLE);
            mFacebookFriendsCountValue = numberOfFriends;
        } else {
            mFacebookIcon.setVisibility(INVISIBLE);
            mFacebookFriends.setVisibility(INVISIBLE);
            mAreAtThisLocation.setVisibility(INVISIBLE);
        }
    }

    /**
     * A null count is treated as 0. Every "%d" is replaced by the count, e.g. "%d friends" with 3
     * gives "3 friends".
     */
    private void updateFacebookFriendsText(String text) {
        if (mFacebookFriendsCountValue == null) {
            mFacebookFriendsCountValue = 0;
        }
        String facebookFriendsText = text.replace("%d", String.valueOf(mFacebookFriendsCountValue));
        mFacebookFriends.setText(facebookFriendsText);
    }

    /**
     * The label shows only for a positive count, and null or 0 hides it with INVISIBLE. E.g.
     * "Visited %d times" with count 5 gives "Visited 5 times".
     */
    private void setVisitedCountText(String text) {
        mVisitCountPlaceholderText = text;

        if (mVisitCount != null && mVisitCount > 0) {
            mVisited.setVisibility(VISIBLE);
            String visitedText = text.replace("%d", String.valueOf(mVisitCount));
            mVisited.setText(visitedText);
        } else {
            mVisited.setVisibility(INVISIBLE);
        }
    }

    private void updateVisitCount(Integer count) {
        mVisitCount = count;
        if (mVisitCountPlaceholderText != null) {
            setVisitedCountText(mVisitCountPlaceholderText);
        }
    }

    /**
     * Keeps the caller's map itself, not a copy, so later puts into it are read at the next
     * setTexts.
     */
    public void setTranslatedTexts(Map<String, String> translatedTexts) {
        mTranslatedTexts = translatedTexts;
    }

    /**
     * Stores the caption in its slot and refreshes the visible text at once.
     */
    private void setLanguageText(String text, int position) {
        buttonText[position] = text;
        refreshButtonText();
    }

    // Index 0 holds the open-chat text, index 1 the scan text
    private void refreshButtonText() {
        // Needs a bound model, since it reads canEnterChat from mLocationViewModel.
        mButton.setText(buttonText[mLocationViewModel.canEnterChat() ? 0 : 1]);
    }

    /**
     * Clears both enabled and clickable and swaps the background, so the button both looks and
     * acts inactive.
     */
    private void disableScanButton() {
        mButton.setEnabled(false);
        mButton.setClickable(false);
        mButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_background_transperant));
    }

    private void enableScanButton() {
        mButton.setEnabled(true);
        mButton.setClickable(true);
        mButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_background_white));
    }

    /**
     * Each name joins the location name and the view id, e.g. "Harbour" and id 42 give
     * "Harbour42". The three names therefore differ within a row and match across rows showing the
     * same location.
     */
    private void setupTransitionAnimation() {
        Location location = mLocationViewModel.getLocation();

        // set transition names for animation
        ViewCompat.setTransitionName(mBackground, location.getName() + String.valueOf(mBackground.getId()));
        ViewCompat.setTransitionName(mTitle, location.getName() + String.valueOf(mTitle.getId()));
        ViewCompat.setTransitionName(mLocationTypeIcon, location.getName() + String.valueOf(mLocationTypeIcon.getId()));
    }

    /**
     * Does nothing without a listener. Otherwise the button is disabled at once, and after 1000 ms
     * setButtonState runs on a Handler for the current thread's looper, enabling the button again
     * only if the user is still in range. isEnterParty is !canEnterChat, i.e. true when the button
     * shows the scan caption.
     */
    @Click(R.id.location_view_button)
    void onButtonScanChatClick() {
        if (mLocationRowClickListener != null) {
            disableScanButton();
            new android.os.Handler().postDelayed(() -> setButtonState(), 1000);
            Location location = mLocationViewModel.getLocation();
            mLocationRowClickListener.onScanChatButtonClick(location, !mLocationViewModel.canEnterChat());
        }
    }

    public void setLocationRowClickListener(LocationClickListener listener) {
        mLocationRowClickListener = listener;
    }

    public interface LocationClickListener {
        void onScanChatButtonClick(Location clickedLocation, boolean isEnterParty);
    }
}
