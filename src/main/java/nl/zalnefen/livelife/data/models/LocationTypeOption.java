/*
 * Holds one selectable location type: a label, a value and a language identifier. Each is read and
 * written under the database names "label", "value" and "languageIdentifier", with no checks.
 */
package nl.zalnefen.livelife.data.models;

import com.google.firebase.database.PropertyName;

public class LocationTypeOption {

    private String mLabel;
    private String mValue;
    /**
     * Stored under the key "languageIdentifier", not "languageId".
     */
    private String mLanguageId;

    @PropertyName("label")
    public String getLabel() {
        return mLabel;
    }

    @PropertyName("label")
    public void setLabel(String label) {
        mLabel = label;
    }

    @PropertyName("value")
    public String getValue() {
        return mValue;
    }

    @PropertyName("value")
    public void setValue(String mValue) {
        this.mValue = mValue;
    }

    @PropertyName("languageIdentifier")
    public String getLanguageId() {
        return mLanguageId;
    }

    @PropertyName("languageIdentifier")
    public void setLanguageId(String languageId) {
        mLanguageId = languageId;
    }
}
