/*
 * Serves as the base for action payloads sent from discover rows. It carries an int type that a
 * subclass fixes at construction and listeners read.
 */
package nl.zalnefen.livelife.ui.menu.news_feed.discover;

public abstract class DiscoverViewHolderActionListenerData {
    private int mType;

    protected DiscoverViewHolderActionListenerData(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }
}
