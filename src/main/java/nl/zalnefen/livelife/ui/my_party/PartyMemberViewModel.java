package nl.zalnefen.livelife.ui.my_party;

import nl.zalnefen.livelife.data.models.User;

/**
 * One member of the party as the party screen shows it.
 */
public class PartyMemberViewModel {
    private final User mUser;

    public PartyMemberViewModel(User user) {
        mUser = user;
    }

    public User getUser() {
        return mUser;
    }

    public String getUsername() {
        return mUser.getUsername();
    }

    public String getUserId() {
        return mUser.getId();
    }

    public String getImageUrl() {
        return mUser.getFileUrl();
    }
}
