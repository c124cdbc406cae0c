/*
 * MVP view contract for the base classes, adding only a way to show a general error.
 */
package nl.zalnefen.livelife.ui.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseView extends MvpView {
	
	void showGeneralError();
}
