/*
 * Adds nothing to BasePresenter, and the @Inject constructor lets Dagger build it.
 */
package nl.zalnefen.android.base.ui.mvp;

import javax.inject.Inject;

public class NullPresenter extends BasePresenter<NullView> {
    @Inject
    public NullPresenter() {

    }
}
