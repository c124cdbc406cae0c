/*
 * Subclass of RewardsAdapter that holds a Context; it is built only through getInstance_ and
 * updated through rebind, and because init_ has no steps, both only store the context.
 */
package nl.zalnefen.livelife.ui.menu.profile.my_rewards;

import android.content.Context;

public final class RewardsAdapter_
    extends RewardsAdapter
{

    private Context context_;

    private RewardsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static RewardsAdapter_ getInstance_(Context context) {
        return new RewardsAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
