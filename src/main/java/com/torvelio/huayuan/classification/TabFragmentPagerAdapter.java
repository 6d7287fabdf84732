package com.torvelio.huayuan.classification;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.torvelio.huayuan.classification.adapter.TabAdapter;

import java.util.List;

/**
 * Pages of the goods details tab bar, whose pages can be built afresh.
 */
public class TabFragmentPagerAdapter extends TabAdapter {
    private final FragmentManager fm;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
        this.fm = fm;
    }

    /**
     * Takes the given pages out of the fragment manager, so that pages built afresh for the same
     * positions are not mistaken for them.
     */
    public void setFragments(List<Fragment> fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fragments) {
            ft.remove(f);
        }
        // commitNow finishes the removal before the pager asks for pages again. Allowing state
        // loss keeps it from throwing after the state was saved.
        ft.commitNowAllowingStateLoss();
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
