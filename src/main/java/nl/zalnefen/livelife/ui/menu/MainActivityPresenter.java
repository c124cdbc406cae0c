/*
 * Drives the main menu view. It keeps the signed-in user's profile and forum counts flowing to the
 * view and to local storage, and it runs a chain of asynchronous steps that ends in a party
 * invitation dialog and a join. startObservers begins the profile stream: each user update is
 * stored, shown and its forum counts saved, and an IncorrectAccessLevelException ends the stream
 * with a logout. The party chain runs in this order: retrieveNewParty, isUserInParty, then either
 * getNewLeaderProfile, or retrieveOldPartyId, retrieveOldParty and getOldAndNewLeaderProfiles,
 * with leaveOrDisbandOldParty and joinParty finishing it. mNewParty and mOldParty carry state
 * between these steps, so each step depends on the earlier ones having succeeded.
 */
package nl.zalnefen.livelife.ui.menu;

import android.content.Context;
import android.util.Pair;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.IncorrectAccessLevelException;
import nl.zalnefen.livelife.data.managers.ProfileHeaderManager;
import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.models.Location;
import nl.zalnefen.livelife.data.models.Party;
import nl.zalnefen.livelife.data.models.User;
import nl.zalnefen.livelife.data.providers.AdManagerProvider;
import nl.zalnefen.livelife.data.providers.DeepLinkProvider;
import nl.zalnefen.livelife.data.providers.LocationProvider;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.rooms.models.LocalForumStatus;
import nl.zalnefen.livelife.data.rooms.repository.ForumStatusRepo;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.data.rooms.repository.UserRoomRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;
import nl.zalnefen.livelife.ui.utils.SharedPreferencesManager;

import timber.log.Timber;

public class MainActivityPresenter extends BaseLanguagePresenter<ActivityMainView> {
    private static final String TAG = "MainActivityPresenter";
    private final ForumStatusRepo mForumStatusRepo;
    private final UserManager mUserManager;
    private final UserRoomRepo mUserRoomRepo;
    /**
     * Holds only the profile subscription, so dispose() can cancel that one stream without
     * touching anything else registered through addDisposable.
     */
    private final List<Disposable> mDisposableList;
    private PartyProvider mPartyProvider;
    private final LocationProvider mLocationProvider;
    private final DeepLinkProvider mDeepLinkProvider;
    private final ProfileHeaderManager profileHeaderManager;
    private final AdManagerProvider mAdManagerProvider;
    private final SharedPreferencesManager mSharedPreferencesManager;
    /**
     * The party being joined. It is set by retrieveNewParty and read by every later step of the
     * chain, so those steps must not run before it is set.
     */
    private Party mNewParty;
    /**
     * The party the user already belongs to. It is set only by retrieveOldParty and is required by
     * leaveOrDisbandOldParty.
     */
    private Party mOldParty;
    /**
     * Filled by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    FirebaseFunctions mFunctions;

    @Inject
    public MainActivityPresenter(LanguageRepo repo,
                                 ForumStatusRepo forumStatusRepo,
                                 UserManager userManager,
                                 UserRoomRepo userRoomRepo,
                                 PartyProvider partyProvider,
                                 LocationProvider locationProvider,
                                 DeepLinkProvider deepLinkProvider,
                                 ProfileHeaderManager profileHeaderManager,
                                 AdManagerProvider adManagerProvider,
                                 SharedPreferencesManager sharedPreferencesManager) {
        super(repo);
        mForumStatusRepo = forumStatusRepo;
        mUserManager = userManager;
        mUserRoomRepo = userRoomRepo;
        mDisposableList = new ArrayList<>();
        mPartyProvider = partyProvider;
        mLocationProvider = locationProvider;
        mDeepLinkProvider = deepLinkProvider;
        this.profileHeaderManager = profileHeaderManager;
        mAdManagerProvider = adManagerProvider;
        mSharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * Calling this twice opens a second profile subscription and adds it to mDisposableList as
     * well.
     */
    public void startObservers(){
        observeUserProfile();
        mUserManager.onDisconnectSetOffline();
    }

