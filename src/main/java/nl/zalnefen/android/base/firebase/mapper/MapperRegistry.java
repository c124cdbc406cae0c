/*
 * Works out once per model class, and caches, the properties that DataSnapshotMapperImpl walks to
 * fill in defaults. describe sorts public instance methods into getters and setters by derived
 * name. It then adds public or defaulted fields up the superclass chain, merging everything under
 * one database name. It keeps only properties that carry a writable default or may hold model
 * objects. Each MappedProperty then reads its value for the recursion into nested objects, or
 * writes its default converted to the target type.
 */
package nl.zalnefen.android.base.firebase.mapper;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import nl.zalnefen.android.base.firebase.mapper.api.PropertyDefault;

/**
 * What the mappers know about each model class, worked out once per class: its properties by database name (from
 * {@link PropertyName}, or the getter, setter or field name), their {@link PropertyDefault} values, and how to read
 * and write them. Properties marked {@link Exclude} are left out.
 */
public class MapperRegistry {

    /** Stands for {@link PropertyDefault.EmptyMap}: each use gets a new empty map. */
    private static final Object EMPTY_MAP = new Object();

    /**
     * Holds each described class for the registry's life; a ConcurrentHashMap so mappers on
     * several threads can share one registry.
     */
    private final Map<Class<?>, List<MappedProperty>> mProperties = new ConcurrentHashMap<>();

    MapperRegistry() {
    }

    List<MappedProperty> getProperties(Class<?> clazz) {
        // Two threads that miss at once both describe the class and the later put wins; both lists
        // are built the same way from the same class, so either serves.
        List<MappedProperty> properties = mProperties.get(clazz);
        if (properties == null) {
            properties = describe(clazz);
            mProperties.put(clazz, properties);
        }
        return properties;
    }

    /**
     * A class whose objects are mapped property by property: not a plain value, collection or platform class.
     */
    static boolean isModelClass(Class<?> clazz) {
        // Interfaces such as List or Map, and enums, are never model classes; nor is Object, whose
        // name starts with java., so a raw or unknown type stops the recursion.
        if (clazz.isPrimitive() || clazz.isEnum() || clazz.isArray() || clazz.isInterface()) {
            return false;
        }
        String name = clazz.getName();
        return !(name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("kotlin."));
    }

    /**
     * Whether values of this class may hold model objects: a model class, a map or a collection.
     */
    static boolean mayHoldModels(Class<?> clazz) {
        // Maps and collections count by assignability, so List, ArrayList and HashMap all qualify
        // even though isModelClass rejects them.
        return Map.class.isAssignableFrom(clazz) || Collection.class.isAssignableFrom(clazz) || isModelClass(clazz);
    }

