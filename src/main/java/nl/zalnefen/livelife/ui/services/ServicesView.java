/*
 * Callbacks the presenter uses to drive loading state and logout completion.
 */
package nl.zalnefen.livelife.ui.services;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface ServicesView extends BaseView {
    void showLoading(boolean loading);

    void onLogoutComplete();

}
