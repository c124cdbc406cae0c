/*
 * Subclass of HighScoreAdapter whose private constructor is reached only through getInstance_; it
 * keeps the Context given there or to rebind and then calls init_, which has no body.
 */
package nl.zalnefen.livelife.ui.menu.high_scores;

import android.content.Context;

@SuppressWarnings({
    "all",
    "unchecked"
})
public final class HighScoreAdapter_
    extends HighScoreAdapter
{

    private Context context_;

    private HighScoreAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static HighScoreAdapter_ getInstance_(Context context) {
        return new HighScoreAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
