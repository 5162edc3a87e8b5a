// Stand-in for the Pangle/bytedance ad SDK: the constants the app passes to it.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    /** Portrait video orientation. */
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }

    /** Scene in which a reward video is shown. */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
