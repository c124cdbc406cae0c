/*
 * Holds one price range choice: a label, a language identifier and a position, each read under its
 * property name. Its id is set separately from those named properties.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;

public class PriceRangeOption implements Serializable {

    private String mId;
    private String mLabel;
    private String mLanguageIdentifier;
    /**
     * A primitive, so it reads 0 until setPosition runs; the setter also carries a default
     * annotation of 0.
     */
    private long mPosition;

    @PropertyName("label")
    public String getLabel() { return mLabel; }

    @PropertyName("label")
    public void setLabel(String label) { mLabel = label; }

    @PropertyName("languageIdentifier")
    public String getLanguageIdentifier() { return mLanguageIdentifier; }

    @PropertyName("languageIdentifier")
    public void setLanguageIdentifier(String languageIdentifier) { mLanguageIdentifier = languageIdentifier; }

    @PropertyName("position")
    public long getPosition() { return mPosition; }

    @PropertyName("position")
    @PropertyDefault.Long(0L)
    public void setPosition(long position) { mPosition = position; }

    public void setId(String id) { mId = id; }

    public String getId() { return mId; }
}
