/*
 * Searches news by keyword and pages the results into a list. A keyboard search action or a
 * pull-to-refresh resets pageNum to 1 and hands MainPresenter.getNews a NewsResp built from the
 * trimmed search text; scrolling to the list end advances pageNum and requests the next page,
 * showing a loading footer or, offline, an error footer whose tap retries. getNewsSuccess, the
 * INewsView callback, replaces the list for page 1 and appends for later pages, comparing the
 * result size with PAGE_SIZE to decide whether more may follow and detaching the scroll listener
 * once the end is reached.
 */
package cn.sellario.zixun.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.NewsAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.ui.home.interfaces.INewsView;
import cn.sellario.zixun.ui.home.presenter.MainPresenter;
import cn.sellario.zixun.vo.NewsResp;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class NewsSearchActivity extends BaseActivity implements INewsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;

    private NewsAdapter newsAdapter;
    private MainPresenter mainPresenter;

    /**
     * Page to request next, starting at 1; getNewsSuccess reads it to choose between replacing and
     * appending.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_search;
    }

    @Override
    protected void initPresenter() {
        mainPresenter = new MainPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();
        // Only the IME search action starts a search and consumes the event; any other action
        // returns false so the default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                getData(true);
                return true;
            }
            return false;
        });
        lyRefresh.setOnRefreshListener(refreshLayout ->
                refreshLayout.getLayout().postDelayed(() -> {
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    getData(true);
                    refreshLayout.finishRefresh();
                }, 2000));
    }

    private void getData(boolean refresh) {
        // Without refresh, pageNum keeps the value the scroll listener already advanced.
        if (refresh) pageNum = 1;
        String key = etSearch.getText().toString().trim();
        // A blank field trims to an empty key, and the request is still sent.
        mainPresenter.getNews(this, new NewsResp(key, "", new PagerBean(pageNum)));
    }

    private void initRecyclerView() {
        newsAdapter = new NewsAdapter(this);
        // The wrapper, not newsAdapter, is what the RecyclerView shows, which gives the footer
        // states set below a place to appear.
        HeaderAndFooterRecyclerViewAdapter mAdapter = new HeaderAndFooterRecyclerViewAdapter(newsAdapter);
        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);

        //item点击查看详情
        newsAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // The clicked item's id goes to NewsDetailActivity under the key "id".
            bundle.putString("id", newsAdapter.getDatas().get(position).getNewsDataId());
            NewsSearchActivity.this.openActivity(NewsDetailActivity.class, bundle);
        });
    }

    /**
     * A field initializer runs when the activity is constructed, so this listener already exists
     * when initView passes it to the RecyclerView.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {//加载下一页
            super.onLoadNextPage(view);
            // 1、设置底部刷新UI
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // While a request is in flight the footer reads Loading, so a second trigger neither
            // advances pageNum nor sends a duplicate request.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;

            // 2、设置网络加载逻辑
            if (NetworkUtil.isConnected(getContext())) {
                getData(false);
                // The same page size that getNewsSuccess() uses to tell whether more pages
                // may follow.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                //网络异常
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }

        }
    };

    //网络错误时，点击底部View重新请求
    private View.OnClickListener mFooterClick = view -> {
        // Requests the current page again without advancing pageNum; the footer keeps its error
        // state until getNewsSuccess sets a new one.
        getData(false);
    };

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getNewsSuccess(List<NewsBean> data) {
        // A null list changes nothing, so footer state and pageNum stay as they were.
        if (data == null) return;
        if (pageNum == 1) {
            // An empty first page shows the empty label, marks the end and stops further page
            // loads.
            if (data.size() == 0) {//空列表
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (data.size() < StringConfig.PAGE_SIZE) {// 一页也填不满
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);//设置为已经到最后
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // Removing before adding keeps a single registration while re-enabling loads after
                // an earlier detach.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);//设置为正常显示
            }
            newsAdapter.updateData(data);
        } else {
            // Trace: page 1 returns exactly PAGE_SIZE items, so loading stays on; scrolling makes
            // pageNum 2 and, if that page comes back empty, this branch marks the end.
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

    @Override
    public void getBannerSuccess(List<BannerBean> data) {

    }
}
