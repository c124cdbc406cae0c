/*
 * Shows one tab of a location's details: title, address, about text, price range, today's open or
 * closed status, the weekly hours list and a feedback question, with actions for directions,
 * emailing moderators and leaving the location. afterViews fills a map of placeholder texts,
 * subscribes to translated strings through the presenter, draws the location once and then listens
 * for location changes. Each translation callback writes straight into a view, or stores the text
 * in mTranslatedTexts and redraws whatever depends on it, so texts appear in whatever order
 * translations arrive. Presenter results come back through OpeningHoursView callbacks such as
 * onPriceRangeReceived, sendFeedbackEmail and updateLocation.
 */
package nl.zalnefen.livelife.ui.location_detail.openinghours;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.LocationType;
import nl.zalnefen.livelife.data.models.OpeningHours;
import nl.zalnefen.livelife.data.models.OpeningHoursDay;
import nl.zalnefen.livelife.ui.base.BaseFragment;
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;
import nl.zalnefen.livelife.ui.widgets.TabFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.ArrayUtils;

@EFragment(R.layout.fragment_opening_hours)
public class OpeningHoursFragment extends BaseFragment<OpeningHoursView, OpeningHoursPresenter> implements OpeningHoursView, TabFragment {
    private final String TAG = this.getClass().getName();
    @ViewById(R.id.progress_bar)
    ProgressBar mLoading;
    /**
     * Read from the fragment arguments and replaced in updateLocation; it must be non-null by
     * afterViews, which reads its id directly.
     */
    @FragmentArg
    Location mLocation;

    @ViewById(R.id.location_title)
    TextView mLocationTitle;
    @ViewById(R.id.opening_hours_container)
    LinearLayout mOpeningHoursContainer;
    @ViewById(R.id.title_openings_hours)
    TextView mOpeningHoursTextView;
    @ViewById(R.id.opening_times_toggle_text)
    TextView mOpeningTimesToggleTextView;
    @ViewById(R.id.opening_times_toggle_drawable)
    ImageView mOpeningTimesToggleImage;
    @ViewById(R.id.location_address)
    TextView mLocationTextView;
    @ViewById(R.id.feedback_text)
    TextView mFeedbackText;
    @ViewById(R.id.feedback_button_send)
    Button mFeedbackButton;
    @ViewById(R.id.info_price_range_container)
    View mPriceRangeContainer;
    @ViewById(R.id.info_price_range)
    TextView mPriceRangeTextView;
    @ViewById(R.id.info_about_summary)
    TextView mAboutSummaryTextView;
    @ViewById(R.id.info_today_hours)
    TextView mTodayOpeningsHoursTextView;
    @ViewById(R.id.get_directions)
    TextView mGetDirectionsTextView;
    @ViewById(R.id.title_about)
    TextView mAboutTextView;
    @ViewById(R.id.info_price_range_number)
    TextView mPriceRangeValue;
    @ViewById(R.id.leave_location_button)
    Button mLeaveLocationButton;
    @ViewById(R.id.opening_times_layout)
    HoursView mOpeningTimesLayout;
    /**
     * Key passed to the presenter to look up the price range text; the answer arrives later in
     * onPriceRangeReceived.
     */
    private String mPriceRangeKey;
    /**
     * Whether the weekly hours list is open; onOpeningTimesClicked flips it, and it is read when
     * toggle labels are translated and when the fragment resumes.
     */
    private boolean mExpanded = false;
    /**
     * Toggle labels for the collapsed and expanded states, kept so a click can swap them without
     * waiting for a translation; each stays null until its translation arrives.
     */
    private String mShowHoursText;
    private String mHideHoursText;
    /**
     * Translations needed to build composite texts, keyed by translation key; "-" marks a key
     * whose translation has not arrived yet.
     */
    HashMap<String, String> mTranslatedTexts;

