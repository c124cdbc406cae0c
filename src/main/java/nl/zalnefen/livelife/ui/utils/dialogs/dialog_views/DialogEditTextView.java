/*
 * Dialog section with one text input taken from R.layout.dialog_edit_text_view. Callers set its
 * hint and input type, may prefill it with setPin, and read the typed text back with
 * getInputEmail.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.dialog_views;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.DialogView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.dialog_edit_text_view)
public class DialogEditTextView extends LinearLayout implements DialogView {
    /**
     * Every method below acts on this view, which is bound to R.id.title_view. DialogEditTextView_
     * fills it in onViewChanged after inflating, so these methods need an instance built through
     * that subclass.
     */
    @ViewById(R.id.title_view)
    TextView mEmailInputView;

    public DialogEditTextView(Context context) {
        super(context);
    }

    public DialogEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInputType(Boolean isEmailInput, String hint) {
        mEmailInputView.setHint(hint);
        // isEmailInput is unboxed here and must not be null. With true the input is plain text
        // with the email-address variation; with false it is plain text only.
        mEmailInputView.setInputType(isEmailInput ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_TEXT);
    }

    public void setPin(String pin) {
        mEmailInputView.setText(pin);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DialogEditTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reads the current text from the same view that setPin writes to.
     */
    public String getInputEmail() {
        return mEmailInputView.getText().toString();
    }

    /**
     * Callback that receives the entered text together with the CustomDialog it came from.
     */
    public interface DialogInputTextListener {
        void onButtonClicked(String text, CustomDialog customDialog);
    }
}
