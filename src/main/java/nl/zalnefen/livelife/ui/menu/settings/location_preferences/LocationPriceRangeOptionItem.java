/*
 * Renders one price-range row: a title plus a check image whose enabled state stands for the
 * selection. bind sets the label and the state. A tap on the holder then flips the state, writes
 * it back into the model, and reports the option id and new state to the listener. The listener
 * must be set before the first tap.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import nl.zalnefen.livelife.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_price_range)
public class LocationPriceRangeOptionItem extends ConstraintLayout {
    @ViewById(R.id.location_price_check) ImageView mCheckbox;

    @ViewById(R.id.location_price_title) TextView mTitle;
    @ViewById(R.id.holder) ConstraintLayout mHolder;

    private LocationPriceRangeAdapter.PriceRangeSelectedListener mListener;

    private boolean mIsEnabled = false;

    public LocationPriceRangeOptionItem(Context context) {
        super(context);
    }

    public void setListener(LocationPriceRangeAdapter.PriceRangeSelectedListener listener) {
        mListener = listener;
    }

    public void bind(LocationPriceRangeViewModel viewModel) {
        mTitle.setText(viewModel.getTranslatedLabelText());
        setEnabled(viewModel.isSelected());
        // The click lambda captures this model, so each bind replaces the previous listener for
        // the newly bound item.
        mHolder.setOnClickListener(v -> {
            setEnabled(!mIsEnabled);
            viewModel.setSelected(mIsEnabled);
            mListener.onPriceRangeSelected(viewModel.getPriceRangeOption().getId(), mIsEnabled);
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The state is kept in its own field, so toggling still works before the check image is
        // injected, while mCheckbox is null.
        mIsEnabled = enabled;
        if(mCheckbox != null) {
            mCheckbox.setEnabled(mIsEnabled);
        }
    }
}