    @Override
    protected void afterViews() {
        // The map must exist before the subscriptions, because translation callbacks write into it
        // and may fire at once; setData then draws with whatever is already known.
        initTodayOpeningsStatusTexts();
        subscribeToTranslatedTexts();
        setData();
        // Later versions of this location come back through updateLocation.
        getPresenter().subscribeToLocationChanges(mLocation.getId());
    }

    @Click(R.id.opening_times_toggle_container)
    void onOpeningTimesClicked() {
        // Each click flips the state; the arrow animates from its current angle to 180 degrees
        // when opening and back to 0 when closing.
        mExpanded = !mExpanded;
        if (mExpanded) {
            mOpeningTimesLayout.showContent();
            mOpeningTimesToggleTextView.setText(mHideHoursText);
            mOpeningTimesToggleImage.animate().rotation(180f).start();
        } else {
            mOpeningTimesLayout.hideContent();
            mOpeningTimesToggleTextView.setText(mShowHoursText);
            mOpeningTimesToggleImage.animate().rotation(0f).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-shows the list on return when it was left open, so the list matches mExpanded.
        if (mExpanded) {
            mOpeningTimesLayout.showContent();
        }
    }

    @Click(R.id.get_directions)
    void onGetDirectionsClicked() {
        // Builds a navigation URI from the coordinates, e.g. latitude 52.1 and longitude 5.2 give
        // google.navigation:q=52.1,5.2.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + mLocation.getLatitude() + "," + mLocation.getLongitude());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Limits the intent to the Maps app package; when nothing on the device can handle it,
        // resolveActivity returns null and the click does nothing instead of throwing.
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(mapIntent);
        }
    }

    /**
     * Registers one observer per translation key. Plain labels go straight onto their views, and
     * weekday names and the closed label go to the hours list. The feedback, toggle and
     * today-status keys go through helpers that store the text and redraw what depends on it.
     */
    private void subscribeToTranslatedTexts() {
        getPresenter().observeTranslatedString("520titleLocation", translation -> mLocationTitle.setText(translation));
        getPresenter().observeTranslatedString("520monday", observedTranslation -> mOpeningTimesLayout.updateDayText("520monday", observedTranslation));
        getPresenter().observeTranslatedString("520tuesday", observedTranslation -> mOpeningTimesLayout.updateDayText("520tuesday", observedTranslation));
        getPresenter().observeTranslatedString("520wednesday", observedTranslation -> mOpeningTimesLayout.updateDayText("520wednesday", observedTranslation));
        getPresenter().observeTranslatedString("520thursday", observedTranslation -> mOpeningTimesLayout.updateDayText("520thursday", observedTranslation));
        getPresenter().observeTranslatedString("520friday", observedTranslation -> mOpeningTimesLayout.updateDayText("520friday", observedTranslation));
        getPresenter().observeTranslatedString("520saturday", observedTranslation -> mOpeningTimesLayout.updateDayText("520saturday", observedTranslation));
        getPresenter().observeTranslatedString("520sunday", observedTranslation -> mOpeningTimesLayout.updateDayText("520sunday", observedTranslation));
        getPresenter().observeTranslatedString("520closed", observedTranslation -> mOpeningTimesLayout.updateClosedText(observedTranslation));
        getPresenter().observeTranslatedString("520sendEmail", observedTranslation -> mFeedbackButton.setText(observedTranslation));
        getPresenter().observeTranslatedString("520feedback", observedTranslation -> onFeedbackQuestionTextChange("520feedback", observedTranslation));
        getPresenter().observeTranslatedString("520showHours", observedTranslation -> updateShowAllHoursText(observedTranslation));
        getPresenter().observeTranslatedString("520hideHours", observedTranslation -> updateHideAllHoursText(observedTranslation));
        getPresenter().observeTranslatedString("520openingsHours", observedTranslation -> mOpeningHoursTextView.setText(observedTranslation));
        getPresenter().observeTranslatedString("520titleAbout", observedTranslation -> mAboutTextView.setText(observedTranslation));
        getPresenter().observeTranslatedString("520priceRange", observedTranslation -> mPriceRangeTextView.setText(observedTranslation));
        getPresenter().observeTranslatedString("520getDirections", observedTranslation -> mGetDirectionsTextView.setText(observedTranslation));
        // The five today-status keys all end in setOpeningsHoursTexts, so the hours section is
        // rebuilt whenever any of them changes.
        getPresenter().observeTranslatedString("520todayToday", observedTranslation -> updateTodayStatusText("520todayToday", observedTranslation));
        getPresenter().observeTranslatedString("520todayOpen", observedTranslation -> updateTodayStatusText("520todayOpen", observedTranslation));
        getPresenter().observeTranslatedString("520todayClosed", observedTranslation -> updateTodayStatusText("520todayClosed", observedTranslation));
        getPresenter().observeTranslatedString("520todayOpens", observedTranslation -> updateTodayStatusText("520todayOpens", observedTranslation));
        getPresenter().observeTranslatedString("520todayCloses", observedTranslation -> updateTodayStatusText("520todayCloses", observedTranslation));
        getPresenter().observeTranslatedString("520locationLeaveLocation", observedTranslation -> mLeaveLocationButton.setText(observedTranslation));
    }

