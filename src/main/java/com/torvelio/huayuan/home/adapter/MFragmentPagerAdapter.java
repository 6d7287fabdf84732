/*
 * Turns a fixed list of fragments into pages. getCount and getItem both read the list passed to
 * the constructor, which is stored as given rather than copied, so the page count always follows
 * that list's current size.
 */
package com.torvelio.huayuan.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter with one page per fragment of the list, in its order.
 */
public class MFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public MFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position comes from the pager, so it lies between 0 and getCount() - 1. The base adapter
        // calls this only when it holds no fragment for that page yet.
        return mFragments.get(position);
    }
}
