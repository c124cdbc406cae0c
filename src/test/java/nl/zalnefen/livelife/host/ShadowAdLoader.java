package nl.zalnefen.livelife.host;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Host fix: the ads service (Google Play services' ads module, Google's ad servers) can't be had here, and the
 * ads SDK must not reach an outside host. The app's AdLoader is built as the app builds it and its requests are
 * kept; a test answers them as they end without the service (failRequests: the listener the app gave the builder
 * hears onAdFailedToLoad with a network error, on the main thread).
 */
@Implements(AdLoader.class)
public class ShadowAdLoader {

    /** The listeners of the requests sent and not yet answered. */
    private static final List<AdListener> sPending = new ArrayList<>();

    AdListener mListener;

    @Implementation
    protected void loadAd(AdRequest request) {
        synchronized (sPending) {
            sPending.add(mListener);
        }
    }

    /** Answers the requests sent so far as the SDK does without the service; returns how many there were. */
    public static int failRequests() {
        List<AdListener> pending;
        synchronized (sPending) {
            pending = new ArrayList<>(sPending);
            sPending.clear();
        }
        for (AdListener listener : pending) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
        return pending.size();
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
