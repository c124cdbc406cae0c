/*
 * Implements MessageDelegate with short Snackbars on a given view. Error, success and general
 * messages all look the same, since every method routes to one of two helpers: one for text and
 * one for a string resource.
 */
package nl.zalnefen.android.base.ui.messaging;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarMessageDelegate implements MessageDelegate {
    private final View mView;

    public SnackbarMessageDelegate(View view) {
        // Snackbar.make uses this view to find a parent to show the bar in.
        mView = view;
    }

    @Override
    public void showSuccessMessage(String message) {
        showShortSnackbar(message);
    }

    @Override
    public void showErrorMessage(String message) {
        showShortSnackbar(message);
    }

    @Override
    public void showGeneralMessage(String message) {
        showShortSnackbar(message);
    }

    @Override
    public void showSuccessMessage(int messageRes) {
        showShortSnackbar(messageRes);
    }

    @Override
    public void showErrorMessage(int messageRes) {
        showShortSnackbar(messageRes);
    }

    @Override
    public void showGeneralMessage(int messageRes) {
        showShortSnackbar(messageRes);
    }

    private void showShortSnackbar(String message) {
        Snackbar.make(mView, message, Snackbar.LENGTH_SHORT).show();
    }

    private void showShortSnackbar(int messageRes) {
        // Snackbar.make turns the resource id into text itself.
        Snackbar.make(mView, messageRes, Snackbar.LENGTH_SHORT).show();
    }
}
