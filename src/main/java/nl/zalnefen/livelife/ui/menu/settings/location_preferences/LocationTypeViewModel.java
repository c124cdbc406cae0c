/*
 * Holds one location type with its id, translated label and selection; the with methods return
 * this so setup can be chained. A null selection passed to withValue or setValue becomes false.
 * Ordering uses the label from getTranslatedLabelText, where a missing label reads as empty and so
 * sorts first. Equality and hashing compare all four fields, including the selection.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import java.util.Objects;

import nl.zalnefen.livelife.data.models.LocationType;

public class LocationTypeViewModel implements Comparable<LocationTypeViewModel> {

    private LocationType mLocationType;
    private boolean mIsSelected;
    String mTypeId;
    String mTranslatedLabelText;

    public LocationTypeViewModel(LocationType locationType, String typeId){
        mLocationType = locationType;
        mTypeId = typeId;
    }

    public LocationTypeViewModel withTranslatedLabelText(String text){
        mTranslatedLabelText = text;
        return this;
    }

    public LocationTypeViewModel withValue(Boolean currentValue) {
        mIsSelected = currentValue == null ? false : currentValue;
        return this;
    }

    public void setValue(Boolean value) {
        mIsSelected = value == null ? false : value;
    }

    public String getTypeId(){
        return mTypeId;
    }

    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public LocationType getLocationType() {
        return mLocationType;
    }

    public String getTranslatedLabelText() {
        // Returning an empty string instead of null lets compareTo and the adapter's label
        // ordering run without a null check.
        return mTranslatedLabelText == null ? "" : mTranslatedLabelText;
    }

    @Override
    public int compareTo(LocationTypeViewModel o) {
        // For labels Bar and Cafe this gives a negative result, so Bar sorts first.
        return getTranslatedLabelText().compareTo(o.getTranslatedLabelText());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        LocationTypeViewModel that = (LocationTypeViewModel) o;
        // mLocationType is compared by reference, and because the selection is part of equality,
        // toggling a model changes whether it equals another model and changes its hash.
        return mIsSelected == that.mIsSelected &&
                mLocationType == that.mLocationType &&
                Objects.equals(mTranslatedLabelText, that.mTranslatedLabelText) &&
                Objects.equals(mTypeId, that.mTypeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mLocationType, mIsSelected, mTranslatedLabelText, mTypeId);
    }
}
