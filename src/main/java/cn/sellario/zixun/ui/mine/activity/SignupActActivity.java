/*
 * Shows the user's signed-up activities as a paged list loaded through MinePresenter, with
 * pull-to-refresh and load-more on scroll. The page number is shared state: a refresh resets it to
 * 1, the scroll listener advances it, and getSuccess reads it to tell a first page from a later
 * one. getSuccess also uses the size of each page to decide whether more pages exist. When a page
 * is empty or short, it detaches the scroll listener; a refresh or a full page attaches it again.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.ActivityAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.RegisterActivityBean;
import cn.sellario.zixun.ui.mine.interfaces.ISignActView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class SignupActActivity extends BaseActivity implements ISignActView{


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private MinePresenter minePresenter;
    private ActivityAdapter activityAdapter;
    /**
     * One-based page index sent with each request; getSuccess treats a value of 1 as a fresh load.
     */
    private int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initPresenter() {
       minePresenter=new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.activities));

        initRecyclerView();
        // The first page is requested as soon as the views are set up, before any pull-to-refresh.
        getData(true);

        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // After a 2 s delay, the listener is re-attached and page 1 is requested. The refresh
            // animation ends once the request is sent, not when its data arrives.
            refreshLayout.getLayout().postDelayed(() -> {
                // Removing before adding keeps the listener registered once. Adding it back is
                // needed because getSuccess detaches it when the last page is reached.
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
        // The presenter is given this activity as its view, and the result comes back through
        // getSuccess.
        minePresenter.getActivityRegistPager(this,pageNum);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        activityAdapter = new ActivityAdapter(this);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(activityAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        activityAdapter.setOnItemClickListener(i -> {

        });

    }


    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        openActivity(AddContributeActivity.class);
    }

    /**
     * RecyclerView滚动监听
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A Loading footer means a page request is already pending, so the method returns
            // without advancing the page or sending a second request.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            if (NetworkUtil.isConnected(getContext())) {
                // loading more
                getData(false);
                // The footer switches to Loading right after the request is sent, which makes
                // further scroll events stop at the check above.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                // network error, tap the footer to retry
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };
    private View.OnClickListener mFooterClick = view -> getData(false);

    @Override
    public void getSuccess(List<RegisterActivityBean> list) {
        // A null result returns without touching the footer, the listener or the empty view.
        if (list == null) {
            return;
        }

        // A page size of 10 shows how the branches are chosen. On the first page, 0 items show the
        // empty view, 7 items mark the end and detach the listener, and 10 items keep a Normal
        // footer so scrolling can load page 2.
        if(pageNum==1){
            if (list.size()==0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < StringConfig.PAGE_SIZE) {
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // A full page may follow an earlier end state, so the listener is re-attached,
                // with removal first to avoid a duplicate.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            // Only first-page results go through updateData; later pages go through update.
            activityAdapter.updateData(list);
        }else {

            // Later pages never touch the empty view, so it keeps whatever state the first page
            // gave it.
            if (list.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < StringConfig.PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            activityAdapter.update(list);

        }

    }
}
