package nl.zalnefen.android.base.firebase.mapper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.zalnefen.android.base.firebase.mapper.MapperRegistry.MappedProperty;
import nl.zalnefen.android.base.firebase.mapper.api.MapperContext;
import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;

/**
 * The default mapping: the snapshot is read as the class through its {@code @PropertyName} getters, setters and
 * fields, then every property the snapshot lacks, in this object and in the model objects it holds, gets its
 * {@link PropertyDefault} value. What can't be mapped is logged and yields null.
 */
public class DataSnapshotMapperImpl implements DataSnapshotMapper {

    private final MapperRegistry mMapperRegistry;
    private final TimberMapperLogger.Factory mLoggerFactory;

    public DataSnapshotMapperImpl(MapperRegistry mapperRegistry, TimberMapperLogger.Factory loggerFactory) {
        mMapperRegistry = mapperRegistry;
        mLoggerFactory = loggerFactory;
    }

    @Override
    public MapperRegistry getMapperRegistry() {
        return mMapperRegistry;
    }

    /**
     * A snapshot without a value gives a new object with its defaults for a model class, and null otherwise.
     */
    @Override
    public <T> T map(Class<T> clazz, DataSnapshot snapshot) {
        TimberMapperLogger logger = mLoggerFactory.create(new MapperContext(clazz, String.valueOf(snapshot.getRef())));
        T value;
        try {
            value = snapshot.getValue(clazz);
            if (value == null && MapperRegistry.isModelClass(clazz)) {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                value = constructor.newInstance();
            }
        } catch (DatabaseException | ReflectiveOperationException e) {
            logger.error(e, "Could not map the snapshot");
            return null;
        }
        applyDefaults(value, clazz, snapshot, logger);
        return value;
    }

    /**
     * Sets the defaults of the properties the snapshot lacks, and looks into the model objects, maps and lists the
     * present properties hold.
     */
    private void applyDefaults(Object value, Type type, DataSnapshot snapshot, TimberMapperLogger logger) {
        if (value == null) {
            return;
        }
        if (value instanceof Map) {
            Type valueType = typeArgument(type, 1);
            if (MapperRegistry.mayHoldModels(MapperRegistry.rawClass(valueType))) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    applyDefaults(entry.getValue(), valueType, snapshot.child(String.valueOf(entry.getKey())), logger);
                }
            }
        } else if (value instanceof List) {
            Type elementType = typeArgument(type, 0);
            if (MapperRegistry.mayHoldModels(MapperRegistry.rawClass(elementType))) {
                Iterator<DataSnapshot> children = snapshot.getChildren().iterator();
                for (Object element : (List<?>) value) {
                    if (children.hasNext()) {
                        applyDefaults(element, elementType, children.next(), logger);
                    }
                }
            }
        } else if (MapperRegistry.isModelClass(value.getClass())) {
            for (MappedProperty property : mMapperRegistry.getProperties(value.getClass())) {
                try {
                    if (!snapshot.hasChild(property.getName())) {
                        if (property.hasDefault()) {
                            property.applyDefault(value);
                        }
                    } else if (property.getType() != null) {
                        applyDefaults(property.read(value), property.getType(), snapshot.child(property.getName()),
                                logger);
                    }
                } catch (ReflectiveOperationException | RuntimeException e) {
                    logger.error(e, "Could not complete property %s", property.getName());
                }
            }
        }
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                Type argument = arguments[index];
                return argument instanceof WildcardType ? ((WildcardType) argument).getUpperBounds()[0] : argument;
            }
        }
        return Object.class;
    }
}
