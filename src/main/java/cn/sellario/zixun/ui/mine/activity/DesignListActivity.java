/*
 * Shows a paged list of design entries with pull-to-refresh and load-more on scroll. getData
 * resets pageNum to 1 for a refresh and asks MinePresenter.getDesignChart for that page; results
 * come back through the IDesignView callbacks. The scroll listener moves pageNum forward one page
 * at a time and drives the footer of the wrapping HeaderAndFooterRecyclerViewAdapter through
 * RecyclerViewStateUtils. The right title-bar button opens AddDesignActivity.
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
import cn.sellario.zixun.adapter.DesignAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.DesignPictureBean;
import cn.sellario.zixun.ui.mine.interfaces.IDesignView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class DesignListActivity extends BaseActivity implements IDesignView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private MinePresenter minePresenter;
    private DesignAdapter designAdapter;
    /**
     * One-based page index: set back to 1 by getData(true) and raised by the scroll listener, so
     * every request sends the page that was last chosen.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.design));
        tvRightBar.setText(getString(R.string.add));
        initRecyclerView();
        // First load, page 1; it runs once the recycler view already has its adapter and scroll
        // listener.
        getData(true);
        //下拉刷新
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // The refresh work runs 2000 ms after the pull, on the refresh layout's view.
            // finishRefresh closes the header as soon as the request is sent, not when its answer
            // arrives.
            refreshLayout.getLayout().postDelayed(() -> {
                // Removing before adding keeps the listener registered exactly once, whether or
                // not it was attached before.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                getData(true);
                refreshLayout.finishRefresh();
            }, 2000);
        });
    }

    private void getData(boolean isRef) {
        if (isRef) {
            pageNum = 1;
        }
        minePresenter.getDesignChart(this, pageNum);
    }

    private void initRecyclerView() {
        designAdapter = new DesignAdapter(this);
        // The list adapter is wrapped so a footer row exists; RecyclerViewStateUtils reads and
        // sets the loading state through this footer.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(designAdapter);
        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Field initializers run when the activity is built, before initView, so this listener already
     * exists when initRecyclerView registers it. mFooterClick is only read when a page load runs,
     * so declaring it later is fine.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A footer in Loading means a request is still open, so a second scroll trigger does
            // nothing and cannot send a duplicate request.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            if (NetworkUtil.isConnected(getContext())) {
                getData(false);
                // Online: the page is requested and the footer switches to Loading, which blocks
                // further triggers until the state changes.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                // Offline: the footer shows the network error and gets mFooterClick, so tapping it
                // retries.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * footer点击事件，重新加载数据
     */
    private View.OnClickListener mFooterClick = view -> {
        // Asks again for the current pageNum; the number is not changed here.
        getData(false);
    };

    @Override
    public void getSuccess(List<DesignPictureBean> beans) {
    }

    @Override
    public void saveSuccess() {
    }

    @OnClick({R.id.tv_right_bar})
    public void onViewClicked() {
        openActivity(AddDesignActivity.class);
    }
}
