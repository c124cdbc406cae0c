/*
 * Callbacks the presenter uses to fill the profile event screen. For each list there is an
 * empty-state toggle, a heading set from a count and the rows themselves, plus a loading switch.
 */
package nl.zalnefen.livelife.ui.menu.profile.event;

import java.util.List;

import nl.zalnefen.livelife.ui.base.BaseView;

public interface ProfileEventView extends BaseView {

    void setUpcomingNoDataVisible(boolean b);

    void setUpcomingEvents(List<EventViewModel> eventViewModels);

    void setUpcomingText(int size);

    void setAttendedEvents(List<EventViewModel> eventViewModels);

    void setAttendedNoDataVisible(boolean b);

    void setAttendedText(int size);

    void showLoading(boolean isLoading);
}
