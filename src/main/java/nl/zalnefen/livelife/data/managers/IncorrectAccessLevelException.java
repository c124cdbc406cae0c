/*
 * Unchecked exception that records the access level a user has and the level an operation
 * requires, and puts both numbers in its message.
 */
package nl.zalnefen.livelife.data.managers;

public class IncorrectAccessLevelException extends RuntimeException {
    private long mExpected;
    private long mFound;

    /**
     * The argument order is found first, then expected, which is the reverse of the field
     * declarations.
     */
    public IncorrectAccessLevelException(long found, long expected){
        super("User has access level: \"" + found +"\" needed level is: \"" + expected + "\"");
        mExpected = expected;
        mFound = found;
    }

    public long getExpected() {
        return mExpected;
    }

    public long getFound() {
        return mFound;
    }
}