    private void observeUserProfile() {
        // Each emitted user is saved and shown first, then its forum counts are stored. On an
        // IncorrectAccessLevelException the profile subscription is disposed and the view logs
        // out. Any other error is wrapped in a RuntimeException naming TAG, keeps the cause as
        // suppressed, and is logged at debug level. After either error the flowable has
        // terminated, so no more profile updates arrive until startObservers runs again.
        Disposable profileDisposable = mUserManager.getMyFlowableUser()
                .subscribe(user -> {

                    handleLocalUser(user);
                    handleUserForumStatus(user);

                }, e -> {
                    if(e instanceof IncorrectAccessLevelException) {
                        dispose();
                        ifViewAttached(ActivityMainView::onLogout);
                    }
                    else {
                        Exception throwable = new RuntimeException("Error in: " + TAG);
                        throwable.addSuppressed(e);
                        Timber.tag(TAG).d(throwable);
                    }
                });
        // The list gives dispose() a direct handle on this subscription for the access-level error
        // path.
        mDisposableList.add(profileDisposable);
        addDisposable(profileDisposable);
    }

    /**
     * Persists the user through the room repo, then hands it to the view. With no view attached,
     * only the write happens.
     */
    private void handleLocalUser(User user){
        mUserRoomRepo.addUser(user);
        ifViewAttached(view -> view.onProfileSuccess(user));
    }

