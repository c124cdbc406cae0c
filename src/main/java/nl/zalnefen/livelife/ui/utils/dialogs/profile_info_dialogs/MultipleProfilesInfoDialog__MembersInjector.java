/*
 * Dagger member injector for MultipleProfilesInfoDialog_ that fills the same three fields as the
 * parent-class injector. It holds its own Providers but hands each assignment to the static inject
 * methods of MultipleProfilesInfoDialog_MembersInjector, because the fields are declared on the
 * parent class.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;

public final class MultipleProfilesInfoDialog__MembersInjector implements MembersInjector<MultipleProfilesInfoDialog_> {
  private final Provider<RoomMetadataProvider> roomMetadataProvider;

  private final Provider<PartyProvider> partyProvider;

  private final Provider<UserManager> userManagerProvider;

  public MultipleProfilesInfoDialog__MembersInjector(Provider<RoomMetadataProvider> roomMetadataProvider, Provider<PartyProvider> partyProvider, Provider<UserManager> userManagerProvider) {
    this.roomMetadataProvider = roomMetadataProvider;
    this.partyProvider = partyProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MultipleProfilesInfoDialog_> create(Provider<RoomMetadataProvider> roomMetadataProvider, Provider<PartyProvider> partyProvider, Provider<UserManager> userManagerProvider) {
    return new MultipleProfilesInfoDialog__MembersInjector(roomMetadataProvider, partyProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(MultipleProfilesInfoDialog_ instance) {
    MultipleProfilesInfoDialog_MembersInjector.injectRoomMetadataProvider(instance, roomMetadataProvider.get());
    MultipleProfilesInfoDialog_MembersInjector.injectPartyProvider(instance, partyProvider.get());
    MultipleProfilesInfoDialog_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
