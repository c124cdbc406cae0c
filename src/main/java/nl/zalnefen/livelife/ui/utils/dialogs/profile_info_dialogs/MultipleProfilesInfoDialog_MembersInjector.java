/*
 * Dagger member injector that sets the roomMetadataProvider, partyProvider and userManager fields
 * of a MultipleProfilesInfoDialog. Each injectMembers call asks every Provider for a value and
 * assigns it through the static inject methods, which the injector for the subclass also reuses.
 * Whether get returns a shared or a new object depends on how each Provider was bound.
 */
package nl.zalnefen.livelife.ui.utils.dialogs.profile_info_dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.zalnefen.livelife.data.managers.UserManager;
import nl.zalnefen.livelife.data.providers.PartyProvider;
import nl.zalnefen.livelife.data.providers.RoomMetadataProvider;

public final class MultipleProfilesInfoDialog_MembersInjector implements MembersInjector<MultipleProfilesInfoDialog> {
  private final Provider<RoomMetadataProvider> roomMetadataProvider;

  private final Provider<PartyProvider> partyProvider;

  private final Provider<UserManager> userManagerProvider;

  public MultipleProfilesInfoDialog_MembersInjector(Provider<RoomMetadataProvider> roomMetadataProvider, Provider<PartyProvider> partyProvider, Provider<UserManager> userManagerProvider) {
    this.roomMetadataProvider = roomMetadataProvider;
    this.partyProvider = partyProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MultipleProfilesInfoDialog> create(Provider<RoomMetadataProvider> roomMetadataProvider, Provider<PartyProvider> partyProvider, Provider<UserManager> userManagerProvider) {
    return new MultipleProfilesInfoDialog_MembersInjector(roomMetadataProvider, partyProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(MultipleProfilesInfoDialog instance) {
    injectRoomMetadataProvider(instance, roomMetadataProvider.get());
    injectPartyProvider(instance, partyProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * Static so another injector can set the field without holding this one; it writes the field
   * directly, so the field must be visible from this package.
   */
  public static void injectRoomMetadataProvider(MultipleProfilesInfoDialog instance, RoomMetadataProvider roomMetadataProvider) {
    instance.roomMetadataProvider = roomMetadataProvider;
  }

  public static void injectPartyProvider(MultipleProfilesInfoDialog instance, PartyProvider partyProvider) {
    instance.partyProvider = partyProvider;
  }

  public static void injectUserManager(MultipleProfilesInfoDialog instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
