/*
 * Shows a two-column grid of wheel colour palettes, saves the palette the user taps, and tells the
 * rest of the app to redraw, sometimes only after a rewarded video ad. A tap stores the chosen
 * array in current, then a remote visibility check picks either createVideo or an immediate
 * changeTheme. createVideo repeats that check, loads and shows a rewarded video through the
 * imported ad SDK, and calls changeTheme when the ad is closed or cannot be loaded. changeTheme
 * stores the palette as JSON, sends a local broadcast and finishes the activity, so current must
 * be set before either path runs.
 */
package com.lornedex.answer.view.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.lornedex.answer.R;
import com.lornedex.answer.adapter.WheelThemeAdapter;
import com.lornedex.answer.toutiao.config.TTAdManagerHolder;
import com.lornedex.answer.utils.AdRequest;
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.utils.UtilConstants;
import com.lornedex.answer.view.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class WheelThemeActivity extends BaseActivity {
    private RecyclerView recycler;
    /**
     * One palette per grid cell, in the same order as adapter positions, so a clicked position
     * indexes straight into this list.
     */
    private List<Integer[]> list;
    /**
     * Palette from the most recent tap. It stays null until the first tap, and changeTheme does
     * nothing while it is null.
     */
    private Integer[] current;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created once in onCreate from the shared holder and used only by createVideo to request the
     * rewarded video.
     */
    private TTAdNative mTTAdNative;
    /**
     * Loading dialog for the ad request. It is closed when the ad appears, when loading or
     * playback fails, or when the check says no ad.
     */
    private LoadingDialog dialog;
    /**
     * Builds the palette list and the grid, and wires item clicks to the ad check. Every palette
     * is built here before the adapter is created, so the adapter sees the complete list from its
     * first bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_theme);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        recycler = findViewById(R.id.recycler);
        // A span count of 2 puts two palettes on each row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycler.setLayoutManager(layoutManager);
        // 设置添加或删除item时的动画，这里使用默认动画
        recycler.setItemAnimator( new DefaultItemAnimator());
        list = new ArrayList<>();
        // The shared default palette always comes first, at position 0.
        list.add(UtilConstants.Wheel.defaultThemeColor);
        // Each palette below repeats a short cycle of colours, and the arrays differ in length.
        // This one alternates two colours across 20 entries, and the next one does the same.
        list.add(new Integer[]{
                Color.parseColor("#EF9200"),Color.parseColor("#EED001"),
                Color.parseColor("#EF9200"), Color.parseColor("#EED001"), Color.parseColor("#EF9200"),
                Color.parseColor("#EED001"), Color.parseColor("#EF9200"), Color.parseColor("#EED001"),
                Color.parseColor("#EF9200"), Color.parseColor("#EED001"), Color.parseColor("#EF9200"),
                Color.parseColor("#EED001"), Color.parseColor("#EF9200"), Color.parseColor("#EED001"),
                Color.parseColor("#EF9200"), Color.parseColor("#EED001"), Color.parseColor("#EF9200"),
                Color.parseColor("#EED001"), Color.parseColor("#EF9200"), Color.parseColor("#EED001")});
        list.add(new Integer[]{
                Color.parseColor("#F51646"),Color.parseColor("#FFF7D7"),Color.parseColor("#F51646"), Color.parseColor("#FFF7D7"),
                Color.parseColor("#F51646"), Color.parseColor("#FFF7D7"), Color.parseColor("#F51646"), Color.parseColor("#FFF7D7"),
                Color.parseColor("#F51646"), Color.parseColor("#FFF7D7"), Color.parseColor("#F51646"), Color.parseColor("#FFF7D7"),
                Color.parseColor("#F51646"), Color.parseColor("#FFF7D7"), Color.parseColor("#F51646"), Color.parseColor("#FFF7D7"),
                Color.parseColor("#F51646"), Color.parseColor("#FFF7D7"), Color.parseColor("#F51646"), Color.parseColor("#FFF7D7")});
        // A three-colour cycle repeated six times gives 18 entries.
        list.add(new Integer[]{
                Color.parseColor("#E5D47A"), Color.parseColor("#F36E21"), Color.parseColor("#27B1CE"), Color.parseColor("#E5D47A"),
                Color.parseColor("#F36E21"), Color.parseColor("#27B1CE"), Color.parseColor("#E5D47A"), Color.parseColor("#F36E21"),
                Color.parseColor("#27B1CE"), Color.parseColor("#E5D47A"), Color.parseColor("#F36E21"), Color.parseColor("#27B1CE"),
                Color.parseColor("#E5D47A"), Color.parseColor("#F36E21"), Color.parseColor("#27B1CE"), Color.parseColor("#E5D47A"),
                Color.parseColor("#F36E21"), Color.parseColor("#27B1CE"),
               });
        // A six-colour cycle repeated three times, again 18 entries.
        list.add(new Integer[]{
                Color.parseColor("#FECFBB"),Color.parseColor("#FF97A6"),Color.parseColor("#FC8C64"), Color.parseColor("#FFB88E"),
                Color.parseColor("#FFF0BA"), Color.parseColor("#FCD353"), Color.parseColor("#FECFBB"), Color.parseColor("#FF97A6"),
                Color.parseColor("#FC8C64"), Color.parseColor("#FFB88E"), Color.parseColor("#FFF0BA"), Color.parseColor("#FCD353"),
                Color.parseColor("#FECFBB"), Color.parseColor("#FF97A6"), Color.parseColor("#FC8C64"), Color.parseColor("#FFB88E"),
                Color.parseColor("#FFF0BA"), Color.parseColor("#FCD353"),});
        // A five-colour cycle repeated six times gives 30 entries, the longest palette here.
        list.add(new Integer[]{
                Color.parseColor("#6BAB9C"),Color.parseColor("#F99383"),Color.parseColor("#DF6B77"), Color.parseColor("#5773DE"),
                Color.parseColor("#394D78"), Color.parseColor("#6BAB9C"), Color.parseColor("#F99383"), Color.parseColor("#DF6B77"),
                Color.parseColor("#5773DE"), Color.parseColor("#394D78"), Color.parseColor("#6BAB9C"), Color.parseColor("#F99383"),
                Color.parseColor("#DF6B77"), Color.parseColor("#5773DE"), Color.parseColor("#394D78"), Color.parseColor("#6BAB9C"),
                Color.parseColor("#F99383"), Color.parseColor("#DF6B77"), Color.parseColor("#5773DE"), Color.parseColor("#394D78"),
                Color.parseColor("#6BAB9C"), Color.parseColor("#F99383"), Color.parseColor("#DF6B77"), Color.parseColor("#5773DE"),
                Color.parseColor("#394D78"), Color.parseColor("#6BAB9C"), Color.parseColor("#F99383"), Color.parseColor("#DF6B77"),
                Color.parseColor("#5773DE"), Color.parseColor("#394D78")
        });
        // A four-colour cycle repeated six times gives 24 entries.
        list.add(new Integer[]{
                Color.parseColor("#1B295E"),Color.parseColor("#254492"),Color.parseColor("#ABDDFC"), Color.parseColor("#F8DA7C"),
                Color.parseColor("#1B295E"), Color.parseColor("#254492"), Color.parseColor("#ABDDFC"), Color.parseColor("#F8DA7C"),
                Color.parseColor("#1B295E"), Color.parseColor("#254492"), Color.parseColor("#ABDDFC"), Color.parseColor("#F8DA7C"),
                Color.parseColor("#1B295E"), Color.parseColor("#254492"), Color.parseColor("#ABDDFC"), Color.parseColor("#F8DA7C"),
                Color.parseColor("#1B295E"), Color.parseColor("#254492"), Color.parseColor("#ABDDFC"), Color.parseColor("#F8DA7C"),
                Color.parseColor("#1B295E"), Color.parseColor("#254492"), Color.parseColor("#ABDDFC"), Color.parseColor("#F8DA7C"),
        });
        // The adapter gets the same list reference that onItemClick reads, so the two never
        // disagree about which palette sits at a position.
        WheelThemeAdapter wheelThemeAdapter = new WheelThemeAdapter(this,R.layout.wheel_theme_item,list);
        recycler.setAdapter(wheelThemeAdapter);
        wheelThemeAdapter.setOnWheelListener(new WheelThemeAdapter.WheelListener() {
            @Override
            public void onItemClick(View view, int position) {
                        // Set before the asynchronous check, so whichever branch runs later finds
                        // the palette already chosen.
                        current = list.get(position);
                AdRequest adRequest = new AdRequest();
                // The remote switch decides whether picking a palette costs an ad. When it reports
                // visible, the ad flow runs; otherwise the palette is applied at once.
                adRequest.AdControlVisible("YOUR_AD_CONTROL_ID", new AdRequest.HttpCallbackListener() {
                    @Override
                    public void onFinish(Boolean visible) {
                        if (visible){
                            createVideo();
                        }else {
                            changeTheme();
                        }
                    }


                    @Override
                    public void onError(Exception e) {


                    }
                });
            }
        });

    }

    /**
     * Applies the chosen palette by saving it, notifying listeners and closing this screen.
     */
    private void changeTheme() {
        if (current!=null){
            // Gson writes the Integer array as a JSON array of ARGB ints. These come out negative
            // because parseColor sets the alpha byte to FF, so any reader must parse the values
            // back as ints.
            String json = new Gson().toJson(current);
            SpUtils.putString(this,"theme_color",json);
            Intent mRefreshIntent = new Intent();
            // Receivers registered for the action "updateDecisionItem" get this intent with the
            // boolean extra "them_color" set to true.
            mRefreshIntent.putExtra("them_color", true);
            mRefreshIntent.setAction("updateDecisionItem");
            localBroadcastManager.sendBroadcast(mRefreshIntent);
            // Finishes only after the value is saved and the broadcast is sent, so the screen
            // underneath can redraw with the new palette.
            finish();

        }
    }
    /**
     * Shows a loading dialog, then checks the ad switch again. A visible result starts a rewarded
     * video load, and any other outcome applies the theme and closes the dialog.
     */
    public void createVideo() {
        dialog = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        dialog.show();
        AdRequest adRequest = new AdRequest();
        adRequest.AdControlVisible("YOUR_AD_CONTROL_ID", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean visible) {
                if (visible){
                    //step2:创建广告请求参数AdSlot
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId("YOUR_REWARD_VIDEO_CODE_ID") //广告位id
                            .setMediaExtra("media_extra") //附加参数
                            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向：竖屏
                            .setAdLoadType(TTAdLoadType.PRELOAD)
                            .build();

                    //step3:调用loadRewardVideoAd异步请求广告，在callback中返回的广告素材进行渲染
                    mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

                        @Override
                        public void onError(int code, String message) {
                            // A failed load still applies the palette, so the user is not blocked
                            // by a missing ad.
                            Log.e("WheelThemeActivity", "Callback --> onError: " + code + ", " + message);
                            changeTheme();
                            dialog.dismiss();
                        }

                        //视频广告素材加载到，如title,视频url等，此时还没有视频帧的数据。
                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                            //step5:设置广告互动监听回调
                            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                                @Override
                                public void onAdShow() {
                                    // The spinner is dismissed only once the ad is actually on
                                    // screen.
                                    dialog.dismiss();

                                }

                                @Override
                                public void onAdVideoBarClick() {

                                }


                                //用户关闭视频广告
                                @Override
                                public void onAdClose() {
                                    // The palette is applied when the user closes the ad. No
                                    // completion or reward result is checked, because
                                    // onRewardVerify and onVideoComplete do nothing.
                                    changeTheme();
                                }

                                //视频播放完成回调
                                @Override
                                public void onVideoComplete() {

                                }

                                @Override
                                public void onVideoError() {
                                    // A playback error only closes the dialog; the palette is
                                    // applied on this path only if onAdClose also fires.
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                }


                                @Override
                                public void onSkippedVideo() {
                                }
                            });

                        }
                        // This no-argument overload does nothing. Showing is done by the overload
                        // that receives the ad, which runs once its video frames are fully cached.
                        @Override
                        public void onRewardVideoCached() {

                        }
                        //视频广告完全加载完毕，视频帧的数据全部加载完毕，这时候调用播放接口会流畅不卡顿，不会有贴片广告出现
                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd ad) {
                            //step6:在获取到广告后展示
                            ad.showRewardVideoAd(WheelThemeActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        }
                    });
                }else {
                    // The switch is off here, so the palette is applied straight away with no ad.
                    changeTheme();
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed switch request falls back to applying the palette, the same as the off
                // case.
                changeTheme();
                dialog.dismiss();
            }
        });

    }
}
