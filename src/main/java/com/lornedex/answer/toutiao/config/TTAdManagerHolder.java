package com.lornedex.answer.toutiao.config;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the one ad manager that every screen asks for its ad loaders.
 */
public class TTAdManagerHolder {

    /**
     * Created once, when the class loads; every get() returns this same instance.
     */
    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager get() {
        return manager;
    }
}
