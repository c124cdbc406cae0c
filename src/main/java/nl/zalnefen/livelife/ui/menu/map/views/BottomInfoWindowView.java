/*
 * Shows a card with a location's name, address, image, distance from the user and the number of
 * Facebook friends there. bind fills these from a LocationViewModel. It then subscribes to two
 * text streams taken from the map passed to setFlowables: one rewrites the friends line and the
 * other sets the "at location" label. The subscriptions are held in one CompositeDisposable. They
 * are cleared on detach and rebuilt on reattach if a model is bound. Taps on the parent view are
 * passed to the OnInfoWindowClick listener with the bound model.
 */
package nl.zalnefen.livelife.ui.menu.map.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.FacebookUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_bottom_info_window)
public class BottomInfoWindowView extends FrameLayout {

    /**
     * Optional; when null, taps on the card are ignored.
     */
    private OnInfoWindowClick mClickListener;
    @ViewById(R.id.store_image)
    ImageView mStoreImage;
    @ViewById(R.id.distance)
    TextView mDistaceView;
    @ViewById(R.id.location_name)
    TextView mLocationName;
    @ViewById(R.id.location_address)
    TextView mLocationAddress;
    @ViewById(R.id.friends_at_location)
    TextView mFriendsAtLocation;
    @ViewById(R.id.friends_at_Location_root)
    LinearLayout mFriendsAtLocationRoot;
    @ViewById(R.id.at_location_text)
    TextView mAtThisLocation;

    /**
     * Null until bind runs; onAttachedToWindow uses this to tell whether there is anything to
     * resubscribe for.
     */
    private LocationViewModel mLocationViewModel;
    DistanceUtils mDistanceUtils;
    CompositeDisposable mLanguageDisposables;
    /**
     * Starts as an empty map from init, so setFlowables must supply one holding both the
     * "502friends" and "502atLocation" keys before bind. Otherwise get returns null and the
     * subscribe call fails.
     */
    Map<String, Flowable<String>> mLanguageFlowables;


    /**
     * Count shown in the friends line; a null value from the model is turned into 0 when the text
     * is built.
     */
    Integer mFacebookFriendsCountValue;

    public BottomInfoWindowView(@NonNull Context context) {
        super(context);
        init();
    }

    public BottomInfoWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomInfoWindowView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor so the disposables, flowable map and DistanceUtils exist
     * before any bind or attach callback.
     */
    private void init() {
        mLanguageDisposables = new CompositeDisposable();
        mLanguageFlowables = new HashMap<>();
        mDistanceUtils = new DistanceUtils();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BottomInfoWindowView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Text and image fields are written directly, so the child views must already be bound by
     * inflation. The count is stored before initTranslatedTexts so the friends text built there
     * uses the new value.
     */
    public void bind(LocationViewModel viewModel) {
        mLocationViewModel = viewModel;
        mLocationName.setText(mLocationViewModel.getLocation().getName());
        mLocationAddress.setText(mLocationViewModel.getLocation().getAddress());

        Uri imageUri = Uri.parse(mLocationViewModel.getLocation().getImage());


        mStoreImage.setImageURI(imageUri);

        String distanceText = mDistanceUtils.getShortedDistanceText(viewModel.getDistanceFromUser(), getContext());
        mDistaceView.setText(getContext().getString(R.string.location_view_distance, distanceText));
        mFacebookFriendsCountValue = mLocationViewModel.getAmountOfFacebookFriends();
        updateFacebookLayout();
        initTranslatedTexts();
    }

    /**
     * Clearing first stops a rebind from leaving two subscriptions writing into the same views.
     * The friends line is filled from the string resource before subscribing, so it shows
     * something until the stream emits.
     */
    private void initTranslatedTexts() {
        mLanguageDisposables.clear();
        initFacebookFriendsText();
        mLanguageDisposables.addAll(
                mLanguageFlowables.get("502friends").subscribe(
                        language -> updateFacebookFriendsText(language), Throwable::printStackTrace
                ),
                mLanguageFlowables.get("502atLocation").subscribe(
                        atLocationText -> mAtThisLocation.setText(atLocationText), Throwable::printStackTrace
                )
        );
    }

    public void setFlowables(Map<String, Flowable<String>> flowables) {
        this.mLanguageFlowables = flowables;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The size check skips resubscribing when the subscriptions from bind are still active,
        // for example when bind ran while the view was already attached.
        if (mLocationViewModel != null && mLanguageDisposables.size() == 0) {
            initTranslatedTexts();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposes the text subscriptions so a detached card stops receiving updates.
        // onAttachedToWindow restores them.
        mLanguageDisposables.clear();
        super.onDetachedFromWindow();
    }

    /**
     * The whole friends row is hidden, not just emptied, when the user is not using Facebook.
     */
    private void updateFacebookLayout() {
        boolean isFacebookUser = FacebookUtils.isUserUsingFacebook();
        if (isFacebookUser) {
            mFriendsAtLocationRoot.setVisibility(VISIBLE);
        } else {
            mFriendsAtLocationRoot.setVisibility(GONE);
        }
    }

    /**
     * Forwards the currently bound model. Before any bind, that model is null.
     */
    @Click(R.id.parent)
    void onItemClick() {
        if (mClickListener != null) {
            mClickListener.onInfoWindowClick(mLocationViewModel);
        }
    }

    public void setClickListener(OnInfoWindowClick clickListener) {
        mClickListener = clickListener;
    }

    private void initFacebookFriendsText() {
        String baseText = getResources().getString(R.string.location_view_facebook);
        updateFacebookFriendsText(baseText);
    }

    /**
     * Replaces every literal "%d" in the template with the count rather than using String.format.
     * For example, "%d friends here" with a count of 3 becomes "3 friends here". A template
     * without "%d" is shown unchanged.
     */
    private void updateFacebookFriendsText(String baseText) {
        if (mFacebookFriendsCountValue == null) {
            mFacebookFriendsCountValue = 0;
        }
        baseText = baseText.replace("%d", String.valueOf(mFacebookFriendsCountValue));
        mFriendsAtLocation.setText(baseText);
    }

    public interface OnInfoWindowClick {
        void onInfoWindowClick(LocationViewModel viewModel);
    }
}
