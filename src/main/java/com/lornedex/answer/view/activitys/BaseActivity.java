/*
 * Base screen shared by the app's activities. It locks the screen to portrait, creates its own ad
 * loader in onCreate and supplies a skinnable AppCompat delegate. On every onResume, if
 * MyApplication.isActive() is true, it checks the remote full-screen control and, when that
 * reports true, loads a full-screen video and shows it as soon as it loads. Any exception thrown
 * while starting that check is caught and printed, so the resume still completes.
 */
package com.lornedex.answer.view.activitys;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lornedex.answer.MyApplication;
import com.lornedex.answer.toutiao.config.TTAdManagerHolder;
import com.lornedex.answer.utils.AdRequest;

public class BaseActivity extends AppCompatActivity {

    /**
     * Private, so subclasses that need ads create their own loader.
     */
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Created in onCreate, before onResume can call loadNewCha.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including a return from another screen, so the full-screen
            // video can appear more than once.
            if (MyApplication.isActive()){
                new AdRequest().AdControlVisible("YOUR_FULL_SCREEN_AD_CONTROL_ID", new AdRequest.HttpCallbackListener() {
                    @Override
                    public void onFinish(Boolean state) {
                        if (state){
                            loadNewCha("YOUR_FULL_SCREEN_CODE_ID");
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-screen slot for the given code id and shows the video on the load callback,
     * without waiting for caching. A load error is ignored.
     */
    private void loadNewCha(String adId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId) //广告位id
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)//推荐使用
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                ttFullScreenVideoAd.showFullScreenVideoAd(BaseActivity.this);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });

    }

    /**
     * Each call goes to SkinAppCompatDelegateImpl.get, so all AppCompat work in subclasses passes
     * through the skin delegate.
     */
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

}
