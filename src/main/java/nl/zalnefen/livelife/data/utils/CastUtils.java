/*
 * Converts loosely typed values, such as numbers read back as Long or Double, into a requested
 * type. castWithBetterError picks a converter by target class, and a value that cannot be
 * converted is reported to Crashlytics with model, property and key in the message, then replaced
 * by a fallback instead of thrown. castToMapWithBetterError applies the same conversion to every
 * value of a string-keyed map.
 */
package nl.zalnefen.livelife.data.utils;

import com.crashlytics.android.Crashlytics;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CastUtils {

    private CastUtils() {
    }

    /**
     * Uses null as the fallback when a cast fails.
     */
    @Nullable
    public static <T> T castWithBetterError(@Nullable Object value, @NonNull Class<T> type, String modelName, String propertyName, String id) {
        return CastUtils.castWithBetterError(value, type, modelName, propertyName, id, null);
    }

    /**
     * A null value returns null whatever the fallback. Only the boxed types Integer, Float,
     * Double, Long, Character, Byte and String get converters; any other type is a plain cast, so
     * a wrong type there yields the fallback.
     */
    @Nullable
    public static <T> T castWithBetterError(@Nullable Object value, Class<T> type, String modelName, String propertyName, String id, T returnValueOnCastError) {
        if (value == null) {
            return null;
        }

        try {
            if (type.equals(Integer.class)) {
                return type.cast(convertToInteger(value));
            } else if (type.equals(Float.class)) {
                return type.cast(convertToFloat(value));
            } else if (type.equals(Double.class)) {
                return type.cast(convertToDouble(value));
            } else if (type.equals(Long.class)) {
                return type.cast(convertToLong(value));
            } else if (type.equals(Character.class)) {
                return type.cast(convertToChar(value));
            } else if (type.equals(Byte.class)) {
                return type.cast(convertToByte(value));
            } else if (type.equals(String.class)) {
                return type.cast(convertToString(value, modelName, propertyName, id));
            } else {
                return type.cast(value);
            }
        } catch (ClassCastException e) {
            // The ClassCastException is kept as suppressed, so the logged report carries both the
            // readable message and the original stack.
            CastUtilsCastException castUtilCastException = new CastUtilsCastException("Unable to cast value \"" + propertyName + "\" from \"" + value.getClass().getName() + "\" to \"" + type.getName() + "\" in model \"" + modelName + "\" with primary key \"" + id + "\"");
            castUtilCastException.addSuppressed(e);
            return shouldThrow(castUtilCastException, returnValueOnCastError);
        }
    }

    /**
     * Passes null as the fallback for each failed entry.
     */
    @Nullable
    public static <V> Map<String, V> castToMapWithBetterError(@Nullable Map<String, ?> value, Class<V> type, String modelName, String propertyName, String id) {
        return castToMapWithBetterError(value, type, modelName, propertyName, id, null);
    }

    /**
     * A null map gives an empty immutable map rather than null. Each entry is converted on its
     * own, so one bad entry gets the fallback while the rest convert normally.
     */
    @Nullable
    public static <V> Map<String, V> castToMapWithBetterError(@Nullable Map<String, ?> value, Class<V> type, String modelName, String propertyName, String id, V returnValueOnCastError) {
        if (value == null) {
            return Collections.emptyMap();
        }

        Map<String, V> newMap = new HashMap<>(value.size());

        // Tracks the entry being converted so the catch can name its class in the message.
        Object castValue = new Object();
        try {
            for (Map.Entry<String, ?> entry : value.entrySet()) {
                String entryKey = entry.getKey();
                castValue = entry.getValue();
                V newValue = castWithBetterError(castValue, type, modelName, propertyName, id, returnValueOnCastError);
                newMap.put(entryKey, newValue);
            }

            return newMap;
        } catch (Exception e) {
            CastUtilsCastException castUtilCastException = new CastUtilsCastException("" +
                    "Unable to cast value \"" + propertyName + "\" from \""
                    + (castValue != null ? castValue.getClass().getName() : "null")
                    + "\" to \"" + type.getName() + "\" for map \"" + "Map<" + String.class.getName() + ", " + type.getName() + ">\" in model \""
                    + modelName + "\" with primary key \"" + id + "\"");
            castUtilCastException.addSuppressed(e);
            // On an exception not handled inside castWithBetterError, the entries converted so far
            // are returned, not the fallback value.
            return shouldThrow(castUtilCastException, newMap);
        }
    }

    /**
     * It never throws: it logs the exception to Crashlytics, prints its trace and returns the
     * fallback.
     */
    private static <T> T shouldThrow(RuntimeException exception, T returnValueOnCastError) {
        Crashlytics.logException(exception);
        exception.printStackTrace();
        return returnValueOnCastError;
    }

    /**
     * Narrowing follows Java casts: a Double 3.9 becomes 3 and a Long 4294967297 becomes 1. An
     * Integer falls through to the final cast and unboxes unchanged; any other class, such as
     * String, throws ClassCastException back to the caller's catch.
     */
    private static int convertToInteger(Object firebaseNumber) {
        if (firebaseNumber instanceof Long) {
            return ((int) (long) (Long) firebaseNumber);
        } else if (firebaseNumber instanceof Float) {
            return (int) (float) (Float) firebaseNumber;
        } else if (firebaseNumber instanceof Double) {
            return ((int) (double) (Double) firebaseNumber);
        } else if (firebaseNumber instanceof Character) {
            return (Character) firebaseNumber;
        } else if (firebaseNumber instanceof Byte) {
            return (Byte) firebaseNumber;
        }

        return ((int) firebaseNumber);
    }

    /**
     * Long and Integer widen to float and may lose precision; a Double is rounded to the nearest
     * float. A Float unboxes through the final cast.
     */
    private static float convertToFloat(Object firebaseNumber) {
        if (firebaseNumber instanceof Long) {
            return (Long) firebaseNumber;
        } else if (firebaseNumber instanceof Integer) {
            return (Integer) firebaseNumber;
        } else if (firebaseNumber instanceof Double) {
            return (float) (double) (Double) firebaseNumber;
        } else if (firebaseNumber instanceof Character) {
            return (Character) firebaseNumber;
        } else if (firebaseNumber instanceof Byte) {
            return (Byte) firebaseNumber;
        }

        return (float) firebaseNumber;
    }

    /**
     * Each listed type widens to double, with only large Long values losing precision; a Double
     * unboxes through the final cast.
     */
    private static double convertToDouble(Object firebaseNumber) {
        if (firebaseNumber instanceof Long) {
            return (Long) firebaseNumber;
        } else if (firebaseNumber instanceof Float) {
            return (Float) firebaseNumber;
        } else if (firebaseNumber instanceof Integer) {
            return (Integer) firebaseNumber;
        } else if (firebaseNumber instanceof Character) {
            return (Character) firebaseNumber;
        } else if (firebaseNumber instanceof Byte) {
            return (Byte) firebaseNumber;
        }

        return (double) firebaseNumber;
    }

    /**
     * Floating values truncate toward zero, so 2.7 becomes 2 and -2.7 becomes -2; a Long unboxes
     * through the final cast.
     */
    private static long convertToLong(Object firebaseNumber) {
        if (firebaseNumber instanceof Integer) {
            return (Integer) firebaseNumber;
        } else if (firebaseNumber instanceof Float) {
            return (long) (float) (Float) firebaseNumber;
        } else if (firebaseNumber instanceof Double) {
            return (long) (double) (Double) firebaseNumber;
        } else if (firebaseNumber instanceof Character) {
            return (Character) firebaseNumber;
        } else if (firebaseNumber instanceof Byte) {
            return (Byte) firebaseNumber;
        }

        return (long) firebaseNumber;
    }

    /**
     * Numbers become the char with that code, keeping only the low 16 bits: Integer 65 becomes
     * 'A', and Integer 65601 also becomes 'A'. A negative Byte such as -1 sign-extends to char
     * 65535.
     */
    private static char convertToChar(Object firebaseNumber) {
        if (firebaseNumber instanceof Long) {
            return (char) (long) (Long) firebaseNumber;
        } else if (firebaseNumber instanceof Float) {
            return (char) (float) (Float) firebaseNumber;
        } else if (firebaseNumber instanceof Double) {
            return (char) (double) (Double) firebaseNumber;
        } else if (firebaseNumber instanceof Integer) {
            return (char) (int) (Integer) firebaseNumber;
        } else if (firebaseNumber instanceof Byte) {
            return (char) (byte) (Byte) firebaseNumber;
        }

        return (char) firebaseNumber;
    }

    /**
     * Only the low 8 bits survive: Integer 300 becomes 44 and Character 'A' becomes 65.
     */
    private static byte convertToByte(Object firebaseNumber) {
        if (firebaseNumber instanceof Long) {
            return (byte) (long) (Long) firebaseNumber;
        } else if (firebaseNumber instanceof Float) {
            return (byte) (float) (Float) firebaseNumber;
        } else if (firebaseNumber instanceof Double) {
            return (byte) (double) (Double) firebaseNumber;
        } else if (firebaseNumber instanceof Character) {
            return (byte) (char) (Character) firebaseNumber;
        } else if (firebaseNumber instanceof Integer) {
            return (byte) (int) (Integer) firebaseNumber;
        }

        return (byte) firebaseNumber;
    }

    /**
     * A non-String is not rejected: the mismatch is logged as a warning and its toString() is
     * returned, so Long 42 yields "42".
     */
    private static String convertToString(Object firebaseString, String modelName, String propertyName, String id) {
        if (firebaseString instanceof String) {
            return (String) firebaseString;
        }

        CastUtilsCastException castUtilCastException = new CastUtilsCastException("" +
                "Warning casting \"" + propertyName + "\" from \"" + (firebaseString != null ? firebaseString.getClass().getName() : "null")
                + "\" to \"" + String.class.getName() + "\" in model \"" + modelName + "\" with primary key \"" + id + "\"");
        return shouldThrow(castUtilCastException, firebaseString != null ? firebaseString.toString() : null);
    }

}
