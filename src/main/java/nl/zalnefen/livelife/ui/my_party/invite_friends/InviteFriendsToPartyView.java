/*
 * Contract for the invite screen's view that adds nothing beyond BaseView.
 */
package nl.zalnefen.livelife.ui.my_party.invite_friends;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface InviteFriendsToPartyView extends BaseView {

}
