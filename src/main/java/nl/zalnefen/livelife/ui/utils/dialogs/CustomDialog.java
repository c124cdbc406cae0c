/*
 * Shows a dialog fragment whose body is a vertical stack of views assembled in order by
 * CustomDialog.Builder. The Builder creates the fragment in its constructor, so each button view
 * can hold the dialog before build() runs. build() then passes the Builder to the fragment through
 * setData. Once the layout's views are bound, init adds the collected views to the container in
 * the order they were added, and anim then plays a scale-in animation. showLoading toggles a
 * progress bar over this content.
 */
package nl.zalnefen.livelife.ui.utils.dialogs;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogBody;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogBody_;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth_;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDivider;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDivider_;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView_;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogEditTextView;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogEditTextView_;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogImageView;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogImageView_;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogMarginBig;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogMarginBig_;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogMarginNormal;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogMarginNormal_;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogMarginSmall;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogMarginSmall_;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogStartView;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogStartView_;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogTitle;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogTitle_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_base_view)
public class CustomDialog extends BaseDialog {
    /**
     * Tension passed to OvershootInterpolator; higher values push the scale further past full size
     * before it settles back.
     */
    private static final float DIALOG_OVERSHOOT = 1.25f;

    /**
     * Set only by Builder.build(); init reads the view list from it.
     */
    private Builder mBuilder;

    @ViewById(R.id.layout_container)
    public LinearLayout mViewContainer;

    @ViewById(R.id.dialog_loading)
    public ProgressBar mLoading;

    private void setData(Builder builder) {
        mBuilder = builder;
    }

    @AfterViews
    public void init() {
        // A dialog that never received a Builder has nothing to show, so it closes itself instead
        // of showing an empty frame.
        if (mBuilder == null) {
            dismiss();
            return;
        }
        for (DialogView view : mBuilder.getDialogViewList()) {
            // Each DialogView must be a View subclass, or this cast throws ClassCastException.
            // Views appear top to bottom in the order the with-methods were called.
            mViewContainer.addView((View) view);
        }
    }

    @AfterViews
    public void anim() {
        startAnimation();
    }

