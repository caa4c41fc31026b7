// Stand-in for Fabric's crash reporting set-up (not rebuilt here): does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Ignores its kits here, unlike Fabric, which initializes them.
     */
    public static void with(Context context, Object... kits) {
    }
}
