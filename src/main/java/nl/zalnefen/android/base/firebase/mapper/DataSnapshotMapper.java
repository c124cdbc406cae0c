package nl.zalnefen.android.base.firebase.mapper;

import com.google.firebase.database.DataSnapshot;

/**
 * Turns a snapshot into an object of the class asked for. {@link Mapper} holds the one its functions use.
 */
public interface DataSnapshotMapper {

    /**
     * @return the mapped object, or null when the snapshot holds no value of that class.
     */
    <T> T map(Class<T> clazz, DataSnapshot snapshot);

    /**
     * @return what this mapper knows about the classes it maps; a mapper built on another can share it.
     */
    MapperRegistry getMapperRegistry();
}
