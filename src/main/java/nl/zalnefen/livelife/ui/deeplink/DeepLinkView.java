/*
 * Holds the routing callbacks the presenter calls after its user check, plus the deep-link data it
 * saves beforehand.
 */
package nl.zalnefen.livelife.ui.deeplink;

import nl.zalnefen.livelife.data.data_wrappers.DeepLinkData;
import nl.zalnefen.livelife.ui.base.BaseView;

public interface DeepLinkView extends BaseView {

    void onUserLoggedIn();

    void onUserNotLoggedIn();

    DeepLinkData getDeepLinkData();
}
