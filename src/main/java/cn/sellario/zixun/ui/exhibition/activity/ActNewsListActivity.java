/*
 * Shows a paged list of news items fetched through ExPresenter, with pull-to-refresh and more
 * pages loaded as the user scrolls. initView reads the title and type from the launching intent,
 * builds the list and requests page 1. getNewsActSuccess then either replaces or appends the
 * results. It compares the count it got with StringConfig.PAGE_SIZE to decide whether the
 * end-of-list footer shows and whether the scroll listener stays attached. pageNum is the shared
 * state: refresh resets it to 1, the scroll listener advances it, and the success callback reads
 * it to tell a first page from a later one.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.ActivityInfoAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.ui.exhibition.interfaces.IExView;
import cn.sellario.zixun.ui.exhibition.presenter.ExPresenter;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.vo.NewsResp;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class ActNewsListActivity extends BaseActivity implements IExView {
    /**
     * Intent extra "type"; only the value "news" maps to category "4" in the request, and any
     * other value, null included, maps to "5".
     */
    private String type;
    private ActivityInfoAdapter infoAdapter;
    /**
     * 1-based page to request; getNewsActSuccess compares it with 1 to choose between replacing
     * and appending.
     */
    private int pageNum = 1;
    private ExPresenter exPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    @Override
    protected void initPresenter() {
        exPresenter = new ExPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        initRecyclerView();
        getData(true);
        // The request runs after a fixed 2000 ms delay. The scroll listener is removed before
        // being added so it is never attached twice, since an earlier short page may already have
        // removed it. finishRefresh is called right after the request is sent, not when its result
        // arrives.
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                getData(true);
                refreshLayout.finishRefresh();
            }, 2000);
        });
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // pageNum is reset before PagerBean is built, so a refresh always asks for page 1 even
        // after several pages were loaded.
        exPresenter.getNewsActivity(this, new NewsResp("", "news".equals(type) ? "4" : "5", new PagerBean(pageNum)));
    }

    private void initRecyclerView() {
        infoAdapter = new ActivityInfoAdapter(this);
        // The wrapper holds the footer that RecyclerViewStateUtils switches between Normal,
        // Loading, TheEnd and NetWorkError, while infoAdapter holds the news items themselves.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(infoAdapter);
        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        infoAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", infoAdapter.getDatas().get(position).getNewsDataId());
            openActivity(NewsDetailActivity.class, bundle);
        });
    }

    @Override
    public void getNewsActSuccess(List<NewsBean> newsBeans) {
        // A null list leaves the items, footer, empty text and scroll listener as they were.
        if (newsBeans == null) {
            return;
        }
        // Page 1 replaces the adapter contents and also sets the empty text; later pages append
        // and never touch it. A short page ends paging: if PAGE_SIZE were 10, a first page of 7
        // items hides the empty text, sets the footer to TheEnd and detaches the scroll listener,
        // so no further page is asked for.
        if (pageNum == 1) {
            if (newsBeans.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (newsBeans.size() < StringConfig.PAGE_SIZE) {
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            infoAdapter.updateData(newsBeans);
        } else {
            // On later pages an empty or short result shows TheEnd and stops scroll loading; any
            // non-null result is appended.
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
            infoAdapter.update(newsBeans);
        }
    }

    /**
     * Asks for the next page each time the scroll listener calls onLoadNextPage. A footer already
     * in Loading means a request is in flight, so the call returns without changing pageNum.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            // When connected, the request goes out with the advanced pageNum and the footer
            // switches to Loading. Offline, the footer shows the network error and wires
            // mFooterClick so a tap retries.
            if (NetworkUtil.isConnected(getContext())) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * Retries with the current pageNum, which the scroll listener does not advance while the
     * footer shows the network error. It neither checks the connection nor sets the footer to
     * Loading.
     */
    private View.OnClickListener mFooterClick = v -> {
        getData(false);
    };

    /**
     * The remaining IExView callbacks have no use on this screen and do nothing.
     */
    @Override
    public void getNewsSuccess(List<NewsBean> datas) {

    }

    @Override
    public void getBannerSuccess(List<BannerBean> res) {

    }

    @Override
    public void getClassSuccess(List<ClassBean> res) {

    }
}
