/*
 * Shows the user's news records as a paged list with pull-to-refresh and endless scrolling. init
 * sets up the list and asks MinePresenter for page 1, a pull-to-refresh asks for page 1 again, and
 * the scroll listener asks for later pages. Every reply comes back through getNewsSuccess. Both
 * the request side and the reply handler read the shared pageNum field, so it must still hold the
 * requested page when the reply arrives. A page shorter than StringConfig.PAGE_SIZE ends paging by
 * removing the scroll listener, and a full page keeps it.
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
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class NewsRecordFragment extends BaseFragment implements ICollectNewsView{
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Set in initPresenter and used by every getData call; it stays null until initPresenter has
     * run.
     */
    private MinePresenter minePresenter;

    /**
     * One-based page for the next request. getData(true) resets it to 1, only onLoadNextPage
     * advances it, and getNewsSuccess reads it to tell a first page from a later one.
     */
    private int pageNum = 1;
    /**
     * Its item count, not the size of the last reply, decides in onLoadNextPage whether more pages
     * may be requested.
     */
    private NewsAdapter newsAdapter;
    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle bundle) {
        // initRecyclerView runs before the first request so that newsAdapter and the scroll
        // listener exist by the time getNewsSuccess handles a reply.
        initRecyclerView();
        getData(true);
        // After a 2000 ms delay the refresh puts the scroll listener back, because an empty or
        // short page may have removed it. The remove before the add keeps it registered once. The
        // refresh then reloads page 1 and closes the indicator right away, without waiting for the
        // reply.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            recyclerView.removeOnScrollListener(mOnScrollListener);
            recyclerView.addOnScrollListener(mOnScrollListener);
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
    }

    /**
     * true restarts at page 1, as on the first load and on refresh; false resends whatever pageNum
     * already holds, which onLoadNextPage sets first.
     */
    private void getData(boolean first){
        if (first){
            pageNum = 1;
        }
        minePresenter.getRecordNews(NewsRecordFragment.this, pageNum);
    }

    private void initRecyclerView() {
        newsAdapter = new NewsAdapter(getActivity());
        // The RecyclerView is given the header/footer wrapper, while the items themselves stay in
        // newsAdapter.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(newsAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // A tap opens NewsDetailActivity and passes the tapped item's news data id under the key
        // "id".
        newsAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",newsAdapter.getItem(position).getNewsDataId());
            openActivity(NewsDetailActivity.class,bundle);
        });
        newsAdapter.setNewsType("");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }


    /**
     * Asks for more only when at least one full page is held and no load is in flight. Trace: page
     * 1 came back full, so the footer is Normal; scrolling to the end moves pageNum from 1 to 2,
     * sends the request and sets the footer to Loading.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer items than one page means everything is already loaded, so the scroll asks for
            // nothing.
            if (newsAdapter.getDatas().size() < StringConfig.PAGE_SIZE){
                return;
            }
            // While the footer is Loading, further scroll triggers are ignored. getNewsSuccess
            // then moves the footer to Normal or TheEnd, which allows the next trigger again.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home","the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            if (NetworkUtil.isConnected(mActivity)) {
                //loading more

                getData(false);
                // The footer is switched to Loading after the request is sent, and from then on it
                // blocks repeat requests for this page.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                // Only this offline branch gives the footer a click listener, mFooterClick, as a
                // retry; the Loading call passes null.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };
    /**
     * The retry resends pageNum unchanged, because onLoadNextPage already moved it to the wanted
     * page before it found no connection.
     */
    private View.OnClickListener mFooterClick = v -> {
        getData(false);
    };

    @Override
    public void getNewsSuccess(List<NewsBean> newsBeans) {
        // A null reply is ignored, so the footer and the listener keep their state.
        if (newsBeans == null){
            return;
        }
        // pageNum is 1 on the first load and after every refresh; that page goes through
        // updateData, and later pages go through update.
        if (pageNum == 1){
            // An empty first page shows the empty text, ends the footer and stops scroll loading
            // until a refresh adds the listener again.
            if (newsBeans.size() == 0){
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else{
                // For example, a first page one item short of PAGE_SIZE is all there is, so paging
                // ends without the empty text.
                if (newsBeans.size() < StringConfig.PAGE_SIZE){
                    tvEmpty.setVisibility(View.GONE);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                }else{
                    // Every full page keeps the listener registered once.
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView,  LoadingFooter.State.Normal);
                    tvEmpty.setVisibility(View.GONE);
                }
            }
            newsAdapter.updateData(newsBeans);
        }else{
            // A later page that is empty or short ends paging in the same way but leaves the empty
            // text untouched.
            if (newsBeans.size() == 0){
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else{
                if (newsBeans.size() < StringConfig.PAGE_SIZE){
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                }else{
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView,  LoadingFooter.State.Normal);
                }
            }
            newsAdapter.update(newsBeans);
        }

    }

}
