/*
 * Builds the home tab screen, with one news page per category and the city from a location fix in
 * the header. init styles the tab strip, starts the location client, covers the root with a
 * skeleton and asks the presenter for the categories. getNewsPagerSuccess numbers each category by
 * position, saves the list as JSON in shared preferences and calls update. update reads that saved
 * list back and builds a new pager adapter, which creates one NewsFragment per category into the
 * shared fragments list. The location listener writes the city name, and onDestroy stops and frees
 * the client.
 */
package cn.sellario.zixun.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.app.MyApplication;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.ui.home.activity.NewsSearchActivity;
import cn.sellario.zixun.ui.home.interfaces.IHomeView;
import cn.sellario.zixun.ui.home.presenter.MainPresenter;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.vo.ClassResp;
import cn.sellario.zixun.widget.PagerSlidingTabStrip;
import cn.sellario.zixun.widget.dialog.TabMoreDialog;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the category list from MainPresenter through IHomeView.
 */
public class HomeFragment extends BaseFragment implements IHomeView {
    @BindView(R.id.tab)
    PagerSlidingTabStrip tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.btn_more_tab)
    ImageButton btnMoreTab;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private TabMoreDialog tabMoreDialog;
    /**
     * After update runs, this holds the categories read back from preferences, not the list the
     * server sent.
     */
    private List<ClassBean> tabList;
    /**
     * Filled by the NewsPagerAdapter constructor, in the same order as tabList, so an index means
     * the same tab in both.
     */
    private List<NewsFragment> fragments;
    private MainPresenter mainPresenter;
    private NewsPagerAdapter newsPagerAdapter;

    /**
     * Created in init and released in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mainPresenter = new MainPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        resolveViewPager();
        // The listener is set before startLocation so that the first fix reaches it.
        mLocationClient = new AMapLocationClient(MyApplication.sContext);
        //声明定位回调监听器
        mLocationClient.setLocationListener(mAMapLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // The skeleton covers the root until getNewsPagerSuccess hides it once the categories
        // arrive.
        getSkeletonScreen(llRoot, R.layout.layout_shimer);
        // The answer arrives later, in getNewsPagerSuccess.
        mainPresenter.getNewsPager(this, new ClassResp("1"));
    }

    @Override
    public void onDestroy() {
        // The location client keeps running until it is stopped and destroyed.
        if (mLocationClient != null) {
            // The client is stopped before it is destroyed, and both steps run before
            // super.onDestroy.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_more_tab)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_more_tab) {//更多分类
            // The dialog is built on the first tap and reused on later taps.
            if (tabMoreDialog == null) {
                tabMoreDialog = new TabMoreDialog(getActivity());
            }
            tabMoreDialog.show();
        }
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {//新闻搜索
        openActivity(NewsSearchActivity.class);
    }

    /**
     * data must not be null, since its size is read.
     */
    @Override
    public void getNewsPagerSuccess(List<ClassBean> data) {
        if (tabList == null) {
            tabList = new ArrayList<>();
        }
        tabList.clear();
        for (int i = 0; i < data.size(); i++) {
            ClassBean bean = data.get(i);
            // The sort is the position, so three categories get 0, 1 and 2. Only sort 0 makes
            // NewsFragment load the banner. These are the same objects that are serialized below,
            // so the saved JSON carries the sorts.
            bean.setSort(i);
            tabList.add(bean);
        }
        // update reads the tabs from this saved string, so it must be written before update is
        // called.
        SPUtils.putString("classList_data", GsonUtil.GsonString(data));
        update();
        // The skeleton is hidden only after the pager is rebuilt.
        getSkeletonScreen(null, 0).hide();
    }

    /**
     * 初始化tab
     */
    private void resolveViewPager() {
        // Only styles the strip; the pages are attached later, in update.
        tab.setBackgroundColor(Color.WHITE);
        tab.setDividerColor(0);
        tab.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        tab.setIndicatorHeight(8);
        tab.setUnderlineColor(getResources().getColor(R.color.transparent));//底部横线
        tab.setTextSize(14);
        tab.setTextColor(getResources().getColor(R.color.pale_black));
        tab.setSelectedTextColor(getResources().getColor(R.color.colorPrimary));
        tab.setTabPaddingLeftRight(42);
        tab.setAllCaps(false);
        tab.setClipToPadding(true);
        tab.setIndicatorinFollower(true);
    }

    /**
     * 更新vp
     */
    public void update() {
        // The tabs follow the saved order, which TabMoreDialog rewrites when tabs are dragged.
        tabList = GsonUtil.jsonToList(SPUtils.getString("classList_data"), ClassBean.class);
        // The old fragments go first, because the adapter constructor appends the new ones to the
        // same list.
        if (fragments != null) {
            fragments.clear();
        }
        // Old page views and old listeners are dropped before the new adapter is set, so nothing
        // from the previous order stays.
        vp.removeAllViews();
        vp.clearOnPageChangeListeners();
        newsPagerAdapter = new NewsPagerAdapter();
        // Keeps two pages on each side of the current one alive, so their lists are not rebuilt
        // when the user swipes nearby.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(newsPagerAdapter);
        tab.setViewPager(vp);
        // Goes back to the first tab without animation after each rebuild.
        vp.setCurrentItem(0, false);
    }

    private AMapLocationListener mAMapLocationListener = aMapLocation -> {
        if (aMapLocation != null) {
            // Error code 0 is the only case that updates the city. Any other code is logged with
            // its info.
            if (aMapLocation.getErrorCode() == 0) {
                // Strips the city suffix, so a city name ending in 市 is shown without it.
                tvCity.setText(aMapLocation.getCity().replace("市", ""));
            } else {
                KLog.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    };

    /**
     * fragment切换相关的adapter
     */
    private class NewsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Builds every NewsFragment up front from the current tabList. tabList must therefore be
         * set before the adapter is created.
         */
        public NewsPagerAdapter() {
            super(getChildFragmentManager());
            if (fragments == null) {
                fragments = new ArrayList<>();
            }
            for (ClassBean classBean : tabList) {
                fragments.add(NewsFragment.newInstance(classBean));
            }
        }

        @Override
        public int getCount() {
            // A null tabList gives an empty pager.
            return tabList == null ? 0 : tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        // One id per built fragment, so that a rebuilt order does not get the old pages back.
        @Override
        public long getItemId(int position) {
            return fragments.get(position).hashCode();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only passes the hint through to the superclass.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
