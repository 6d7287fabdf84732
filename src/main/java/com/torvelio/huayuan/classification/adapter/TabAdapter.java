/*
 * Serves a fragment pager from two parallel lists: page i is fragments[i] with the title
 * titles[i]. The page count follows the fragment list alone.
 */
package com.torvelio.huayuan.classification.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab bar: the fragment and the title at the same position.
 */
public class TabAdapter extends FragmentPagerAdapter {
    /**
     * Protected so a subclass can swap in a new list.
     */
    protected List<Fragment> fragments;
    private final List<String> titles;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or this throws for the last pages.
        return titles.get(position);
    }
}
