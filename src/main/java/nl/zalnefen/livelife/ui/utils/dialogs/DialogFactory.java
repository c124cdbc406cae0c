/*
 * Builds the app's pop-up dialogs, each from a fixed recipe of translated texts, spacing, images
 * and buttons. A create method first hands its language keys to createStringsForDialog, which asks
 * the injected LanguageRepo for one Flowable per key. It then feeds those Flowables in order into
 * a new CustomDialog.Builder together with the caller's click listeners, and returns the built
 * dialog for the caller to show. Tokens such as "%@" and "%d" are passed beside a text, each
 * followed by the value meant to fill it. Profile dialogs go through the generated
 * ProfileInfoDialog_ and MultipleProfilesInfoDialog_ builders instead, filling their fields from a
 * User with fallbacks for missing data, and the repository is the only state shared between calls.
 */
package nl.zalnefen.livelife.ui.utils.dialogs;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import nl.zalnefen.livelife.App;
import nl.zalnefen.livelife.R;
import nl.zalnefen.livelife.data.Constants;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.utils.Formatter;
import nl.zalnefen.livelife.ui.utils.ForumStatusUtils;
import nl.zalnefen.livelife.ui.utils.Validator;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView;
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogEditTextView;
import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog;
import nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs.MultipleProfilesInfoDialog_;

import org.apache.commons.lang3.StringUtils;

/**
 * The class is final and holds only the injected repository. Each create method starts a fresh
 * builder, so one instance can be shared and called any number of times without one dialog
 * affecting the next.
 */
public final class DialogFactory {

    /**
     * Hint handed to setInputType together with false in createEnterChatDialog; it is fixed text
     * and does not go through the language repository.
     */
    private static final String INPUT_HINT_PIN = "Pin";
    /**
     * Hint handed to setInputType together with true in createRequestChatInviteDialog, where the
     * field collects an email address when no valid one was passed in.
     */
    private static final String INPUT_HINT_EMAIL = "Email";

    /**
     * Source of every translated text here: createStringsForDialog asks it for one Flowable per
     * key, so all dialogs read their labels through this single repository.
     */
    private LanguageRepo mLanguageRepo;

    /**
     * The javax.inject annotation lets the dependency-injection graph construct the factory and
     * supply the LanguageRepo, so callers normally receive an instance rather than building one.
     */
    @Inject
    public DialogFactory( LanguageRepo languageRepo ) {
        // Assigned only here and never replaced, so every dialog built by this instance observes
        // the same repository.
        mLanguageRepo = languageRepo;
    }

    /*
     * -----------------------------------------------------------------------------
     * Authorization dialogs
     * -----------------------------------------------------------------------------
     */

