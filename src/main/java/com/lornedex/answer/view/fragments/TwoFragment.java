/*
 * Drives a decision wheel: a WheelSurfView whose segments are the items of one decision, with a
 * title above it. On first display, initData picks one decision at random from an embedded JSON
 * list and colours each segment from the default theme. A LocalBroadcastManager receiver for
 * updateDecisionItem later replaces the decision, the colours or both, reading colours saved under
 * theme_color. updateWheel turns the current itemString and itemColor into a wheel configuration.
 * After each spin, a remote visibility check decides whether loadNewCha requests and shows a
 * full-screen video ad, and the buttons open the decision lists and the theme screen.
 */
package com.lornedex.answer.view.fragments;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cretin.www.wheelsruflibrary.listener.RotateListener;
import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lornedex.answer.R;
import com.lornedex.answer.bean.AwardsBean;
import com.lornedex.answer.toutiao.config.TTAdManagerHolder;
import com.lornedex.answer.utils.AdRequest;
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.utils.UtilConstants;
import com.lornedex.answer.view.activitys.DecisionListActivity;
import com.lornedex.answer.view.activitys.WheelThemeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/***
 *
 *
 * 随机页面
 * 2fragment
 */
public class TwoFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "TwoFragment";


    private View rootview;

    /**
     * Wheel type passed to the WheelSurfView builder.
     */
    private final static int THEME_DEFAULT = 1;

    private WheelSurfView wheelSurfView1;

    /**
     * Segment texts and colours, indexed together; updateWheel builds one segment and one icon per
     * entry, so the two arrays need the same length.
     */
    private String[] itemString;

    private Integer[] itemColor;
    /**
     * Colours used only for the first draw in initData; later recolouring reads the stored theme
     * through getThemeColor.
     */
    private Integer[] themeColor;

    private TextView zp_title;

    private LocalReceiver localReceiver;

    private IntentFilter intentFilter;

    private LocalBroadcastManager localBroadcastManager;

    private ImageView go_theme;

    private TTAdNative mTTAdNative;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.fragment_two, container, false);
        }
        // Registered on mainActivity's LocalBroadcastManager, so only broadcasts sent through that
        // local manager with the updateDecisionItem action reach LocalReceiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(mainActivity);
        intentFilter = new IntentFilter("updateDecisionItem");
        localReceiver = new LocalReceiver();
        // A new receiver is registered on every onCreateView call; onDestroyView releases it.
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
        // Must be set before any spin ends, because rotateEnd may call loadNewCha, which uses it.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mainActivity);
        initView();
        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in onCreateView, so a rebuilt view does not leave two
        // receivers redrawing the wheel.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }

    private void initView() {
        wheelSurfView1 = rootview.findViewById(R.id.wheelSurfView1);
        zp_title = rootview.findViewById(R.id.zp_title);
        go_theme = rootview.findViewById(R.id.go_theme);
        go_theme.setOnClickListener(this);
        Button hotBtn = rootview.findViewById(R.id.hot_decision);
        Button myBtn = rootview.findViewById(R.id.my_decision);
        hotBtn.setOnClickListener(this);
        myBtn.setOnClickListener(this);
        // Must be assigned before initData, which copies colours from themeColor.
        themeColor = UtilConstants.Wheel.defaultThemeColor;
        initData();
    }

    /**
     * Requests a vertical full-screen video for the given code id, with a 500 by 500 express size
     * and deep links allowed. Load errors and interaction callbacks are ignored, and the ad is
     * shown over mainActivity as soon as it loads.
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

    /*
     * 初始化轮盘数据
     * */

    private void initData() {
        Gson gson = new Gson();
        // Embedded decisions as a JSON array of objects with title and item fields; Gson maps each
        // object to an AwardsBean, whose getItems supplies the segment texts.
        String docString = "[{\"title\":\"下个节日让我男票给我买什么礼物？\",\"item\":\"SixGod香水，狗粮，YSL52号口红，AJ1篮球鞋，香奈儿包包，验孕棒，有没有男票心里没点数，SK-ll神仙水\"},{\"title\":\"中午吃什么？\",\"item\":\"黄焖鸡米饭，拌面扁肉，自己多少斤心里没点数，寿司，蛋炒饭，兰州拉面，沙县小吃，麻辣烫，老坛酸菜牛肉面\"},{\"title\":\"抽取狼人杀身份牌\",\"item\":\"预言家，狼人，村民，狼人，村民，狼人，村民，狼人，村民，猎人，女巫，丘比特，白痴\"},{\"title\":\"是什么激励我努力上班？\",\"item\":\"穷，为了房子，穷，为了男人，穷，为了女人，穷，为了孩子\"},{\"title\":\"我该答应谁的约会？\",\"item\":\"胡歌，黄渤，陈伟霆，张艺兴，岳云鹏，鹿晗，陈赫，吴彦祖，王思聪，薛之谦，王宝强，吴亦凡，宋小宝，刘德华，杜海涛，何炅，张杰\"},{\"title\":\"周末做什么好？\",\"item\":\"逛街，睡觉，吃大餐，约会，看电影，游乐场，爬山，健身房\"},{\"title\":\"十一国庆去哪玩\",\"item\":\"凤凰古城，张家界，乌镇，鼓浪屿，千岛湖，稻城，大理，丽江\"},{\"title\":\"我要买什么品牌的手机\",\"item\":\"华为，OPPO，一加，vivo，酷派，诺基亚，小米，努比亚，三星，金立，魅族，iPhone，锤子，HTC，索尼\"}]";
        List<AwardsBean> awardsBeans = gson.fromJson(docString, new TypeToken<List<AwardsBean>>() {
        }.getType());
        // Math.random lies in [0, 1), so with the eight embedded decisions the product lies in [0,
        // 8) and the cast yields an index from 0 to 7.
        int i = (int) (Math.random() * (awardsBeans.size()));

        AwardsBean awardsBean = awardsBeans.get(i);
        String[] items = awardsBean.getItems();
        String awardsTitle = awardsBean.getTitle();

        int itemsLength = items.length;
        Integer[] randomColor = new Integer[itemsLength];
        // Gives segment j the j-th theme colour; themeColor must hold at least as many colours as
        // the chosen decision has items, or the copy throws ArrayIndexOutOfBoundsException.
        for (int j = 0; j < itemsLength; j++) {
            randomColor[j] = themeColor[j];
        }
        zp_title.setText(awardsTitle);
        itemString = items;
        itemColor = randomColor;
        updateWheel();

    }

    /**
     * 生成随机数
     *
     * @param min
     * @param max
     * @return
     */
    private int getRandomIntInclusive(int min, int max) {
        // Example: min 1, max 8 gives a result from 1 to 8 inclusive.
        return (int) Math.floor(Math.random() * (max - min + 1)) + min;
    }

    /**
     * 更新轮盘内容
     */
    private void updateWheel() {
        // One icon per segment, all decoded from the same mipmap resource; the list returned by
        // WheelSurfView.rotateBitmaps is what the builder takes as the segment icons.
        List<Bitmap> mIcons = new ArrayList<>();
        for (int i = 0; i < itemColor.length; i++) {
            mIcons.add(BitmapFactory.decodeResource(getResources(), R.mipmap.iphone));
        }
        List<Bitmap> mIconsRS = WheelSurfView.rotateBitmaps(mIcons);
        WheelSurfView.Builder builder = new WheelSurfView.Builder()
                .setmColors(itemColor)
                .setmDeses(itemString)
                .setmIcons(mIconsRS)
                .setmType(THEME_DEFAULT)
                .setmTypeNum(itemString.length)
                .setmTextColor(Color.WHITE)
                .build();
        // setConfig replaces the wheel's content each time updateWheel runs, and the rotate
        // listener below is attached again with it.
        wheelSurfView1.setConfig(builder);
        wheelSurfView1.setRotateListener(new RotateListener() {
            @Override
            public void rotating(ValueAnimator valueAnimator) {
            }

            @Override
            public void rotateBefore(ImageView go) {
                Random random = new Random();
                // nextInt(n) gives 0..n-1, so the value passed to startRotate is 1..n, one per item.
                int a = random.nextInt(itemString.length);
                wheelSurfView1.startRotate(a + 1);
            }

            @Override
            public void rotateEnd(int position, String des) {
                    // After every spin, whatever the landing position, AdControlVisible is asked
                    // whether to show an ad. Only a true result leads to loadNewCha, and request
                    // errors are ignored.
                    AdRequest adRequest = new AdRequest();
                    adRequest.AdControlVisible("YOUR_AD_CONTROL_ID", new AdRequest.HttpCallbackListener() {
                        @Override
                        public void onFinish(Boolean visible) {
                            if (visible){
                                loadNewCha("YOUR_FULL_SCREEN_CODE_ID");
                            }
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // hot_decision and my_decision open the same DecisionListActivity, passing 0 or 1 in the
        // position extra; go_theme opens WheelThemeActivity.
        switch (v.getId()) {
            case R.id.hot_decision:
                Intent intent = new Intent(mainActivity, DecisionListActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.my_decision:
                Intent intent2 = new Intent(mainActivity, DecisionListActivity.class);
                intent2.putExtra("position", 1);
                startActivity(intent2);
                break;
            case R.id.go_theme:
                startActivity(new Intent(mainActivity, WheelThemeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Applies updates broadcast with the updateDecisionItem action. A titles extra carries one
     * decision as AwardsBean JSON and replaces the title, the segment texts and their colours. A
     * true them_color extra recolours the current segments from the stored theme. Either way the
     * wheel is then rebuilt and laid out again.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String itemTitle = intent.getStringExtra("titles");
            if (null != itemTitle) {
                Gson gson = new Gson();
                AwardsBean awardsBean = gson.fromJson(itemTitle, AwardsBean.class);
                String awardsTitle = awardsBean.getTitle();
                zp_title.setText(awardsTitle);
                // Colours come from the saved theme, not themeColor; as in initData, the theme
                // must have at least as many colours as the decision has items.
                Integer[] colors = getThemeColor();

                int itemsLength = awardsBean.getItemsLength();
                Integer[] randomColor = new Integer[itemsLength];
                for (int j = 0; j < itemsLength; j++) {
                    randomColor[j] = colors[j];
                }
                itemColor = randomColor;
                itemString = awardsBean.getItems();
            }

            // Checked after the titles branch, so when both extras arrive the new items are
            // coloured twice from the same stored theme.
            Boolean them_color = intent.getBooleanExtra("them_color", false);

            if (them_color) {
                int length = itemString.length;
                Integer[] colors = getThemeColor();
                Integer[] randomColor = new Integer[length];
                for (int j = 0; j < length; j++) {
                    randomColor[j] = colors[j];
                }
                itemColor = randomColor;
            }

            // Runs even when neither extra is set, redrawing the current segments unchanged.
            updateWheel();
            wheelSurfView1.requestLayout();

        }
    }


    /**
     * Reads the theme colours saved under theme_color through SpUtils. The fallback is the default
     * theme serialised with Gson, so before anything is saved the result holds the same colours as
     * UtilConstants.Wheel.defaultThemeColor.
     */
    public Integer[] getThemeColor() {
        Integer[] colorDefault = UtilConstants.Wheel.defaultThemeColor;
        Gson gson = new Gson();
        String colorString = SpUtils.getString(mainActivity, "theme_color", gson.toJson(colorDefault));
        Integer[] randomColor = gson.fromJson(colorString, new TypeToken<Integer[]>() {
        }.getType());
        return randomColor;
    }
}
