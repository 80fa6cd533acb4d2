/*
 * Shows the user's browsing history as three swipeable pages, for news, brand and product records,
 * under a styled tab strip. initView styles the strip and fills a title list and a fragment list
 * in matching order. It then hands both lists to an inner pager adapter and attaches the strip to
 * the pager.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.ui.mine.fragment.BrandRecordFragment;
import cn.sellario.zixun.ui.mine.fragment.NewsRecordFragment;
import cn.sellario.zixun.ui.mine.fragment.ProductRecordFragment;
import cn.sellario.zixun.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    PagerSlidingTabStrip tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;

    /**
     * Index i labels the page whose fragment is at index i of fragmentList, so a new tab must be
     * added to both lists at the same position.
     */
    private List<String> tabList;
    private List<Fragment> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.my_tracks));
        resolveViewPager();
        tabList = new ArrayList<>();
        tabList.add(getResources().getString(R.string.news_collection));
        tabList.add(getResources().getString(R.string.brand_collection));
        tabList.add(getResources().getString(R.string.product_collection));
        fragmentList = new ArrayList<>();
        fragmentList.add(new NewsRecordFragment());
        fragmentList.add(new BrandRecordFragment());
        fragmentList.add(new ProductRecordFragment());
        // The adapter reads both lists when the pager asks for pages, so they are filled before it
        // is set.
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 exceeds the two neighbours any of the three pages can have, so each page
        // stays alive once created and is not rebuilt on swipes.
        vp.setOffscreenPageLimit(3);
        tab.setViewPager(vp);
    }

    /**
     * 设置VIewPager的
     * dividerColor：每个页签项目之间的分隔线的颜色。
     * tabPaddingLeftRight：页签项目的内边距。
     * indicatorColor：指示器的颜色。
     * underlineColor：整个页签项目底部的粗线条的颜色。
     * textColor：页签项目字体的颜色。
     * textSize：页签项目字体的大小。
     * selectedTextColor：页签选中项目字体的颜色。
     */
    private void resolveViewPager() {
        tab.setBackgroundColor(Color.WHITE);
        tab.setDividerColor(Color.TRANSPARENT);
        tab.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tab.setIndicatorHeight(8);
        tab.setUnderlineColor(getResources().getColor(R.color.transparent));
        tab.setTextSize(14);
        tab.setTextColor(getResources().getColor(R.color.pale_black));
        tab.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        tab.setTabPaddingLeftRight(137);
        tab.setAllCaps(false);
        tab.setClipToPadding(true);
        tab.setIndicatorinFollower(true);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count follows tabList alone, so fragmentList must be at least as long.
            return tabList == null ? 0 : tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initView; FragmentPagerAdapter asks for it only when
            // the manager holds no fragment for that position.
            return fragmentList.get(position);
        }
    }
}
