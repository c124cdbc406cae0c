/*
 * Presenter for the invite screen with no logic of its own; translation lookups come from
 * BaseLanguagePresenter using the injected LanguageRepo.
 */
package nl.zalnefen.livelife.ui.my_party.invite_friends;

import javax.inject.Inject;

import nl.zalnefen.livelife.data.rooms.repository.LanguageRepo;
import nl.zalnefen.livelife.ui.base.BaseLanguagePresenter;

public class InviteFriendsToPartyPresenter extends BaseLanguagePresenter<InviteFriendsToPartyView> {


    @Inject
    public InviteFriendsToPartyPresenter(LanguageRepo languageRepo) {
        super(languageRepo);
    }

}
