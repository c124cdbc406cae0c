/*
 * Declares a profile header view model stream and a way to clear its cached copy.
 */
package nl.zalnefen.livelife.data.managers

import io.reactivex.Flowable
import nl.zalnefen.livelife.ui.menu.profile.ProfileHeaderViewModel

interface ProfileHeaderManager {

    fun getProfileHeaderFlowable(): Flowable<ProfileHeaderViewModel>

    fun clearCachedFlowable()
}
