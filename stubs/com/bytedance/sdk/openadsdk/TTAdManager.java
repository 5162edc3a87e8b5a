// Stand-in for the Pangle/bytedance ad SDK: the manager that hands out ad loaders. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /** Returns a loader whose every request succeeds at once; banner views use this context. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** Asks for nothing: the stand-in needs no permissions. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
