/*
 * A two-button row for dialogs: each side has its own BehaviorSubject of label text fed by a
 * Flowable from setText, and once each TextView is bound its setup method shows every label on the
 * main thread in that side's color. Both buttons share one click listener that is dropped after
 * the first click on either side. All subscriptions share one CompositeDisposable that is disposed
 * when the view leaves the window.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.dialog_double_button_view)
public class DialogDoubleButtonView extends LinearLayout implements DialogView {

    /**
     * Shared by both buttons and cleared after the first click, so the dialog reacts to only one
     * tap.
     */
    private ButtonClickListener mClickListener;
    private CustomDialog mCustomDialog;
    private final BehaviorSubject<String> mTextSubjectLeft = BehaviorSubject.create();
    private final BehaviorSubject<String> mTextSubjectRight = BehaviorSubject.create();
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Null until setButtonColors runs or a getter fills in the default; read on every label
     * emission, so a change shows only with the next label.
     */
    @ColorInt Integer mLeftTextColor;
    @ColorInt Integer mRightTextColor;

    public DialogDoubleButtonView(Context context) {
        super(context);
    }

    public DialogDoubleButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogDoubleButtonView(Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DialogDoubleButtonView(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DialogDoubleButtonView setClickListener(ButtonClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public DialogDoubleButtonView setText(Flowable<String> left, Flowable<String> right) {
        // Labels pass through unchanged: there is no default, no placeholder substitution and no
        // HTML parsing here.
        mDisposables.add(left.subscribe(mTextSubjectLeft::onNext, Throwable::printStackTrace));
        mDisposables.add(right.subscribe(mTextSubjectRight::onNext, Throwable::printStackTrace));
        return this;
    }

    @ViewById(R.id.dialog_left_button)
    void setupLeftButtonView(TextView view) {
        mDisposables.add(mTextSubjectLeft.observeOn(AndroidSchedulers.mainThread())
            .subscribe(text -> {
                view.setTextColor(getLeftTextColor());
                view.setText(text);
            }));
    }

    @ViewById(R.id.dialog_right_button)
    void setupRightButtonView(TextView view) {
        mDisposables.add(mTextSubjectRight.observeOn(AndroidSchedulers.mainThread())
            .subscribe(text -> {
                view.setTextColor(getRightTextColor());
                view.setText(text);
            }));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Later setText calls add to a disposed CompositeDisposable and are disposed at once, so
        // labels stop updating after detaching.
        mDisposables.dispose();
    }

    @Click(R.id.dialog_left_button)
    void onLeftButtonClick() {
        if(mClickListener != null) {
            mClickListener.onLeftButtonClick(mCustomDialog);
            // Clearing here makes the listener one-shot across both buttons; a second tap on
            // either side does nothing until setClickListener is called again.
            mClickListener = null;
        }
    }

    @Click(R.id.dialog_right_button)
    void onRightButtonClick() {
        if(mClickListener != null) {
            mClickListener.onRightButtonClick(mCustomDialog);
            mClickListener = null;
        }
    }

    public DialogDoubleButtonView setDialog(CustomDialog customDialog) {
        mCustomDialog = customDialog;
        return this;
    }

    /**
     * Stores the colors without touching the views; they appear when each side next receives a
     * label.
     */
    public DialogDoubleButtonView setButtonColors(@ColorInt int left, @ColorInt int right) {
        mLeftTextColor = left;
        mRightTextColor = right;
        return this;
    }

    public int getLeftTextColor() {
        if(mLeftTextColor == null) {
            // Falls back to R.color.dialog_button_blue resolved through the application context
            // and caches it, so later calls skip the lookup.
            mLeftTextColor = ContextCompat.getColor(App.getInstance(), R.color.dialog_button_blue);
        }
        return mLeftTextColor;
    }

    public int getRightTextColor() {
        if(mRightTextColor == null) {
            // Same lazy default and caching as the left color.
            mRightTextColor = ContextCompat.getColor(App.getInstance(), R.color.dialog_button_blue);
        }
        return mRightTextColor;
    }

    public interface ButtonClickListener {
        void onLeftButtonClick(CustomDialog dialog);
        void onRightButtonClick(CustomDialog dialog);
    }
}
