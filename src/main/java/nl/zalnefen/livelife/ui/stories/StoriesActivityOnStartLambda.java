/*
 * Adapts a StoriesActivity to the pager adapter's OnStartListener, passing each reported duration
 * in milliseconds, with that activity, to StoriesActivity's static
 * _lambda$fRkglX5xZ0ltz_cFwvddZRIFDpA method.
 */
package nl.zalnefen.livelife.ui.stories;

public final class StoriesActivityOnStartLambda implements StoriesViewPagerAdapter.OnStartListener {
    private final StoriesActivity mActivity;

    public StoriesActivityOnStartLambda(StoriesActivity storiesActivity) {
        this.mActivity = storiesActivity;
    }

    @Override
    public final void onStart(int durationMs) {
        StoriesActivity._lambda$fRkglX5xZ0ltz_cFwvddZRIFDpA(this.mActivity, durationMs);
    }
}
