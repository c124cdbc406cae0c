/*
 * Provides the base row view for discover posts. localBind finds the shared header views and fills
 * the location icon, name and post text. For AD posts it switches the header to the advertisement
 * label, then hands the model to the subclass's bind. Text arrives as RxJava Flowables, and all
 * their subscriptions live in one CompositeDisposable. That container is cleared on each rebind
 * and when the view leaves the window, so a recycled row stops receiving text for its old model.
 * Subclasses collect translated strings with addLanguageFlowables and report clicks with
 * fireEvent.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import nl.zalnefen.livelife.R;

public abstract class DiscoverViewHolder<T extends DiscoverViewModel> extends LinearLayout {
    private OnDiscoverViewHolderActionListener mOnActionListener;

    protected CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Holds the latest value for each translation key that this row has subscribed to. It is
     * filled by addLanguageFlowables.
     */
    protected Map<String, String> mStrings = new HashMap<>();

    protected SimpleDraweeView mLocationIcon;
    protected TextView mLocationName;
    protected TextView mPostTitle;
    protected TextView mAdvertisementSubHeading;

    public interface OnDiscoverViewHolderActionListener {
        void onAction(DiscoverViewHolderActionListenerData data);
    }

    public interface LanguageCallback {
        void nextString(Map<String, String> mStrings);
    }

    public DiscoverViewHolder(Context context) {
        super(context);
    }

    public void setOnActionListener(OnDiscoverViewHolderActionListener listener) {
        this.mOnActionListener = listener;
    }

    protected void localBind(T model) {
        // Clearing first drops the previous model's subscriptions. Otherwise a late emission could
        // overwrite this row's text with text from its old post.
        mDisposables.clear();

        mLocationIcon = findViewById(R.id.discover_location_icon);
        mLocationName = findViewById(R.id.discover_location_name);
        mPostTitle = findViewById(R.id.discover_post_text);
        mAdvertisementSubHeading = findViewById(R.id.discover_advertisement_text);

        mLocationIcon.setImageURI(Uri.parse(model.getLocationIcon()));
        mLocationName.setText(model.getLocationName());
        mDisposables.add(model.getPostText().subscribe(s -> {
                // Each emission has every "%@" removed and is then trimmed at both ends. For
                // example, "Open %@ now" becomes "Open  now", and the inner double space stays.
                mPostTitle.setText(s.replace("%@", "").trim());}
                ));

        // For AD posts the title is hidden and the sub-heading shows the language map's value for
        // this key. The model's map must hold the key.
        if (model.getType() == DiscoverAdapter.AD) {
            String key = "1600advertisement";

            mDisposables.add(model.getLanguageFlowables().get(key).subscribe((Consumer<String>) mAdvertisementSubHeading::setText));
            mPostTitle.setVisibility(View.GONE);
            mAdvertisementSubHeading.setVisibility(View.VISIBLE);
        }

        bind(model);
    }

    /**
     * Subscribes to one translation by key. On every emission it stores the value in mStrings and
     * passes the whole map to the callback, so the callback sees every string this row has
     * received so far. A key missing from the map is skipped without subscribing.
     */
    protected void addLanguageFlowables(Map<String, Flowable<String>> languageFlowables, String key, LanguageCallback callback) {
        Flowable<String> flowable = languageFlowables.get(key);

        if (flowable == null)
            return;

        mDisposables.add(flowable.subscribe(value -> {
            mStrings.put(key, value);
            callback.nextString(mStrings);
        }));
    }

    protected void fireEvent(DiscoverViewHolderActionListenerData data) {
        if(mOnActionListener != null) {
            mOnActionListener.onAction(data);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear, unlike dispose, leaves the CompositeDisposable usable, so the next localBind can
        // add new subscriptions to it.
        mDisposables.clear();
    }

    /**
     * bind is called at the end of localBind, after old subscriptions are cleared and the header
     * views are filled.
     */
    abstract public void bind(T model);
}
