/*
 * Callbacks through which MyPartyPresenter hands the screen party state, the party, its leader and
 * non-leader members, and the outcomes of creating a party or removing a member.
 */
package nl.zalnefen.livelife.ui.my_party;

import java.util.List;

import nl.zalnefen.livelife.data.models.Party;
import nl.zalnefen.livelife.ui.base.BaseView;

public interface MyPartyView extends BaseView {

    void onUserPartyStateReceived(boolean isInParty);
    void onPartyReceived(Party party);
    void onPartyMembersReceived(List<PartyMemberViewModel> model);
    void onPartyNonExistent();
    void onPartyCreateError();
    void onLeaderProfileReceived(PartyMemberViewModel model);
    void onMemberRemovedSuccess();
    void onMemberRemovedError();
}
