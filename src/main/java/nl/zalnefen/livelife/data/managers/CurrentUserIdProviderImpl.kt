/*
 * Supplies the current user id, taking it from Firebase auth on the first read while unset and
 * caching it afterwards.
 */
package nl.zalnefen.livelife.data.managers

import com.google.firebase.auth.FirebaseAuth
import nl.zalnefen.livelife.ui.utils.isBlank
import javax.inject.Inject

class CurrentUserIdProviderImpl @Inject constructor(private val fireBaseAuth: FirebaseAuth) : CurrentUserIdProvider {

    override var myUserId: String = ""
        get() {
            val uid = fireBaseAuth.uid
            if (field.isBlank()) {
                // Throws IllegalStateException when no uid is available, so read this only after
                // login.
                check(!uid.isBlank()) { "Tried to get userId but user was not logged in." }
                field = uid!!
            }
            return field
        }
        set(value) {
            field = value
        }
}
