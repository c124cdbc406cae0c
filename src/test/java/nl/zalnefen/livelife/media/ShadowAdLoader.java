package nl.zalnefen.livelife.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.lang.reflect.Constructor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Host fix: the ads service (Google Play services' ads module, Google's ad servers) can't be had here, and the
 * ads SDK must not reach an outside host. The app's AdLoader is built as the app builds it, and each request it
 * sends ends as it does without the service: the listener the app gave the builder hears onAdFailedToLoad
 * (network error) on the main thread.
 */
@Implements(AdLoader.class)
public class ShadowAdLoader {

    /** The requests sent, all loaders together. */
    static int sRequests;

    AdListener mListener;

    @Implementation
    protected void loadAd(AdRequest request) {
        sRequests++;
        AdListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    @Implements(AdLoader.Builder.class)
    public static class ShadowBuilder {

        @RealObject
        AdLoader.Builder mBuilder;

        AdListener mListener;

        @Implementation
        protected void __constructor__(android.content.Context context, String adUnitId) {
        }

        @Implementation
        protected AdLoader.Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return mBuilder;
        }

        @Implementation
        protected AdLoader.Builder withNativeAdOptions(NativeAdOptions options) {
            return mBuilder;
        }

        @Implementation
        protected AdLoader.Builder withAdListener(AdListener listener) {
            mListener = listener;
            return mBuilder;
        }

        @Implementation
        protected AdLoader build() throws Exception {
            AdLoader loader = null;
            for (Constructor<?> constructor : AdLoader.class.getDeclaredConstructors()) {
                if (constructor.getParameterCount() == 2 && constructor.getParameterTypes()[0] == android.content.Context.class) {
                    constructor.setAccessible(true);
                    loader = (AdLoader) constructor.newInstance(null, null);
                }
            }
            ((ShadowAdLoader) Shadow.extract(loader)).mListener = mListener;
            return loader;
        }
    }
}
