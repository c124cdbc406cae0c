/*
 * Splash screen that, once its views exist, creates notification channels, saves the notification
 * extras through the presenter and then lets the presenter choose the next screen. The presenter
 * calls back into the three navigation methods, each of which starts the next screen, plays the
 * left-right transition and closes this one.
 */
package nl.zalnefen.livelife.ui.splash;

import android.view.View;
import android.widget.ProgressBar;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.data_wrappers.RedirectionData;
import nl.zalnefen.livelife.data.models.Tutorial;
import nl.zalnefen.livelife.data.push.NotificationUtils;
import nl.zalnefen.livelife.ui.base.BaseActivity;
import nl.zalnefen.livelife.ui.start.SocialLoginActivity_;
import nl.zalnefen.livelife.ui.tutorial.TutorialActivity_;
import nl.zalnefen.livelife.ui.utils.ActivityUtilsKt;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import timber.log.Timber;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends BaseActivity<SplashView, SplashPresenter> implements SplashView {

    @ViewById(R.id.loading_circle)
    ProgressBar mLoadingCircle;

    /**
     * Both extras stay null when the launching intent does not carry them, and RedirectionData
     * receives them as they are.
     */
    @Extra
    Integer notificationClickDestination;
    @Extra
    String messageRoomId;

    @Override
    protected void onViewsInitialized() {
        // Channels are set up before any navigation, so they exist whichever screen follows.
        NotificationUtils.createChannels(this);
        storeRedirectionDataAndGoToNextPage();
    }

    private void storeRedirectionDataAndGoToNextPage() {
        // storeRedirectionData() runs at once on the calling thread to build the Completable; only
        // the subscription moves to the io scheduler. gotoNextScreen runs on the main thread after
        // the write completes, and if the write fails the error is only logged and no navigation
        // happens.
        addDisposable(storeRedirectionData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getPresenter().gotoNextScreen(), Timber::e)
        );
    }

    @Override
    public void gotToStart() {
        SocialLoginActivity_.intent(this).start();
        applyLeftRightTransitionAnimation();
        finish();
    }

    @Override
    public void gotToTutorial(List<Tutorial> tutorials) {
        TutorialActivity_.intent(SplashActivity.this)
                .arrayListExtra(new ArrayList<>(tutorials))
                .start();
        applyLeftRightTransitionAnimation();
        finish();
    }

    @Override
    public void goToMain() {
        ActivityUtilsKt.gotoMainActivity(this);
        applyLeftRightTransitionAnimation();
        // finishAffinity also closes the activities below this one in the same task, so going back
        // from main does not return to them.
        finishAffinity();
    }

    @Override
    public void showLoading(boolean loadingVisibility) {
        mLoadingCircle.setVisibility(loadingVisibility ? View.VISIBLE : View.GONE);
    }

    private Completable storeRedirectionData() {
        RedirectionData redirectionData = new RedirectionData(notificationClickDestination, messageRoomId);
        return getPresenter().putRedirectionDataInSharedPrefs(redirectionData);
    }

}
