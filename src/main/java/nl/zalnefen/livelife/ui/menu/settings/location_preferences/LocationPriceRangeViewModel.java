/*
 * Holds one price-range option with its selection and translated label; the with methods return
 * this so setup can be chained. The adapter and the row read and flip the selection through
 * setSelected and isSelected.
 */
package nl.zalnefen.livelife.ui.menu.settings.location_preferences;

import nl.zalnefen.livelife.data.models.PriceRangeOption;

public class LocationPriceRangeViewModel {

    private PriceRangeOption mPriceRangeOption;
    private boolean mIsSelected;

    String mTranslatedLabelText;

    public LocationPriceRangeViewModel(PriceRangeOption choice, boolean currentValue) {
        mIsSelected = currentValue;
        mPriceRangeOption = choice;
    }

    public LocationPriceRangeViewModel withTranslatedLabelText(String text){
        mTranslatedLabelText = text;
        return this;
    }

    /**
     * The argument is unboxed, so a null value throws a NullPointerException here, unlike the type
     * model, which turns null into false.
     */
    public LocationPriceRangeViewModel withValue(Boolean currentValue) {
        mIsSelected = currentValue;
        return this;
    }

    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public PriceRangeOption getPriceRangeOption() { return mPriceRangeOption; }

    public String getOptionId() { return mPriceRangeOption.getId(); }

    public String getTranslatedLabelText() {
        return mTranslatedLabelText;
    }
}
