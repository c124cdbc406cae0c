package nl.zalnefen.android.base.firebase.mapper;

import androidx.annotation.Nullable;

import nl.zalnefen.android.base.firebase.mapper.api.MapperContext;

import timber.log.Timber;

/**
 * Logs what goes wrong while mapping to Timber, each message prefixed with what was being mapped.
 */
public class TimberMapperLogger {

    @Nullable
    private final MapperContext mContext;

    public TimberMapperLogger(@Nullable MapperContext context) {
        mContext = context;
    }

    public void error(String message, Object... args) {
        Timber.e("%s", createPrefix() + String.format(message, args));
    }

    public void error(Throwable throwable, String message, Object... args) {
        Timber.e(throwable, "%s", createPrefix() + String.format(message, args));
    }

    public void error(Throwable throwable) {
        Timber.e(throwable, "%s", createPrefix() + throwable.getMessage());
    }

    /**
     * @return for example "[UserData at /users/abc] ", or "" without a context.
     */
    protected String createPrefix() {
        return mContext == null ? "" : "[" + mContext + "] ";
    }

    /**
     * Makes the logger for one mapping.
     */
    public static class Factory {

        public TimberMapperLogger create(MapperContext context) {
            return new TimberMapperLogger(context);
        }
    }
}
