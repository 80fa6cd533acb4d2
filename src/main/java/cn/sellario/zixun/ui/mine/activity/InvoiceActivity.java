/*
 * Shows the user's invoice information in a pull-to-refresh list, with an empty-state text and an
 * add button in the title bar that opens AddInvoiceActivity. Requests go through MinePresenter
 * with this activity as the view, and getInvoiceSuccess turns the returned invoice, or none, into
 * a list of zero or one item. A page counter, a load-more scroll listener and footer states set
 * through RecyclerViewStateUtils control the loading, network-error and end-of-list footers. The
 * scroll listener is removed once the last page arrives and re-added on refresh.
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
import cn.sellario.zixun.adapter.InvoiceAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.InvoiceBean;
import cn.sellario.zixun.ui.mine.interfaces.IInvoiceView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票
 */
public class InvoiceActivity extends BaseActivity implements IInvoiceView {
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

    /**
     * 1 means the next result replaces the list content and higher values mean it is appended;
     * only getData(true) resets it and only onLoadNextPage raises it.
     */
    private int pageNum = 1;
    private InvoiceAdapter invoiceAdapter;
    private MinePresenter minePresenter;
    /**
     * Holder for the single invoice handed to the adapter, created on first use and cleared on
     * every result.
     */
    private List<InvoiceBean> list;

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
        tvTitle.setText(getResources().getString(R.string.invoice_info));
        initRecyclerView();
        getData(true);
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            // After 2 s the scroll listener is re-registered, because reaching the end removes it;
            // removing first keeps it from being held twice, which would run each load-more twice.
            // The spinner stops as soon as the request is sent, not when the reply comes.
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
        // pageNum is not sent with the request; the result callbacks read it to choose between
        // replacing and appending.
        minePresenter.getInvoiceInfo(this);
    }

    private void initRecyclerView() {
        invoiceAdapter = new InvoiceAdapter(this);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(invoiceAdapter);
        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * The add button shows only while getInvoiceSuccess has reported no invoice.
     */
    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        // 添加
        openActivity(AddInvoiceActivity.class);
    }

    /**
     * 加载更多的监听
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A list shorter than a full page already holds the last page, so nothing more is
            // requested.
            if (invoiceAdapter.getDatas().size() < StringConfig.PAGE_SIZE) {
                return;
            }
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is already running; going on would raise pageNum twice for one page.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }

            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum = pageNum + 1;
            if (NetworkUtil.isConnected(getContext())) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };
    /**
     * Declared after mOnScrollListener but read only when onLoadNextPage runs, after construction,
     * so it is set by then; a retry leaves pageNum unchanged.
     */
    private View.OnClickListener mFooterClick = v -> getData(false);

    /**
     * A null list is ignored. A page shorter than StringConfig.PAGE_SIZE ends paging with the
     * TheEnd footer and removes the scroll listener, and a full page keeps it with the Normal
     * footer.
     */
    public void getInvoiceListSuccess(List<InvoiceBean> list) {
        if (list == null) {
            return;
        }
        if (pageNum == 1) {
            if (list.size() == 0) {
                //the end
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < StringConfig.PAGE_SIZE) {
                //the end
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // Remove-then-add leaves exactly one registration whether or not it was attached.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            invoiceAdapter.updateData(list);
        } else {
            if (list.size() == 0) {
                //the end
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < StringConfig.PAGE_SIZE) {
                //the end
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            invoiceAdapter.update(list);
        }
    }

    @Override
    public void saveSuccessView() {

    }

    @Override
    public void getInvoiceSuccess(InvoiceBean bean) {
        // With no invoice the empty text and add button show; once one exists both hide, so adding
        // is offered only while none exists.
        if (bean == null) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvRightBar.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            tvRightBar.setVisibility(View.GONE);
        }
        tvRightBar.setText(getResources().getString(R.string.add));
        if (list == null) {
            list = new ArrayList<>();
        }
        // The same list object is cleared and refilled, so it holds 0 or 1 entries.
        list.clear();
        if (bean != null) {
            list.add(bean);
        }
        // With 0 or 1 entries the full-page branch runs only if StringConfig.PAGE_SIZE is 1 or
        // less. Example: one invoice on page 1 hides the empty text, sets TheEnd and removes the
        // scroll listener.
        if (pageNum == 1) {
            if (list.size() == 0) {
                //the end
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < StringConfig.PAGE_SIZE) {
                //the end
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            invoiceAdapter.updateData(list);
        } else {
            if (list.size() == 0) {
                //the end
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < StringConfig.PAGE_SIZE) {
                //the end
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            invoiceAdapter.update(list);
        }
    }
}
