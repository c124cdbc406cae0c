/*
 * A full-width dialog button whose label can change over time and whose clicks go to a listener
 * together with the owning dialog. setButtonText feeds a default and a Flowable into a
 * BehaviorSubject; once the Button is bound, setupButtonView renders each value on the main thread
 * through updateButtonText, which swaps placeholder pairs and parses bold HTML. Setters return
 * this so calls can be chained while a dialog is built.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.regex.Matcher;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.dialog_full_button_width_view)
public class DialogButtonFullWidth extends LinearLayout implements DialogView {

    /**
     * Keeps the latest label, so text set before the Button is bound is shown on binding.
     */
    private final BehaviorSubject<String> mTextSubject = BehaviorSubject.create();
    Button mDialogButton;
    /**
     * Pattern/replacement pairs of even length, applied to every label before it is shown.
     */
    String[] mFlagReplacements;
    private ButtonClickListener mListener;
    private CustomDialog mCustomDialog;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public DialogButtonFullWidth(Context context) {
        super(context);
    }

    public DialogButtonFullWidth(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogButtonFullWidth(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DialogButtonFullWidth(Context context, AttributeSet attrs,
        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null Flowable value falls back to a non-null default; errors are only printed and the last
     * label stays.
     */
    public DialogButtonFullWidth setButtonText(Flowable<String> flowable, @Nullable String defaultValue, String... flagReplacements) {
        mFlagReplacements = flagReplacements;
        if (defaultValue != null) {
            mTextSubject.onNext(defaultValue);
        }
        mDisposables.add(flowable.subscribe(newText -> {
                if (newText != null) {
                    mTextSubject.onNext(newText);
                } else if (defaultValue != null) {
                    mTextSubject.onNext(defaultValue);
                }
            }, Throwable::printStackTrace));
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the source Flowable subscription and the text-to-button subscription together.
        mDisposables.dispose();
    }

    @ViewById(R.id.dialog_button)
    void setupButtonView(Button view) {
        mDisposables.add(mTextSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::updateButtonText));
        // updateButtonText writes through this field, so it must be set before the first label
        // reaches the main thread.
        mDialogButton = view;
    }

    @SuppressWarnings("deprecation")
    private void updateButtonText(String newValue) {
        if (mFlagReplacements != null && mFlagReplacements.length > 0) {
            for (int index = 0; index < mFlagReplacements.length; index = index + 2) {
                // Only the first regex match of each pattern is replaced and the replacement is
                // literal; for example {"#d#", "2"} turns "Wait #d# days" into "Wait 2 days".
                newValue = newValue.replaceFirst(mFlagReplacements[index], Matcher.quoteReplacement(mFlagReplacements[index + 1]));
            }
        }

        // HTML parsing needs both tags; a label with other tags but no bold pair appears as
        // literal text.
        if (newValue.contains("<b>") && newValue.contains("</b>")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mDialogButton.setText(Html.fromHtml(newValue, Html.FROM_HTML_MODE_LEGACY));
            } else {
                mDialogButton.setText(Html.fromHtml(newValue));
            }
        } else {
            mDialogButton.setText(newValue);
        }
    }

    public DialogButtonFullWidth setClickListener(ButtonClickListener listener) {
        // The listener stays set after a click, so every tap reaches it again.
        mListener = listener;
        return this;
    }

    @Click(R.id.dialog_button)
    void onButtonClick() {
        // Passes the dialog given to setDialog, or null if setDialog was never called.
        if(mListener != null) {
            mListener.onButtonClick(mCustomDialog);
        }
    }

    public DialogButtonFullWidth setDialog(CustomDialog customDialog) {
        mCustomDialog = customDialog;
        return this;
    }

    public DialogButtonFullWidth setButtonColor(@ColorInt int color) {
        // The color is applied only to a bound Button and is not stored, so a call before binding
        // has no effect.
        if(mDialogButton != null) {
            mDialogButton.setTextColor(color);
        }
        return this;
    }

    public interface ButtonClickListener {
        void onButtonClick(CustomDialog dialog);
    }
}
