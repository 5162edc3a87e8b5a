/*
 * Shows the test questions of one category in a vertical list. newInstance stores the category
 * string in the fragment arguments, and onCreate copies it into mParam1. onCreateView inflates the
 * layout once, then calls initView. initView parses every entry of the bundled test.json with
 * Gson, keeps those whose classify value equals the category, and hands the kept list to a
 * TestAdapter on the RecyclerView.
 */
package com.lornedex.answer.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lornedex.answer.R;
import com.lornedex.answer.adapter.TestAdapter;
import com.lornedex.answer.bean.TestBean;
import com.lornedex.answer.utils.ReadLocalJson;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 按分类显示测试题目
 */
public class TestClassFragment extends Fragment{
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    private View rootview;

    /**
     * The category travels in the arguments Bundle rather than a constructor, so the framework can
     * rebuild the fragment with the same value.
     */
    public static TestClassFragment newInstance(String param1){
        TestClassFragment testClassFragment=new TestClassFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1,param1);
        testClassFragment.setArguments(args);
        return testClassFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootview survives view recreation, so the layout is inflated only the first time, but
        // initView still rebuilds the list on every call.
        if(rootview==null){
            rootview = inflater.inflate(R.layout.fragment_test_class, container, false);
        }
        initView();
        return rootview;
    }

    private void initView() {
        Gson gson=new Gson();
        String classString = ReadLocalJson.read(getActivity(), "test.json");
        List<TestBean> testBeansAll = gson.fromJson(classString, new TypeToken<List<TestBean>>() {
        }.getType());
        List<TestBean> testBeans=new ArrayList<>();
        // Keeps the file's order; when no entry matches, the list shows empty.
        for(int i=0;i<testBeansAll.size();i++){
            if(testBeansAll.get(i).getClassify().equals(mParam1)){
                testBeans.add(testBeansAll.get(i));
            }

        }
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this.getActivity());
        TestAdapter testAdapter = new TestAdapter(getActivity(), R.layout.test_item_layout,testBeans);
        RecyclerView recycle = rootview.findViewById(R.id.recycle);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(testAdapter);
    }
}
