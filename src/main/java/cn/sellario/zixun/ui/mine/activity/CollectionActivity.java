/*
 * Shows three collection pages, news, brands and products, in a ViewPager under a tab strip.
 * initView fills tabList and fragmentList in the same order before it sets the adapter.
 * MyPagerAdapter then reads both lists by position, so the titles and pages stay paired.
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
import cn.sellario.zixun.ui.mine.fragment.BrandCollectionFragment;
import cn.sellario.zixun.ui.mine.fragment.NewsCollectionFragment;
import cn.sellario.zixun.ui.mine.fragment.ProductCollectionFragment;
import cn.sellario.zixun.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CollectionActivity
 * @Description 我的收藏
 */
public class CollectionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.tab)
    PagerSlidingTabStrip tab;
    @BindView(R.id.vp)
    ViewPager vp;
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
        tvTitle.setText(getResources().getString(R.string.mine_collection));
        resolveViewPager();
        // Title order is news, brand, product. It must match the fragment order below.
        tabList = new ArrayList<>();
        tabList.add(getResources().getString(R.string.news_collection));
        tabList.add(getResources().getString(R.string.brand_collection));
        tabList.add(getResources().getString(R.string.product_collection));

        fragmentList = new ArrayList<>();
        fragmentList.add(new NewsCollectionFragment());
        fragmentList.add(new BrandCollectionFragment());
        fragmentList.add(new ProductCollectionFragment());
        // The adapter is set only after both lists are filled, because it reads them as soon as
        // the pager asks for pages.
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 covers every page, so no collection fragment is destroyed when switching
        // tabs.
        vp.setOffscreenPageLimit(3);
        // The strip is attached after the adapter, so it can read the three titles.
        tab.setViewPager(vp);
    }

    private void resolveViewPager() {
        tab.setBackgroundColor(Color.WHITE);
        tab.setDividerColor(Color.TRANSPARENT);
        tab.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tab.setIndicatorHeight(8);//指示器的高
        tab.setUnderlineColor(getResources().getColor(R.color.transparent));
        tab.setTextSize(14);
        tab.setTextColor(getResources().getColor(R.color.pale_black));
        tab.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        tab.setTabPaddingLeftRight(137);
        tab.setAllCaps(false);
        tab.setClipToPadding(true);
        tab.setIndicatorinFollower(true);
    }

    /**
     * Serves fragments and titles by the same index from the outer lists.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows tabList. It is 0 before initView and 3 afterwards, and
            // fragmentList must hold at least as many entries.
            return tabList == null ? 0 : tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }

}
