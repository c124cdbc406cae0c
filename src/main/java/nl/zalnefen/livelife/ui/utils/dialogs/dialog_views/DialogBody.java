/*
 * Shows dialog body text that may change over time: setBodyText pushes a default and each Flowable
 * value into a BehaviorSubject. Once the TextView is bound, setupBodyView renders every value on
 * the main thread through updateBodyText. One CompositeDisposable holds all subscriptions and is
 * disposed when the view leaves the window.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.regex.Matcher;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.dialog_body_view)
public class DialogBody extends LinearLayout implements DialogView {

    /**
     * Replays the latest text to a subscriber that joins later, so setBodyText works whether it
     * runs before or after the TextView is bound.
     */
    private final BehaviorSubject<String> mTextSubject = BehaviorSubject.create();
    private CompositeDisposable mDisposables = new CompositeDisposable();
    TextView mBodyTextView;

    public DialogBody(Context context) {
        super(context);
    }

    public DialogBody(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogBody(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DialogBody(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A disposed CompositeDisposable disposes anything added to it later at once, so
        // setBodyText calls made after detaching bring no further updates.
        mDisposables.dispose();
    }

    /**
     * Pattern/replacement pairs used by updateBodyText on every value; the length must be even, as
     * each odd index is read as the replacement for the entry before it.
     */
    String[] mFlagReplacements;

    /**
     * A non-null default shows at once, and again whenever the Flowable yields null; Flowable
     * errors are only printed and the last text stays.
     */
    public DialogBody setBodyText(@Nullable String defaultValue, Flowable<String> flowable, String... flagReplacements) {
        if (defaultValue != null) {
            mTextSubject.onNext(defaultValue);
        }
        mFlagReplacements = flagReplacements;
        mDisposables.add(flowable.subscribe(newText -> {
                if (newText != null) {
                    mTextSubject.onNext(newText);
                } else if (defaultValue != null) {
                    mTextSubject.onNext(defaultValue);
                }
            }, Throwable::printStackTrace));
        return this;
    }

    public DialogBody makeTextBold() {
        // Has effect only once the TextView is bound; an earlier call is dropped, not remembered.
        if (mBodyTextView != null) {
            mBodyTextView.setTypeface(mBodyTextView.getTypeface(), Typeface.BOLD);
        }
        return this;
    }

    @ViewById(R.id.dialog_body)
    void setupBodyView(TextView view) {
        mDisposables.add(mTextSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateBodyText));
        mBodyTextView = view;
    }

    @SuppressWarnings("deprecation")
    private void updateBodyText(String newValue) {
        if (mFlagReplacements != null && mFlagReplacements.length > 0) {
            for (int index = 0; index < mFlagReplacements.length; index = index + 2) {
                // Each pattern is a regex and only its first match is replaced, while the
                // replacement is taken literally; for example the pair {"#n#", "3"} turns "Left:
                // #n# of #n#" into "Left: 3 of #n#".
                newValue = newValue.replaceFirst(mFlagReplacements[index], Matcher.quoteReplacement(mFlagReplacements[index + 1]));
            }
        }

        // Both tags must appear for HTML parsing; markup without a bold pair is shown as literal
        // text.
        if (newValue.contains("<b>") && newValue.contains("</b>")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBodyTextView.setText(Html.fromHtml(newValue, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mBodyTextView.setText(Html.fromHtml(newValue));
            }
        } else {
            mBodyTextView.setText(newValue);
        }
    }
}
