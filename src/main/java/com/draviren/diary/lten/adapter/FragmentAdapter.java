/*
 * Supplies a ViewPager with a fixed list of BaseFragment pages and optional tab titles. Both
 * constructors end in the three-argument one, which swaps null lists for empty ones, so the
 * methods below never see null.
 */
package com.draviren.diary.lten.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.draviren.diary.lten.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public FragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        this(fm, fragments, null);
    }

    public FragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        if (this.fragments == null) this.fragments = new ArrayList<>();
        this.titles = titles;
        if (this.titles == null) this.titles = new ArrayList<>();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when there is exactly one per fragment; with any other count
        // (including none) every page falls back to PagerAdapter's default title, which is null.
        if (titles.size() == fragments.size()) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself, and position must lie within getCount().
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
