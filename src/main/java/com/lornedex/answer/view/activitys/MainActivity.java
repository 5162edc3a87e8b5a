/*
 * Hosts four tab fragments inside the fl container, switched by a RadioGroup, and shows ads from
 * the ad SDK. Each tab fragment is created when its tab is first selected, then only hidden and
 * shown. The four fragment fields hold those instances and are also filled by onAttachFragment
 * when the system reattaches fragments. On creation, two remote visibility checks through
 * AdRequest decide whether to load a full-screen video ad and a banner in express_container. Back
 * runs a third check that either shows an exit ad or finishes. mTTAdNative is created in onCreate
 * before the checks whose callbacks use it.
 */
package com.lornedex.answer.view.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lornedex.answer.R;
import com.lornedex.answer.toutiao.config.TTAdManagerHolder;
import com.lornedex.answer.utils.AdRequest;
import com.lornedex.answer.view.fragments.FourFragment;
import com.lornedex.answer.view.fragments.OneFragment;
import com.lornedex.answer.view.fragments.ThreeFragment;
import com.lornedex.answer.view.fragments.TwoFragment;

import java.util.List;

public class MainActivity extends BaseActivity {


    private FrameLayout fl;
    private RadioGroup rg;
    /**
     * One field per tab, null until that tab's fragment is first added or reattached. The
     * checked-change listener relies on null to choose between adding and showing.
     */
    private Fragment OneFm = null;
    private Fragment TwoFm = null;
    private Fragment ThreeFm = null;
    private Fragment FourFm = null;
    /**
     * Ad loader used by all three load methods; it is created in onCreate.
     */
    private TTAdNative mTTAdNative;
    /**
     * Banner slot. Its parent layout must give it LinearLayout params, because
     * clearExpressContainer casts them.
     */
    private FrameLayout express_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run before initList, because initList uses rg, which stays null until
        // initView looks it up.
        initView();
        initData();
        initList();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        express_container=findViewById(R.id.express_container);
        // Remote switch for the full-screen ad on launch. The ad loads only when the check reports
        // true; a false result or an error leaves the screen without it.
        new AdRequest().AdControlVisible("74e24849-5b15-4ccc-b52a-494b307c04a1", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean result) {
                if(result){
                    loadNewCha("YOUR_FULLSCREEN_CODE_ID");
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
        // Second switch, for the banner. On true, the permissions the SDK may need are requested
        // first and then the banner is loaded.
        new AdRequest().AdControlVisible("013053f1-b543-4222-85be-75886bc43780", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean result) {
                if(result){
                    // 必须的步骤3、申请权限
                    TTAdManagerHolder.get().requestPermissionIfNecessary(MainActivity.this);
                    loadBannersExpressAd();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

    }

    protected void initView() {
        fl = findViewById(R.id.fl);
        rg = findViewById(R.id.rg);
    }

    protected void initList() {
        rg.setOnCheckedChangeListener(new RadioGroupOnCheckedChangeListener());
        // Selecting the home tab here runs the listener when the selection changes, which adds
        // OneFragment into fl as the starting tab.
        rg.check(R.id.rb_home);
    }

    protected void initData() {

    }


    @Override
    public void onAttachFragment(Fragment fragment) {//当fragment被加载到Activity中时被调用。
        // After recreation the fragment manager reattaches the fragments it restored. Recording
        // them here lets the listener show those instances instead of adding second copies, and
        // the null checks keep the first instance of each type.
        if (OneFm == null && fragment instanceof OneFragment) {
            this.OneFm = fragment;
        }
        if (TwoFm == null && fragment instanceof TwoFragment) {
            this.TwoFm = fragment;
        }
        if (ThreeFm == null && fragment instanceof ThreeFragment) {
            this.ThreeFm = fragment;
        }
        if (FourFm == null && fragment instanceof FourFragment) {
            this.FourFm = fragment;
        }
        super.onAttachFragment(fragment);
    }


    private final class RadioGroupOnCheckedChangeListener implements
            RadioGroup.OnCheckedChangeListener {//选择监听器

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Every existing tab is hidden first, each in its own transaction, so only the
            // selected one is visible afterwards.
            if (OneFm != null) {
                getSupportFragmentManager().beginTransaction().hide(OneFm).commit();
            }
            if (TwoFm != null) {
                getSupportFragmentManager().beginTransaction().hide(TwoFm).commit();
            }
            if (ThreeFm != null) {
                getSupportFragmentManager().beginTransaction().hide(ThreeFm).commit();
            }
            if (FourFm != null) {
                getSupportFragmentManager().beginTransaction().hide(FourFm).commit();
            }
            switch (checkedId) {
                case R.id.rb_home:
                    // The first selection creates and adds the fragment; later selections only
                    // show it, so its view and state survive tab switches.
                    if (OneFm == null) {
                        OneFm = new OneFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.fl, OneFm).commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(OneFm).commit();
                    }
                    break;
                case R.id.rb_shoppingcart:
                    if (TwoFm == null) {
                        TwoFm = new TwoFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.fl, TwoFm).commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(TwoFm).commit();
                    }
                    break;
                case R.id.rb_orderfrom:
                    if (ThreeFm == null) {
                        ThreeFm = new ThreeFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.fl, ThreeFm).commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(ThreeFm).commit();
                    }
                    break;
                case R.id.rb_my:
                    if (FourFm == null) {
                        FourFm = new FourFragment();
                        getSupportFragmentManager().beginTransaction().add(R.id.fl, FourFm).commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(FourFm).commit();
                    }
                    break;
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

        // All created tab fragments are removed in one transaction before the state is saved.
        // commitAllowingStateLoss avoids the exception a plain commit throws once state has
        // already been saved.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (OneFm != null) {
            fragmentTransaction.remove(OneFm);
        }
        if (TwoFm != null) {
            fragmentTransaction.remove(TwoFm);
        }
        if (ThreeFm != null) {
            fragmentTransaction.remove(ThreeFm);
        }
        if (FourFm != null) {
            fragmentTransaction.remove(FourFm);
        }
        fragmentTransaction.commitAllowingStateLoss();
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Back does not call super. The activity finishes only through finish(), either directly when
     * the check returns false or errors, or when the exit ad closes or fails to load.
     */
    @Override
    public void onBackPressed() {//退出应用监听

        // Each Back press starts a new remote check, and nothing finishes until its callback
        // arrives.
        new AdRequest().AdControlVisible("06faf852-831a-428c-baac-73d0983f6dd5", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean result) {
                if(result) {
                    loadExitNewCha("YOUR_EXIT_FULLSCREEN_CODE_ID");
                }else{
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {
                finish();
            }
        });
    }

    /**
     * Builds a vertical full-screen video slot for the given code id and shows the ad as soon as
     * it loads. All interaction callbacks are empty, so closing the ad just returns to the tabs,
     * and a load error is ignored.
     */
    private void loadNewCha(String csjCodeId){
        // 创建AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjCodeId)//广告位id
                .setExpressViewAcceptedSize(500,500)//期望模板广告view的size,单位dp/激励视频场景，只要设置的值大于0即可
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .setOrientation(TTAdConstant.VERTICAL)//设置期望视频播放的承载view的方向为竖屏
                .build();
        // 调用广告请求接口
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }
                    @Override
                    public void onAdVideoBarClick() {
                    }
                    @Override
                    public void onAdClose() {


                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

                // The ad is shown directly from the load callback, with this activity as its host.
                ad.showFullScreenVideoAd(MainActivity.this);

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }


            public void onFullScreenVideoCached() {
            }
        });

    }

    /**
     * Same as loadNewCha, except that closing the ad, or failing to load it, finishes the
     * activity, which completes the Back flow.
     */
    private void loadExitNewCha(String csjCodeId){
        // 创建AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjCodeId)//广告位id
                .setExpressViewAcceptedSize(500,500)//期望模板广告view的size,单位dp/激励视频场景，只要设置的值大于0即可
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .setOrientation(TTAdConstant.VERTICAL)//设置期望视频播放的承载view的方向为竖屏
                .build();
        // 调用广告请求接口
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                finish();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }
                    @Override
                    public void onAdVideoBarClick() {
                    }
                    @Override
                    public void onAdClose() {
                        finish();

                    }
                    @Override
                    public void onVideoComplete() {
                    }
                    @Override
                    public void onSkippedVideo() {
                    }
                });

                ad.showFullScreenVideoAd(MainActivity.this);

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }


            public void onFullScreenVideoCached() {
            }
        });

    }



    /**
     * Removes any banner and sets the container height to 0 so it takes no space. Used when the
     * banner fails to load and when the user dislikes it.
     */
    private void clearExpressContainer(){
        express_container.removeAllViews();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) express_container.getLayoutParams();
        lp.height = 0;
        express_container.setLayoutParams(lp);
    }


    /**
     * Converts pixels to dp by dividing by the display density and rounding to nearest. Example:
     * 1080 px at density 3.0 gives 1080/3 + 0.5 = 360.5, which truncates to 360.
     */
    public static int pxtodip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void loadBannersExpressAd(){
        // Holds the screen width in pixels, which is converted to dp on the next line.
        float density = getResources().getDisplayMetrics().widthPixels;
        int widthdip = pxtodip(this,density);
        // The height keeps a 300:45 ratio in integer arithmetic: a 360 dp wide screen gives
        // 360*45/300 = 54 dp.
        int heightdip = widthdip*45/300;


        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")//广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(widthdip,heightdip) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build();
        //step5:请求banner模板广告，加载后渲染并添加到容器
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                clearExpressContainer();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only one ad is requested, so the first entry is the one used.
                TTNativeExpressAd mTTAd = ads.get(0);
                // The banner rotates every 30*1000 = 30000 ms.
                mTTAd.setSlideIntervalTime(30*1000);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    // A render failure changes nothing, so the container keeps its previous
                    // content.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces whatever the container held, so a re-render
                        // never stacks banners.
                        express_container.removeAllViews();
                        express_container.addView(view);
                    }
                });
                //在banner中显示dislike icon
                mTTAd.setDislikeCallback(MainActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {

                        // Picking a dislike reason removes the banner and collapses its space.
                        clearExpressContainer();

                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }

                });

                // Rendering starts only after both listeners are attached, so onRenderSuccess is
                // in place to insert the view.
                mTTAd.render();


            }
        });
    }




}
