/*
 * Builds the drawer menu adapter from ten fixed entries in fixed order, each pairing a title with
 * a drawable icon. Every title comes from the supplied menuStrings map when its key is present,
 * and otherwise from a string resource. getAdapter creates a MenuItemProvider, takes the list it
 * provides and wraps it in a MenuAdapter.
 */
package nl.zalnefen.livelife.ui.menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.zalnefen.livelife.R;

public class MenuFactory {

    /**
     * Throwing here means even a reflective call cannot create an instance; only the static method
     * is meant to be used.
     */
    private MenuFactory() {
        throw new IllegalStateException("Factory Class");
    }

    /**
     * Returns the menu adapter
     * @param context the context to use
     * @param menuStrings menu titles by key, used instead of the default string resources when present
     * @return the menu adapter
     */
    public static MenuAdapter getAdapter(Context context, Map<String, String> menuStrings) {
        // A new provider and a new list are made per call, so each adapter owns its own items.
        MenuItemProvider menuItemProvider = new MenuItemProvider(context, menuStrings);
        return new MenuAdapter(menuItemProvider.provide());
    }

    public static class MenuItemProvider {
        /**
         * Reset at the start of every provide call, so a list already returned to a caller is not
         * changed by a later call.
         */
        private List<MenuItem> menuItems = new ArrayList<>();
        private final Context mContext;
        private final Map<String, String> mMenuStrings;

        /**
         * menuStrings must not be null, because provide calls containsKey on it; an empty map
         * gives all resource defaults.
         */
        public MenuItemProvider(Context context, Map<String, String> menuStrings) {
            mContext = context;
            mMenuStrings = menuStrings;
        }

        public List<MenuItem> provide() {
            menuItems = new ArrayList<>();

            // Locations
            String locationsTitle = mMenuStrings.containsKey("400locations") ?
                    mMenuStrings.get("400locations") : mContext.getString(R.string.menu_item_locations);
            // The test is on the key, not the value: a key mapped to null yields a null title
            // instead of the resource. For example, with only "400locations" mapped to "Places",
            // this entry reads "Places" and the other nine use their resources.
            menuItems.add(new MenuItem(locationsTitle,
                    R.drawable.icon_menu_location_pin));

            // Newsfeed
            String newsfeedTitle = mMenuStrings.containsKey("400newsFeed") ?
                    mMenuStrings.get("400newsFeed") : mContext.getString(R.string.menu_item_news_feed);
            menuItems.add(new MenuItem(
                    newsfeedTitle,
                    R.drawable.icon_menu_newsfeed));

            // Profile
            String profileText = mMenuStrings.containsKey("400profile") ? mMenuStrings.get("400profile") : mContext.getString(R.string.menu_item_my_rewards);
            menuItems.add(new MenuItem(
                    profileText,
                    R.drawable.icon_menu_profile));

            // My Party
            String myPartyText = mMenuStrings.containsKey("400myParty") ? mMenuStrings.get("400myParty") : mContext.getString(R.string.menu_item_my_party);
            menuItems.add(new MenuItem(
                    myPartyText,
                    R.drawable.icon_menu_myparty));

            // Forum Status
            String forumStatusTitle = mMenuStrings.containsKey("400forumStatus") ?
                    mMenuStrings.get("400forumStatus") : mContext.getString(R.string.menu_item_forum_status);
            menuItems.add(new MenuItem(
                    forumStatusTitle,
                    R.drawable.icon_menu_forum_status));

            // High Scores
            String highScoresText = mMenuStrings.containsKey("400highScores") ? mMenuStrings.get("400highScores") : mContext.getString(R.string.menu_item_high_scores);
            menuItems.add(new MenuItem(
                    highScoresText,
                    R.drawable.icon_menu_scores));

            // Settings
            String settingsText = mMenuStrings.containsKey("400settings") ? mMenuStrings.get("400settings") : mContext.getString(R.string.menu_item_settings);
            menuItems.add(new MenuItem(
                    settingsText,
                    R.drawable.icon_menu_settings));

            // Feedback
            String feedbackText = mMenuStrings.containsKey("400feedback") ? mMenuStrings.get("400feedback") : mContext.getString(R.string.menu_item_feedback);
            menuItems.add(new MenuItem(
                    feedbackText,
                    R.drawable.icon_menu_feedback));

            // About
            String aboutText = mMenuStrings.containsKey("400about") ? mMenuStrings.get("400about") : mContext.getString(R.string.menu_item_about);
            menuItems.add(new MenuItem(
                    aboutText,
                    R.drawable.icon_menu_about));

            // Share This App
            String shareText = mMenuStrings.containsKey("400share") ? mMenuStrings.get("400share") : mContext.getString(R.string.menu_item_share_this_app);
            menuItems.add(new MenuItem(
                    shareText,
                    R.drawable.icon_menu_share));

            // Entries are added from locations first to share last, so their list indices run 0 to
            // 9 in that order; inserting or moving an entry shifts the indices of those after it.
            return menuItems;
        }
    }

}
