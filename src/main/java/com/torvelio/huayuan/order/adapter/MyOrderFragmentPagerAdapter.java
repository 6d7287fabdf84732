/*
 * Serves a list of fragments and their tab titles to a ViewPager, and lets both lists be replaced
 * at runtime. Before a new fragment list takes effect, the old fragments are removed from the
 * FragmentManager so that the pager builds its pages from the new list.
 */
package com.torvelio.huayuan.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class MyOrderFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitle;
    private List<Fragment> mFragments;
    /**
     * Kept only to remove the old fragments in setFragments.
     */
    private FragmentManager fm;

    public MyOrderFragmentPagerAdapter(FragmentManager fm, List<String> title, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.mTitle = title;
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem and getPageTitle are never called for it.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are rebuilt on every notifyDataSetChanged
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the title list must be at least as long as the
        // fragment list.
        return mTitle.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.mFragments != null) {
            // FragmentPagerAdapter reattaches a fragment the manager already holds for the same
            // position, so the old pages would reappear without this removal.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragments) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal right away, before notifyDataSetChanged asks for the new pages.
            fm.executePendingTransactions();
        }
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Swaps the titles and, like setFragments, removes the old fragments before the new list is shown.
     */
    public void upData(List<String> title, List<Fragment> fragments) {
        // Titles are set before the refresh inside setFragments, so the rebuilt tabs read the new
        // titles.
        this.mTitle = title;
        setFragments(fragments);
    }
}
