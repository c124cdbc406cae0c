package nl.zalnefen.android.base.ui.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import nl.zalnefen.android.base.ui.loading.LoadingDelegate;
import nl.zalnefen.android.base.ui.messaging.MessageDelegate;

/**
 * Interface for an MVP view that can show messages and a loading state.
 * <p>
 * Implemented by BaseActivity and BaseFragment, which pass the calls on to their message and
 * loading delegates.
 */
public interface BaseView extends MvpView, MessageDelegate, LoadingDelegate {
}
