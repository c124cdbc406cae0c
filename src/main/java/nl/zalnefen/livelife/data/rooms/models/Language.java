/*
 * Room entity for one text keyed by a string id; the text is filtered each time it is read.
 */
package nl.zalnefen.livelife.data.rooms.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class Language {

    /**
     * keyValue is stored in the column LANGUAGE_ID and textValue in LANGUAGE_KEY, the names the
     * DAO queries use.
     */
    private static final String LANGUAGE_KEY = "LANGUAGE_ID";
    private static final String LANGUAGE_TEXT = "LANGUAGE_KEY";

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = LANGUAGE_KEY)
    private String keyValue = "";

    @ColumnInfo(name = LANGUAGE_TEXT)
    private String textValue;

    public Language() {}

    /**
     * Create a Language. Uses the ignore note to use the other constructors
     */
    @Ignore
    public Language(@NonNull String keyValue, String textValue) {
        this.keyValue = keyValue;
        this.textValue = textValue;
    }

    @NonNull
    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(@NonNull String keyValue) {
        this.keyValue = keyValue;
    }

    public String getTextValue() {
        // Returns the stored text with every "%D" removed, while the field keeps the raw text.
        return replaceFlags(textValue);
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    private String replaceFlags(String textValue) {
        if (textValue == null) {
            return null;
        }
        // replaceAll takes a regex, but neither character of "%D" is special there, so it matches
        // the literal pair: "x%Dy%D" becomes "xy".
        return textValue.replaceAll("%D", "");
    }
}
