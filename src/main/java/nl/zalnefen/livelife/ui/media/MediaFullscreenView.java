/*
 * View contract driven by MediaFullscreenPresenter, adding loading show and hide calls to
 * BaseView.
 */
package nl.zalnefen.livelife.ui.media;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface MediaFullscreenView extends BaseView {
	
	public void showLoading();
	
	public void hideLoading();
}