    private void handleUserForumStatus(User user){
        if(user == null){
            Timber.e("handleUserForumStatus: user is null.");
            return;
        }

        // A missing forum status is only logged here. The getter chain below then throws, the
        // catch prints the stack trace, and nothing is stored or sent to the view.
        if (user.getForumStatus() == null) {
            Timber.e("handleUserForumStatus: user's forumstatus missing. userId: " + user.getId());
        }

        try {
            // Both counts are converted with intValue in constructor order. For example, a like
            // count of 12 and a message count of 3 give LocalForumStatus(12, 3). A null count also
            // ends up in the catch.
            LocalForumStatus forumStatus = new LocalForumStatus(
                    user.getForumStatus().getLikeCount().intValue(),
                    user.getForumStatus().getMessageCount().intValue());
            mForumStatusRepo.insertForumStatus(forumStatus);
            ifViewAttached(view -> view.onForumStatusChange(forumStatus));
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tells the view to log out only after prepareLogoutAndLogout completes. On failure the error
     * is logged and the view is not notified.
     */
    void logout(Context context){
        addDisposable(
                mUserManager.prepareLogoutAndLogout(context)
                        .subscribe(() -> ifViewAttached(ActivityMainView::onLogout),
                        e -> {
                            Exception throwable = new RuntimeException("Error in: " + TAG);
                            throwable.addSuppressed(e);
                            Timber.tag(TAG).d(throwable);
                        }));
    }

    /**
     * Needs both mOldParty and mNewParty, which exist only after retrieveNewParty and then
     * retrieveOldParty have succeeded. Either branch joins mNewParty only after the old membership
     * has ended. A failure at either step reports onPartyJoinError and skips the join.
     */
    void leaveOrDisbandOldParty(){
        // If leader of Old party..
        if(mOldParty.getLeader().equals(FirebaseAuth.getInstance().getUid())){
            addDisposable(
                    mPartyProvider.disbandParty(mOldParty.getId())
                            .subscribe(() -> joinParty(mNewParty.getId()),
                                    e -> {
                                Exception throwable = new RuntimeException("Error in: " + TAG);
                                throwable.addSuppressed(e);
                                Timber.tag(TAG).d(throwable);
                                ifViewAttached(ActivityMainView::onPartyJoinError);
                            }));
        } else { // If not leader of old party.
            addDisposable(
                    mPartyProvider.leaveParty()
                            .subscribe(()-> joinParty(mNewParty.getId()),
                                    e -> {
                                Exception throwable = new RuntimeException("Error in: " + TAG);
                                throwable.addSuppressed(e);
                                Timber.tag(TAG).d(throwable);
                                ifViewAttached(ActivityMainView::onPartyJoinError);
                    }));
        }
    }


    /**
     * Keeps only the location's name for the view. Errors are logged and the view hears nothing.
     */
    void getLocationById(String locationId){
        addDisposable(
                mLocationProvider.getLocationById(locationId)
                        .map(Location::getName)
                        .subscribe(
                                name -> ifViewAttached(view ->
                                        view.onCurrentLocationNameReceived(name)),
                                e -> {
                                    Exception throwable = new RuntimeException("Error in: " + TAG);
                                    throwable.addSuppressed(e);
                                    Timber.tag(TAG).d(throwable);
                                }));
    }

    /**
     * Last step of the chain, but it can also be called directly. Success calls onPartyJoined;
     * failure logs the error and calls onPartyJoinError.
     */
    void joinParty(String partyId){
        addDisposable(
                mPartyProvider.joinParty(partyId)
                        .subscribe(() -> ifViewAttached(ActivityMainView::onPartyJoined),
                                e -> {
                                    Exception throwable = new RuntimeException("Error in: " + TAG);
                                    throwable.addSuppressed(e);
                                    Timber.tag(TAG).d(throwable);
                                    ifViewAttached(ActivityMainView::onPartyJoinError);
                                }));
    }

    /**
     * Entry point of the chain. The id is copied from the argument onto the fetched party because
     * later steps compare and join by mNewParty.getId(). A party that is not joinable, or a fetch
     * error, ends the chain with onPartyJoinError, and the fetch error is not logged.
     */
    void retrieveNewParty(String partyId){
        addDisposable(
                mPartyProvider.retrievePartySingle(partyId)
                        .subscribe((newParty) -> {
                            mNewParty = newParty;
                            mNewParty.setId(partyId);
                            if(newParty.isJoinable()){
                                isUserInParty();
                            }else{
                                ifViewAttached(ActivityMainView::onPartyJoinError);
                            }
                        }, e -> {
                            ifViewAttached(ActivityMainView::onPartyJoinError);
                        }));
    }

    /**
     * Reached only when the user is already in a different party. After storing the party it looks
     * up both leaders. Unlike the other handlers, this error path logs at warn level.
     */
    private void retrieveOldParty(String partyId){
        addDisposable(
                mPartyProvider.retrievePartySingle(partyId)
                        .subscribe((oldParty) -> {
                            mOldParty= oldParty;
                            mOldParty.setId(partyId);
                            getOldAndNewLeaderProfiles(mNewParty.getLeader(), mOldParty.getLeader());
                            }, e -> {
                            Exception throwable = new RuntimeException("Error in: " + TAG);
                            throwable.addSuppressed(e);
                            Timber.tag(TAG).w(throwable);
                            ifViewAttached(ActivityMainView::onPartyJoinError);
                        }));
    }


    /**
     * Fetches the new leader and only then, through flatMap, the old one, pairing the usernames as
     * (new, old). For example, leaders named alpha and beta give
     * showPartyInvitationDialog("alpha", "beta"). If either lookup fails, no dialog is shown and
     * onPartyJoinError is reported.
     */
    private void getOldAndNewLeaderProfiles(String newLeader, String oldLeader){
        addDisposable(
                mUserManager.getUser(newLeader)
                        .flatMap(newIsLeader ->
                                mUserManager.getUser(oldLeader)
                                        .map(oldIsLeader ->
                                                new Pair<>(newIsLeader.getUsername(),
                                                        oldIsLeader.getUsername())))
                        .subscribe((profilePair) ->
                                    ifViewAttached(view ->
                                            view.showPartyInvitationDialog(profilePair.first,
                                                    profilePair.second)),
                                e -> {
                                    Exception throwable = new RuntimeException("Error in: " + TAG);
                                    throwable.addSuppressed(e);
                                    Timber.tag(TAG).d(throwable);
                                    ifViewAttached(ActivityMainView::onPartyJoinError);
                                }));
    }

    /**
     * Used when the user is in no party. The dialog gets the new leader's username and null in
     * place of an old leader.
     */
    private void getNewLeaderProfile(String leaderId){
        addDisposable(
                mUserManager.getUser(leaderId)
                        .subscribe(user -> ifViewAttached(
                                view -> view.showPartyInvitationDialog(user.getUsername(), null)),
                                e -> {
                                    Exception throwable = new RuntimeException("Error in: " + TAG);
                                    throwable.addSuppressed(e);
                                    Timber.tag(TAG).d(throwable);
                                    ifViewAttached(ActivityMainView::onPartyJoinError);
                        }));
    }

    /**
     * Runs the membership check on the io scheduler and delivers the result on the Android main
     * thread. A true result continues to the old-party lookup; false goes straight to the dialog
     * with no old leader.
     */
    private void isUserInParty(){
        addDisposable(
                mPartyProvider.isUserInParty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                            if(result) retrieveOldPartyId();
                            else getNewLeaderProfile(mNewParty.getLeader());
                        }, e -> {
                            Exception throwable = new RuntimeException("Error in: " + TAG);
                            throwable.addSuppressed(e);
                            Timber.tag(TAG).d(throwable);
                            ifViewAttached(ActivityMainView::onPartyJoinError);
                        }));
    }

