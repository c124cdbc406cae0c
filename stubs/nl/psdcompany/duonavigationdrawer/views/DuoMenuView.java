// Stand-in for Duo Navigation Drawer (not served here): the menu: a header, the options of an adapter and a footer.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A vertical list: its child tagged "header", the options, its child tagged "footer". Clicking the header, an option
 * or the footer tells the OnMenuClickListener.
 */
public class DuoMenuView extends LinearLayout {

    public interface OnMenuClickListener {
        void onFooterClicked();

        void onHeaderClicked();

        void onOptionClicked(int position, Object objectClicked);
    }

    private final ListView mOptions;
    private OnMenuClickListener mListener;

    public DuoMenuView(Context context) {
        this(context, null);
    }

    public DuoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mOptions = new ListView(context);
        mOptions.setDivider(null);
        mOptions.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) mListener.onOptionClicked(position, parent.getItemAtPosition(position));
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View header = findViewWithTag("header");
        View footer = findViewWithTag("footer");
        int at = header != null && header.getParent() == this ? indexOfChild(header) + 1 : 0;
        addView(mOptions, at, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (header != null) header.setOnClickListener(v -> {
            if (mListener != null) mListener.onHeaderClicked();
        });
        if (footer != null) footer.setOnClickListener(v -> {
            if (mListener != null) mListener.onFooterClicked();
        });
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        mListener = listener;
    }

    public void setAdapter(BaseAdapter adapter) {
        mOptions.setAdapter(adapter);
    }
}
