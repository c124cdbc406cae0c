/*
 * Inflates the ad post layout into the row and assigns the AdPostRow view fields. The constructor
 * registers the instance with its own notifier. build() then calls onFinishInflate, which inflates
 * once and notifies; that runs onViewChanged, which looks up the container, text, media view and
 * title layout by id. Create rows through build so these fields are set before bind runs.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import nl.zalnefen.livelife.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdPostRow_
    extends AdPostRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, since build calls onFinishInflate and the framework may call
     * it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AdPostRow_(Context context) {
        super(context);
        init_();
    }

    public static AdPostRow build(Context context) {
        AdPostRow_ instance = new AdPostRow_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_ad_post, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in so the registration reaches it, then the previous
        // notifier is restored so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAdContainer = ((UnifiedNativeAdView) hasViews.internalFindViewById(R.id.ad_container));
        mAdText = ((TextView) hasViews.internalFindViewById(R.id.ad_text));
        mAdPicture = ((MediaView) hasViews.internalFindViewById(R.id.ad_picture));
        mTitleLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.discover_title_layout));
    }

}
