/*
 * Builds a tabbed screen from three fragments paged by a ViewPager, with a TabLayout tied to the
 * pager. The titles list pairs with the fragments list by index.
 */
package com.draviren.diary.lten.activity;

import androidx.viewpager.widget.ViewPager;

import com.draviren.diary.lten.R;
import com.draviren.diary.lten.adapter.FragmentAdapter;
import com.draviren.diary.lten.base.BaseActivity;
import com.draviren.diary.lten.base.BaseFragment;
import com.draviren.diary.lten.fragment.HomeFragment;
import com.draviren.diary.lten.fragment.Tab4Frament;
import com.draviren.diary.lten.fragment.TargetFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts the countdown, goals and focus timer fragments as tabs.
 */
public class FragmentHostActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void init() {
        ArrayList<BaseFragment> fragments = new ArrayList<>(Arrays.asList(new HomeFragment(), new TargetFragment(), new Tab4Frament()));
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("倒数日", "目标", "番茄钟"));
        ViewPager pager = findViewById(R.id.vp_host);
        // A limit equal to the page count keeps every fragment alive off screen, so switching tabs
        // does not rebuild their views.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabs = findViewById(R.id.tl_host);
        // setupWithViewPager makes one tab per adapter page and keeps the selected tab and the
        // shown page in step.
        tabs.setupWithViewPager(pager);
    }
}
