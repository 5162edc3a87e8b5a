/*
 * Form for adding a decision wheel. On submit it checks the title and items, then appends the new
 * AwardsBean to the list stored under "my_decision". It then broadcasts the bean locally as
 * "updateMyDecisionItem" and closes the screen. On the same path it asks AdRequest whether an ad
 * should show and, if so, loads and shows a full-screen video ad.
 */
package com.lornedex.answer.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lornedex.answer.R;
import com.lornedex.answer.bean.AwardsBean;
import com.lornedex.answer.toutiao.config.TTAdManagerHolder;
import com.lornedex.answer.utils.AdRequest;
import com.lornedex.answer.utils.SpUtils;

import java.util.List;

public class AddDecisionActivity extends BaseActivity implements View.OnClickListener{
    private EditText title_edit,item_edit;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created in initView during onCreate, so it is ready before any click can reach loadNewCha.
     */
    private TTAdNative mTTAdNative;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_decision);
        localBroadcastManager =LocalBroadcastManager.getInstance(this);
        initView();
    }

    private void initView() {
        ImageView go_back=findViewById(R.id.go_back);
        go_back.setOnClickListener(this);
        title_edit=findViewById(R.id.title_edit);
        item_edit=findViewById(R.id.item_edit);
        Button submit=findViewById(R.id.submit_btn);
        submit.setOnClickListener(this);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.go_back:
                finish();
                break;
            case R.id.submit_btn:
                String title=title_edit.getText().toString();
                String item=item_edit.getText().toString();
                // Only an exactly empty title is rejected; whitespace-only text passes. The title
                // is checked before the items, so only one message shows at a time.
                if(("").equals(title)){
                    Toast.makeText(this,"转盘不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    if(("").equals(item)){
                        Toast.makeText(this,"转盘选项不能为空",Toast.LENGTH_SHORT).show();
                    }else{
                        AwardsBean awardsBean=new AwardsBean();
                        awardsBean.setTitle(title);
                        awardsBean.setItem(item);
                        // Only item counts from 2 to 14 (as reported by getItemsLength) are saved.
                        // Anything else keeps the screen open with a hint.
                        if(awardsBean.getItemsLength()>1&&awardsBean.getItemsLength()<15) {
                            List<AwardsBean> awardsList = SpUtils.getListBean(this, "my_decision");
                            //经Gson复制出一个新集合
                            Gson gson = new Gson();
                            // The TypeToken carries the full List<AwardsBean> type, so Gson builds
                            // AwardsBean elements instead of generic maps.
                            List<AwardsBean> newList = gson.fromJson(gson.toJson(awardsList), new TypeToken<List<AwardsBean>>(){}.getType());
                            newList.add(awardsBean);
                            // The whole list, with the new entry last, is written back under the
                            // same key it was read from.
                            SpUtils.putListBean(this, "my_decision", newList);
                            Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            // Receivers for this action get the new bean as JSON under "award", so
                            // they can add it without rereading storage.
                            intent.putExtra("award", gson.toJson(awardsBean));
                            intent.setAction("updateMyDecisionItem");
                            localBroadcastManager.sendBroadcast(intent);
                            // The ad is loaded only when onFinish reports true. onError is empty,
                            // so a failed check just means no ad.
                            new AdRequest().AdControlVisible("YOUR_AD_CONTROL_ID", new AdRequest.HttpCallbackListener() {
                                @Override
                                public void onFinish(Boolean isVisible) {
                                    if (isVisible) {
                                        loadNewCha("YOUR_AD_CODE_ID");
                                    }
                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                            // Runs right after the ad check is issued, without waiting for its
                            // callback.
                            finish();
                        }else {
                            Toast.makeText(this, "转盘选项要大于1小于15", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Requests a vertical full-screen video ad with a 500x500 express size and deep links allowed.
     */
    private void loadNewCha(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(TTAdConstant.VERTICAL) // 竖屏
                .build();

        // Load errors are ignored: the user sees no ad and no message.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Every interaction callback is empty, so closing, skipping or finishing the video
                // triggers nothing here.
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
                //在获取到广告后展示
                ad.showFullScreenVideoAd(AddDecisionActivity.this);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }
}
