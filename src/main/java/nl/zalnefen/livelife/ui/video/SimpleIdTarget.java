/*
 * Glide SimpleTarget that carries a fixed long id, readable through getId, alongside the requested
 * load size.
 */
package nl.zalnefen.livelife.ui.video;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

public abstract class SimpleIdTarget<R> extends SimpleTarget<R> {

    private final long mId;

    public SimpleIdTarget(long id) {
        mId = id;
    }

    public SimpleIdTarget(long id, Integer width) {
        // A null width requests the original size; otherwise a square of width by width.
        this(id, width == null ? Target.SIZE_ORIGINAL : width, width == null ? Target.SIZE_ORIGINAL : width);
    }

    public SimpleIdTarget(long id, int width, int height) {
        super(width, height);
        mId = id;
    }

    public long getId() {
        return mId;
    }
}
