/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and opens either the
 * order detail or the cashier when a row is tapped. initView builds the list and calls
 * getData(true); MinePresenter is given this view and delivers each page to getSuccess, which
 * fills the adapter and sets the footer state. Reaching the end of the list calls onLoadNextPage,
 * which raises pageNum and requests the next page. pageNum is the state shared by request and
 * result: getSuccess replaces the list while it is 1 and passes later pages on otherwise. The
 * scroll listener is removed once a short page marks the end, and attached again on refresh or
 * after a full page.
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
import cn.sellario.zixun.adapter.OrderAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.OrderBean;
import cn.sellario.zixun.ui.mine.interfaces.IOrderListView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

/**
 * 订单中心
 */
public class OrderActivity extends BaseActivity implements IOrderListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;

    private OrderAdapter orderAdapter;
    private MinePresenter minePresenter;
    /**
     * Page to request next; getData(true) resets it to 1, and onLoadNextPage raises it before each
     * further page.
     */
    private int pageNum = 1;

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.order_center));
        initRecyclerView();
        getData(true);

        // The reload runs 2000 ms after the pull, and finishRefresh is called right after the
        // request goes out, not when its result arrives. Removing the listener before adding it
        // keeps exactly one copy attached, whether or not a short page had removed it.
        lyRefresh.setOnRefreshListener(refreshLayout ->
                refreshLayout.getLayout().postDelayed(() -> {
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    getData(true);
                    refreshLayout.finishRefresh();
                }, 2000)
        );
    }

    /**
     * 获取支付列表
     */
    private void getData(boolean isRefresh) {
        // A refresh restarts at page 1, so getSuccess takes its first-page branch and replaces
        // what the list shows.
        if (isRefresh) {
            pageNum = 1;
        }
        // The presenter is handed this view, and the page comes back through getSuccess.
        minePresenter.getOrderPayPager(this, pageNum);

    }

    /**
     * 初始化Recycle组件
     */
    private void initRecyclerView() {
        orderAdapter = new OrderAdapter(this);
        // The order adapter is wrapped so that a footer row can sit below the orders; the
        // footer-state calls in this class act on the list through this wrapper.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(orderAdapter);
        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        // mOnScrollListener is declared further down, but field initializers run when the activity
        // is constructed, so it is already set when initView reaches this line.
        recyclerView.addOnScrollListener(mOnScrollListener);
        orderAdapter.setOnItemClickListener(position -> {
            OrderBean data = orderAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("orderBean", data);
            // Status "1" opens the detail with the parcelled order; any other status, a null one
            // included, goes to the cashier.
            if ("1".equals(data.getStatus())) {
                     openActivity(OrderDetailActivity.class, bundle);
            }else {
                // PayActivity reads the registration id and amount, not the order bean.
                bundle.putString("registerId", data.getOrderPayId());
                bundle.putString("amount", data.getAmount());
                openActivity(PayActivity.class, bundle);
            }

        });
    }

    /**
     * 加载更多
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            //底部Loading
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A page request is still in flight, so a second one is not sent.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            // Example: page 1 came back full and the footer is Normal. Scrolling to the end raises
            // pageNum to 2 and requests it. Offline, pageNum is still 2 and the footer shows
            // NetWorkError; a later scroll sees that state and requests page 2 again.
            if (NetworkUtil.isConnected(getContext())) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                //网络异常
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * 网络加载重试
     */
    private View.OnClickListener mFooterClick = view -> getData(false);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    /**
     * The right bar button opens the add-invoice screen.
     */
    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        openActivity(AddInvoiceActivity.class);
    }

    @Override
    public void getSuccess(List<OrderBean> data) {

        // A null list is ignored, so the footer keeps whatever state it had, Loading included.
        if (data == null) {
            return;
        }
        if (pageNum == 1) {

            // An empty first page shows the empty-text view and stops load-more.
            if (data.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (data.size() < StringConfig.PAGE_SIZE) {
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // A full page may have more behind it, so the listener is attached once more and
                // the footer goes back to Normal, letting the next scroll load another page.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }

            // The first page goes to updateData; later pages go to update below.
            orderAdapter.updateData(data);
        }else {
            // Later pages apply the same end rules, but leave the empty-text view as it is.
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
            orderAdapter.update(data);
        }
    }
}
