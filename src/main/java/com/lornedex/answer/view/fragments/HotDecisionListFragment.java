/*
 * Shows a fixed list of preset decision topics and sends the one the user taps to any in-process
 * listener. initView parses a hard-coded JSON array into AwardsBean objects with Gson and feeds
 * them to an AwardsAdapter on the ListView. On a tap, the chosen bean is serialized back to JSON
 * and sent as the "titles" extra of a local "updateDecisionItem" broadcast. The hosting activity
 * is finished right after. The broadcast goes through LocalBroadcastManager, so only receivers
 * registered in this app's process can receive it.
 */
package com.lornedex.answer.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lornedex.answer.R;
import com.lornedex.answer.adapter.AwardsAdapter;
import com.lornedex.answer.bean.AwardsBean;

import java.util.List;

public class HotDecisionListFragment extends Fragment {

    /**
     * Parsed preset topics; their indexes match the ListView positions, so the click handler picks
     * the tapped bean by position.
     */
    List<AwardsBean> decisionList;

    private View rootview;

    private LocalBroadcastManager localBroadcastManager;


    public static HotDecisionListFragment newInstance() {

        HotDecisionListFragment fragment = new HotDecisionListFragment();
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
            rootview = inflater.inflate(R.layout.fragment_hot_decision_list, container, false);
        }

        // Fetched before initView because the click listener that initView installs sends through
        // this manager.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        initView();

        return rootview;
    }


    private void initView() {

        Gson gson = new Gson();

        // Each object has a title key and an item key, the item holding all options in one string;
        // Gson fills AwardsBean from these keys, so a key that no longer matches leaves that field
        // unset.
        String string = "[\n" +
                "{\n" +
                "\"title\":\"下个节日让我男票给我买什么礼物？\",\n" +
                "\"item\":\"SixGod香水，狗粮，YSL52号口红，AJ1篮球鞋，香奈儿包包，验孕棒，有没有男票心里没点数，SK-ll神仙水\"\n" +
                "},{\n" +
                "\"title\":\"中午吃什么？\",\n" +
                "\"item\":\"黄焖鸡米饭，拌面扁肉，自己多少斤心里没点数，寿司，蛋炒饭，兰州拉面，沙县小吃，麻辣烫，老坛酸菜牛肉面\"\n" +
                "},{\n" +
                "\"title\":\"抽取狼人杀身份牌\",\n" +
                "\"item\":\"预言家，狼人，村民，狼人，村民，狼人，村民，狼人，村民，猎人，女巫，丘比特，白痴\"\n" +
                "},{\n" +
                "\"title\":\"是什么激励我努力上班？\",\n" +
                "\"item\":\"穷，为了房子，穷，为了男人，穷，为了女人，穷，为了孩子\"\n" +
                "},{\n" +
                "\"title\":\"我该答应谁的约会？\",\n" +
                "\"item\":\"胡歌，黄渤，陈伟霆，张艺兴，岳云鹏，鹿晗，陈赫，吴彦祖，王思聪，薛之谦，王宝强，吴亦凡，宋小宝，刘德华，杜海涛，何炅，张杰\"\n" +
                "},{\n" +
                "\"title\":\"周末做什么好？\",\n" +
                "\"item\":\"逛街，睡觉，吃大餐，约会，看电影，游乐场，爬山，健身房\"\n" +
                "},{\n" +
                "\"title\":\"十一国庆去哪玩\",\n" +
                "\"item\":\"凤凰古城，张家界，乌镇，鼓浪屿，千岛湖，稻城，大理，丽江\"\n" +
                "},{\n" +
                "\"title\":\"我要买什么品牌的手机\",\n" +
                "\"item\":\"华为，OPPO，一加，vivo，酷派，诺基亚，小米，努比亚，三星，金立，魅族，iPhone，锤子，HTC，索尼\"\n" +
                "}\n" +
                "]";

        // The anonymous TypeToken subclass keeps the generic List<AwardsBean> type at runtime, so
        // Gson builds AwardsBean elements rather than plain maps.
        decisionList = gson.fromJson(string, new TypeToken<List<AwardsBean>>() {
        }.getType());

        AwardsAdapter adapter = new AwardsAdapter(getActivity(), R.layout.decision_item, decisionList);

        ListView list_view = rootview.findViewById(R.id.list_view);

        list_view.setAdapter(adapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Gson gson = new Gson();

                Intent intent = new Intent();

                // The whole bean travels as a JSON string, so a receiver has to parse it back with
                // Gson.
                intent.putExtra("titles", gson.toJson(decisionList.get(position)));

                intent.setAction("updateDecisionItem");

                localBroadcastManager.sendBroadcast(intent);

                // Leaves the picker right after sending; LocalBroadcastManager delivers
                // asynchronously on the main thread, so receivers run after this click handler
                // returns.
                getActivity().finish();
            }
        });

    }
}
