/*
 * Adapts a list of MenuItem entries for the drawer menu; BaseMenuAdapter holds the list, and this
 * class supplies each entry's label and builds its row view.
 */
package nl.zalnefen.livelife.ui.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import nl.zalnefen.livelife.ui.base.menu.BaseMenuAdapter;

public class MenuAdapter extends BaseMenuAdapter<MenuItem, MenuRow> {

    MenuAdapter(List<MenuItem> partyList) {
        super(partyList);
    }

    /**
     * Only delegates to the base adapter, so row creation still goes through createRowView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    @Override
    public String getName(Context context, MenuItem item) {
        return item.getName();
    }


    @NonNull
    @Override
    protected MenuRow createRowView(MenuItem item, Context context, int position) {
        // Builds a fresh MenuRow for the item each time the base adapter asks for one.
        return new MenuRow(context, item);
    }
}
