/*
 * Fragment base for menu screens that adds a title, which each subclass must supply, to the MVP
 * base fragment.
 */
package nl.zalnefen.android.base.ui.menu;

import nl.zalnefen.android.base.ui.mvp.BaseFragment;
import nl.zalnefen.android.base.ui.mvp.BasePresenter;
import nl.zalnefen.android.base.ui.mvp.BaseView;

public abstract class BaseMenuFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment<V, P> {

    public abstract String getTitle();

}
