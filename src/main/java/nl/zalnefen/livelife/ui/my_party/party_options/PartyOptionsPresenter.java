/*
 * Runs the party actions for the options screen and reports each outcome to the view. setParty
 * must come first, because the disband and joinability requests use the party's id; leaving needs
 * no id. Each request's subscription is handed to addDisposable. Results reach the view only
 * through ifViewAttached, so a detached view gets no callback.
 */
package nl.zalnefen.livelife.ui.my_party.party_options;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.models.Party;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

public class PartyOptionsPresenter extends BaseLanguagePresenter<PartyOptionsView> {

    private Party mParty;

    private PartyProvider mPartyProvider;

    @Inject
    public PartyOptionsPresenter(LanguageRepo languageRepo,
                                 PartyProvider partyProvider) {
        super(languageRepo);
        this.mPartyProvider = partyProvider;
    }

    public void setParty(Party party) {
        mParty = party;
    }

    void disbandParty() {
        addDisposable(mPartyProvider.disbandParty(mParty.getId())
                .subscribe(() -> ifViewAttached(PartyOptionsView::onDisbandPartySuccess),
                        throwable -> {
                            throwable.printStackTrace();
                            ifViewAttached(PartyOptionsView::onDisbandPartyError);
                        }));
    }

    void leaveParty() {
        addDisposable(mPartyProvider.leaveParty()
                .subscribe(() -> ifViewAttached(PartyOptionsView::onLeavePartySuccess),
                        throwable -> {
                            throwable.printStackTrace();
                            ifViewAttached(PartyOptionsView::onLeavePartyError);
                        }));
    }

    /**
     * On failure the view gets !enabled, the state before the request, so it can put the switch
     * back. Example: asking for true and failing reports false.
     */
    void setPartyJoinability(boolean enabled) {
        addDisposable(mPartyProvider.setIsJoinable(mParty.getId(), enabled)
                .subscribe(() -> ifViewAttached(view -> view.onPartySetJoinabilitySuccess(enabled)),
                        throwable -> {
                            throwable.printStackTrace();
                            ifViewAttached(view -> view.onPartySetJoinabilityError(!enabled));
                        }));
    }

}
