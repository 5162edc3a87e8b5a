/*
 * Screen with two swipeable tabs of decision lists. Two fragments and their tab titles are added
 * in matching order, so index 0 pairs the first fragment with the first title, and both lists go
 * to DecisionAdapter. TabLayout is bound to the ViewPager and then selects the tab given by the
 * starting intent's "position" extra.
 */
package com.lornedex.answer.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lornedex.answer.R;
import com.lornedex.answer.adapter.DecisionAdapter;
import com.lornedex.answer.view.fragments.HotDecisionListFragment;
import com.lornedex.answer.view.fragments.MyDecisionListFragment;

import java.util.ArrayList;

public class DecisionListActivity extends BaseActivity {

    /**
     * Kept in the same order as titles; DecisionAdapter receives both lists.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decision_list);
        init();
        ImageView back_btn = findViewById(R.id.go_back);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init(){
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.viewpager);

        HotDecisionListFragment hotDecisionListFragment = new HotDecisionListFragment();
        MyDecisionListFragment myDecisionListFragment = new MyDecisionListFragment();

        fragments.add(hotDecisionListFragment);
        fragments.add(myDecisionListFragment);

        titles.add("热门小决定");
        titles.add("我的小决定");
        viewPager.setAdapter(new DecisionAdapter(getSupportFragmentManager(), fragments, titles));
        // Tabs are built from the adapter's pages, so they must exist before one is selected
        // below.
        tabLayout.setupWithViewPager(viewPager);
        Intent intent = getIntent();
        // The extra defaults to 0 (first tab). It must be 0 or 1, because getTabAt returns null
        // for an index with no tab.
        tabLayout.getTabAt(intent.getIntExtra("position",0)).select();

    }
}
