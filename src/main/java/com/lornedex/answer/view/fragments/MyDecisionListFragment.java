/*
 * Lists the user's own saved decision topics, stored under the "my_decision" key through SpUtils,
 * and keeps the shown list, its adapter and the stored copy in step. onCreateView registers
 * LocalReceiver for "updateMyDecisionItem", which appends a bean sent as JSON in the "award"
 * extra. initView loads the stored list and wires three actions. A tap sends the chosen bean out
 * as an "updateDecisionItem" broadcast and finishes the activity. A confirmed long press deletes
 * the entry from memory and storage, and the button opens AddDecisionActivity.
 */
package com.lornedex.answer.view.fragments;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.lornedex.answer.utils.SpUtils;
import com.lornedex.answer.view.activitys.AddDecisionActivity;

import java.util.List;

public class MyDecisionListFragment extends Fragment {

    /**
     * Backs the adapter directly; the receiver and the delete handler change it and then call
     * notifyDataSetChanged so the ListView redraws.
     */
    List<AwardsBean> decisionList;
    private IntentFilter intentFilter;
    private LocalReceiver localReceiver;
    private AwardsAdapter adapter;

    private View rootview;
    private ListView list_view;
    private LocalBroadcastManager localBroadcastManager;
    private Button create_decision_btn;


    public static MyDecisionListFragment newInstance() {

        MyDecisionListFragment fragment = new MyDecisionListFragment();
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
            rootview = inflater.inflate(R.layout.fragment_my_decision_list, container, false);
        }

        // A new receiver is registered each time onCreateView runs; onDestroyView releases it.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        intentFilter = new IntentFilter("updateMyDecisionItem");

        localReceiver = new LocalReceiver();

        localBroadcastManager.registerReceiver(localReceiver, intentFilter);

        initView();

        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; without it the receiver would keep firing
        // against a list whose views are gone.
        localBroadcastManager.unregisterReceiver(localReceiver);
    }

    /**
     * Only changes the in-memory list and never writes to SpUtils, so this screen just displays
     * the added entry.
     */
    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Gson gson = new Gson();

            // Expects the new bean as JSON in the "award" extra; when that extra is absent, Gson's
            // fromJson returns null for a null string and a null entry is appended.
            AwardsBean awardsBean = gson.fromJson(intent.getStringExtra("award"), AwardsBean.class);

            decisionList.add(awardsBean);

            adapter.notifyDataSetChanged();


        }
    }

    private void initData() {
        // Whatever element type the stored list holds, the toJson and fromJson round trip rebuilds
        // it as a typed List<AwardsBean>.
        List listBean = SpUtils.getListBean(getActivity(), "my_decision");

        Gson gson = new Gson();

        decisionList = gson.fromJson(gson.toJson(listBean), new TypeToken<List<AwardsBean>>() {
        }.getType());


        // A new adapter is created on each initView call, replacing any earlier adapter and its
        // list.
        adapter = new AwardsAdapter(getActivity(), R.layout.decision_item, decisionList);

        list_view.setAdapter(adapter);
    }


    private void initView() {

        list_view = rootview.findViewById(R.id.list_view);

        // Has to follow the findViewById above, because initData sets the adapter on list_view.
        initData();

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Gson gson = new Gson();

                Intent intent = new Intent();

                intent.putExtra("titles", gson.toJson(decisionList.get(position)));

                intent.setAction("updateDecisionItem");

                localBroadcastManager.sendBroadcast(intent);

                getActivity().finish();
            }
        });

        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Copied into a final local so the anonymous dialog listener can capture it.
                final int deletePosition = position;

                String title = decisionList.get(position).getTitle();

                new AlertDialog.Builder(getActivity()).setTitle("是否删除").setMessage(title)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Removes the same index from the shown list and from a freshly
                                // loaded stored list, relying on both having the same order;
                                // deleting row 2, for example, removes index 2 in both.
                                decisionList.remove(deletePosition);
                                adapter.notifyDataSetChanged();

                                List listBean = SpUtils.getListBean(getActivity(), "my_decision");
                                Gson gson = new Gson();
                                List<AwardsBean> modelArrayList = gson.fromJson(gson.toJson(listBean), new TypeToken<List<AwardsBean>>() {
                                }.getType());

                                modelArrayList.remove(deletePosition);

                                // Writes the shortened list back, so the deletion persists beyond
                                // this screen.
                                SpUtils.putListBean(getActivity(), "my_decision", modelArrayList);

                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });


        create_decision_btn = rootview.findViewById(R.id.create_decision_btn);

        create_decision_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is attached only to this button, so the switch has a single case.
                switch (v.getId()) {

                    case R.id.create_decision_btn:

                        Intent intent = new Intent(getActivity(), AddDecisionActivity.class);
                        startActivity(intent);

                        break;
                }

            }
        });

    }
}
