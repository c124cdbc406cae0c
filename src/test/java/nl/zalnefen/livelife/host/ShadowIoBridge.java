package nl.zalnefen.livelife.host;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix for Robolectric on Java 17: closing a file descriptor (e.g. after ImageView.setImageURI on a file Uri)
 * goes through an interceptor that reaches into java.io.FileDescriptor, which the module system keeps closed. The
 * descriptor is closed the plain Java way instead.
 */
@Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
public class ShadowIoBridge {

    @Implementation
    protected static void closeAndSignalBlockedThreads(FileDescriptor fd) throws IOException {
        if (fd != null && fd.valid()) {
            new FileInputStream(fd).close();
        }
    }
}
