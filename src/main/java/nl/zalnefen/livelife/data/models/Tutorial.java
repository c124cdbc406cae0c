/*
 * Describes one tutorial page with an icon, a background, a language and a position, all mapped to
 * Firebase keys. setPosition turns whatever numeric type arrives into a Long.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;

public class Tutorial implements Serializable {
    private String mIcon;
    private String mBackground;
    private Long mPosition;
    private String mLanguageId;

    public Tutorial() {
    }

    @PropertyName("icon")
    public String getIcon() {
        return mIcon;
    }

    @PropertyName("icon")
    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    @PropertyName("background")
    public String getBackground() {
        return mBackground;
    }

    @PropertyName("background")
    public void setBackground(String mBackground) {
        this.mBackground = mBackground;
    }

    @PropertyName("position")
    public Long getPosition() {
        return mPosition;
    }

    /**
     * Accepts Object so that both Long and Integer values end up stored as Long; for example,
     * Integer 3 becomes 3L. Null sets 0, and any other type, such as Double or String, leaves the
     * previous position unchanged.
     */
    @PropertyName("position")
    public void setPosition(Object mPosition) {
        // There is no return here, but both instanceof checks fail on null, so the 0 stays.
        if (mPosition == null) this.mPosition = 0L;
        if (mPosition instanceof Long){
            this.mPosition = (Long) mPosition;
        }else if (mPosition instanceof Integer){
            this.mPosition = Long.valueOf((Integer) mPosition);
        }
    }

    @PropertyName("languageId")
    public String getLanguageId() {
        return mLanguageId;
    }

    @PropertyName("languageId")
    public void setLanguageId(String languageId) {
        this.mLanguageId = languageId;
    }
}
