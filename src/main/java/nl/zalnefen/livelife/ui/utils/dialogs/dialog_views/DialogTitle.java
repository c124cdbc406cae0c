/*
 * Dialog title row whose text flows from setTitle through a BehaviorSubject into the title
 * TextView. setTitle first pushes the default text, then each value of the given Flowable. The
 * subject replays its latest value, so a title set before the TextView is bound still shows once
 * setupTitleView subscribes. Subscriptions from both sides share one CompositeDisposable, which is
 * disposed when the view is detached from its window.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.dialog_title_view)
public class DialogTitle extends LinearLayout implements DialogView {
    private static final String TAG = DialogTitle.class.getSimpleName();

    TextView mTitleTextView;
    /**
     * Keeps only the latest title and replays it to each new subscriber, so setTitle and
     * setupTitleView may run in either order.
     */
    private final BehaviorSubject<String> mTextSubject = BehaviorSubject.create();
    /**
     * After dispose in onDetachedFromWindow, a CompositeDisposable disposes anything added later
     * at once, so setTitle or setupTitleView after detach has no effect.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public DialogTitle(Context context) {
        super(context);
    }
    public DialogTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public DialogTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DialogTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DialogTitle setTitle(Flowable<String> title, String defaultTitle) {
        if (defaultTitle != null)
            mTextSubject.onNext(defaultTitle);

        // Errors from the title stream are only printed; the subject keeps the last text it had.
        mDisposables.add(
                title.subscribe(s -> {
                    if (s != null)
                        mTextSubject.onNext(s);
                    else if (defaultTitle != null)
                        mTextSubject.onNext(defaultTitle);
                }, Throwable::printStackTrace)
        );

        return this;
    }

    /**
     * Receives the TextView with id title_view after the layout is inflated. Updates are moved to
     * the main thread because the Flowable given to setTitle may emit on any thread, and setText
     * must run on the UI thread.
     */
    @ViewById(R.id.title_view)
    void setupTitleView(TextView v) {
        mDisposables.add(
                mTextSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(v::setText)
        );

        mTitleTextView = v;
    }

    /**
     * Has effect only once setupTitleView has bound the TextView; before that it returns
     * unchanged. The current typeface family is kept and made bold.
     */
    public DialogTitle makeTextBold() {
        if (mTitleTextView != null)
            mTitleTextView.setTypeface(mTitleTextView.getTypeface(), Typeface.BOLD);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        Log.d(TAG, "onDetachedFromWindow() called");

        super.onDetachedFromWindow();
        // Disposing stops both the title feed and the text updates, so no setText call reaches a
        // detached view.
        mDisposables.dispose();
    }


}
