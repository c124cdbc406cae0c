/*
 * Extends the AppCompat toolbar so its title can be shown in a child TextView chosen by the
 * titleView attribute. The constructors read that view id, onFinishInflate finds the view once the
 * children exist, and setTitle stores the title and copies it into that view. The title is not
 * passed on to the base toolbar.
 */
package nl.zalnefen.android.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import nl.zalnefen.android.base.R;

public class Toolbar extends androidx.appcompat.widget.Toolbar {

    private CharSequence mTitle;

    private TextView mTitleTextView;
    /**
     * -1 means no title view is configured, and onFinishInflate then does nothing.
     */
    private int mTitleTextViewId = -1;

    public Toolbar(Context context) {
        super(context);
        init(null);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public Toolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Toolbar, 0, 0);
        if (a != null) {
            try {
                mTitleTextViewId = a.getResourceId(R.styleable.Toolbar_titleView, -1);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        syncTitle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (mTitleTextViewId != -1) {
            if (mTitleTextView == null) {
                mTitleTextView = findViewById(mTitleTextViewId);
            }

            syncTitle();
        }
    }

    private void syncTitle() {
        if (mTitleTextView != null) {
            // A title set before the view is found is kept in mTitle and applied later by
            // onFinishInflate.
            mTitleTextView.setText(mTitle);
        }
    }
}
