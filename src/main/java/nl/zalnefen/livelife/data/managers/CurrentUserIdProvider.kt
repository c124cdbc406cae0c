/*
 * Exposes the signed-in user's id as a readable and writable property.
 */
package nl.zalnefen.livelife.data.managers

interface CurrentUserIdProvider {
    var myUserId: String
}
