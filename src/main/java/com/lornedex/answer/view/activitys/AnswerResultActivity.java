/*
 * Runs a press-and-hold countdown that reveals a randomly picked answer, with ads around it. A
 * finger held on the screen starts a one-second Timer and two looping image animations. Each tick
 * lowers num on the timer thread and posts UPDATE_NUM to handler, which updates the countdown text
 * on the main thread. When num reaches 0 the result is shown and a banner may load. The "again"
 * button posts INIT_VIEW to reset the screen, except on every third use, when a rewarded video
 * must be shown first.
 */
package com.lornedex.answer.view.activitys;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lornedex.answer.R;
import com.lornedex.answer.toutiao.config.TTAdManagerHolder;
import com.lornedex.answer.utils.AdRequest;
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.utils.UtilConstants;
import com.lornedex.answer.view.widget.LoadingDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AnswerResultActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back_btn;
    private FrameLayout start_wrap;
    private FrameLayout result_wrap;
    /**
     * True while the countdown screen is showing. onTouchEvent reacts only while it is true; the
     * reveal sets it false and initAnswer sets it back.
     */
    private boolean isStart = true;
    private Animation twoAnimation, threeAnimation;
    /**
     * 定时器
     */
    Timer timer = null;
    /**
     * 秒数
     */
    private int num = 3;
    private TextView yuan_one;
    private ImageView yuan_two;
    private ImageView yuan_three;
    private TextView result_text;
    private Button  btn_answer_again;

    private FrameLayout express_container;

    private TTAdNative mTTAdNative;

    /**
     * What codes for handler: UPDATE_NUM comes from the timer thread once per tick, INIT_VIEW from
     * the button and the ad callbacks.
     */
    private static final int UPDATE_NUM = 1;
    private static final int INIT_VIEW = 2;

    private LoadingDialog dialog;

    /**
     * Built with no Looper argument during construction on the main thread, so messages sent from
     * the Timer thread or SDK callbacks are handled on the main thread, where touching views is
     * allowed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // The text follows num as the timer lowers it. The first tick fires at once, so a
                // press shows 2, then 1 after a second, then 0 after two seconds, which reveals
                // the answer.
                case UPDATE_NUM:
                    yuan_one.setText(String.valueOf(num));
                    if (num == 0) {
                        // The banner loads only if the remote control check reports true; a failed
                        // check shows no banner, and the answer is revealed either way.
                        new AdRequest().AdControlVisible("YOUR_BANNER_AD_CONTROL_ID", new AdRequest.HttpCallbackListener() {
                            @Override
                            public void onFinish(Boolean state) {
                                if (state){
                                    loadBannersExpressAd();
                                }
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                        result_wrap.setVisibility(View.VISIBLE);
                        start_wrap.setVisibility(View.GONE);
                        result_text.setText(getAnswer());
                        // Stops later touches from restarting the countdown until initAnswer runs.
                        isStart = false;
                    }
                    break;
                case INIT_VIEW:
                    initAnswer();
                    break;
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_result);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        initView();
    }

    private void initView() {
        express_container = findViewById(R.id.express_container);
        back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);

        //初始化状态
        start_wrap = findViewById(R.id.start_wrap);
        result_wrap = findViewById(R.id.result_wrap);
        // The screen starts on the countdown view with the result view hidden; initAnswer restores
        // the same state.
        result_wrap.setVisibility(View.GONE);
        start_wrap.setVisibility(View.VISIBLE);
        isStart = true;
        yuan_one = findViewById(R.id.yuan_one);
        yuan_two = findViewById(R.id.yuan_two);
        yuan_three = findViewById(R.id.yuan_three);
        result_text = findViewById(R.id.result_text);
        // Loaded from the app's assets; the font file must exist there, or creating the typeface
        // fails.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/zhankukuaile.ttf");
        result_text.setTypeface(typeFace);


        btn_answer_again = findViewById(R.id.btn_answer_again);

        btn_answer_again.setOnClickListener(this);

        initAnimation();
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        twoAnimation = AnimationUtils.loadAnimation(this,R.anim.rotater_scale_two);
        threeAnimation = AnimationUtils.loadAnimation(this,R.anim.rotater_scale_three);

        // A linear interpolator keeps the rotation and scale at a steady speed instead of easing
        // at each end.
        twoAnimation.setInterpolator(new LinearInterpolator());
        threeAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * 启动动画
     */
    private void startRotaterScale(){
        if(twoAnimation != null && threeAnimation != null){

            yuan_two.startAnimation(twoAnimation);
            yuan_three.startAnimation(threeAnimation);
        }
    }

    /**
     * 结束动画
     */
    private void stopAnimation(){
        // Cancelling the timer here also ends the countdown, so lifting the finger before 0 leaves
        // the answer hidden.
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(twoAnimation != null && threeAnimation != null){
            yuan_two.clearAnimation();
            yuan_three.clearAnimation();
        }
    }

    private String getAnswer() {

        // Math.random() is in [0, 1), so the truncated product is always a valid index from 0 to
        // length - 1. The list must not be empty.
        int position = (int) (Math.random() * UtilConstants.Answer.ANSWER_LIST.length);

        String fortune = UtilConstants.Answer.ANSWER_LIST[position];

        return fortune;
    }

    /**
     * The Activity only gets touches that no child view consumed, so a press on a clickable view
     * such as the buttons does not start the countdown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isStart) {
            switch (event.getAction()) {
                //按下时
                case MotionEvent.ACTION_DOWN:
                    startAnimation();
                    break;
                //抬起
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopAnimation();
                    break;
            }
        }


        return super.onTouchEvent(event);
    }

    private void startAnimation() {
        // Cancels any running countdown first so that only one timer ever lowers num.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Each press restarts from 3, whatever value an earlier, interrupted press left behind.
        num = 3;
        startRotaterScale();
        timer = new Timer();
        final Timer current = timer;
        // Delay 0 and period 1000 ms: ticks at 0, 1 and 2 seconds take num from 3 to 2, 1 and 0.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Once num has gone below zero the timer cancels itself. In the normal flow
                // ACTION_UP has already cancelled it, so this check only matters if the finger
                // stays down. It cancels its own timer, never the field the main thread resets.
                if (num < 0) {
                    current.cancel();
                }
                num--;
                Log.d("AnswerResultActivity", String.valueOf(num));
                // Sends the tick to the main-thread handler, because views cannot be changed from
                // the Timer thread.
                Message message = new Message();
                message.what = UPDATE_NUM;
                handler.sendMessage(message);
            }
        }, 0, 1000);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;

            case R.id.btn_answer_again:
                // The counter is stored in SpUtils and defaults to 1 when it is missing. From 1 it
                // goes to 2 and then 3 with plain resets. At 3 (3 % 3 == 0) the video is required,
                // and the counter moves to 4 only when the video is closed.
                int ask_num = SpUtils.getInt(AnswerResultActivity.this, "ask_num", 1);
                if (ask_num % 3 == 0){
                    createVideo();
                }else {
                    SpUtils.putInt(AnswerResultActivity.this, "ask_num", ask_num + 1);
                    Message message = new Message();
                    message.what = INIT_VIEW;
                    handler.sendMessage(message);
                }
                break;
        }
    }

    /**
     * Resets the screen for a new question and stops any timer and animation still running.
     */
    private void initAnswer() {
        result_wrap.setVisibility(View.GONE);
        start_wrap.setVisibility(View.VISIBLE);
        num = 3;
        // The reset shows 3 straight away instead of whatever value the last countdown left on
        // screen.
        yuan_one.setText(String.valueOf(3));
        isStart = true;
        stopAnimation();
    }

    /**
     * Shows a loading dialog, checks the remote reward control, then loads a rewarded video. Each
     * failure path dismisses the dialog and resets the screen without raising ask_num, so the next
     * tap tries the video again.
     */
    public void createVideo(){
        // A new dialog is made on each call and kept in the field, so the callbacks below dismiss
        // this one.
        dialog = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        dialog.show();

        new AdRequest().AdControlVisible("YOUR_REWARD_AD_CONTROL_ID", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean state) {
                if (state){
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId("YOUR_REWARD_VIDEO_CODE_ID") //广告位id
                            .setMediaExtra("media_extra")
                            .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                            .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为不同用途的请求优化相应策略
                            .build();

                    //请求广告
                    mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Log.e("AnswerResultActivity", "Callback --> onError: " + code + ", " + message);
                            // Load failed: the counter stays at its multiple of three, so the next
                            // tap asks for the video again.
                            dialog.dismiss();

                            Message msg = new Message();
                            msg.what = INIT_VIEW;
                            handler.sendMessage(msg);

                        }

                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                            // The listener is attached as soon as the ad object arrives, before
                            // the cached callback below shows the video.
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


                                    // Only closing the video raises the counter and resets the
                                    // screen, which lets the next two taps through without an ad.
                                    int ask_num = SpUtils.getInt(AnswerResultActivity.this, "ask_num", 1);
                                        SpUtils.putInt(AnswerResultActivity.this, "ask_num", ask_num + 1);
                                        Message message = new Message();
                                        message.what = INIT_VIEW;
                                        handler.sendMessage(message);

                                }

                                @Override
                                public void onVideoComplete() {

                                }

                                @Override
                                public void onVideoError() {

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
                        public void onRewardVideoCached() {

                        }

                        // The video is shown once its content is cached, not as soon as the ad
                        // object loads.
                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                            //在获取到广告后展示
                            ttRewardVideoAd.showRewardVideoAd(AnswerResultActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        }
                    });

                }else{
                    // The reward control reported false: the screen resets without a video, and
                    // ask_num is not raised.
                    dialog.dismiss();

                    Message message = new Message();
                    message.what = INIT_VIEW;
                    handler.sendMessage(message);

                }
            }

            @Override
            public void onError(Exception e) {
                dialog.dismiss();

                Message message = new Message();
                message.what = INIT_VIEW;
                handler.sendMessage(message);

            }
        });

    }

    private void clearExpressContainer() {
        this.express_container.removeAllViews();
    }

    /**
     * Converts pixels to dp and rounds to the nearest whole number; for example, 1080 px at
     * density 3.0 gives 360.5, which is truncated to 360.
     */
    public static int pxtodip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void loadBannersExpressAd() {

        float width = getResources().getDisplayMetrics().widthPixels;
        int widthDip = pxtodip(this, width);
        // Integer arithmetic keeps a 4:1 banner. A width of 360 dp gives 360 * 150 / 600 = 90; 411
        // dp gives 102 because the .75 is dropped.
        float  height = widthDip * 150 / 600;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(widthDip, height) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("AnswerResult", message);
                clearExpressContainer();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Taken as the first and only ad that was asked for.
                TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(30 * 1000);//设置轮播的时间间隔
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }
                    @Override
                    public void onAdShow(View view, int type) {
                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clearing the container first means a new render replaces the old banner
                        // instead of stacking under it.
                        express_container.removeAllViews();
                        express_container.addView(view);
                    }
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }
                });

                mTTAd.setDislikeCallback(AnswerResultActivity.this, new TTAdDislike.DislikeInteractionCallback() {

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Picking a dislike reason removes the banner from the screen.
                        clearExpressContainer();
                        //用户选择不喜欢原因后，移除广告展示
                    }

                    @Override
                    public void onCancel() {
                    }

                });

                // The view reaches the screen only through onRenderSuccess after this call.
                mTTAd.render();
            }
        });

    }
}
