/*
 * Inflates the promotion post layout into the row and assigns the RewardRow field. The constructor
 * registers the instance with its own notifier. build() calls onFinishInflate, which inflates once
 * and notifies, so onViewChanged finds the reward row by id. Create rows through build so the
 * field is set before bind.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover.post;

import android.content.Context;
import android.view.View;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.ui.menu.profile.my_rewards.RewardRow;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PromotionPostRow_
    extends PromotionPostRow
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PromotionPostRow_(Context context) {
        super(context);
        init_();
    }

    public static PromotionPostRow build(Context context) {
        PromotionPostRow_ instance = new PromotionPostRow_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_promotion_post, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This instance's notifier is swapped in for the registration, then the previous notifier
        // is restored so other views are unaffected.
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
        mPost = ((RewardRow) hasViews.internalFindViewById(R.id.post));
    }

}
