// Stand-in for Firebase Realtime Database (not served here): typed reading of nodes and the mapping of app classes
// through their getters, setters and public fields (@PropertyName, @Exclude, @IgnoreExtraProperties).
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Beans {

    private static final String TAG = "FirebaseDatabase";
    private static final Map<Class<?>, Beans> CACHE = new ConcurrentHashMap<>();

    private final Class<?> type;
    private final boolean ignoreExtra;
    /** Property name to the getter or public field that reads it. */
    private final Map<String, Member> readers = new LinkedHashMap<>();
    /** Property name to the setters and public fields that can write it. */
    private final Map<String, List<Member>> writers = new LinkedHashMap<>();

    static Beans of(Class<?> type) {
        Beans beans = CACHE.get(type);
        if (beans == null) {
            beans = new Beans(type);
            CACHE.put(type, beans);
        }
        return beans;
    }

    private Beans(Class<?> type) {
        this.type = type;
        this.ignoreExtra = type.isAnnotationPresent(IgnoreExtraProperties.class);
        for (Method m : type.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class || m.isBridge()
                    || m.isSynthetic() || m.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            String name = m.getName();
            int params = m.getParameterTypes().length;
            if (params == 0 && m.getReturnType() != void.class) {
                String property = null;
                if (name.startsWith("get") && name.length() > 3) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                    property = name.substring(2);
                }
                if (property != null) {
                    putReader(propertyName(m, decapitalize(property)), m);
                }
            } else if (params == 1 && name.startsWith("set") && name.length() > 3) {
                addWriter(propertyName(m, decapitalize(name.substring(3))), m);
            }
        }
        for (Field f : type.getFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            String property = propertyName(f, f.getName());
            putReader(property, f);
            if (!Modifier.isFinal(mod)) {
                addWriter(property, f);
            }
        }
    }

    private void putReader(String property, Member member) {
        Member present = readers.get(property);
        // When two getters map to one property, this stub never fails: it keeps the first one
        // found unless a later one carries @PropertyName. Firebase throws a DatabaseException for
        // conflicting getters.
        if (present == null || (!named(present) && named(member))) {
            readers.put(property, member);
        }
    }

    private void addWriter(String property, Member member) {
        List<Member> list = writers.get(property);
        if (list == null) {
            list = new ArrayList<>();
            writers.put(property, list);
        }
        list.add(member);
    }

    private static boolean named(Member member) {
        return ((AnnotatedElement) member).isAnnotationPresent(PropertyName.class);
    }

    private static String propertyName(AnnotatedElement element, String derived) {
        PropertyName name = element.getAnnotation(PropertyName.class);
        return name != null ? name.value() : derived;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /** The properties of an object, by their database names. */
    Map<String, Object> read(Object bean) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Member> e : readers.entrySet()) {
            Member member = e.getValue();
            try {
                Object value = member instanceof Method ? ((Method) member).invoke(bean) : ((Field) member).get(bean);
                values.put(e.getKey(), value);
            } catch (InvocationTargetException ex) {
                throw new DatabaseException("Reading property " + e.getKey() + " of " + type.getName() + " failed", ex.getCause());
            } catch (IllegalAccessException ex) {
                throw new DatabaseException("Can't read property " + e.getKey() + " of " + type.getName(), ex);
            }
        }
        return values;
    }

    /** A new object of this class filled from a map node. */
    Object create(Map<String, Object> node) {
        Object bean = newInstance();
        for (Map.Entry<String, Object> e : node.entrySet()) {
            List<Member> candidates = writers.get(e.getKey());
            if (candidates == null) {
                if (!ignoreExtra) {
                    Log.w(TAG, "No setter or public field for \"" + e.getKey() + "\" on " + type.getName());
                }
                continue;
            }
            Member member = pick(candidates, e.getValue());
            Type target = member instanceof Method
                    ? ((Method) member).getGenericParameterTypes()[0] : ((Field) member).getGenericType();
            Object value;
            try {
                value = convert(e.getValue(), target);
            } catch (DatabaseException ex) {
                throw new DatabaseException("Property \"" + e.getKey() + "\" of " + type.getName() + ": " + ex.getMessage(), ex);
            }
            if (value == null && rawClass(target).isPrimitive()) {
                continue;
            }
            try {
                if (member instanceof Method) {
                    ((Method) member).invoke(bean, value);
                } else {
                    ((Field) member).set(bean, value);
                }
            } catch (InvocationTargetException ex) {
                throw new DatabaseException("Setting property " + e.getKey() + " of " + type.getName() + " failed", ex.getCause());
            } catch (IllegalAccessException ex) {
                throw new DatabaseException("Can't set property " + e.getKey() + " of " + type.getName(), ex);
            }
        }
        return bean;
    }

    private Object newInstance() {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            throw new DatabaseException(type.getName() + " is abstract and can't be created from the database");
        }
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException(type.getName() + " has no constructor without arguments");
        } catch (InvocationTargetException e) {
            throw new DatabaseException("Creating " + type.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't create " + type.getName(), e);
        }
    }

    /** Of overloaded setters, the one whose parameter suits the stored value best; a named one wins a tie. */
    private static Member pick(List<Member> candidates, Object node) {
        // Here several setters for one property are settled by score. Firebase instead throws when
        // a class has more than one setter overload with the same name.
        Member best = null;
        int bestScore = -1;
        for (Member member : candidates) {
            Class<?> raw = member instanceof Method
                    ? ((Method) member).getParameterTypes()[0] : ((Field) member).getType();
            int score = 2 * suits(raw, node) + (named(member) ? 1 : 0);
            if (score > bestScore) {
                best = member;
                bestScore = score;
            }
        }
        return best;
    }

    private static int suits(Class<?> raw, Object node) {
        if (raw == Object.class) {
            return 1;
        }
        Class<?> boxed = box(raw);
        if (node instanceof Map) {
            if (Map.class.isAssignableFrom(raw)) {
                return 3;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                return 2;
            }
            return isPlain(boxed) ? 0 : 3;
        }
        if (node instanceof String) {
            return boxed == String.class || raw.isEnum() ? 3 : 0;
        }
        if (node instanceof Boolean) {
            return boxed == Boolean.class ? 3 : 0;
        }
        return Number.class.isAssignableFrom(boxed) ? 3 : 0;
    }

    private static boolean isPlain(Class<?> boxed) {
        return boxed == String.class || boxed == Boolean.class || Number.class.isAssignableFrom(boxed) || boxed.isEnum()
                || Collection.class.isAssignableFrom(boxed) || boxed.isArray();
    }

    // ---- nodes to typed values

    /** A node read as the given type: numbers converted, maps and lists filled element by element, objects created. */
    static Object convert(Object node, Type target) {
        if (node == null) {
            return null;
        }
        Class<?> raw = rawClass(target);
        Class<?> boxed = box(raw);
        if (raw == Object.class) {
            return Values.plain(node);
        }
        if (boxed == String.class) {
            if (node instanceof String) {
                return node;
            }
            throw mismatch(node, raw);
        }
        if (boxed == Boolean.class) {
            if (node instanceof Boolean) {
                return node;
            }
            throw mismatch(node, raw);
        }
        if (Number.class.isAssignableFrom(boxed)) {
            if (node instanceof Number) {
                return toNumber((Number) node, boxed);
            }
            throw mismatch(node, raw);
        }
        if (raw.isEnum()) {
            if (node instanceof String) {
                for (Object constant : raw.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(node)) {
                        return constant;
                    }
                }
                throw new DatabaseException("\"" + node + "\" is no constant of " + raw.getName());
            }
            throw mismatch(node, raw);
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(node instanceof Map) || !raw.isAssignableFrom(LinkedHashMap.class)) {
                throw mismatch(node, raw);
            }
            // The declared key type is never checked, so any Map target is filled with String
            // keys. Firebase accepts only maps with String keys and throws for any other key type.
            Type valueType = typeArgument(target, 1);
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : Values.asNodeMap(node).entrySet()) {
                map.put(e.getKey(), convert(e.getValue(), valueType));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Collection<Object> collection;
            if (raw.isAssignableFrom(ArrayList.class)) {
                collection = new ArrayList<>();
            } else if (raw.isAssignableFrom(LinkedHashSet.class)) {
                collection = new LinkedHashSet<>();
            } else {
                throw mismatch(node, raw);
            }
            if (!(node instanceof Map)) {
                throw mismatch(node, raw);
            }
            Type elementType = typeArgument(target, 0);
            for (Object child : Values.asNodeMap(node).values()) {
                collection.add(convert(child, elementType));
            }
            return collection;
        }
        if (raw.isArray()) {
            throw new DatabaseException("Arrays can't be read from the database, use a List: " + raw.getName());
        }
        if (!(node instanceof Map)) {
            throw mismatch(node, raw);
        }
        return of(raw).create(Values.asNodeMap(node));
    }

    private static Object toNumber(Number n, Class<?> boxed) {
        if (boxed == Double.class) {
            return n.doubleValue();
        }
        if (boxed == Float.class) {
            return n.floatValue();
        }
        long whole;
        if (n instanceof Long) {
            whole = n.longValue();
        } else {
            double d = n.doubleValue();
            if (d != Math.rint(d) || Math.abs(d) >= 9.2e18) {
                throw new DatabaseException("Can't read " + d + " as " + boxed.getSimpleName());
            }
            whole = (long) d;
        }
        if (boxed == Long.class) {
            return whole;
        }
        if (boxed == Integer.class && whole == (int) whole) {
            return (int) whole;
        }
        if (boxed == Short.class && whole == (short) whole) {
            return (short) whole;
        }
        if (boxed == Byte.class && whole == (byte) whole) {
            return (byte) whole;
        }
        throw new DatabaseException("Can't read " + whole + " as " + boxed.getSimpleName());
    }

    private static DatabaseException mismatch(Object node, Class<?> target) {
        String found = node instanceof Map ? "a map" : node.getClass().getSimpleName() + " " + node;
        return new DatabaseException("Can't read " + found + " as " + target.getName());
    }

    static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return bounds.length == 0 ? Object.class : rawClass(bounds[0]);
        }
        throw new DatabaseException("Unsupported type " + type);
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

    static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }
}
