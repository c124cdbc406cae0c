/*
 * Groups the annotations that give a mapped property its default: one per kind of value, plus an
 * empty-map marker. MapperRegistry reads them from getters, setters and fields, and writes the
 * value when the snapshot lacks the property.
 */
package nl.zalnefen.android.base.firebase.mapper.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The value a mapped property takes when its field is absent from the snapshot.
 */
public final class PropertyDefault {

    private PropertyDefault() {
    }

    /**
     * Runtime retention is what lets the registry find these annotations by reflection; Int, Long
     * and Double values are converted to the setter or field type when written.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD})
    public @interface Boolean {
        boolean value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD})
    public @interface Long {
        long value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD})
    public @interface Int {
        int value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD})
    public @interface Double {
        double value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD})
    public @interface String {
        java.lang.String value();
    }

    /** An absent map becomes an empty map. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.FIELD})
    public @interface EmptyMap {
    }
}