    /**
     * Compares the current party id with mNewParty's id, which retrieveNewParty copied from its
     * own argument.
     */
    private void retrieveOldPartyId(){
        addDisposable(
                mPartyProvider.retrievePartyId()
                        .subscribe((partyId) -> {
                            // Being invited to the party the user is already in counts as a join
                            // error. A failed id lookup is logged and also reports a join
                            // error.
                            if(mNewParty.getId().equals(partyId)){
                                ifViewAttached(ActivityMainView::onPartyJoinError);
                            }else{
                                retrieveOldParty(partyId);
                            }
                        }, e -> {
                            Exception throwable = new RuntimeException("Error in: " + TAG);
                            throwable.addSuppressed(e);
                            Timber.tag(TAG).d(throwable);
                            ifViewAttached(ActivityMainView::onPartyJoinError);
                        }));
    }


    /**
     * Cancels only the subscriptions in mDisposableList. Entries are not removed, so a later call
     * goes over the same ones again.
     */
    private void dispose() {
        for (Disposable disposable : mDisposableList) {
            disposable.dispose();
        }
    }

    /**
     * Passes the deep link to the handler's onTranslatedString. On failure the error is only
     * logged and the handler is never called.
     */
    void requestDeepLink(TranslatedStringHandler translatedStringHandler) {
        addDisposable(mDeepLinkProvider.getDeepLink()
                .subscribe(translatedStringHandler::onTranslatedString,
                        e -> Timber.tag(TAG).d(e)));
    }

    /**
     * Asks both managers to drop their cached flowables. No subscription is disposed here.
     */
    public void clearCachedUserData() {
        profileHeaderManager.clearCachedFlowable();
        mLocationProvider.clearCachedLocationsFlowable();
    }

    void clearStoredAdData() {
        mAdManagerProvider.removeAdManagerCallbacks();
    }

    /**
     * Reads the redirection data on the io scheduler and handles it on the main thread. The view
     * is sent to a menu option only when data is pending and the destination is non-zero; a
     * destination of 0 does nothing. Errors go to Timber.e.
     */
    void handleNotificationClick() {
        addDisposable(
                getRedirectionDataFromSharedPrefs().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(redirectionData -> {
                            if (redirectionData.hasPendingData() && redirectionData.notificationClickDestination.intValue() != 0) {
                                ifViewAttached(view -> view.handleMenuOptionClick(redirectionData.notificationClickDestination, null));
                            }
                        }, Timber::e)
        );
    }

}
