/*
 * Shows a description collapsed to three lines with an end ellipsis, and a toggle text below it
 * that expands or collapses it. After text is set, a global layout listener waits for the
 * description's layout, checks whether the last line is ellipsized, and hides the toggle when the
 * text already fits. Clicks flip mIsExpanded and restyle both views through setReadMoreText, the
 * one place that sets max lines, ellipsis, toggle label and arrow. The labels are read from
 * resources at construction and can be replaced later.
 */
package nl.zalnefen.livelife.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import nl.zalnefen.livelife.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_readmore)
public class ReadMoreView extends LinearLayout {
    /**
     * Line limit when collapsed; hideReadMoreText also compares against it to tell whether
     * collapsed styling has already been applied.
     */
    private static final int MIN_NUMBER_OF_LINES = 3;

    @ViewById(R.id.readmore_description)
    TextView mDescription;
    @ViewById(R.id.readmore_text)
    TextView mReadMoreText;

    /**
     * Toggle labels, loaded in init and replaceable through updateReadLess and updateReadMore.
     */
    String readLess;
    String readmore;

    /**
     * Whether the description is shown in full; toggled only by clicks.
     */
    private boolean mIsExpanded = false;


    public ReadMoreView(Context context) {
        super(context);
        init(context);
    }

    public ReadMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReadMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ReadMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs in every constructor, before any child view is bound, so it only reads strings and
     * never touches view fields.
     */
    private void init(Context context) {
        readLess = context.getString(R.string.event_read_less);
        readmore = context.getString(R.string.event_read_more);
    }

    /**
     * Needs mDescription to be bound; the overflow check happens on a later layout pass.
     */
    public void setDescriptionText(String text) {
        mDescription.setText(text);
        hideReadMoreText();
    }

    /**
     * Each call adds another listener. The work is posted to the description so it runs after the
     * current layout pass. Example: five lines of text at max 3 gives an ellipsized last line, so
     * the listener is removed and the toggle is shown with the "read more" label. A null layout
     * keeps the listener but still shows the toggle for the current state.
     */
    public void hideReadMoreText() {
        ViewTreeObserver observer = mDescription.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mDescription.post(() -> {
                    Layout l = mDescription.getLayout();
                    // Layout may not be set yet.
                    if (l != null) {
                        // getEllipsisCount does not work if the layout has not been set.
                        int lines = l.getLineCount();

                        if (lines > 0) {
                            // getEllipsisCount() returns > 0 if the last line is ellipsized, and 0 if it is not
                            int ellipsisCount = l.getEllipsisCount(lines - 1);
                            // The text fits, so collapsed styling is kept and the link is hidden.
                            // Once the line limit is applied, the listener is removed, so later
                            // layouts do not check again.
                            if (ellipsisCount <= 0) {
                                // On a pass where max lines is not yet 3, the listener stays, and
                                // setReadMoreText(false) triggers another layout that is checked
                                // again.
                                if (mDescription.getMaxLines() == MIN_NUMBER_OF_LINES) {
                                    mDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                                setReadMoreText(false);
                                mReadMoreText.setVisibility(View.GONE);
                                return;
                            }
                        }

                        mDescription.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    // Reached when the last line is ellipsized, when the line count is 0, or when
                    // the layout is still null.
                    setReadMoreText(mIsExpanded);
                    mReadMoreText.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    @Click(R.id.readmore_text)
    public void handleReadMoreClickEvent() {
        // Flips the state and restyles, so the label and arrow always follow the new state.
        mIsExpanded = !mIsExpanded;
        setReadMoreText(mIsExpanded);
    }

    private void setReadMoreText(boolean expanded) {
        // Integer.MAX_VALUE lifts the line limit, and a null ellipsize turns truncation off when
        // expanded.
        mDescription.setMaxLines(expanded ? Integer.MAX_VALUE : MIN_NUMBER_OF_LINES);
        mDescription.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        mReadMoreText.setText(expanded ? readLess : readmore);

        // Arrow up when expanded, down when collapsed, drawn at the end of the toggle text.
        Drawable drawable = getResources().getDrawable(expanded ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_down_blue);
        mReadMoreText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Updates the visible label only when it is the one currently shown; otherwise the new text
     * appears on the next toggle.
     */
    public void updateReadLess(String readLess) {
        this.readLess = readLess;
        if (mIsExpanded) {
            mReadMoreText.setText(readLess);
        }
    }

    /**
     * Same rule as updateReadLess for the collapsed-state label.
     */
    public void updateReadMore(String readMore) {
        this.readmore = readMore;
        if (!mIsExpanded) {
            mReadMoreText.setText(readMore);
        }
    }
}