    private static List<MappedProperty> describe(Class<?> clazz) {
        Map<String, MappedProperty> byName = new LinkedHashMap<>();
        // getMethods gives only public methods, inherited ones included; Object's own methods and
        // bridge methods are skipped so getClass and duplicate generic overrides make no property.
        for (Method method : clazz.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
                    || method.isBridge() || method.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            String name = method.getName();
            // A one-parameter method whose name starts with set is a setter whatever it returns,
            // so setUserName gives userName; overloads such as one taking a Long and one taking a
            // Map join the same property.
            if (method.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3) {
                property(byName, method, name.substring(3)).addSetter(method);
            } else if (method.getParameterTypes().length == 0 && method.getReturnType() != void.class) {
                // getUserName becomes userName; isActive becomes active, but only for a boolean or
                // Boolean result, so an isEmpty returning int is ignored.
                if (name.startsWith("get") && name.length() > 3) {
                    property(byName, method, name.substring(3)).setGetter(method);
                } else if (name.startsWith("is") && name.length() > 2
                        && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    property(byName, method, name.substring(2)).setGetter(method);
                }
            }
        }
        // Fields count when they are public, or when they carry a default for a property.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            // The walk starts at the class itself and climbs, so a subclass field is met before a
            // superclass field of the same name, and setField keeps the first.
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || field.isAnnotationPresent(Exclude.class)
                        || !(Modifier.isPublic(modifiers) || defaultOf(field) != null)) {
                    continue;
                }
                PropertyName propertyName = field.getAnnotation(PropertyName.class);
                // Field names are used as written, not lowercased, so a field named mTitle maps to
                // mTitle unless PropertyName renames it.
                String name = propertyName != null ? propertyName.value() : field.getName();
                MappedProperty property = byName.get(name);
                if (property == null) {
                    property = new MappedProperty(name);
                    byName.put(name, property);
                }
                property.setField(field);
            }
        }
        List<MappedProperty> properties = new ArrayList<>();
        // byName is a LinkedHashMap, so properties keep the order in which they were first found.
        for (MappedProperty property : byName.values()) {
            // A property with neither a writable default nor a type that may hold models has
            // nothing left to do after Firebase's own mapping, so it is dropped; a String without
            // a default, for example.
            if (property.isUseful()) {
                properties.add(property);
            }
        }
        return properties;
    }

    private static MappedProperty property(Map<String, MappedProperty> byName, Method method, String derived) {
        PropertyName propertyName = method.getAnnotation(PropertyName.class);
        // The PropertyName value wins; otherwise only the first letter is lowercased, so getURL
        // gives uRL.
        String name = propertyName != null ? propertyName.value()
                : Character.toLowerCase(derived.charAt(0)) + derived.substring(1);
        MappedProperty property = byName.get(name);
        if (property == null) {
            property = new MappedProperty(name);
            byName.put(name, property);
        }
        return property;
    }

    /**
     * @return the default the element's {@link PropertyDefault} annotation gives, or null without one.
     */
    private static Object defaultOf(AnnotatedElement element) {
        // The kinds are checked in this order and the first annotation found wins; values come
        // back boxed, so PropertyDefault.Int(3) gives Integer 3.
        PropertyDefault.Boolean booleanDefault = element.getAnnotation(PropertyDefault.Boolean.class);
        if (booleanDefault != null) {
            return booleanDefault.value();
        }
        PropertyDefault.Long longDefault = element.getAnnotation(PropertyDefault.Long.class);
        if (longDefault != null) {
            return longDefault.value();
        }
        PropertyDefault.Int intDefault = element.getAnnotation(PropertyDefault.Int.class);
        if (intDefault != null) {
            return intDefault.value();
        }
        PropertyDefault.Double doubleDefault = element.getAnnotation(PropertyDefault.Double.class);
        if (doubleDefault != null) {
            return doubleDefault.value();
        }
        PropertyDefault.String stringDefault = element.getAnnotation(PropertyDefault.String.class);
        if (stringDefault != null) {
            return stringDefault.value();
        }
        // EMPTY_MAP is returned in place of a map, so that convert can give each object its own
        // new map.
        return element.isAnnotationPresent(PropertyDefault.EmptyMap.class) ? EMPTY_MAP : null;
    }

    /**
     * One property of a model class.
     */
    static final class MappedProperty {

        private final String mName;
        /**
         * A property may have several setters, but only one getter, one field and one default.
         */
        private final List<Method> mSetters = new ArrayList<>();
        private Method mGetter;
        private Field mField;
        /**
         * mDefault is non-null when some getter, setter or field carries a default; mDefaultSetter
         * is the setter whose annotation supplied it, if any.
         */
        private Object mDefault;
        private Method mDefaultSetter;

        MappedProperty(String name) {
            mName = name;
        }

        String getName() {
            return mName;
        }

        void addSetter(Method setter) {
            mSetters.add(setter);
            Object value = defaultOf(setter);
            // The first annotated setter fixes the default and overwrites one taken from a getter,
            // so a setter's default beats a getter's, and a getter's beats a field's, whatever
            // order getMethods gives.
            if (value != null && mDefaultSetter == null) {
                mDefault = value;
                mDefaultSetter = setter;
            }
        }

        void setGetter(Method getter) {
            // The first getter is kept unless a later one carries PropertyName, which then
            // replaces it; getActive and isActive, for example, both map to active.
            if (mGetter == null || getter.isAnnotationPresent(PropertyName.class)) {
                mGetter = getter;
            }
            if (mDefault == null) {
                mDefault = defaultOf(getter);
            }
        }

        void setField(Field field) {
            // Only the first field is kept and made accessible, since private fields that carry a
            // default must be written through reflection.
            if (mField == null) {
                mField = field;
                field.setAccessible(true);
            }
            if (mDefault == null) {
                mDefault = defaultOf(field);
            }
        }

        boolean hasDefault() {
            // A default helps only when something can write it, a setter or a field; a default on
            // a getter-only property is never applied.
            return mDefault != null && (!mSetters.isEmpty() || mField != null);
        }

        /**
         * @return the type of the value the property holds, for looking into it; null when it can't be read.
         */
        Type getType() {
            // The getter's generic type is preferred, so a List<Foo> keeps its element type for
            // the recursion in applyDefaults.
            if (mGetter != null) {
                return mGetter.getGenericReturnType();
            }
            return mField != null ? mField.getGenericType() : null;
        }

        boolean isUseful() {
            Type type = getType();
            return hasDefault() || (type != null && mayHoldModels(rawClass(type)));
        }

        Object read(Object target) throws ReflectiveOperationException {
            // Called only after getType returned non-null, so a getter or a field is present.
            return mGetter != null ? mGetter.invoke(target) : mField.get(target);
        }

        /**
         * Writes the default through the setter that carries it (or else the one that suits it), or the field.
         */
        void applyDefault(Object target) throws ReflectiveOperationException {
            // Without an annotated setter, the loop takes the first setter and then switches to
            // each later one that suits the default; with setTags(String) and setTags(Map) and an
            // empty-map default, the Map setter is chosen.
            Method setter = mDefaultSetter;
            if (setter == null) {
                for (Method candidate : mSetters) {
                    if (setter == null || suits(candidate.getParameterTypes()[0])) {
                        setter = candidate;
                    }
                }
            }
            if (setter != null) {
                setter.invoke(target, convert(mDefault, setter.getParameterTypes()[0]));
            } else {
                mField.set(target, convert(mDefault, mField.getType()));
            }
        }

        private boolean suits(Class<?> type) {
            // An empty-map default suits only Map parameters; any other default suits only non-Map
            // ones.
            return mDefault == EMPTY_MAP ? Map.class.isAssignableFrom(type) : !Map.class.isAssignableFrom(type);
        }

        private static Object convert(Object value, Class<?> type) {
            // A new HashMap on each call, so objects never share one default map.
            if (value == EMPTY_MAP) {
                return new HashMap<>();
            }
            // Booleans and Strings pass unchanged; numbers are narrowed or widened to the
            // parameter type, so Int(5) written to a long setter becomes 5L and Double(1.5) to a
            // float setter becomes 1.5f.
            if (!(value instanceof Number)) {
                return value;
            }
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
            if (type == short.class || type == Short.class) {
                return number.shortValue();
            }
            // Other targets, such as Object or byte, get the boxed default as it is.
            return value;
        }
    }

    static Class<?> rawClass(Type type) {
        // Reduces a generic type to its class: List<Foo> gives List, ? extends Foo gives Foo, and
        // a type variable or generic array gives Object, which stops the recursion.
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof java.lang.reflect.ParameterizedType) {
            return rawClass(((java.lang.reflect.ParameterizedType) type).getRawType());
        }
        if (type instanceof java.lang.reflect.WildcardType) {
            return rawClass(((java.lang.reflect.WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }
}
