/*
 * A ClassCastException subtype that CastUtils builds to carry readable conversion messages.
 */
package nl.zalnefen.livelife.data.utils;

public class CastUtilsCastException extends ClassCastException {

    public CastUtilsCastException() {
    }

    public CastUtilsCastException(String detailMessage) {
        super(detailMessage);
    }
}
