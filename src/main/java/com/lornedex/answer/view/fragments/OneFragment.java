/*
 * Runs the main ask screen: three images spin continuously and a button leads to
 * AnswerResultActivity. A persisted counter under "ask_num" decides the path. When the counter is
 * a multiple of three, createVideo asks AdRequest whether a reward video should play, loads one
 * and opens the result after the ad closes. Otherwise the counter is bumped and the result opens
 * at once. Most failure paths in createVideo still open the result screen.
 */
package com.lornedex.answer.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lornedex.answer.R;
import com.lornedex.answer.toutiao.config.TTAdManagerHolder;
import com.lornedex.answer.utils.AdRequest;
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.view.activitys.AnswerResultActivity;
import com.lornedex.answer.view.widget.LoadingDialog;

public class OneFragment extends BaseFragment implements View.OnClickListener {

    private ImageView yuan_one;
    private ImageView yuan_two;
    private ImageView yuan_three;
    private Button find_answer;

    /**
     * Created in initView from the shared ad manager; createVideo uses it, so initView must have
     * run before any click.
     */
    private TTAdNative mTTAdNative;

    /**
     * Held in a field so the asynchronous callbacks in createVideo can dismiss the dialog that the
     * most recent call showed.
     */
    private LoadingDialog dialog;

    private View rootview;

    public static OneFragment newInstance() {
        OneFragment fragment = new OneFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootview == null) {
            rootview = inflater.inflate(R.layout.fragment_one, container, false);
        }

        initView();

        initData();

        return rootview;
    }

    private void initView() {

        mTTAdNative = TTAdManagerHolder.get().createAdNative(mainActivity);

        yuan_one = rootview.findViewById(R.id.yuan_one);
        yuan_two = rootview.findViewById(R.id.yuan_two);
        yuan_three = rootview.findViewById(R.id.yuan_three);

        find_answer = rootview.findViewById(R.id.find_answer);
        find_answer.setOnClickListener(this);

        // Each ring gets its own rotation resource; the linear interpolator keeps every turn at
        // constant speed.
        Animation animation = AnimationUtils.loadAnimation(mainActivity, R.anim.rotaterepeat);
        Animation animation2 = AnimationUtils.loadAnimation(mainActivity, R.anim.rotater_two);
        Animation animation3 = AnimationUtils.loadAnimation(mainActivity, R.anim.rotater_three);

        animation.setInterpolator(new LinearInterpolator());
        animation2.setInterpolator(new LinearInterpolator());
        animation3.setInterpolator(new LinearInterpolator());

        yuan_one.startAnimation(animation);
        yuan_two.startAnimation(animation2);
        yuan_three.startAnimation(animation3);

    }

    private void initData() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.find_answer:

                // Every third question is gated behind a reward video
                int num = SpUtils.getInt(mainActivity, "ask_num", 1);

                // With the default of 1, the first ask reads 1 and the second reads 2, and both go
                // straight through, bumping the counter to 2 and then 3. The third ask reads 3,
                // and 3 % 3 == 0 sends it to createVideo without bumping here.
                if (num % 3 == 0) {

                    createVideo();

                } else {

                    SpUtils.putInt(mainActivity, "ask_num", num + 1);

                    Intent intent = new Intent(mainActivity, AnswerResultActivity.class);
                    startActivity(intent);

                }

                break;

        }

    }

    /**
     * Shows a cancelable loading dialog, then asks AdRequest whether to show a video. The counter
     * is incremented only in onAdClose, so if loading fails or no video is shown it stays on a
     * multiple of three, and the next ask takes this path again.
     */
    public void createVideo() {

        dialog = new LoadingDialog.Builder(mainActivity)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        dialog.show();

        new AdRequest().AdControlVisible("YOUR_AD_CONTROL_APP_ID", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean isShowVideo) {

                if (isShowVideo) {

                    // Builds a vertical, preload-type request; the code ID here and the app ID
                    // given to AdRequest select this app's ad placements.
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                            .setMediaExtra("media_extra")
                            .setOrientation(TTAdConstant.VERTICAL)
                            .setAdLoadType(TTAdLoadType.PRELOAD)
                            .build();
                    mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

                        @Override
                        public void onError(int code, String message) {

                            Log.e("OneFragment", "Callback --> onError: " + code + ", " + message);

                            // A load failure closes the dialog and still lets the user reach the
                            // answer.
                            dialog.dismiss();

                            Intent intent = new Intent(mainActivity, AnswerResultActivity.class);
                            startActivity(intent);

                        }

                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                                @Override
                                public void onAdShow() {

                                    // The loading dialog stays up until the video is actually on
                                    // screen.
                                    dialog.dismiss();

                                }

                                @Override
                                public void onAdVideoBarClick() {

                                }

                                @Override
                                public void onAdClose() {

                                    // Re-read and bumped only after the user closes the ad, moving
                                    // the counter past the multiple of three.
                                    int num = SpUtils.getInt(mainActivity, "ask_num", 1);
                                    SpUtils.putInt(mainActivity, "ask_num", num + 1);

                                    Intent intent = new Intent(mainActivity, AnswerResultActivity.class);
                                    startActivity(intent);

                                }

                                @Override
                                public void onVideoComplete() {

                                }

                                @Override
                                public void onVideoError() {

                                    // Only the dialog is closed here; this callback does not open
                                    // the result screen.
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

                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd ad) {

                            // Shows the ad as soon as it is cached, using the customized scene
                            // type with a scene label.
                            ad.showRewardVideoAd(mainActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

                        }

                        @Override
                        public void onRewardVideoCached() {
                        }
                    });

                } else {

                    Intent intent = new Intent(mainActivity, AnswerResultActivity.class);
                    startActivity(intent);

                    // The availability check said no video, so the result opens directly and the
                    // counter is left unchanged.
                    dialog.dismiss();

                }

            }

            @Override
            public void onError(Exception e) {

                // The availability request failed, so the dialog is closed and the result opens
                // without an ad.
                dialog.dismiss();

                Intent intent = new Intent(mainActivity, AnswerResultActivity.class);
                startActivity(intent);

            }
        });

    }
}
