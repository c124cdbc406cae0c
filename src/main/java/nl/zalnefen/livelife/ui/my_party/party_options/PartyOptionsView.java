/*
 * Callbacks a party options screen receives after disbanding, leaving or changing joinability; the
 * joinability callbacks carry the requested boolean back.
 */
package nl.zalnefen.livelife.ui.my_party.party_options;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface PartyOptionsView extends BaseView {

    void onDisbandPartyError();

    void onDisbandPartySuccess();

    void onLeavePartyError();

    void onLeavePartySuccess();

    void onPartySetJoinabilitySuccess(boolean setJoinability);

    void onPartySetJoinabilityError(boolean setJoinability);
}
