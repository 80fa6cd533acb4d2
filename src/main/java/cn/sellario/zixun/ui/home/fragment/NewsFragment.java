/*
 * Shows the news list for one category, with pull-to-refresh and loading by page as the list
 * scrolls. The category comes in the fragment arguments. getData asks MainPresenter for a page,
 * and for sort 0 also for the banner. The answers come back in getNewsSuccess and
 * getBannerSuccess. The pageNum field links the scroll listener, the retry click and
 * getNewsSuccess: it picks the page to request, and whether the result replaces the list or goes
 * to update. The scroll listener sets the footer to loading or to network error. getNewsSuccess
 * sets it to normal or to the end, and removes the scroll listener once a page comes back short.
 */
package cn.sellario.zixun.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.NewsAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.ui.home.interfaces.INewsView;
import cn.sellario.zixun.ui.home.presenter.MainPresenter;
import cn.sellario.zixun.utils.GlideUtil;
import cn.sellario.zixun.vo.BannerResp;
import cn.sellario.zixun.vo.NewsResp;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;
import cn.sellario.zixun.widget.viewpage.CircleIndicator;
import cn.sellario.zixun.widget.viewpage.CircleViewPager;
import cn.sellario.zixun.widget.viewpage.SimpleCirclePageAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.socks.library.KLog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements INewsView {
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private NewsAdapter newsAdapter;
    private MainPresenter mainPresenter;
    private ClassBean classBean;//新闻分类
    /**
     * Counts from 1. A refresh resets it, the scroll listener raises it, and getNewsSuccess reads
     * it to tell the first page from later ones.
     */
    private int pageNum = 1;
    public boolean isLoad = false;

    /**
     * Stored in the arguments, so the category survives when the system recreates the fragment.
     */
    public static NewsFragment newInstance(ClassBean classBean) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putParcelable("classBean", classBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void initPresenter() {
        mainPresenter = new MainPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            classBean = getArguments().getParcelable("classBean");
        }
        // Without a category nothing is set up: no list, no load and no refresh listener.
        if (classBean == null) {
            return;
        }
        initRecyclerView();
        getData(true);
        lyRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 2000 ms, then requests page 1 and ends the refresh spinner at once,
                // without waiting for the answer.
                refreshLayout.getLayout().postDelayed(() -> {
                    getData(true);
                    refreshLayout.finishRefresh();
                }, 2000);
            }
        });
    }

    /**
     * 获取数据
     * refresh true为刷新
     */
    private void getData(boolean refresh) {
        // A refresh resets pageNum to 1 and asks for the banner only on the tab with sort 0.
        // Otherwise the current pageNum is requested as is. For example, after two scroll loads
        // pageNum is 3; a refresh sends page 1, and the answer replaces the list.
        if (refresh) {
            pageNum = 1;
            if (classBean.getSort() == 0) {
                mainPresenter.getBanner(this, new BannerResp("998"));
            }
            mainPresenter.getNews(this, new NewsResp("", classBean.getNewsId(), new PagerBean(pageNum)));
        } else {
            mainPresenter.getNews(this, new NewsResp("", classBean.getNewsId(), new PagerBean(pageNum)));
        }
    }

    /**
     * 滚动监听事件
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A list shorter than one page has no next page to fetch.
            if (newsAdapter.getDatas().size() < StringConfig.PAGE_SIZE) return;
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is already in flight, so this scroll asks for nothing more.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            // When online, the request goes out and the footer shows loading. Offline, the footer
            // shows the error with mFooterClick as its retry.
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };
    /**
     * A retry sends the current pageNum again and leaves the footer as it is.
     */
    private View.OnClickListener mFooterClick = v -> getData(false);

    private void initRecyclerView() {
        newsAdapter = new NewsAdapter(getActivity());
        // The wrapper lets the list carry the banner header and the loading footer around the news
        // rows.
        HeaderAndFooterRecyclerViewAdapter wrapperAdapter = new HeaderAndFooterRecyclerViewAdapter(newsAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(wrapperAdapter);
        // getNewsSuccess later removes this listener or re-adds it, depending on the size of each
        // page.
        recyclerView.addOnScrollListener(mOnScrollListener);
        newsAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The position is used as an index into the adapter's own data list.
            bundle.putString("id", newsAdapter.getDatas().get(position).getNewsDataId());
            openActivity(NewsDetailActivity.class, bundle);
        });
        newsAdapter.setNewsType(classBean.getDescription());
    }

    @Override
    public void getBannerSuccess(List<BannerBean> data) {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.view_news_header, null);
        CircleViewPager vp_banner = inflate.findViewById(R.id.vp_banner);
        CircleIndicator indicator = inflate.findViewById(R.id.in_banner);
        // At most one header view is added to the list.
        if (recyclerView.getHeaderCount() == 0) {
            recyclerView.addHeaderView(inflate);
        }
        List<View> list = new ArrayList<>();
        for (BannerBean bean : data) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each banner entry becomes a center-cropped image, loaded by the file id the entry
            // carries.
            GlideUtil.display(mActivity, imageView, "http://www.app-server.example:8087/Account/GetFileImage?fileId=" + bean.getImageUrl());
            list.add(imageView);
        }
        vp_banner.setAdapter(new SimpleCirclePageAdapter(list));
        indicator.setCircleViewPager(vp_banner);
        // The indicator starts at the first banner, and auto-scroll begins once the adapter is
        // set.
        indicator.setRealCurrentItem(0);
        vp_banner.startAutoScroll();
    }

    @Override
    public void getNewsSuccess(List<NewsBean> data) {
        // A null answer changes nothing, and the footer stays as it was.
        if (data == null) return;
        // The first page replaces the list. An empty page shows the empty text, and a short page
        // marks the end; for example, with a PAGE_SIZE of 10, a page of 7 rows stops further
        // loading.
        if (pageNum == 1) {
            if (data.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (data.size() < StringConfig.PAGE_SIZE) {
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // Added once only: a second registration would raise the page twice per scroll.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            newsAdapter.updateData(data);
        } else {
            // Later pages use the same thresholds, but the empty text is never shown. The rows go
            // to update instead of updateData.
            if (data.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (data.size() < StringConfig.PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            newsAdapter.update(data);
        }
    }
}
