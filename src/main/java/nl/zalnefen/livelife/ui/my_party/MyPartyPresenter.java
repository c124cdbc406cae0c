/*
 * Loads the user's party and its people for a MyPartyView, turning party provider and user manager
 * streams into view callbacks. Creating a party completes, then retrievePartyId fetches the id,
 * and observeParty checks once that the party exists before following its updates. Leader and
 * member profiles are fetched separately from a Party the view passes back. Each subscription goes
 * through addDisposable, and each view call goes through ifViewAttached.
 */
package nl.zalnefen.livelife.ui.my_party;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.models.Party;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

import timber.log.Timber;

public class MyPartyPresenter extends BaseLanguagePresenter<MyPartyView> {

    private static final String TAG = MyPartyPresenter.class.getSimpleName();

    private final UserManager mUserManager;
    private PartyProvider mPartyProvider;

    @Inject
    public MyPartyPresenter(LanguageRepo languageRepo,
                            PartyProvider partyProvider,
                            UserManager userManager) {

        super(languageRepo);
        this.mPartyProvider = partyProvider;
        this.mUserManager = userManager;
    }

    /**
     * Takes only the first existence answer, then switches to the party's own stream. A missing
     * party throws inside flatMapPublisher, which ends the stream as an error; the handler maps
     * that to onPartyNonExistent and only logs other errors.
     */
    private void observeParty(String partyId) {

        addDisposable(mPartyProvider.doesPartyExistFlowable(partyId)
                .firstElement()
                .flatMapPublisher(exists -> {
                    if (exists) {
                        return mPartyProvider.observeParty(partyId);
                    } else {
                        throw new PartyDoesNotExistException("Parties doesn't exist");
                    }
                })
                .subscribe(party -> {
                    // Stamps the requested id on each emitted party before the view sees it.
                    party.setId(partyId);
                    ifViewAttached(view -> view.onPartyReceived(party));
                }, throwable -> {
                    if (throwable instanceof PartyDoesNotExistException) {
                        ifViewAttached(MyPartyView::onPartyNonExistent);
                    } else {
                        Timber.tag(TAG).d(throwable);
                    }
                }));
    }

    /**
     * Each id received starts its own observeParty subscription.
     */
    void retrievePartyId() {
        addDisposable(mPartyProvider.retrievePartyId()
                .subscribe(this::observeParty, throwable -> {
                    Timber.tag(TAG).d(throwable);
                }));
    }

    /**
     * Any error reaches the view as false, so it cannot tell a failure from a real "not in a
     * party".
     */
    void isUserInParty() {
        addDisposable(mPartyProvider.isUserInParty().subscribe((inParty) -> {
                    ifViewAttached(view -> {
                        view.onUserPartyStateReceived(inParty);
                    });
                },
                (error) ->{
                    ifViewAttached(view -> {
                        view.onUserPartyStateReceived(false);
                    });
                }));
    }

    /**
     * Once creation completes, retrievePartyId runs and in turn starts observeParty.
     */
    void createNewParty() {
        addDisposable(mPartyProvider.createNewParty()
                .subscribe(this::retrievePartyId, throwable -> {
                    throwable.printStackTrace();
                    ifViewAttached(MyPartyView::onPartyCreateError);
                }));
    }

    /**
     * Each member id gets its own user stream, and the leader's user is skipped. The list is sent
     * once the map holds one fewer entry than the id count: 4 ids including the leader send at 3
     * entries. Later emissions replace a member's entry by id and, while the count still matches,
     * send the list again.
     */
    void getMembersData(Party party) {

        List<String> memberIds = new ArrayList<>(party.getMembers().keySet());
        // Keeps entries in the order users first arrive, not in the order of the member keys.
        Map<String, PartyMemberViewModel> members = new LinkedHashMap<>();

        for (String memberid : memberIds) {
            addDisposable(mUserManager.getFlowableUser(memberid).subscribe(user -> {
                if (!user.getId().equals(party.getLeader())) {
                    members.put(memberid, new PartyMemberViewModel(user));
                }
                if (members.size() == memberIds.size() - 1) {
                    List<PartyMemberViewModel> memberList = new ArrayList<>(members.values());
                    ifViewAttached(view -> view.onPartyMembersReceived(memberList));
                }
            }, Throwable::printStackTrace));
        }
    }

    void getLeaderProfile(String userId) {
        addDisposable(mUserManager.getFlowableUser(userId).subscribe(user -> {
            ifViewAttached(view -> view.onLeaderProfileReceived(new PartyMemberViewModel(user)));
        }, throwable -> {
            Timber.tag(TAG).d(throwable);
        }));
    }

    void removeUserFromParty(String partyId, String userId) {
        addDisposable(mPartyProvider.removeUserFromParty(partyId, userId)
                .subscribe(()-> {
                    ifViewAttached(MyPartyView::onMemberRemovedSuccess);
                }, throwable -> {
                    Timber.tag(TAG).d(throwable);
                    ifViewAttached(MyPartyView::onMemberRemovedError);
                }));
    }

    /**
     * Marks the missing-party case so observeParty's error handler can tell it apart from other
     * stream errors.
     */
    public static class PartyDoesNotExistException extends RuntimeException {

        public PartyDoesNotExistException() {

        }

        public PartyDoesNotExistException(String error) {
            super(error);
        }
    }
}
