// Stand-in for Fabric (served only by Fabric's own repository): keeps the kits it was started with.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static List<Kit> sKits = Collections.emptyList();

    public static void with(Context context, Kit... kits) {
        sKits = Arrays.asList(kits);
    }
}
