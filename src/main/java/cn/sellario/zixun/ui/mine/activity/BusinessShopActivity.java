/*
 * Shows brand and product pages in a ViewPager under a PagerSlidingTabStrip. The right-bar button
 * opens the add screen that matches the visible tab. When the fragment manager already holds the
 * fragments, those instances are reused instead of new ones. The activity registers on EventBus in
 * initView and unregisters in onDestroy. Delete events are passed, with the event's position, to
 * the fragment that matches the message.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.ui.mine.fragment.BrandFragment;
import cn.sellario.zixun.ui.mine.fragment.ProductFragment;
import cn.sellario.zixun.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName BusinessShopActivity
 * @Description 我的-商户-品牌/产品
 */
public class BusinessShopActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.tab)
    PagerSlidingTabStrip tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * tabList and fragmentList run in parallel. Index 0 is the brand page and index 1 is the
     * product page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> tabList = new ArrayList<>();
    private BrandFragment brandFragment;
    private ProductFragment productFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.shop));
        tvRightBar.setText(getResources().getString(R.string.add));
        resolveViewPager();
        // Titles are added in the same order as fragments, so each tab label matches its page.
        tabList.add(getResources().getString(R.string.my_brand));
        tabList.add(getResources().getString(R.string.my_pro));
        brandFragment = new BrandFragment();
        productFragment = new ProductFragment();
        // After a recreate the pager shows the restored fragments, not new ones.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BrandFragment) brandFragment = (BrandFragment) fragment;
            if (fragment instanceof ProductFragment) productFragment = (ProductFragment) fragment;
        }
        fragmentList.add(brandFragment);
        fragmentList.add(productFragment);
        // This first adapter is replaced two lines later; only tabPagerAdapter, which
        // supplies page titles for the tab strip, stays in effect.
        vp.setAdapter(fragmentPagerAdapter);
        // With only two pages, this limit keeps both fragments alive while the user switches tabs.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(tabPagerAdapter);
        // The strip is attached after the adapter is set, because it takes the tab titles from the
        // adapter's getPageTitle.
        tab.setViewPager(vp);
        // Registration happens last, so delete events only arrive once both fragment fields hold
        // their final instances.
        EventBus.getDefault().register(this);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_shop;
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        // Page 0 is the brand tab, and every other page counts as the product tab.
        if (vp.getCurrentItem()==0){
            openActivity(AddBrandActivity.class);
        }else {
            openActivity(AddProductActvity.class);
        }
    }

    /**
     * Reads fragmentList on each call, so it sees the entries that initView adds later.
     */
    private FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    };

    /**
     * The adapter actually used by the pager. It supplies fragments and tab titles by the same
     * index.
     */
    private FragmentPagerAdapter tabPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return tabList.get(position);
        }
    };

    /**
     * MAIN thread mode delivers the event on the UI thread, so the fragments can update their
     * lists directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent event) {
        if (event == null) {
            return;
        }
        String message = event.getMessage();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Any other message is ignored, and so are a null event and an empty message.
        switch (message) {
            case "del_brand":
                brandFragment.delBrand(event.getPosition());
                break;
            case "del_product":
                productFragment.delProduct(event.getPosition());
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
