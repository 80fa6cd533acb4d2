/*
 * Lists the user's collected news items with pull-to-refresh and load-more paging through
 * MinePresenter. getData asks for page pageNum, resetting it to 1 for a fresh load. getNewsSuccess
 * passes page 1 to updateData and later pages to update, then sets the footer and decides whether
 * the scroll listener stays attached. The scroll listener advances the page and requests it when
 * the list end is reached. Detaching that listener is how paging stops once a short or empty page
 * arrives, and refresh attaches it again.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.NewsAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.ui.mine.interfaces.ICollectNewsView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class NewsCollectionFragment extends BaseFragment implements ICollectNewsView {

    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private MinePresenter minePresenter;
    private NewsAdapter newsAdapter;

    /**
     * Holds the page last requested, counting from 1. getData, the scroll listener and
     * getNewsSuccess all share it, and getNewsSuccess uses it to tell a first page from a later
     * one.
     */
    private int pageNum = 1;

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer items than one full page means everything is already shown. For example, if
            // PAGE_SIZE were 10, a list of 7 items asks for no next page.
            if (newsAdapter.getDatas().size() < StringConfig.PAGE_SIZE) {
                return;
            }
            //底部Loading状态判定
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request already in flight blocks a second one, so pageNum is not advanced twice
            // for one page.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE,
                        LoadingFooter.State.Loading, null);
            } else {
                //网络不好
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE,
                        LoadingFooter.State.NetWorkError, mFooterClick);
            }

        }
    };

    private View.OnClickListener mFooterClick = v -> {
        getData(false);
    };

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecyclerView();
        getData(true);

        lyRefresh.setOnRefreshListener((refreshLayout) -> {
            // The reload runs 2000 ms after the pull. Removing the scroll listener before adding
            // it keeps it attached exactly once, even if a short page had detached it.
            refreshLayout.getLayout().postDelayed(() -> {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);

                getData(true);
                // The spinner closes right after the request is sent, not when the reply arrives.
                refreshLayout.finishRefresh();
            }, 2000);
        });
    }

    /**
     * Passing true for clean starts over at page 1. Passing false requests whatever pageNum
     * already holds.
     */
    private void getData(boolean clean) {
        if (clean) {
            pageNum = 1;
        }
        minePresenter.getCollectNews(this, pageNum);
    }

    private void initRecyclerView() {
        newsAdapter = new NewsAdapter(getActivity());
        HeaderAndFooterRecyclerViewAdapter mAdapter = new HeaderAndFooterRecyclerViewAdapter(newsAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);

        newsAdapter.setOnItemClickListener((position) -> {
            //跳转至资讯详情
            Bundle bundle = new Bundle();
            // Looks up the clicked item in newsAdapter's data and passes its news id to the detail
            // screen under the key id.
            bundle.putString("id", newsAdapter.getDatas().get(position).getNewsDataId());
            openActivity(NewsDetailActivity.class, bundle);
        });
        newsAdapter.setNewsType("");
        newsAdapter.setOnItemLongClickListener((position) -> {
            ToastUtil.showToast(mActivity, "删除" + position);
        });
    }

    @Override
    public void getNewsSuccess(List<NewsBean> list) {
        // A null list changes nothing, so the footer and listener stay as they were.
        if (list == null) {
            return;
        }
        // pageNum is read here rather than carried with the reply, so this branch relies on no
        // other request having changed it in between.
        if (pageNum == 1) {
            //第一页是替换数据
            if (list.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // A short first page is the whole collection. For example, 4 items with a page
                // size of 10 end paging at once and hide the empty text.
                if (list.size() < StringConfig.PAGE_SIZE) {
                    tvEmpty.setVisibility(View.GONE);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                } else {
                    // A full page keeps paging on. Removing the listener first avoids adding it
                    // twice.
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                    tvEmpty.setVisibility(View.GONE);
                }
            }
            newsAdapter.updateData(list);
        } else {
            // A later page that comes back empty or short marks the end and detaches the listener.
            // A full one sets the footer back to Normal.
            if (list.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                if (list.size() < StringConfig.PAGE_SIZE) {
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                } else {
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                }
            }
            newsAdapter.update(list);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }
}
