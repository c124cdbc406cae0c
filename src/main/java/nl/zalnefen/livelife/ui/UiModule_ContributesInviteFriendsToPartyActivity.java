/*
 * Registers InviteFriendsToPartyActivity_ for Dagger Android injection: the module names a
 * subcomponent for that class and binds its factory into the class-keyed injector map.
 */
package nl.zalnefen.livelife.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nl.zalnefen.livelife.ui.my_party.invite_friends.InviteFriendsToPartyActivity_;

@Module(subcomponents = UiModule_ContributesInviteFriendsToPartyActivity.InviteFriendsToPartyActivity_Subcomponent.class)
public abstract class UiModule_ContributesInviteFriendsToPartyActivity {

    private UiModule_ContributesInviteFriendsToPartyActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(InviteFriendsToPartyActivity_.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(InviteFriendsToPartyActivity_Subcomponent.Factory builder);

    /**
     * Each injection builds a new instance of this subcomponent, bound to the one object passed to
     * the factory; it contributes no bindings of its own.
     */
    @Subcomponent
    public interface InviteFriendsToPartyActivity_Subcomponent extends AndroidInjector<InviteFriendsToPartyActivity_> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<InviteFriendsToPartyActivity_> {
        }
    }

}
