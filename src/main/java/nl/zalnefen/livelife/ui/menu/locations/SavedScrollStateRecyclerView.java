/*
 * A RecyclerView that keeps a copy of its layout manager's saved state, refreshed on each scroll
 * event, so restoreScrollState can return to the last scrolled position. enableScroll blocks or
 * allows touch input on the list.
 */
package nl.zalnefen.livelife.ui.menu.locations;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class SavedScrollStateRecyclerView extends RecyclerView {

    private Parcelable recyclerScrollState;

    public SavedScrollStateRecyclerView(Context context) {
        super(context);
        setSaveScrollStateAfterScrolling();
    }

    public SavedScrollStateRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSaveScrollStateAfterScrolling();
    }

    public SavedScrollStateRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSaveScrollStateAfterScrolling();
    }

    public void saveScrollState() {
        // Without a layout manager nothing is saved, and the previous copy stays.
        if (getLayoutManager() != null) recyclerScrollState = getLayoutManager().onSaveInstanceState();
    }

    public void restoreScrollState() {
        // If a state was saved and the layout manager has since been removed, requireNonNull
        // throws a NullPointerException.
        if (recyclerScrollState != null) Objects.requireNonNull(getLayoutManager()).onRestoreInstanceState(recyclerScrollState);
    }

    /**
     * Each constructor calls this once. Calling it again adds another listener, and every listener
     * saves the state on each scroll.
     */
    public void setSaveScrollStateAfterScrolling() {
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                saveScrollState();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void enableScroll(boolean enable) {
        // A touch listener that returns true consumes the event, so enable == false swallows
        // touches. It replaces any touch listener set earlier.
        setOnTouchListener((v, event) -> !enable);
    }
}
