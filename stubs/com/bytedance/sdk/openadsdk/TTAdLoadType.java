// Stand-in for the Pangle/bytedance ad SDK: whether a request is a real-time load or a preload.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
