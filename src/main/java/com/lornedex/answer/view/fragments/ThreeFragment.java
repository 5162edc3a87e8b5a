/*
 * Hosts the tests screen: a TabLayout bound to a ViewPager whose pages are four TestClassFragment
 * instances, one per fixed category title. onCreateView inflates the layout only when none is kept
 * and builds the tabs through initView. It then obtains a TTAdNative from TTAdManagerHolder, using
 * the mainActivity field from BaseFragment. loadNewCha uses that TTAdNative to request a
 * full-screen video ad and shows it as soon as it loads, so it depends on onCreateView having run
 * first.
 */
package com.lornedex.answer.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.android.material.tabs.TabLayout;
import com.lornedex.answer.R;
import com.lornedex.answer.adapter.TestFragmentAdapter;
import com.lornedex.answer.bean.TestBean;
import com.lornedex.answer.toutiao.config.TTAdManagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 测试页面
 * 3fragment
 */
public class ThreeFragment extends BaseFragment implements View.OnClickListener {
    private View rootview;
    private TTAdNative mTTAdNative;

    private RecyclerView recycle;
    private List<TestBean>list;


    /**
     * Tab labels and their pages sit at matching indexes, and the adapter receives both lists
     * together.
     */
    private ArrayList<String> titles=new ArrayList<>();
    private ArrayList<Fragment> fragments=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootview==null){
            rootview = inflater.inflate(R.layout.fragment_three, container, false);
        }
        // initView must come after the inflate above, since it looks up the tab layout and pager
        // inside rootview.
        init();
        initView();
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mainActivity);
        return rootview;
    }

    /**
     * Builds a vertical full-screen video request for the given ad code id, with a 500 by 500
     * express view size and deep links allowed, then loads it. Errors and interaction events are
     * ignored, and a loaded ad is shown straight away over mainActivity.
     */
    private void loadNewCha(String codeId) {
        //step3:创建全屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        //step4:请求广告，调用广告api去获取广告渲染，请求到广告后的回调函数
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
                ad.showFullScreenVideoAd(mainActivity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });


    }

    /**
     * Show and hide changes are ignored; nothing is reloaded when the fragment becomes visible
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

    }


    private void initView(){
        // Both lists are replaced on each call, so a recreated view again pairs four titles with
        // four fragments.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("性格");
        titles.add("感情");
        titles.add("恶搞");
        titles.add("其他");
        // Each title also becomes the category argument of its page, so a page lists only
        // questions whose classify value equals its tab label.
        for (int i = 0; i <titles.size() ; i++) {
            fragments.add(TestClassFragment.newInstance(titles.get(i)));
        }
        TabLayout tabLayout = rootview.findViewById(R.id.tab_layout);
        ViewPager viewPager = rootview.findViewById(R.id.viewpager);
        // The child fragment manager, so the tab fragments belong to this fragment and its view.
        TestFragmentAdapter fragmentAdapter = new TestFragmentAdapter(getChildFragmentManager(), fragments,titles);
        viewPager.setAdapter(fragmentAdapter);

        // setupWithViewPager creates the tabs from the adapter's pages and keeps tab selection and
        // swiping in step.
        tabLayout.setupWithViewPager(viewPager);
    }


    private void init(){

    }

    public void initData(){

    }

    /**
     * Returns an empty JSON array string.
     */
    private String getTestData(){
        return "[]";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

}
