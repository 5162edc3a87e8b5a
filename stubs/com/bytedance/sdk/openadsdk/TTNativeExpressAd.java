// Stand-in for the Pangle/bytedance ad SDK: a banner ("express") ad. render() reports
// onRenderSuccess with a plain grey strip reading "广告", sized as the slot asked (dp to px).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    /** The stand-in shows one banner, so there is nothing to rotate. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in has no dislike menu, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /** Builds the banner view and reports onRenderSuccess with the accepted size in dp. */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(createView(), adSlot.getExpressViewAcceptedWidth(),
                    adSlot.getExpressViewAcceptedHeight());
        }
    }

    private View createView() {
        float density = context.getResources().getDisplayMetrics().density;
        float width = adSlot.getExpressViewAcceptedWidth();
        float height = adSlot.getExpressViewAcceptedHeight();
        TextView text = new TextView(context);
        text.setText("广告");
        text.setTextSize(14);
        text.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        text.setBackgroundColor(Color.rgb(0xCC, 0xCC, 0xCC));
        text.setGravity(Gravity.CENTER);
        text.setLayoutParams(new ViewGroup.LayoutParams(
                width > 0 ? Math.round(width * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? Math.round(height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
