/*
 * Header view for one location detail tab, laid out from view_tab_item with an icon, a divider and
 * a reward count badge. Its fields are filled by the generated TabItemView_ subclass. The pager
 * adapter binds the icon and hides the divider on the first tab, and setCurrentTab tints the icon
 * purple when the tab is selected and gray when it is not.
 */
package nl.zalnefen.livelife.ui.location_detail;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_tab_item)
public class TabItemView extends LinearLayout {

    @ViewById(R.id.tab_icon)
    ImageView mIcon;
    @ViewById(R.id.tab_divider)
    View mDivider;
    @ViewById(R.id.counter_badge)
    TextView mCounterBadge;

    public TabItemView(Context context) {
        super(context);
    }

    /**
     * Returns this so calls can be chained after building.
     */
    public TabItemView bind(int imageResId) {
        mIcon.setImageResource(imageResId);

        return this;
    }

    /**
     * A count of 0 hides the badge but still sets its text to "0". Calls go through the UI thread
     * wrapper in the generated subclass.
     */
    @UiThread
    public void updateRewardsCount(int replacementText) {
        if (replacementText == 0) {
            mCounterBadge.setVisibility(View.GONE);
        } else {
            mCounterBadge.setVisibility(View.VISIBLE);
        }

        mCounterBadge.setText(String.valueOf(replacementText));
    }

    public void hideDivider() {
        // INVISIBLE keeps the divider's layout space, unlike GONE.
        mDivider.setVisibility(View.INVISIBLE);
    }

    public void setCurrentTab(boolean isCurrentTab) {
        if (isCurrentTab) {
            mIcon.setColorFilter(getContext().getResources().getColor(R.color.gradient1_purple), PorterDuff.Mode.SRC_ATOP);
        } else {
            mIcon.setColorFilter(getContext().getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
        }

    }
}