    public CustomDialog createForgotPasswordDialog(DialogButtonFullWidth.ButtonClickListener buttonListener ) {
        // Each text in the dialog is fetched by key from this map. A key used in strings.get but
        // left out of this list yields null from HashMap.get, so the key list and the lookups
        // below must be changed together.
        Map<String, Flowable<String>> strings = createStringsForDialog("240resetLinkSent", "240emailSent", "710ok" );

        // The builder receives observable strings rather than finished text, so the labels are
        // whatever the repository emits for each key. The margins placed between title, body and
        // divider set the vertical spacing in the order they are called.
        return  new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get( "240emailSent" ))
                .withMarginBig()
                    .withBody( strings.get( "240resetLinkSent" ))
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get( "710ok" ), buttonListener )
                    .build();
    }

    /**
     * Same layout as the reset-link dialog, but the builder is told the dialog is not cancelable,
     * so the ok button and its listener are the intended way out.
     */
    public CustomDialog createPasswordResetConfirmationDialog(DialogButtonFullWidth.ButtonClickListener buttonListener ) {
        Map<String, Flowable<String>> strings = createStringsForDialog("251newPasswordConfirmed", "251useNewPasswordNow", "710ok" );

        return  new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get( "251newPasswordConfirmed" ))
                .withMarginBig()
                    .withBody( strings.get( "251useNewPasswordNow" ))
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get( "710ok" ), buttonListener )
                    .setCancelable( false )
                    .build();
    }

    /**
     * Takes no listener: the ok button's lambda only dismisses the dialog, so nothing else happens
     * when the user confirms.
     */
    public CustomDialog createEmailAlreadyUsedDialog(){
        Map<String, Flowable<String>> strings = createStringsForDialog("300emailAlreadyInUse", "200login", "710ok" );

        return  new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get( "200login" ))
                .withMarginBig()
                .withBody( strings.get( "300emailAlreadyInUse" ))
                .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("710ok" ), dialog -> dialog.dismiss())
                .build();
    }

    /**
     * The error text is shown as given, wrapped by Flowable.just into a stream with that single
     * item; RxJava 2 rejects a null item there, so a null error throws NullPointerException before
     * any dialog is built.
     */
    public CustomDialog createSignUpErrorDialog( String error, DialogButtonFullWidth.ButtonClickListener buttonListener ) {
        Flowable<String> old = Flowable.just( error );

        Map<String, Flowable<String>> strings = createStringsForDialog("240resetLinkSent", "240emailSent", "710ok" );

        // The error itself becomes the title; there is no translated body beneath it, only
        // spacing, a divider and the ok button.
        return  new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle(old )
                .withMarginBig()
                    .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get( "710ok" ), buttonListener )
                    .build();
    }

    /**
     * The privacy button sits above the ok button, each preceded by its own divider, and each
     * fires its own caller-supplied listener.
     */
    public CustomDialog createPersonalUserDataDialog(DialogButtonFullWidth.ButtonClickListener okButtonListener, DialogButtonFullWidth.ButtonClickListener privacyButtonListener ) {
        Map<String, Flowable<String>> strings = createStringsForDialog("300data", "300infoDisclaimer", "300ok", "300privacy");

        return  new CustomDialog.Builder()
                .withMarginNormal()
                    .withTitle( strings.get("300data"))
                .withMarginSmall()
                    .withBody( strings.get("300infoDisclaimer"))
                .withMarginNormal()
                    .withDivider()
                    .withButtonFullWidth( strings.get("300privacy" ), privacyButtonListener )
                    .withDivider()
                    .withButtonFullWidth( strings.get("300ok" ), okButtonListener )
                    .build();
    }

    /**
     * Unlike most dialogs here it has no title or body: it opens directly with the privacy-policy
     * button, and a small margin sets the close button apart from the two link buttons.
     */
    public CustomDialog createPrivacyTermsDialog( DialogButtonFullWidth.ButtonClickListener privacyButtonListener,
                                                    DialogButtonFullWidth.ButtonClickListener termsButtonListener,
                                                    DialogButtonFullWidth.ButtonClickListener closeButtonListener ) {
        Map<String, Flowable<String>> strings = createStringsForDialog("1100privacyPolicy", "1100terms", "7120close");

        return  new CustomDialog.Builder()
                .withButtonFullWidth( strings.get("1100privacyPolicy"), privacyButtonListener)
                    .withDivider()
                    .withButtonFullWidth( strings.get("1100terms"), termsButtonListener)
                .withMarginSmall()
                .withDivider()
                    .withButtonFullWidth( strings.get("7120close"), closeButtonListener )
                    .build();
    }

    /**
     * Double-button dialog that cannot be cancelled. As in the other double-button dialogs in this
     * class, the declining text (the don't-allow key) is passed first and the accepting one
     * second, with a single listener for both.
     */
    public CustomDialog createTurnOnLocationServicesDialog( DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("360access", "360allow", "360currentLocation", "360dontAllow" );

        return  new CustomDialog.Builder()
            .withMarginBig()
                .withTitle( strings.get("360access"))
            .withMarginNormal()
                .withBody( strings.get("360currentLocation"))
            .withMarginBig()
                .withDivider()
                .withDoubleButton( strings.get("360dontAllow" ), strings.get("360allow" ), buttonListener )
                .setCancelable( false )
                .build();
    }

    /**
     * Uses withBoldTitle where most dialogs use withTitle; the no text precedes the yes text in
     * withDoubleButton, matching the other confirmation dialogs.
     */
    public CustomDialog createLogOutDialog( DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("400logout", "410no", "410sure", "410yes" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withBoldTitle( strings.get("400logout"))
                .withMarginNormal()
                    .withBody( strings.get("410sure"))
                .withMarginBig()
                    .withDivider()
                    .withDoubleButton( strings.get("410no" ), strings.get("410yes" ), buttonListener )
                    .build();
    }


    /**
     * Two stacked full-width buttons, open settings above cancel, separated by a divider; the
     * dialog is not cancelable, so the user leaves through one of the two listeners.
     */
    public CustomDialog createLocationServiceOffDialog( DialogButtonFullWidth.ButtonClickListener openSettings, DialogButtonFullWidth.ButtonClickListener cancel ) {

        Map<String, Flowable<String>> strings = createStringsForDialog("503authNeeded", "503cancel", "503needsToKnow", "503openSettings" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle(strings.get("503authNeeded"))
                .withMarginNormal()
                    .withBody(strings.get("503needsToKnow"))
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth(strings.get("503openSettings"), openSettings)
                .withDivider()
                    .withButtonFullWidth(strings.get("503cancel"), cancel)
                    .setCancelable(false)
                    .build();
    }

    /**
     * The context is needed only to load the voucher drawable through ContextCompat.getDrawable.
     * The body gets two token-value pairs: "%d" with the voucher count turned into text by
     * String.valueOf, so 3 becomes "3", and "%@" with the reason string.
     */
    public CustomDialog createRewardDialog( @NonNull Context context, DialogButtonFullWidth.ButtonClickListener buttonListen, int vouchers, String reason ) {

        Map<String, Flowable<String>> strings = createStringsForDialog("504because", "504congrats", "504seeVoucher" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("504congrats" ) )
                .withMarginNormal()
                    .withImage(ContextCompat.getDrawable( context,  R.drawable.icon_free_voucher ))
                .withMarginNormal()
                    .withBody(  strings.get("504because" ), "%d", String.valueOf(vouchers), "%@", reason )
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get("504seeVoucher" ), buttonListen )
                    .build();
    }

    /**
     * The body names the location through its "%@" token; the bold subtitle sits directly above
     * the body with no margin between them.
     */
    public CustomDialog createNotOnLocationDialog( @NonNull final Context context, DialogButtonFullWidth.ButtonClickListener buttonListener, final String locationName) {

        Map<String, Flowable<String>> strings = createStringsForDialog("611locked", "611notOnLocation", "611ok", "611withinRange2" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle(strings.get("611locked" ))
                .withMarginNormal()
                    .withImage(ContextCompat.getDrawable( context,  R.drawable.icon_lock_error_popup ))
                .withMarginNormal()
                    .withBoldSubtitle( strings.get("611notOnLocation" ) )
                    .withBody(   strings.get("611withinRange2" ), "%@", locationName )
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth(strings.get("611ok" ), buttonListener )
                    .build();
    }

    /**
     * Identical to createNotOnLocationDialog except for the body key, which carries the
     * chat-specific range message; a change to the shared layout has to be made in both methods.
     */
    public CustomDialog createNotInRangeForChatDialog( @NonNull final Context context, DialogButtonFullWidth.ButtonClickListener buttonListener, final String locationName) {

        Map<String, Flowable<String>> strings = createStringsForDialog("611locked", "611notOnLocation", "611ok", "611withinRangeForChat2" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle(strings.get("611locked" ))
                .withMarginNormal()
                    .withImage(ContextCompat.getDrawable( context,  R.drawable.icon_lock_error_popup ))
                .withMarginNormal()
                    .withBoldSubtitle( strings.get("611notOnLocation" ) )
                    .withBody(   strings.get("611withinRangeForChat2" ), "%@", locationName )
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth(strings.get("611ok" ), buttonListener )
                    .build();
    }

    /**
     * Confirmation before redeeming a voucher: the no text comes first and the yes text second in
     * withDoubleButton, and one listener receives the choice.
     */
    public CustomDialog createRedeemVoucherConfirmationDialog( DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("612no", "612redeem", "612sure", "612yes" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("612redeem" ))
                .withMarginNormal()
                    .withBody( strings.get("612sure" ))
                .withMarginBig()
                    .withDivider()
                    .withDoubleButton( strings.get("612no" ), strings.get("612yes" ), buttonListener )
                    .build();
    }

    /**
     * The minimum party size is converted with String.valueOf and paired with the "%d" token in
     * the body, so a minimum of 4 is shown as "4".
     */
    public CustomDialog createNotEnoughPartyMembersDialog( DialogButtonFullWidth.ButtonClickListener buttonListener, int minimum) {

        Map<String, Flowable<String>> strings = createStringsForDialog("710ok", "610minimumPeople", "610notEnoughMembers" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("610notEnoughMembers" ))
                .withMarginNormal()
                    .withBody( strings.get("610minimumPeople" ), "%d", String.valueOf(minimum))
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get("710ok" ), buttonListener )
                    .build();
    }

    /**
     * The open-mail button is placed above the ok button; both are full-width and call separate
     * listeners.
     */
    public CustomDialog createInviteRequestSendDialog( DialogButtonFullWidth.ButtonClickListener openMail, DialogButtonFullWidth.ButtonClickListener ok) {

        Map<String, Flowable<String>> strings = createStringsForDialog("710ok", "710onceApproved", "710openMail", "710requestSent" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("710requestSent" ))
                .withMarginNormal()
                    .withBody( strings.get("710onceApproved" ))
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get("710openMail" ), openMail )
                    .withDivider()
                    .withButtonFullWidth( strings.get("710ok" ), ok )
                    .build();
    }

    /**
     * Convenience overload: passes DialogFragment::dismiss as the ok listener, so pressing ok only
     * closes the dialog.
     */
    public CustomDialog createRequestPendingDialog() {
        return createRequestPendingDialog( DialogFragment::dismiss );
    }

    /**
     * Title, body and ok label come from three keys; the supplied listener decides what pressing
     * ok does.
     */
    public CustomDialog createRequestPendingDialog( DialogButtonFullWidth.ButtonClickListener ok) {

        Map<String, Flowable<String>> strings = createStringsForDialog("710ok", "710requestPendingTitle", "710requestPendingBody" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("710requestPendingTitle" ))
                .withMarginNormal()
                .withBody( strings.get("710requestPendingBody" ))
                .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("710ok" ), ok )
                .build();
    }

    /**
     * The builder is created before the chain so the input view exists before it is laid out and
     * before the request button's lambda captures it. The input is set up as an email field and
     * given the pin even when it is never added to the layout.
     */
    public CustomDialog createRequestChatInviteDialog( String email, DialogEditTextView.DialogInputTextListener editListener, DialogButtonFullWidth.ButtonClickListener cancel, String pin) {

        CustomDialog.Builder builder = new CustomDialog.Builder();

        // The input comes from the same builder that later lays out the dialog, so it can be added
        // with withView only in the branch below.
        DialogEditTextView input = builder.createInputText();
        input.setInputType( true, INPUT_HINT_EMAIL );
        input.setPin( pin );

        Map<String, Flowable<String>> strings = createStringsForDialog("700locked", "700request", "700toAccess", "700fillIn", "181_dialogCancel" );

        // Holds the builder after the common head of the dialog. The conditional block below
        // extends tempBuilder without reassigning it, so the code depends on the builder methods
        // adding to the same instance they return.
        CustomDialog.Builder tempBuilder =  builder.withMarginBig()
                .withTitle( strings.get("700locked" ))
                .withMarginNormal()
                .withBody( strings.get("700toAccess" ))
                .withMarginBig();

        // Ask for an email address only when no valid one is known yet
        if ( !Validator.isValidEmail( email )){
            tempBuilder
                .withBody( strings.get("700fillIn" ))
                .withMarginBig()
                .withView( input )
                .withMarginBig();

        }

        // The request button decides the address at click time. Because the same validity check is
        // repeated inside the lambda, a valid address passed in is always the one forwarded and
        // the input is ignored; otherwise the typed text is used.
        return  tempBuilder
                .withDivider()
                .withButtonFullWidth( strings.get("700request" ), dialog -> {

                    // Starts from the caller's address; it is replaced below only when that
                    // address fails validation, which is also exactly the case in which the input
                    // field was shown.
                    String fromUser = email;

                    if ( !Validator.isValidEmail( email )){
                        fromUser = input.getInputEmail();
                    }

                    // Nothing in this lambda dismisses the dialog; closing it is left to the
                    // listener, which receives the chosen address together with the dialog.
                    editListener.onButtonClicked( fromUser, dialog );
                })
                .withDivider()
                .withButtonFullWidth( strings.get("181_dialogCancel" ), cancel )
                .build();
    }

    /**
     * The pin parameter is varargs so callers may omit it: with no argument setPin is never
     * called, and with several only the first is used. The input is then switched to pin mode with
     * the "Pin" hint.
     */
    public CustomDialog createEnterChatDialog( DialogButtonFullWidth.ButtonClickListener cancel , DialogEditTextView.DialogInputTextListener editListener, String... pin) {

        // This builder is used only to create the input view; the dialog below is built with a new
        // builder and receives the view through withView.
        DialogEditTextView input = new CustomDialog.Builder().createInputText();

        if ( pin.length > 0 ){
           input.setPin( pin[ 0 ] );
        }

        input.setInputType( false, INPUT_HINT_PIN );

        Map<String, Flowable<String>> strings = createStringsForDialog("711access", "711cancel", "711chatLocked", "711enterCode" );

        // The access button reads the input text through getInputEmail at click time and passes it
        // with the dialog to editListener; cancel calls its own listener.
        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("711chatLocked" ))
                .withMarginNormal()
                    .withBody( strings.get("711enterCode" ))
                .withMarginBig()
                    .withView( input )
                .withMarginBig()
                .withDivider()
                    .withButtonFullWidth( strings.get("711access" ), dialog -> editListener.onButtonClicked(input.getInputEmail(), dialog))
                    .withDivider()
                    .withButtonFullWidth( strings.get("711cancel" ), cancel )
                    .build();
    }


    /**
     * Four full-width options (take photo, photo from file, video from file, chat poll), each
     * wrapped in small margins and separated by dividers. Every option calls its own listener, and
     * the layout contains no separate cancel button.
     */
    public CustomDialog createShareMediaDialog( DialogButtonFullWidth.ButtonClickListener cameraOptn, DialogButtonFullWidth.ButtonClickListener photoOptn, DialogButtonFullWidth.ButtonClickListener fileOptn, DialogButtonFullWidth.ButtonClickListener chat ) {

        Map<String, Flowable<String>> strings = createStringsForDialog("730cancel", "730library", "730share", "730takePhoto", "730takePhotoFromFile", "730takeVideoFromFile", "730createChatPoll" );

        return new CustomDialog.Builder()
                .withMarginNormal()
                    .withTitle( strings.get("730share" ))
                .withMarginNormal()
                    .withDivider()
                .withMarginSmall()
                    .withButtonFullWidth( strings.get("730takePhoto" ), cameraOptn)
                    .withMarginSmall()
                    .withDivider()
                    .withMarginSmall()
                    .withButtonFullWidth( strings.get("730takePhotoFromFile" ), photoOptn)
                    .withMarginSmall()
                    .withDivider()
                    .withMarginSmall()
                    .withButtonFullWidth( strings.get("730takeVideoFromFile" ), fileOptn)
                    .withMarginSmall()
                .withDivider()
                .withMarginSmall()
                    .withButtonFullWidth( strings.get("730createChatPoll" ), chat)
                    .withMarginSmall()
                    .build();
    }

    /**
     * Three stacked buttons: flag and block both show the shortened user name through their "%@"
     * token, block uses the overload that takes a color first to draw it in red, and cancel calls
     * its own listener.
     */
    public CustomDialog createReportUserDialog( String userName, DialogButtonFullWidth.ButtonClickListener report, DialogButtonFullWidth.ButtonClickListener blockUser, DialogButtonFullWidth.ButtonClickListener cancel ) {

        // StringUtils.abbreviate leaves names at or under the limit unchanged and otherwise cuts
        // them and appends "..."; with a limit of 10, "abcdefghijkl" becomes "abcdefg...". A null
        // name stays null, and a limit below 4 makes abbreviate throw IllegalArgumentException.
        String tempUsername = StringUtils.abbreviate( userName, Constants.MAX_USERNAME_LENGTH );

        Map<String, Flowable<String>> strings = createStringsForDialog("790cancel", "790flag", "790thisAction", "790warning", "790block" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle(strings.get("790warning" ) )
                .withMarginNormal()
                    .withBody(strings.get("790thisAction" ) )
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get("790flag" ), report, "%@", tempUsername)
                    .withDivider()
                    .withButtonFullWidth( R.color.red, strings.get("790block" ), blockUser, "%@", tempUsername)
                    .withDivider()
                    .withButtonFullWidth( strings.get("790cancel" ), cancel)
                    .build();
    }

    /**
     * The delete button uses the color-first overload of withButtonFullWidth to appear in red; the
     * cancel label reuses the key from the report dialog.
     */
    public CustomDialog createConfirmDeleteDialog(DialogButtonFullWidth.ButtonClickListener delete, DialogButtonFullWidth.ButtonClickListener cancel) {

        Map<String, Flowable<String>> strings = createStringsForDialog("790cancel", "721deleteConfirmText" );

        return new CustomDialog.Builder()
                    .withMarginBig()
                        .withTitle(strings.get("721deleteConfirmText"))
                    .withMarginNormal()
                        .withDivider()
                        .withButtonFullWidth(R.color.red, strings.get("721deleteConfirmText"), delete)
                        .withDivider()
                        .withButtonFullWidth( strings.get("790cancel" ), cancel)
                        .build();
    }

    /**
     * Success dialog with the verified icon between title and body; the context is used only to
     * load that drawable.
     */
    public CustomDialog createConfirmedPhoneVerifiedDialog(@NonNull Context context, DialogButtonFullWidth.ButtonClickListener ok) {
        Map<String, Flowable<String>> strings = createStringsForDialog("286verified", "286successful", "286ok" );

        return new CustomDialog.Builder()
            .withMarginBig()
                .withTitle( strings.get("286verified"))
            .withMarginNormal()
                .withImage(ContextCompat.getDrawable( context, R.drawable.ic_verified ))
            .withMarginNormal()
                .withBody( strings.get("286successful"))
            .withMarginNormal()
                .withDivider()
                .withButtonFullWidth( strings.get("286ok"), ok)
                .build();
    }

    /**
     * Date and time are formatted from the same expiry timestamp and fill the body's two "%@"
     * tokens in that order, date first. Which body key is shown depends on the time left until
     * expiry.
     */
    public CustomDialog createBannedFromChatDialog(DialogButtonFullWidth.ButtonClickListener ok, Long expiryTimeMillis) {
        // Two format patterns split one instant into separate date and time strings; both are
        // computed even when the indefinite body is chosen.
        String date = Formatter.Epoch2DateString( expiryTimeMillis, "MMM d, yyyy");
        String time = Formatter.Epoch2DateString( expiryTimeMillis, "HH:mm");

        Map<String, Flowable<String>> strings = createStringsForDialog("7130blocked", "7130ok", "7130sorry", "7130bannedIndefinite" );

        Flowable<String> body;
        // TimeUnit.DAYS.convert truncates toward zero, and the subtraction unboxes the Long, so a
        // null expiry throws NullPointerException here if not earlier. An expiry 36,600 days away
        // gives 100 years, not over 100, so the regular text is used; 40,000 days gives 109 and
        // the indefinite text. A past expiry gives zero or negative days and also the regular
        // text.
        long days = TimeUnit.DAYS.convert( expiryTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS );
        // Integer division by 365 drops the remainder and ignores leap days, so the threshold
        // below is only roughly a century.
        long years = days / 365;

        // A ban lasting more than a century counts as indefinite
        if ( years > 100L ) {
            body = strings.get("7130bannedIndefinite");
        } else {
            body = strings.get("7130sorry");
        }

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("7130blocked"))
                .withMarginNormal()
                    .withBody( body, "%@", date, "%@", time )
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get("7130ok"), ok )
                    .build();
    }


    /**
     * Thank-you message after a report. It takes no listener, so callers cannot attach any
     * behaviour to its only button.
     */
    public CustomDialog createThanksForReportingFlagWordsDialog(){
        Map<String, Flowable<String>> strings = createStringsForDialog("7252thankYou", "7252weTakeAction", "7252ok" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("7252thankYou"))
                .withMarginNormal()
                    .withBody( strings.get("7252weTakeAction"))
                .withMarginNormal()
                    .withDivider()
                    .withButtonFullWidth( strings.get("7252ok"), DialogFragment::dismiss ) // Button with no actions except dismissing dialog
                    .build();
    }

    /*
     * -----------------------------------------------------------------------------
     * Feedback dialogs
     * -----------------------------------------------------------------------------
     */

    public CustomDialog createFeedbackDialog( DialogButtonFullWidth.ButtonClickListener yes,
                                                DialogButtonFullWidth.ButtonClickListener no,
                                                DialogButtonFullWidth.ButtonClickListener notNow )
    {
        // Three stacked answers: yes, then no drawn in red through the overload that takes the
        // color as its last argument, then not now, each firing its own listener.
        Map<String, Flowable<String>> strings = createStringsForDialog("1200doYouFind", "1200feedback", "1200no", "1200notNow", "1200yes" );

        return  new CustomDialog.Builder()
            .withMarginBig()
                .withTitle( strings.get("1200feedback"))
            .withMarginNormal()
                .withBody( strings.get("1200doYouFind"))
            .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("1200yes"), yes )
                .withDivider()
                .withButtonFullWidth( strings.get("1200no"), no, R.color.red )
                .withDivider()
                .withButtonFullWidth( strings.get("1200notNow"), notNow )
                .build();
    }

    /**
     * Two-button layout with the why body; yes sits above not now, each with its own listener and
     * divider.
     */
    public CustomDialog createFeedbackNoDialog( DialogButtonFullWidth.ButtonClickListener yes,
                                                DialogButtonFullWidth.ButtonClickListener notNow )
    {
        Map<String, Flowable<String>> strings = createStringsForDialog("1210feedback", "1210notNow", "1210why", "1210yes" );

        return  new CustomDialog.Builder()
                    .withMarginBig()
                        .withTitle( strings.get("1210feedback") )
                    .withMarginNormal()
                        .withBody( strings.get("1210why") )
                    .withMarginBig()
                        .withDivider()
                        .withButtonFullWidth( strings.get("1210yes"), yes )
                        .withDivider()
                        .withButtonFullWidth( strings.get("1210notNow"), notNow )
                        .build();
    }

    /**
     * Same layout as createFeedbackNoDialog with its own keys; the body key is the one asking for
     * a review.
     */
    public CustomDialog createFeedbackYesDialog( DialogButtonFullWidth.ButtonClickListener yes,
                                                DialogButtonFullWidth.ButtonClickListener notNow ) {
        Map<String, Flowable<String>> strings = createStringsForDialog("1220feedback", "1220leaveGoogleReview", "1220notNow", "1220yes" );

        return  new CustomDialog.Builder()
                    .withMarginBig()
                        .withTitle( strings.get("1220feedback"))
                    .withMarginNormal()
                        .withBody( strings.get("1220leaveGoogleReview"))
                    .withMarginBig()
                        .withDivider()
                        .withButtonFullWidth( strings.get("1220yes"), yes )
                        .withDivider()
                        .withButtonFullWidth( strings.get("1220notNow"), notNow )
                        .build();
    }

    /*
     * -----------------------------------------------------------------------------
     * Profile info dialogs
     * -----------------------------------------------------------------------------
     */

    public ProfileInfoDialog createProfileInfoDialog( @NonNull User user, Integer locationRankByLikes, Long generalRankByScore, String currentLocation, boolean isFacebookFriend, boolean isInYourParty, boolean showBorder, String userId )  {

        // Fallbacks keep the dialog fields filled: a null username becomes "missingname", and a
        // missing forum status or message count gives 0, with the Integer unboxed only after both
        // null checks pass.
        String userName =  ( null == user.getUsername())
                ? "missingname"
                : user.getUsername();

        int messageCount = ( null == user.getForumStatus() || null == user.getForumStatus().getMessageCount())
                ? 0
                : user.getForumStatus().getMessageCount();

        String pictureUrl = user.getFileUrl();

        // The star count is derived from the account's creation time by ForumStatusUtils, not from
        // the forum statistics read above.
        int stars = ForumStatusUtils.getStarCount( user.getCreationTime() );
        boolean isOnline = user.isActive();
        // Without privacy settings the location privacy value falls back to 2; otherwise the
        // user's stored value is used, subject to the override below.
        long locationNamePrivacySetting = ( null == user.getPrivacySettings())
                ? 2L
                : user.getPrivacySettings().getLocation();

        // The user's own location is never hidden
        if ( user.getId().equals( userId )) {
            locationNamePrivacySetting = 0L;
        }

        // The generated ProfileInfoDialog_ builder takes one setter per field. The general rank is
        // passed as the Long received, and the close key is passed by name as mFirebaseStringKey
        // instead of being resolved through createStringsForDialog.
        return
                ProfileInfoDialog_.builder()
                        .mUsername( userName )
                        .mStarCount( stars )
                        .mCurrentLocation( currentLocation )
                        .mLocationPrivacy( locationNamePrivacySetting )
                        .mLikesCount( user.getForumStatus().getLikeCount() )
                        .mLocationLikesRank( locationRankByLikes )
                        .mMessageCount( messageCount )
                        .mProfileImgUrl( pictureUrl )
                        .mIsFacebookFriend( isFacebookFriend )
                        .mAccessLevel( user.getUserAccessLevel() )
                        .mGeneralHighScorePosition(generalRankByScore)
                        .mIsOnline(isOnline)
                        .mFirebaseStringKey("7120close")
                        .mIsUserInYourParty(false)
                    .mIsUserInYourParty(isInYourParty)
                    .mShouldShowBorder(showBorder)
                        .build();
    }

    /**
     * In-chat variant of createProfileInfoDialog with the same fallbacks for name, message count
     * and privacy. It takes the general rank as an Integer and has no own-user check, so the
     * privacy value from the settings, or 2, is used unchanged.
     */
    public ProfileInfoDialog createProfileInfoDialogInChat( @NonNull User user, Integer locationRankByLikes, Integer generalRankByScore, String currentLocation, boolean isFacebookFriend, boolean isInYourParty, boolean showBorder )  {

        String userName =  ( null == user.getUsername())
                ? "missingname"
                : user.getUsername();

        int messageCount = ( null == user.getForumStatus() || null == user.getForumStatus().getMessageCount())
                ? 0
                : user.getForumStatus().getMessageCount();

        String pictureUrl = user.getFileUrl();
        boolean isOnline = user.isActive();

        int stars =  ForumStatusUtils.getStarCount( user.getCreationTime() );

        long locationNamePrivacySetting = ( null == user.getPrivacySettings())
                ? 2L
                : user.getPrivacySettings().getLocation();

        // generalRankByScore.longValue() needs a non-null Integer, otherwise NullPointerException
        // is thrown; this variant does not set mFirebaseStringKey.
        return
                ProfileInfoDialog_.builder()
                        .mUsername( userName )
                        .mStarCount( stars )
                        .mCurrentLocation( currentLocation )
                        .mLocationPrivacy( locationNamePrivacySetting )
                        .mLikesCount( user.getForumStatus().getLikeCount() )
                        .mLocationLikesRank( locationRankByLikes )
                        .mMessageCount( messageCount )
                        .mProfileImgUrl( pictureUrl )
                        .mIsFacebookFriend( isFacebookFriend )
                        .mAccessLevel( user.getUserAccessLevel() )
                        .mGeneralHighScorePosition(generalRankByScore.longValue())
                        .mIsOnline( isOnline )
                        .mIsUserInYourParty(isInYourParty)
                        .mShouldShowBorder(showBorder)
                        .build();
    }

    /**
     * The ids are copied into a new ArrayList, so later changes to the caller's list do not reach
     * the dialog; a null list throws NullPointerException from the ArrayList constructor.
     * referencePath is handed over as the room id.
     */
    public MultipleProfilesInfoDialog createMultipleProfileInfoDialog( @NonNull List<String> profileIds, String referencePath )  {
        return MultipleProfilesInfoDialog_.builder()
                .profileUserIds( new ArrayList<>(profileIds))
                .roomId( referencePath )
                .build();
    }

    /*
     * -----------------------------------------------------------------------------
     * Misc.
     * -----------------------------------------------------------------------------
     */

    public CustomDialog createLeavingDialog( DialogDoubleButtonView.ButtonClickListener buttonListener ) {

        // Confirmation before closing the app; it shares the no and yes keys with the log-out
        // dialog, and no comes first.
        Map<String, Flowable<String>> strings = createStringsForDialog("400closeApp", "410no", "410sureCloseApp", "410yes" );

        return  new CustomDialog.Builder()
                    .withMarginBig()
                        .withTitle( strings.get("400closeApp" ))
                    .withMarginNormal()
                        .withBody( strings.get("410sureCloseApp" ))
                    .withMarginBig()
                        .withDivider()
                        .withDoubleButton( strings.get("410no" ), strings.get("410yes" ), buttonListener )
                        .build();
    }

    // Maps each language key to an observable of its translated text
    private Map<String, Flowable<String>> createStringsForDialog( String... keys )   {

        // A new HashMap is built on every call, so each dialog gets its own map. A key given twice
        // maps to a second Flowable from the repository that replaces the first, and with no keys
        // the map is empty so every get returns null.
        Map<String, Flowable<String>> strings = new HashMap<>();

        for ( String key : keys ) {
            strings.put( key, mLanguageRepo.observeLanguageString( key ));
        }
        return strings;
    }

    /**
     * Not cancelable; its only button calls leaveApp. Beside each observed translation it passes a
     * string from the app's bundled resources, read through the App singleton, so each text also
     * has a value that does not come from the language repository.
     */
    public CustomDialog createNoInternetDialog(DialogButtonFullWidth.ButtonClickListener leaveApp) {
        Map<String, Flowable<String>> strings = createStringsForDialog("no_internet_title", "no_internet_body", "611ok" );

        return  new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("no_internet_title"), App.getInstance().getString( R.string.no_internet_title))
                .withMarginNormal()
                    .withBoldSubtitle( strings.get("no_internet_body"), App.getInstance().getString( R.string.no_internet_body))
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get("611ok"), App.getInstance().getString( R.string._611ok ), leaveApp)
                    .setCancelable( false )
                    .build();
    }

    /**
     * Not cancelable; the too-many-tries message is shown as a bold subtitle rather than a plain
     * body.
     */
    public CustomDialog createTooManyRequestsDialog( DialogButtonFullWidth.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("220dialogTooManyTriesTitle","220dialogTooManyTriesBody", "611ok" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("220dialogTooManyTriesTitle"))
                .withMarginNormal()
                    .withBoldSubtitle( strings.get("220dialogTooManyTriesBody"))
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get("611ok"), buttonListener )
                    .setCancelable( false )
                    .build();
    }

    /**
     * Same layout as createTooManyRequestsDialog, but it is the only one of these login messages
     * built with setCancelable(true).
     */
    public CustomDialog createManagerLoginDialog( DialogButtonFullWidth.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("220dialogManagerLoginTitle","220dialogManagerLoginBody", "611ok" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("220dialogManagerLoginTitle"))
                .withMarginNormal()
                .withBoldSubtitle( strings.get("220dialogManagerLoginBody"))
                .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("611ok"), buttonListener )
                .setCancelable( true )
                .build();
    }

    /**
     * Generic error version of the login messages: not cancelable, with the body shown as a bold
     * subtitle above the ok button.
     */
    public CustomDialog createUnknownLoginDialog( DialogButtonFullWidth.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("dialogUnknownErrorTitle","dialogUnknownErrorBody", "611ok" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("dialogUnknownErrorTitle"))
                .withMarginNormal()
                .withBoldSubtitle( strings.get("dialogUnknownErrorBody"))
                .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("611ok"), buttonListener )
                .setCancelable( false )
                .build();
    }

    /**
     * Cancelability is set on the built dialog rather than through the builder; the cancel text
     * precedes the yes text.
     */
    public CustomDialog createStartPartyDialog( DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("181_dialogYes","181_dialogCancel", "181_dialogStartPartyTitle","181_dialogStartPartyBody" );

        CustomDialog dialog = new CustomDialog.Builder()
             .withMarginBig()
                .withTitle( strings.get("181_dialogStartPartyTitle"))
             .withMarginBig()
                .withBody( strings.get("181_dialogStartPartyBody"))
             .withMarginBig()
                .withDivider()
                .withDoubleButton( strings.get("181_dialogCancel"), strings.get("181_dialogYes"), buttonListener )
                .build();

        // Called after build(), so the setting applies to the returned instance before the caller
        // shows it.
        dialog.setCancelable( false );
        return dialog;
    }

    /**
     * The user name fills the body's "%@" token; the cancel text comes before the yes text.
     */
    public CustomDialog createRemoveUserFromPartyDialog( String userName, DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("183dialogRemoveUserTitle","183dialogRemoveUserBody", "183dialogRemoveUserCancel", "183dialogRemoveUserYes" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("183dialogRemoveUserTitle"))
                .withMarginBig()
                    .withBody( strings.get("183dialogRemoveUserBody"), "%@", userName)
                .withMarginBig()
                    .withDivider()
                    .withDoubleButton( strings.get("183dialogRemoveUserCancel"), strings.get("183dialogRemoveUserYes"), buttonListener )
                    .build();
    }

    /**
     * Disband confirmation with no placeholders; cancel comes first and yes second.
     */
    public CustomDialog createDisbandPartyDialog( DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("189dialogDisbandPartyTitle","189dialogDisbandPartyBody", "189dialogDisbandPartyCancel", "189dialogDisbandPartyYes" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("189dialogDisbandPartyTitle"))
                .withMarginBig()
                .withBody( strings.get("189dialogDisbandPartyBody"))
                .withMarginBig()
                .withDivider()
                .withDoubleButton( strings.get("189dialogDisbandPartyCancel"), strings.get("189dialogDisbandPartyYes"), buttonListener )
                .build();
    }

    /**
     * The inviting user's name fills the body's "%@" token; the decline text is passed before
     * accept.
     */
    public CustomDialog createPartyInvitationDialog( String userName, DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("1810dialogPartyInvitationTitle","1810dialogPartyInvitationBody", "1810dialogPartyInvitationDecline", "1810dialogPartyInvitationAccept" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("1810dialogPartyInvitationTitle"))
                .withMarginBig()
                .withBody( strings.get("1810dialogPartyInvitationBody"), "%@", userName)
                .withMarginBig()
                .withDivider()
                .withDoubleButton( strings.get("1810dialogPartyInvitationDecline"), strings.get("1810dialogPartyInvitationAccept"), buttonListener )
                .build();
    }

    /**
     * The body takes two "%@" pairs, user name first and party name second; since both use the
     * same token, only their order in the argument list tells them apart.
     */
    public CustomDialog createPartyInvitationDialogAlreadyInOtherParty( String userName, String partyName, DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("1811dialogPartyInvitationTitle","1811dialogPartyInvitationBody", "1811dialogPartyInvitationDecline", "1811dialogPartyInvitationAccept" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("1811dialogPartyInvitationTitle"))
                .withMarginBig()
                .withBody( strings.get("1811dialogPartyInvitationBody"), "%@", userName, "%@", partyName)
                .withMarginBig()
                .withDivider()
                .withDoubleButton( strings.get("1811dialogPartyInvitationDecline"), strings.get("1811dialogPartyInvitationAccept"), buttonListener )
                .build();
    }

    /**
     * The party name fills the body's token; cancel comes before yes.
     */
    public CustomDialog createLeavePartyDialog( String partyName, DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("1813dialogLeavePartyTitle","1813dialogLeavePartyBody", "1813dialogLeavePartyCancel", "1813dialogLeavePartyYes" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("1813dialogLeavePartyTitle"))
                .withMarginBig()
                .withBody( strings.get("1813dialogLeavePartyBody"), "%@", partyName)
                .withMarginBig()
                .withDivider()
                .withDoubleButton( strings.get("1813dialogLeavePartyCancel"), strings.get("1813dialogLeavePartyYes"), buttonListener )
                .build();
    }

    public CustomDialog createPartyDisbandedDialog( @NonNull String partyName, DialogButtonFullWidth.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("1814dialogPartyDisbannedTitle","1814dialogPartyDisbannedBody", "1814dialogPartyDisbannedOk" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("1814dialogPartyDisbannedTitle"))
                .withMarginBig()
                .withBody( strings.get("1814dialogPartyDisbannedBody"), "%@", partyName)
                .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("1814dialogPartyDisbannedOk"), buttonListener )
                .build();
    }

    /**
     * Same shape as createPartyDisbandedDialog, using the removed-from-party keys and the party
     * name in the body.
     */
    public CustomDialog createRemovedFromPartyDialog( @NonNull String partyName, DialogButtonFullWidth.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("1815dialogRemovedFromPartyTitle","1815dialogRemovedFromPartyBody", "1815dialogRemovedFromPartyOk" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("1815dialogRemovedFromPartyTitle"))
                .withMarginBig()
                .withBody( strings.get("1815dialogRemovedFromPartyBody"), "%@", partyName)
                .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("1815dialogRemovedFromPartyOk"), buttonListener )
                .build();
    }

    /**
     * The yes button follows the body margin directly with no divider; the no and not-now buttons
     * each get a divider and a small margin above them.
     */
    public CustomDialog createAskUsefulDialog( DialogButtonFullWidth.ButtonClickListener yesButtonListener, DialogButtonFullWidth.ButtonClickListener noButtonListener, DialogButtonFullWidth.ButtonClickListener notNowButtonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("feedback_dialogTitle","feedback_dialogUseful", "feedback_dialogYes", "feedback_dialogNo", "feedback_dialogNotNow" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("feedback_dialogTitle"))
                .withMarginBig()
                .withBody( strings.get("feedback_dialogUseful"))
                .withMarginBig()
                .withButtonFullWidth( strings.get("feedback_dialogYes"), yesButtonListener)
                .withDivider()
                .withMarginSmall()
                .withButtonFullWidth( strings.get("feedback_dialogNo"), noButtonListener)
                .withDivider()
                .withMarginSmall()
                .withButtonFullWidth( strings.get("feedback_dialogNotNow"), notNowButtonListener)
                .build();
    }

    /**
     * Shares the title and yes/no keys with createAskRatingDialog, and only the body key differs;
     * no is passed before yes.
     */
    public CustomDialog createAskFeedbackDialog( DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("feedback_dialogTitle","feedback_dialogFeedback", "feedback_dialogYes", "feedback_dialogNo" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("feedback_dialogTitle"))
                .withMarginBig()
                .withBody( strings.get("feedback_dialogFeedback"))
                .withMarginBig()
                .withDivider()
                .withDoubleButton( strings.get("feedback_dialogNo"), strings.get("feedback_dialogYes"), buttonListener )
                .build();
    }

    /**
     * Rating version of createAskFeedbackDialog; apart from the body key the two methods build the
     * same layout.
     */
    public CustomDialog createAskRatingDialog( DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("feedback_dialogTitle","feedback_dialogRating", "feedback_dialogYes", "feedback_dialogNo" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("feedback_dialogTitle"))
                .withMarginBig()
                .withBody( strings.get("feedback_dialogRating"))
                .withMarginBig()
                .withDivider()
                .withDoubleButton( strings.get("feedback_dialogNo"), strings.get("feedback_dialogYes"), buttonListener )
                .build();
    }

    /**
     * Title only, no body: two margins separate it from the divider, and the no text precedes yes.
     */
    public CustomDialog createAddToStoryDialog( DialogDoubleButtonView.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("763dialogPostToStoryTitle","763dialogPostToStoryYes", "763dialogPostToStoryNo" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("763dialogPostToStoryTitle"))
                .withMarginNormal()
                .withMarginBig()
                .withDivider()
                .withDoubleButton( strings.get("763dialogPostToStoryNo"), strings.get("763dialogPostToStoryYes"), buttonListener )
                .build();
    }

    /**
     * The body fills two "%@" tokens, title first and original language second. The language is
     * wrapped in bold tags, so "German" is passed as "<b>German</b>", which shows as bold only if
     * the body renders HTML; a null language becomes "<b>null</b>" through string concatenation.
     */
    public CustomDialog createTranslationInfoWindow( String title, String originalLang, DialogButtonFullWidth.ButtonClickListener buttonListener ){

        Map<String, Flowable<String>> strings = createStringsForDialog("728dialogMessage","728dialogOk", "728dialogTitle" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("728dialogTitle"))
                .withMarginNormal()
                .withBody( strings.get("728dialogMessage"), "%@", title, "%@", "<b>" + originalLang + "</b>" )
                .withMarginNormal()
                .withDivider()
                .withButtonFullWidth( strings.get("728dialogOk"), buttonListener )
                .build();
    }

    /*
     * -----------------------------------------------------------------------------
     * Permission explanation dialogs
     * -----------------------------------------------------------------------------
     */

    public CustomDialog createLocationPermissionExplanationDialog( @NonNull Context context, DialogButtonFullWidth.ButtonClickListener ok) {

        // Permission explanation with an icon loaded through the context; not cancelable, so the
        // ok listener is the way forward. Its ok key is shared with the personal-data dialog.
        Map<String, Flowable<String>> strings = createStringsForDialog("351locationPermissionExplanationTitle","351locationPermissionExplanationDescription", "300ok" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("351locationPermissionExplanationTitle"))
                .withMarginNormal()
                .withImage(ContextCompat.getDrawable( context, R.drawable.ic_permission_location ))
                .withMarginNormal()
                .withBody( strings.get("351locationPermissionExplanationDescription"))
                .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("300ok"), ok)
                .setCancelable( false )
                .build();
    }

    /**
     * Same layout as the location explanation, with camera keys and the camera permission icon.
     */
    public CustomDialog createCameraPermissionExplanationDialog( @NonNull Context context, DialogButtonFullWidth.ButtonClickListener ok) {

        Map<String, Flowable<String>> strings = createStringsForDialog("505cameraPermissionExplanationTitle","505cameraPermissionExplanationDescription", "300ok" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("505cameraPermissionExplanationTitle"))
                .withMarginNormal()
                    .withImage(ContextCompat.getDrawable( context, R.drawable.ic_permission_camera ))
                .withMarginNormal()
                    .withBody( strings.get("505cameraPermissionExplanationDescription"))
                .withMarginBig()
                    .withDivider()
                    .withButtonFullWidth( strings.get("300ok"), ok)
                    .setCancelable( false )
                    .build();
    }

    /**
     * Files access explanation; the icon and keys are the only differences from the camera
     * version.
     */
    public CustomDialog createFilesPermissionExplanationDialog( @NonNull Context context, DialogButtonFullWidth.ButtonClickListener ok) {

        Map<String, Flowable<String>> strings = createStringsForDialog("731openFilesPermissionExplanationTitle","731openFilesPermissionExplanationDescription", "300ok" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("731openFilesPermissionExplanationTitle"))
                .withMarginNormal()
                .withImage(ContextCompat.getDrawable( context, R.drawable.ic_permission_access ))
                .withMarginNormal()
                .withBody( strings.get("731openFilesPermissionExplanationDescription"))
                .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("300ok"), ok)
                .setCancelable( false )
                .build();
    }

    /**
     * Audio version of the same explanation layout, again not cancelable.
     */
    public CustomDialog createAudioPermissionExplanationDialog( @NonNull Context context, DialogButtonFullWidth.ButtonClickListener ok) {

        Map<String, Flowable<String>> strings = createStringsForDialog("731audioPermissionExplanationTitle","731audioPermissionExplanationDescription", "300ok" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("731audioPermissionExplanationTitle"))
                .withMarginNormal()
                .withImage(ContextCompat.getDrawable( context, R.drawable.ic_permission_audio ))
                .withMarginNormal()
                .withBody( strings.get("731audioPermissionExplanationDescription"))
                .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("300ok"), ok)
                .setCancelable( false )
                .build();
    }

    /**
     * Download version; like the other explanation dialogs, it needs a non-null context because
     * ContextCompat.getDrawable reads resources through it.
     */
    public CustomDialog createDownloadPermissionExplanationDialog( @NonNull Context context, DialogButtonFullWidth.ButtonClickListener ok) {

        Map<String, Flowable<String>> strings = createStringsForDialog("776downloadPermissionExplanationTitle","776downloadPermissionExplanationDescription", "300ok" );

        return new CustomDialog.Builder()
                .withMarginBig()
                .withTitle( strings.get("776downloadPermissionExplanationTitle"))
                .withMarginNormal()
                .withImage(ContextCompat.getDrawable( context, R.drawable.ic_permission_download ))
                .withMarginNormal()
                .withBody( strings.get("776downloadPermissionExplanationDescription"))
                .withMarginBig()
                .withDivider()
                .withButtonFullWidth( strings.get("300ok"), ok)
                .setCancelable( false )
                .build();
    }

    /*
     * -----------------------------------------------------------------------------
     * Confirmation dialogs
     * -----------------------------------------------------------------------------
     */

    public CustomDialog createDeleteAccountDialog(DialogDoubleButtonView.ButtonClickListener buttonClickListener ) {

        // The two color resources follow the listener in the same order as the two texts: cancel
        // in blue, delete in red.
        Map<String, Flowable<String>> strings = createStringsForDialog("820deleteAccountDialogTitle","820deleteAccountDialogDescription", "820deleteAccountDialogCancel", "820deleteAccountDialogDelete" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("820deleteAccountDialogTitle"))
                .withMarginNormal()
                    .withBody( strings.get("820deleteAccountDialogDescription"))
                .withMarginBig()
                    .withDivider()
                    .withDoubleButton( strings.get("820deleteAccountDialogCancel"), strings.get("820deleteAccountDialogDelete"), buttonClickListener,
                            R.color.dialog_button_blue,
                            R.color.red
                            )
                    .build();
    }

    /**
     * Same color scheme as the account deletion dialog: cancel in blue, the leave action in red.
     */
    public CustomDialog createLeaveLocationConfirmationDialog( DialogDoubleButtonView.ButtonClickListener buttonClickListener ) {

        Map<String, Flowable<String>> strings = createStringsForDialog("520dialogLeaveLocationTitle","520dialogLeaveLocationDescription", "520dialogLeaveLocationCancel", "520dialogLeaveLocationLeave" );

        return new CustomDialog.Builder()
                .withMarginBig()
                    .withTitle( strings.get("520dialogLeaveLocationTitle"))
                .withMarginNormal()
                    .withBody( strings.get("520dialogLeaveLocationDescription"))
                .withMarginBig()
                    .withDivider()
                    .withDoubleButton( strings.get("520dialogLeaveLocationCancel"), strings.get("520dialogLeaveLocationLeave"), buttonClickListener,
                            R.color.dialog_button_blue,
                            R.color.red
                            )
                .build();
    }
}
