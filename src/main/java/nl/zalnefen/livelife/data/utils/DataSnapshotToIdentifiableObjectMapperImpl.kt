/*
 * Maps a Firebase snapshot with the default mapper registry and this package's logger factory. It
 * then copies the snapshot's key into the id of any Identifiable result, but only when both the
 * key and the value are non-null.
 */
package nl.zalnefen.livelife.data.utils

import com.google.firebase.database.DataSnapshot
import nl.zalnefen.android.base.firebase.mapper.DataSnapshotMapperImpl
import nl.zalnefen.android.base.firebase.mapper.Mapper

class DataSnapshotToIdentifiableObjectMapperImpl
    : DataSnapshotMapperImpl(Mapper.getDefaultDataSnapshotMapper().mapperRegistry, MapperLogger.Factory()) {
    override fun <T> map(clazz: Class<T>?, snapshot: DataSnapshot): T {
        val mappedObject = super.map(clazz, snapshot)
        val key = snapshot.key

        // Set id for Identifiable objects
        if (mappedObject is Identifiable && key != null && snapshot.value != null) {
            mappedObject.id = key
        }

        return mappedObject
    }
}
