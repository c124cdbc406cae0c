/*
 * Message view shown when a map search finds no locations. It starts hidden once its child views
 * are bound, and showNoResults makes it visible. Setters change the "no locations" and "try again"
 * texts and toggle the "try again" line.
 */
package nl.zalnefen.livelife.ui.menu.map.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import nl.zalnefen.livelife.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_no_search_result)
public class SearchResultView extends LinearLayout {

    @ViewById(R.id.map_search_no_locations)
    TextView mNoLocations;
    @ViewById(R.id.map_search_try_again)
    TextView mTryAgain;

    public SearchResultView(Context context) {
        super(context);
    }

    public SearchResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchResultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SearchResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * These setters write to the child views, so they must only run after the layout has been
     * inflated, through build or XML inflation.
     */
    public void setTryAgainText(String value) {
        mTryAgain.setText(value);
    }

    public void setTryAgainVisiblilty(boolean visible) {
        mTryAgain.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setNoLocationsText(String value) {
        mNoLocations.setText(value);
    }

    /**
     * Runs after the child views are assigned, so every freshly built instance starts out GONE.
     */
    @AfterViews
    void afterViews() {
        this.setVisibility(GONE);
    }

    /**
     * Only makes the view visible. Nothing in this class hides it again after the initial
     * afterViews call.
     */
    public void showNoResults() {
        this.setVisibility(VISIBLE);
    }
}
