package nl.zalnefen.livelife.ui.start;

import android.graphics.Bitmap;

import com.facebook.FacebookException;

import io.reactivex.Completable;
import io.reactivex.annotations.Nullable;

import nl.zalnefen.livelife.ui.base.BaseView;

/**
 * View to interact with.
 * During log-in or register new users, some views need to be interacted with.
 * This interface is used for all functionality needed to finish the registration
 * or logging in for users.
 */
public interface SocialLoginView extends BaseView {

    /**
     * The presenter subscribes to the result on the io scheduler in downloadAvatar.
     */
    Completable createFileFromBitmapAndUpload(Bitmap bitmap);

    void showEmailAlreadyUsedDialog();

    /**
     * Null on cancellation and on Firebase sign-in failures.
     */
    void onFacebookLoginError(@Nullable FacebookException facebookException);

    void onGoogleLoginError(Throwable throwable);

    void startMainActivity();

    void downloadProfileImage(String cover_photo);


}
