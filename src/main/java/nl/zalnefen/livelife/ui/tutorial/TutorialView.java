/*
 * Tutorial screen view contract; adds nothing to BaseView.
 */
package nl.zalnefen.livelife.ui.tutorial;

import nl.zalnefen.livelife.ui.base.BaseView;

interface TutorialView extends BaseView {
}
