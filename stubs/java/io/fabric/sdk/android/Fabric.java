// Stand-in for Fabric (io.fabric.sdk.android), the crash reporting service's entry point, written
// from the app's calls: it starts the given kits, which report nothing here.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Starts no kits and returns a new object each call, unlike Fabric.
     */
    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
