/*
 * Row view for a map location search result. bind fills in the name, address, distance and type
 * icon, and hides the divider on the last row of the list. It also colours the first occurrence of
 * the current search text in the name and in the address. setSearchText must be called before
 * bind, because bind reads the stored text. Tapping the row passes the bound model to the
 * SearchLocationListener.
 */
package nl.zalnefen.livelife.ui.menu.map.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.menu.locations.LocationViewModel;
import nl.zalnefen.livelife.ui.utils.ClickDisabler;
import nl.zalnefen.livelife.ui.utils.DistanceUtils;
import nl.zalnefen.livelife.ui.utils.MapUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_search_location_map)
public class SearchLocationView extends LinearLayout {
    @ViewById(R.id.divider)
    View mDivider;
    @ViewById(R.id.location_name)
    TextView mLocationName;
    @ViewById(R.id.distance)
    TextView mDistanceView;
    @ViewById(R.id.location_address)
    TextView mLocationAddress;
    @ViewById(R.id.image_type)
    ImageView mLocationImageType;
    @ViewById(R.id.location_layout)
    LinearLayout mLocationLayout;

    private LocationViewModel mLocationViewModel;
    private SearchLocationListener mListener;
    /**
     * Compared against lowercased name and address text, so it only matches when it is itself
     * lowercase. An uppercase letter in it prevents any highlight.
     */
    String searchString = "";
    DistanceUtils mDistanceUtils;

    public SearchLocationView(Context context) {
        super(context);
        init();
    }

    public SearchLocationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchLocationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchLocationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mDistanceUtils = new DistanceUtils();
    }

    /**
     * Does nothing without a listener. With one, the row layout is passed to
     * ClickDisabler.disableForHalfSecond right after the listener call.
     */
    @Click(R.id.location_layout)
    void onLocationClick() {
        if (mListener != null) {
            mListener.gotoLocationDetailActivity(mLocationViewModel);
            ClickDisabler.disableForHalfSecond(mLocationLayout);
        }
    }

    public void setSearchText(String searchString) {
        this.searchString = searchString;
    }

    /**
     * Reused rows are fully rewritten on each call. The plain name and address are set first and
     * then replaced by highlighted versions only where the search text occurs.
     */
    public void bind(LocationViewModel viewModel, int listSize, int position) {
        mLocationViewModel = viewModel;
        // Forces full width and wrapped height on every bind, whatever params the container
        // assigned.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLocationAddress.setText(viewModel.getLocation().getAddress());
        mLocationName.setText(viewModel.getLocation().getName());
        String distanceText = mDistanceUtils.getShortedDistanceText(viewModel.getDistanceFromUser(), getContext());
        mDistanceView.setText(getContext().getString(R.string.location_view_distance, distanceText));

        // No divider after the last item
        if (listSize - 1 == position) {
            // Example: with listSize 5, only position 4 satisfies 5 - 1 == position, so only that
            // row loses its divider.
            mDivider.setVisibility(GONE);
        } else {
            mDivider.setVisibility(VISIBLE);
        }

        mLocationImageType.setImageResource(MapUtils.Companion.getMapIcon(true, mLocationViewModel.getLocation().getType(), false));

        // Highlight matches of the search text
        String lowerCasedString = viewModel.getLocation().getName().toLowerCase();
        // Checks the lowercased name but highlights the original-case name, so capitalisation is
        // kept in the display.
        if (lowerCasedString.contains(searchString)) {
            mLocationName.setText(highlightText(searchString, viewModel.getLocation().getName()), TextView.BufferType.SPANNABLE);
        }
        lowerCasedString = viewModel.getLocation().getAddress().toLowerCase();
        if (lowerCasedString.contains(searchString)) {
            mLocationAddress.setText(highlightText(searchString, viewModel.getLocation().getAddress()), TextView.BufferType.SPANNABLE);
        }

    }

    // Colors the first match of the search text black
    private Spannable highlightText(String searchString, String originalText) {
        // Get index of highlighting
        String lowerCaseText = originalText.toLowerCase();
        // Indexes found in the lowercased copy are applied to the original text. For example,
        // "Central Park" with "park" gives start 8 and stop 12, which covers "Park".
        int startIndex = lowerCaseText.indexOf(searchString);
        int stopIndex = startIndex + searchString.length();

        // prepare spannable
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(originalText);
        // indexOf returns -1 when there is no match. The text is then returned without a span.
        if (startIndex >= 0) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge from taking the
            // black colour.
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK),
                    startIndex,
                    stopIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public interface SearchLocationListener {
        void gotoLocationDetailActivity(LocationViewModel viewModel);
    }

    public void setListener(SearchLocationListener listener) {
        this.mListener = listener;
    }
}
