// Stand-in for the Pangle/bytedance ad SDK: the "dislike" menu's callback (never shown here).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {

        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
