/*
 * Shows one selectable location type as a row with an icon, a label and a checkmark, and toggles
 * it on tap. bind fills the row from a LocationTypeViewModel and installs a click handler. That
 * handler flips mIsEnabled, writes the new value back to the view model and reports the type id
 * and value to the listener. The checkmark's enabled state mirrors mIsEnabled.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.zalnefen.livelife.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_locationtypesetting_item)
public class LocationOptionItem extends LinearLayout {

    /**
     * Selection state of this row; it starts false and is changed only through setEnabled.
     */
    private boolean mIsEnabled = false;
    private LocationTypeAdapter.TypeSelectedListener mListener;

    // <---------------------------------------- Bind views ----------------------------------------
    @ViewById(R.id.locationtype_prefs_icon)
    ImageView mOptionIcon;

    @ViewById(R.id.locationtype_prefs_checkmark)
    ImageView mOptionCheckmark;

    @ViewById(R.id.ocationtype_prefs_label)
    TextView mOptionLabelText;

    // --------------------------------------- Constructors ---------------------------------------
    public LocationOptionItem(Context context) {
        super(context);
    }

    public void setListener(LocationTypeAdapter.TypeSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Call setListener before the row can be tapped, because the click handler calls mListener
     * without a null check. Example: a model whose isSelected() is true shows an enabled
     * checkmark; one tap sets it false, calls setValue(false) and then onTypeSelected(id, false).
     */
    public void bind(LocationTypeViewModel typeViewModel) {
        // Set location type icon
        mOptionIcon.setImageResource(typeViewModel.getLocationType().getMapIcon(false, false));

        // Set language string as text label
        mOptionLabelText.setText(typeViewModel.getTranslatedLabelText());

        // Set selection state
        setEnabled(typeViewModel.isSelected());

        // Add an OnClickListener
        setOnClickListener(view -> {
            setEnabled(!mIsEnabled);
            typeViewModel.setValue(mIsEnabled);
            mListener.onTypeSelected(typeViewModel.getTypeId(), mIsEnabled);
        });
    }

    /**
     * Does not call super, so the row itself stays enabled and keeps taking clicks while shown as
     * unselected. The null check lets this run before the views are bound, when only the flag is
     * stored.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
        if (mOptionCheckmark != null) mOptionCheckmark.setEnabled(mIsEnabled);
    }
}
