package nl.zalnefen.android.base.firebase.mapper;

import com.google.firebase.database.DataSnapshot;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Functions that turn snapshots into model objects, for example as the mapper of
 * {@code RxFirebaseDatabase.observeValueEvent(query, Mapper.of(User.class))}. They all use the default
 * {@link DataSnapshotMapper}, looked up each time a function runs, so a mapper set later is used by functions made
 * earlier.
 */
public final class Mapper {

    private static volatile DataSnapshotMapper sDefaultDataSnapshotMapper =
            new DataSnapshotMapperImpl(new MapperRegistry(), new TimberMapperLogger.Factory());

    private Mapper() {
    }

    public static void setDefaultDataSnapshotMapper(DataSnapshotMapper dataSnapshotMapper) {
        sDefaultDataSnapshotMapper = dataSnapshotMapper;
    }

    public static DataSnapshotMapper getDefaultDataSnapshotMapper() {
        return sDefaultDataSnapshotMapper;
    }

    /**
     * The snapshot as one object. A missing value gives a new object with its defaults for a model class, and null
     * for a plain value such as a Long or a String.
     */
    public static <T> Function<DataSnapshot, T> of(final Class<T> clazz) {
        return snapshot -> sDefaultDataSnapshotMapper.map(clazz, snapshot);
    }

    /**
     * Each child of the snapshot as an object, in the snapshot's order. Children that can't be mapped are left out; a
     * missing value gives an empty list.
     */
    public static <T> Function<DataSnapshot, List<T>> listOf(final Class<T> clazz) {
        return snapshot -> {
            DataSnapshotMapper mapper = sDefaultDataSnapshotMapper;
            List<T> list = new ArrayList<>();
            for (DataSnapshot child : snapshot.getChildren()) {
                T value = mapper.map(clazz, child);
                if (value != null) {
                    list.add(value);
                }
            }
            return list;
        };
    }

    /**
     * Each child of the snapshot as an object under its key, in the snapshot's order. Children that can't be mapped
     * are left out; a missing value gives an empty map.
     */
    public static <T> Function<DataSnapshot, Map<String, T>> mapOf(final Class<T> clazz) {
        return snapshot -> {
            DataSnapshotMapper mapper = sDefaultDataSnapshotMapper;
            Map<String, T> map = new LinkedHashMap<>();
            for (DataSnapshot child : snapshot.getChildren()) {
                T value = mapper.map(clazz, child);
                if (value != null) {
                    map.put(child.getKey(), value);
                }
            }
            return map;
        };
    }
}
