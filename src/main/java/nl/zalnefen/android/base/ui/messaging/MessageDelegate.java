/*
 * Contract for showing error, success and general messages, each either as a plain string or as a
 * string resource id.
 */
package nl.zalnefen.android.base.ui.messaging;

import androidx.annotation.StringRes;

public interface MessageDelegate {

    void showErrorMessage(String message);
    void showSuccessMessage(String message);
    void showGeneralMessage(String message);

    void showErrorMessage(@StringRes int messageRes);
    void showSuccessMessage(@StringRes int messageRes);
    void showGeneralMessage(@StringRes int messageRes);

}
