/*
 * Shows the user's orders as two swipeable pages under a tab strip. initView binds the tab layout
 * and pager. initEvent then builds one MeOrderFragment per entry in tabTitles, passes each to
 * pagerAdapter with its title, and links the tabs to the pager.
 */
package com.dalvatro.ajin.ui.activity.me.activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvatro.ajin.R;

import app.map.base.BaseActivity;
import app.map.base.BaseFragment;
import app.ui.order.MeOrderFragment;
import d.l.b.k_2;

public class MeOrderActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public k_2<BaseFragment<?>> pagerAdapter;
    /**
     * Array order sets page order: page i gets fragment type i + 1, so 顺风车 is type 1 and 快递 is
     * type 2.
     */
    public String[] tabTitles = new String[]{"顺风车", "快递"};

    @Override
    public void initEvent() {
        pagerAdapter = new k_2<>(getSupportFragmentManager());

        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
            pagerAdapter.a(MeOrderFragment.newInstance(i + 1), tabTitles[i]);
        }
        tabLayout.setupWithViewPager(viewPager, false);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_order_activity;
    }
}