    /**
     * hides the opening hours and price range, which are not relevant to cities
     */
    private void hideNonCityContent() {
        // Returns early for every type other than CITY, so only cities lose these two sections
        // here.
        if(mLocation.getType() != LocationType.CITY) return;

        mOpeningHoursContainer.setVisibility(View.GONE);
        mPriceRangeContainer.setVisibility(View.GONE);
    }

    private void setData() {
        // The price range text is fetched asynchronously; without a key the price row keeps
        // whatever it showed before.
        if (mLocation != null && mLocation.getPriceRangeKey() != null) {
            mPriceRangeKey = mLocation.getPriceRangeKey();
            getPresenter().getPriceRangeText(mPriceRangeKey);
        }

        hideNonCityContent();
        aboutDescriptionText();
        setOpeningsHoursTexts();

        // The address line is the city, then a comma and a space, then the address.
        mLocationTextView.setText(String.format("%s, %s", mLocation.getCity(), mLocation.getAddress()));
        // Runs on every call of setData, so it repeats each time updateLocation redraws a changed
        // location.
        getPresenter().observeCurrentRoomUser(mLocation.getId());
    }

    /**
     * Sets the text views of the opening hours based on the new hours saved in the {@link Location} object
     */
    private void setOpeningsHoursTexts() {
        OpeningHours openingHours = mLocation.getOpeningHours();

        // Without hours data the section is neither shown nor hidden and keeps its current state.
        if (openingHours == null) return;

        boolean openingHoursEnabled = openingHours.isEnabled();
        // The whole hours section follows the enabled flag; when it is off nothing inside is
        // redrawn.
        mOpeningHoursContainer.setVisibility(openingHoursEnabled ? View.VISIBLE : View.GONE);

        if (openingHoursEnabled) {
            updateTodayStatusText(openingHours);

            mOpeningTimesLayout.setDayStatusTexts(openingHours);
        }
    }

