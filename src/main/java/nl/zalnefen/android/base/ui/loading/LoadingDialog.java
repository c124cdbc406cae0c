/*
 * Dialog fragment whose content is the loading_dialog layout, inflated into the container it is
 * given; DialogLoadingDelegate creates it and shows or dismisses it.
 */
package nl.zalnefen.android.base.ui.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import nl.zalnefen.android.base.R;

public class LoadingDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loading_dialog, container);
    }
}