    /**
     * Scales the root view from half size to full around its centre over 250 ms, briefly passing
     * full size because of the overshoot.
     */
    protected void startAnimation() {
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new OvershootInterpolator(DIALOG_OVERSHOOT));
        scale.setDuration(250);
        // getView() is null when the view is not created, and in that case no animation plays.
        if (getView() != null)
            getView().startAnimation(scale);
    }

    /**
     * Call this only while the view exists, because mLoading is bound when the view is created and
     * cleared when it is destroyed.
     */
    public void showLoading(boolean show) {
        mLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // An IllegalStateException from showing the fragment is logged and swallowed, so the
        // dialog just does not appear and the caller carries on.
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            Log.e("Exception", e.getMessage());
        }
    }

    /**
     * Collects dialog views in call order. The with-methods return this so calls can be chained,
     * and build() must come last.
     */
    public static class Builder {
        /**
         * Created up front so buttons and setCancelable can act on the same instance that build()
         * later returns.
         */
        private CustomDialog mDialog;
        private List<DialogView> mDialogViewList = new ArrayList<>();

        public Builder() {
            this.mDialog = CustomDialog_.builder().build();
        }

        List<DialogView> getDialogViewList() {
            return mDialogViewList;
        }

        /**
         * Builds every view with the application context from App, not an Activity context.
         */
        public Builder withTitle(Flowable<String> title) {
            return withTitle(title, null);
        }

        /**
         * Both overloads pass the text resource through to DialogTitle as given, and null when it
         * is omitted.
         */
        public Builder withTitle(Flowable<String> title, @Nullable String textResource) {
            DialogTitle dialogTitle = DialogTitle_.build(App.getInstance().getApplicationContext()).setTitle(title, textResource);
            mDialogViewList.add(dialogTitle);
            return this;
        }

        public Builder withBoldTitle(Flowable<String> titleRes) {
            return withBoldTitle(titleRes, null);
        }

        /**
         * Same as withTitle but also applies makeTextBold to the title view.
         */
        public Builder withBoldTitle(Flowable<String> titleRes, String titleTextRes) {
            DialogTitle dialogTitle = DialogTitle_.build(App.getInstance().getApplicationContext()).setTitle(titleRes, titleTextRes).makeTextBold();
            mDialogViewList.add(dialogTitle);
            return this;
        }

        public Builder withBody(Flowable<String> text, String... textVar) {
            return withBody(null, text, textVar);
        }

        /**
         * textBold may be null, which is what the shorter overload passes.
         */
        public Builder withBody(String textBold, Flowable<String> text, String... textVar) {

            DialogBody dialogBody = DialogBody_.build(App.getInstance().getApplicationContext()).setBodyText(textBold, text, textVar);
            mDialogViewList.add(dialogBody);
            return this;
        }

        public Builder withBoldSubtitle(Flowable<String> text) {
            return withBoldSubtitle(text, null);
        }

        /**
         * Builds a DialogBody, not a DialogTitle, styled bold, so it follows body layout rather
         * than title layout.
         */
        public Builder withBoldSubtitle(Flowable<String> text, String textBold) {
            DialogBody dialogBody = DialogBody_.build(App.getInstance().getApplicationContext())
                    .setBodyText(textBold, text)
                    .makeTextBold();
            mDialogViewList.add(dialogBody);
            return this;
        }

        public Builder withButtonFullWidth(Flowable<String> text, DialogButtonFullWidth.ButtonClickListener clickListener, String... textVar) {
            return withButtonFullWidth(text, null, clickListener, textVar);
        }

        /**
         * setDialog gives the button the shared dialog instance, so its listener can act on the
         * dialog once it is built and shown.
         */
        public Builder withButtonFullWidth(Flowable<String> text, String textVar, DialogButtonFullWidth.ButtonClickListener clickListener, String... textVarVar) {
            DialogButtonFullWidth buttonFullWidth = DialogButtonFullWidth_.build(App.getInstance().getApplicationContext())
                    .setDialog(mDialog)
                    .setClickListener(clickListener)
                    .setButtonText(text, textVar, textVarVar);
            mDialogViewList.add(buttonFullWidth);
            return this;
        }

        /**
         * With a colour resource first, this overload resolves the id through ContextCompat before
         * setting it on the button.
         */
        public Builder withButtonFullWidth(@ColorRes int color, Flowable<String> text, DialogButtonFullWidth.ButtonClickListener clickListener, String... textVar) {
            return withButtonFullWidth(color, text, null, clickListener, textVar);
        }

        public Builder withButtonFullWidth(@ColorRes int color, Flowable<String> text, String textVar, DialogButtonFullWidth.ButtonClickListener clickListener, String... textVarVar) {

            DialogButtonFullWidth buttonFullWidth = DialogButtonFullWidth_.build(App.getInstance().getApplicationContext())
                    .setDialog(mDialog)
                    .setClickListener(clickListener)
                    .setButtonColor(ContextCompat.getColor(App.getInstance(), color))
                    .setButtonText(text, textVar, textVarVar);
            mDialogViewList.add(buttonFullWidth);
            return this;
        }

        /**
         * An int last argument selects this colour overload rather than the String varargs one.
         * Note that here, unlike the other colour overloads, the colour comes after the listener.
         */
        public Builder withButtonFullWidth(Flowable<String> text, DialogButtonFullWidth.ButtonClickListener clickListener, int buttonColorId) {
            return withButtonFullWidth(text, null, clickListener, buttonColorId);
        }

        public Builder withButtonFullWidth(Flowable<String> res, String textRes, DialogButtonFullWidth.ButtonClickListener clickListener, int buttonColorId) {
            DialogButtonFullWidth buttonFullWidth = DialogButtonFullWidth_.build(App.getInstance().getApplicationContext())
                    .setDialog(mDialog)
                    .setClickListener(clickListener)
                    .setButtonColor(ContextCompat.getColor(App.getInstance(), buttonColorId))
                    .setButtonText(res, textRes);
            mDialogViewList.add(buttonFullWidth);
            return this;
        }

        /**
         * The two colour resource ids map to the two buttons in order, with color1 for the text1
         * button.
         */
        public Builder withDoubleButton(Flowable<String> text1, Flowable<String> text2, DialogDoubleButtonView.ButtonClickListener clickListener, @ColorRes int color1, @ColorRes int color2) {
            DialogDoubleButtonView doubleButtonView = DialogDoubleButtonView_.build(App.getInstance().getApplicationContext())
                    .setDialog(mDialog)
                    .setButtonColors(ContextCompat.getColor(App.getInstance(), color1), ContextCompat.getColor(App.getInstance(), color2))
                    .setText(text1, text2)
                    .setClickListener(clickListener);
            mDialogViewList.add(doubleButtonView);
            return this;
        }

        /**
         * Sets no colours, so both buttons keep whatever colours DialogDoubleButtonView uses by
         * default.
         */
        public Builder withDoubleButton(Flowable<String> text1, Flowable<String> text2, DialogDoubleButtonView.ButtonClickListener clickListener) {
            DialogDoubleButtonView doubleButtonView = DialogDoubleButtonView_.build(App.getInstance().getApplicationContext())
                    .setDialog(mDialog)
                    .setText(text1, text2)
                    .setClickListener(clickListener);
            mDialogViewList.add(doubleButtonView);
            return this;
        }

        /**
         * Only creates the input view and does not add it. Pass it to withView to place it, and
         * keep the reference to read its value.
         */
        public DialogEditTextView createInputText() {
            return DialogEditTextView_.build(App.getInstance().getApplicationContext());
        }

        /**
         * Adds any custom DialogView at the current position in the stack.
         */
        public Builder withView(DialogView dialogView) {
            mDialogViewList.add(dialogView);
            return this;
        }

        public Builder withStartView() {
            DialogStartView inputView = DialogStartView_.build(App.getInstance().getApplicationContext());
            mDialogViewList.add(inputView);
            return this;
        }

        public Builder withDivider() {
            DialogDivider divider = DialogDivider_.build(App.getInstance().getApplicationContext());
            mDialogViewList.add(divider);
            return this;
        }

        public Builder withImage(Drawable img) {
            DialogImageView inputView = DialogImageView_.build(App.getInstance().getApplicationContext()).setImage(img);
            mDialogViewList.add(inputView);
            return this;
        }

        public Builder withMarginSmall() {
            DialogMarginSmall marginView = DialogMarginSmall_.build(App.getInstance().getApplicationContext());
            mDialogViewList.add(marginView);
            return this;
        }

        public Builder withMarginNormal() {
            DialogMarginNormal marginView = DialogMarginNormal_.build(App.getInstance().getApplicationContext());
            mDialogViewList.add(marginView);
            return this;
        }

        public Builder withMarginBig() {
            DialogMarginBig marginView = DialogMarginBig_.build(App.getInstance().getApplicationContext());
            mDialogViewList.add(marginView);
            return this;
        }

        /**
         * Applied to the dialog immediately rather than at build time, so it can be called at any
         * point in the chain.
         */
        public Builder setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        /**
         * Hands the view list to the dialog and returns the same instance created in the
         * constructor, so calling it twice returns one shared dialog.
         */
        public CustomDialog build() {
            mDialog.setData(this);
            return mDialog;
        }
    }

}
