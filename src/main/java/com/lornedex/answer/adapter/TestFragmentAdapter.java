/*
 * Supplies a fixed list of fragments as pager pages, each titled by the string at the same index
 * in a parallel list.
 */
package com.lornedex.answer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TestFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> list;
    private ArrayList<String> titles;

    /**
     * titles must hold at least one entry per fragment, as getPageTitle indexes it by page
     * position.
     */
    public TestFragmentAdapter(FragmentManager fm,ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        list = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
