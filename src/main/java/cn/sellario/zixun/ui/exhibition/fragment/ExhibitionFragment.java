/*
 * Shows the exhibition news feed in a pull-to-refresh list with endless paging. A refresh resets
 * to page 1 and asks for categories. The callbacks then chain: getClassSuccess stores the
 * categories and asks for banners, getBannerSuccess asks for activity news, and getNewsActSuccess
 * asks for page 1 of the news list. getNewsSuccess then puts the three earlier lists on the first
 * row and fills the adapter. Later pages come from the scroll listener, which raises pageNum and
 * requests only the news list. pageNum, newsId and the three cached lists are shared by all these
 * steps.
 */
package cn.sellario.zixun.ui.exhibition.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.ExNewsAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.ui.exhibition.interfaces.IExView;
import cn.sellario.zixun.ui.exhibition.presenter.ExPresenter;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.vo.BannerResp;
import cn.sellario.zixun.vo.ClassResp;
import cn.sellario.zixun.vo.NewsResp;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class ExhibitionFragment extends BaseFragment implements IExView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    private ExNewsAdapter exNewsAdapter;
    private ExPresenter exPresenter;
    /**
     * The news-list page, counted from 1. Every refresh resets it to 1, and the scroll listener
     * raises it before each next-page request.
     */
    private int pageNum = 1;
    private String activityId;
    /**
     * The id of the second category, used as the news id for every news-list page. It stays null
     * until a category list with at least two entries arrives.
     */
    private String newsId;
    /**
     * Activity news cached by getNewsActSuccess and carried on the first row of page 1.
     */
    private List<NewsBean> newsBeanList;
    private List<ClassBean> classBeanList;
    private List<BannerBean> bannerBeanList;

    @Override
    public void initPresenter() {
        exPresenter = new ExPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecyclerView();
        getData(true);

        // The refresh waits 2000 ms before reloading. finishRefresh is called as soon as the
        // request is issued, not when the data arrives.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);

            refreshLayout.finishRefresh();
        }, 2000));

    }

    private void initRecyclerView() {
        exNewsAdapter = new ExNewsAdapter(getActivity());
        // Wraps the item adapter so that a loading footer can be shown. The click listener reads
        // the clicked item from exNewsAdapter's own data.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(exNewsAdapter);

        recyclerView.addItemDecoration(new ListDecoration(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);

        exNewsAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // NewsDetailActivity receives the row's newsDataId under the key "id".
            bundle.putString("id", exNewsAdapter.getDatas().get(position).getNewsDataId());
            openActivity(NewsDetailActivity.class, bundle);
        });
    }

    private void getData(boolean isFresh) {
        if (isFresh) {
            // A refresh only restarts the request chain; the list itself is replaced once page 1
            // reaches getNewsSuccess.
            pageNum = 1;

            exPresenter.getNewsPager(this, new ClassResp("2"));
        } else {
            // Next pages skip categories, banners and activity news. They request page pageNum of
            // the list, using the newsId from the last category load.
            exPresenter.getNews(this, new NewsResp("", newsId, new PagerBean(pageNum)));
        }

    }

    @Override
    public void getBannerSuccess(List<BannerBean> bannerBeans) {
        this.bannerBeanList = bannerBeans;

        Log.e("-----------", "-----------json:" + GsonUtil.GsonString(bannerBeans));
        // Activity news always uses the fixed id "5" with the current pageNum.
        exPresenter.getNewsActivity(this, new NewsResp("", "5", new PagerBean(pageNum)));
    }

    @Override
    public void getClassSuccess(List<ClassBean> classBeans) {
        this.classBeanList = classBeans;

        // Banners are requested even when fewer than two categories arrive. In that case
        // activityId and newsId keep their earlier values, which are null on the first load.
        exPresenter.getBanner(this, new BannerResp("997"));
        if (classBeans.size() < 2) return;

        activityId = classBeans.get(0).getNewsId();
        newsId = classBeans.get(1).getNewsId();
    }

    @Override
    public void getNewsSuccess(List<NewsBean> newsBeans) {
        // A null result changes nothing; the footer and the scroll listener keep their state.
        if (newsBeans == null) return;

        // The same footer rule holds for both branches. An empty or short page (fewer than
        // PAGE_SIZE items) shows TheEnd and detaches the scroll listener, so nothing more loads
        // until a refresh brings a full page 1. A full page re-attaches the listener and resets
        // the footer to Normal.
        if (pageNum == 1) {
            if (newsBeans.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (newsBeans.size() < StringConfig.PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // Each full page of 10 keeps the listener attached once.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }

            // Page 1 always starts with a row holding the banners, categories and activity news.
            // On an empty page a new NewsBean is added, so the incoming list must be mutable.
            // Otherwise the first item gets the three lists and is inserted again at index 0: 10
            // items in become 11 out, and rows 0 and 1 are the same object.
            if (newsBeans.size() == 0) {
                NewsBean newsBean = new NewsBean();

                newsBean.setBannerBeans(bannerBeanList);
                newsBean.setClassBeans(classBeanList);
                newsBean.setNewsBeans(newsBeanList);

                newsBeans.add(newsBean);
            } else {
                NewsBean newsBean = newsBeans.get(0);

                newsBean.setBannerBeans(bannerBeanList);
                newsBean.setClassBeans(classBeanList);
                newsBean.setNewsBeans(newsBeanList);

                newsBeans.add(0, newsBean);
            }

            // updateData replaces the adapter's list for page 1; later pages go through update
            // instead.
            exNewsAdapter.updateData(newsBeans);
        } else {
            if (newsBeans.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (newsBeans.size() < StringConfig.PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }

            exNewsAdapter.update(newsBeans);
        }

    }

    @Override
    public void getNewsActSuccess(List<NewsBean> newsBeans) {
        this.newsBeanList = newsBeans;

        // Uses the page number current at that moment, which is 1 after a refresh, and the same
        // newsId as the later pages.
        exPresenter.getNews(this, new NewsResp("", newsId, new PagerBean(pageNum)));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ex;
    }

    /**
     * recycleView 滚动监听
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Paging is skipped while the adapter holds fewer than PAGE_SIZE rows.
            if (exNewsAdapter.getDatas().size() < StringConfig.PAGE_SIZE)
                return;

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // Blocks a second request while a page is still loading.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }

            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            if (NetworkUtil.isConnected(getContext())) {
                getData(false);

                // The footer is set to Loading after the request is issued; getNewsSuccess later
                // switches it to Normal or TheEnd.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * 网络故障点击监听
     */
    private View.OnClickListener mFooterClick = v -> getData(false);
}
