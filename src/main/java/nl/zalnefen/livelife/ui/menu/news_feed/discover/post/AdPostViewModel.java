/*
 * Feed item carrying a native ad as a Single, which AdPostRow subscribes to on every bind. It has
 * no post text (an empty Flowable) and reports 3 as its type.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Map;

import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewModel;

public class AdPostViewModel extends DiscoverViewModel {

    /**
     * Stays null until setNativeAd is called. The row subscribes to it directly in bind, so it has
     * to be set before binding.
     */
    private Single<UnifiedNativeAd> mNativeAd;

    public AdPostViewModel(Map<String, Flowable<String>> languageFlowables) {
        super(languageFlowables);
    }

    public Single<UnifiedNativeAd> getNativeAd() {
        return mNativeAd;
    }

    public void setNativeAd(Single<UnifiedNativeAd> nativeAd) {
        mNativeAd = nativeAd;
    }

    @Override
    public Flowable<String> getPostText() {
        return Flowable.empty();
    }

    @Override
    public int getType() {
        return 3;
    }
}
