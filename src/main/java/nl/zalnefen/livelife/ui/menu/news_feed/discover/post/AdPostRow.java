/*
 * Shows one native ad in a feed row. The ad arrives asynchronously from the view model's Single.
 * Each bind cancels any earlier subscription and makes the container visible. On success it
 * registers the row's views with the ad container, fills them with the advertiser, headline, body,
 * icon and media, and then hands the ad over. On error it hides the container. The subscription is
 * kept in one field that bind and onDetachedFromWindow share, so a reused or detached row stops
 * getting callbacks for a previous item. The location name, post title and location icon views are
 * not declared in this class.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.menu.news_feed.discover.DiscoverViewHolder;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_ad_post)
public class AdPostRow extends DiscoverViewHolder<AdPostViewModel> {

    @ViewById(R.id.ad_container)
    UnifiedNativeAdView mAdContainer;

    @ViewById(R.id.ad_text)
    TextView mAdText;

    @ViewById(R.id.ad_picture)
    MediaView mAdPicture;

    @ViewById(R.id.discover_title_layout)
    LinearLayout mTitleLayout;

    /**
     * Subscription to the current item's ad. It is null until the first bind and is replaced on
     * every bind.
     */
    private Disposable mDisposable;

    public AdPostRow(Context context) {
        super(context);
    }

    @Override
    public void bind(AdPostViewModel item) {
        // Dispose the earlier item's pending ad before subscribing again; otherwise a late ad for
        // the old item could overwrite this row's views.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // An earlier failed load leaves the container GONE through the error handler, so
        // visibility is reset on each bind.
        mAdContainer.setVisibility(View.VISIBLE);
        // Views are registered with the ad container before they are filled. setNativeAd is called
        // last, after every view is populated.
        mDisposable = item.getNativeAd()
                .subscribe(ad -> {
                    mAdContainer.setAdvertiserView(mLocationName);
                    mAdContainer.setHeadlineView(mPostTitle);
                    mAdContainer.setBodyView(mAdText);
                    mAdContainer.setMediaView(mAdPicture);
                    mAdContainer.setIconView(mLocationIcon);

                    mLocationName.setText(ad.getAdvertiser());
                    mPostTitle.setText(ad.getHeadline());
                    mAdText.setText(ad.getBody());

                    // Without an icon, the gray color resource is shown, so a reused row does not
                    // keep the previous ad's icon.
                    final NativeAd.Image image = ad.getIcon();
                    if (image != null) {
                        mLocationIcon.setImageURI(image.getUri());
                    } else {
                        mLocationIcon.setActualImageResource(R.color.gray);
                    }

                    // The ratio starts at 1 (square). Video content replaces it with the video's
                    // aspect ratio, and a first image then replaces both. Example: an image of
                    // 1200x600 gives a ratio of 2.0, and a picture width of 900 px gives a height
                    // of round(900 / 2.0) = 450. A width of 0 yields a height of 0.
                    float imageRatio = 1.0f;
                    float pictureWidth = mAdPicture.getWidth();

                    final VideoController videoController = ad.getVideoController();
                    if (videoController.hasVideoContent()) {
                        imageRatio = videoController.getAspectRatio();
                    }

                    final List<NativeAd.Image> pictures = ad.getImages();
                    if (pictures != null && !pictures.isEmpty()) {
                        final Drawable picture = pictures.get(0).getDrawable();
                        imageRatio = ((float) picture.getIntrinsicWidth()) / ((float) picture.getIntrinsicHeight());
                        mAdPicture.setVisibility(View.VISIBLE);
                    } else {
                        mAdPicture.setVisibility(View.GONE);
                    }

                    final ViewGroup.LayoutParams layoutParams = mAdPicture.getLayoutParams();
                    layoutParams.height = Math.round(pictureWidth / imageRatio);
                    mAdPicture.setLayoutParams(layoutParams);

                    mAdContainer.setNativeAd(ad);
                }, e -> mAdContainer.setVisibility(View.GONE));
        // Runs at once rather than in the callback, so the title layout is vertical even while the
        // ad is loading or after it failed.
        mTitleLayout.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending ad callback from touching this row's views after it leaves the window.
        // The next bind subscribes again.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

}
