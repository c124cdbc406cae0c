/*
 * Lets the snapshot mapper write the database key into a mapped object.
 */
package nl.zalnefen.livelife.data.utils

interface Identifiable {
    var id: String
}