    /**
     * Shows whether the location is open or closed today, with the status part in bold.
     */
    private void updateTodayStatusText(OpeningHours hours) {
        // Nothing is drawn until the three keys used below have real translations; each arriving
        // translation leads back here, so the line appears once the last of them lands.
        if (mTranslatedTexts.get("520todayToday").equals("-") ||
                mTranslatedTexts.get("520todayOpen").equals("-") ||
                mTranslatedTexts.get("520todayClosed").equals("-")) {

            //TODO: find a better solition, because now we are not able to show correcte opening_times
        } else {
            // The trimmed today label plus one space, then the open or closed label, e.g. "Today"
            // and "open" give "Today open".
            String todayString = mTranslatedTexts.get("520todayToday").trim();
            OpeningHoursDay today = hours.getHoursForToday();
            String wholeText;
            String modifyablePart;

            wholeText = (todayString + " ");
            if (today.isOpenAtCurrentTime()) {
                modifyablePart = mTranslatedTexts.get("520todayOpen");
            } else {
                modifyablePart = mTranslatedTexts.get("520todayClosed");
            }
            wholeText = wholeText + modifyablePart;


            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(wholeText);
            // Bold covers only the status part: for "Today open" the start is 6 and the end 10.
            // indexOf returns the first match, so if the status text also occurs inside the today
            // label, the span starts there.
            int indexModifyable = wholeText.indexOf(modifyablePart);
            int indexModifyableEnd = indexModifyable + modifyablePart.length();
            // The bounds check keeps setSpan from throwing on a range outside the text.
            boolean indexesAreValid = indexModifyable >= 0 && indexModifyable <= wholeText.length()
                    && indexModifyableEnd >= 0 && indexModifyableEnd <= wholeText.length();
            if (indexesAreValid && (!"-".equals(mTranslatedTexts.get("520todayOpen")))) {
                sb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), indexModifyable, indexModifyableEnd, 0);
            }
            mTodayOpeningsHoursTextView.setText(sb);
        }
    }

    private void onFeedbackQuestionTextChange(String translationKey, String newTranslation) {
        // Stores the text first so that setFeedbackQuestionText reads the latest translation from
        // the map.
        mTranslatedTexts.put(translationKey, newTranslation);
        setFeedbackQuestionText();
    }

    /**
     * Sets the text of the mFeedbackText TextView regarding the current {@link #mLocation}
     */
    private void setFeedbackQuestionText() {
        // Null until the feedback translation has arrived, which leads to the warning branch.
        String feedbackKey = mTranslatedTexts.containsKey("520feedback") ? mTranslatedTexts.get("520feedback") : null;
        if (mLocation != null && mLocation.getName() != null && feedbackKey != null) {
            // The translation should contain a '%@', for example "What do you think about %@?"
            String replacedString = feedbackKey.replace("%@", mLocation.getName());

            SpannableStringBuilder sb = new SpannableStringBuilder(replacedString);
            final StyleSpan bss = new StyleSpan(Typeface.BOLD); // Style the bold span

            // With "What do you think about %@?" and the name "Cafe", the name starts at index 24
            // and the bold span ends at 28; the search is for the name, so its first occurrence is
            // bolded.
            int startIndex = replacedString.indexOf(mLocation.getName());
            if (startIndex >= 0) {
                sb.setSpan(bss, startIndex, startIndex + mLocation.getName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE); // Apply the style
            }
            mFeedbackText.setText(sb);
        } else {
            Log.w(TAG, "setFeedbackQuestionText: could not set feedback text because the location name is missing. ");
        }
    }

    @Click(R.id.feedback_button_send)
    public void onSendFeedbackEmailClick() {
        // The presenter looks up the moderators' addresses and answers through sendFeedbackEmail.
        getPresenter().getModeratorEmails(mLocation.getId());
    }

    @Override
    public void sendFeedbackEmail(List<String> adresses) {
        // The chooser title is a translation, so the email intent is built inside the callback and
        // is launched each time that translation is delivered.
        getPresenter().observeTranslatedString("sendEmailAction", text -> {
            // Copies the list into an array, the form EXTRA_EMAIL expects.
            String[] carrierArray = new String[adresses.size()];
            for (int i = 0; i < adresses.size(); i++) {
                carrierArray[i] = adresses.get(i);
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "LiveLife feedback for: " + mLocation.getName());
            intent.putExtra(Intent.EXTRA_TEXT, "");
            // With moderators, they receive the mail and the app's feedback address gets a copy;
            // with none, the feedback address becomes the only recipient.
            if (!adresses.isEmpty()) {
                intent.putExtra(Intent.EXTRA_EMAIL, carrierArray);
                intent.putExtra(Intent.EXTRA_CC, ArrayUtils.toArray(getString(R.string.about_livelife_feedback_mail)));
            } else {
                intent.putExtra(Intent.EXTRA_EMAIL, ArrayUtils.toArray(getString(R.string.about_livelife_feedback_mail)));
            }
            // message/rfc822 narrows the chooser to apps that handle email, and NEW_TASK lets the
            // chosen app start in its own task.
            intent.setType("message/rfc822");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, text));
        });

    }

    /**
     * Sets the text of the {@link #mAboutSummaryTextView} based on the bio of {@link #mLocation}
     */
    private void aboutDescriptionText() {
        // A missing bio shows as empty text rather than leaving the previous bio in place.
        String aboutSummary = "";
        if (mLocation != null && mLocation.getBio() != null) {
            aboutSummary = mLocation.getBio().trim();
        }

        mAboutSummaryTextView.setText(aboutSummary);
    }

    @Override
    public void onPriceRangeReceived(String priceRangeText) {
        // Answer to the getPriceRangeText request made in setData.
        mPriceRangeValue.setText(priceRangeText);
    }

    private void updateShowAllHoursText(String text) {
        // Stores the label for later toggles but shows it only while collapsed, so a late
        // translation never replaces the label of the other state.
        mShowHoursText = text;
        if (!mExpanded) {
            mOpeningTimesToggleTextView.setText(mShowHoursText);
        }
    }

    private void updateHideAllHoursText(String text) {
        // Mirror of updateShowAllHoursText: stored always, shown only while expanded.
        mHideHoursText = text;

        if (mExpanded) {
            mOpeningTimesToggleTextView.setText(mHideHoursText);
        }

    }

    private void updateTodayStatusText(String key, String translation) {
        // Records a today-status translation and rebuilds the hours section, which rereads the
        // map.
        mTranslatedTexts.put(key, translation);
        setOpeningsHoursTexts();
    }

    private void initTodayOpeningsStatusTexts() {
        // Placeholders for every today-status key, so lookups in updateTodayStatusText never
        // return null and "-" can mark an untranslated key.
        mTranslatedTexts = new HashMap<>();
        mTranslatedTexts.put("520todayToday", "-");
        mTranslatedTexts.put("520todayOpen", "-");
        mTranslatedTexts.put("520todayClosed", "-");
        mTranslatedTexts.put("520todayOpens", "-");
        mTranslatedTexts.put("520todayCloses", "-");
    }

    /* Called with the latest location data; refreshes the view when anything of the location changed. */
    @Override
    public void updateLocation(Location freshLocation) {
        // Skips all redrawing when nothing in the location differs.
        if (mLocation.completeEquals(freshLocation)) return;

        // Both comparisons need the old location, so they must run before mLocation is replaced;
        // Objects.equals also handles hours that are null on either side.
        boolean nameChanged = !mLocation.getName().equals(freshLocation.getName());
        boolean openingHoursChanged = !Objects.equals(mLocation.getOpeningHours(), freshLocation.getOpeningHours());
        mLocation = freshLocation;

        if (nameChanged) setFeedbackQuestionText();
        if (openingHoursChanged) setOpeningsHoursTexts();
        // setData then redraws every section from the new location, including the hours, address,
        // bio and price range.
        setData();
    }

    @Click(R.id.leave_location_button)
    public void showLeaveLocationConfirmationDialog() {
        // The left button only closes the dialog; the right one shows the progress bar, asks the
        // presenter to leave this location and then closes the dialog.
        showDialog(getDialogFactory().createLeaveLocationConfirmationDialog(new DialogDoubleButtonView.ButtonClickListener() {
            @Override
            public void onLeftButtonClick(CustomDialog customDialog) {
                customDialog.dismiss();
            }

            @Override
            public void onRightButtonClick(CustomDialog customDialog) {
                setLoading(true);
                getPresenter().leaveLocation(mLocation.getId());
                customDialog.dismiss();
            }
        }));
    }

    @Override
    public void setLoading(boolean loading) {
        mLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeLeaveLocationButtonVisibility(final boolean show) {
        // The view fields are cleared when the view is destroyed, so a late presenter call does
        // nothing here instead of throwing.
        if (mLeaveLocationButton == null) return;

        mLeaveLocationButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
