package nl.zalnefen.android.base.firebase.mapper.api;

/**
 * What is being mapped: the class asked for and the database path of the snapshot. Loggers put it in front of their
 * messages.
 */
public class MapperContext {

    private final Class<?> mMappedClass;
    private final String mPath;

    public MapperContext(Class<?> mappedClass, String path) {
        mMappedClass = mappedClass;
        mPath = path;
    }

    /**
     * For example "UserData at /users/abc".
     */
    @Override
    public String toString() {
        return (mMappedClass == null ? "?" : mMappedClass.getSimpleName()) + " at " + mPath;
    }
}
