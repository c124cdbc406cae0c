/*
 * A FrameLayout that inflates the menu row layout into itself and shows one MenuItem's icon and
 * title, set once when the row is built.
 */
package nl.zalnefen.livelife.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import nl.zalnefen.livelife.R;

public class MenuRow extends FrameLayout {

    // fields
    private MenuItem mItem;

    // public constructors
    public MenuRow(Context context) {
        // This constructor skips init, so no layout is inflated and no item is set.
        super(context);
    }

    public MenuRow(Context context, @NonNull MenuItem item) {
        super(context);
        mItem = item;
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout to the row and returns the row, so
        // the lookups below search inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_menu_row, this);

        ImageView menuRowIcon = view.findViewById(R.id.menu_row_icon);
        TextView menuRowName = view.findViewById(R.id.menu_row_name);

        // The item's values are read only here; a later setName on the item does not update an
        // existing row.
        menuRowIcon.setImageResource(mItem.getIconResId());
        menuRowName.setText(mItem.getName());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }
}
