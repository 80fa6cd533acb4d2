/*
 * Shows the exhibitor's staff cards as a paged list that loads more when scrolled to its end.
 * getData asks MinePresenter for page pageNum, and getCardSuccess either replaces the list (page
 * 1) or appends to it, sets the footer to more-or-end, and stops endless scrolling after a short
 * page. Pull-to-refresh, the first load and a RESULT_OK from the add/edit screen all restart from
 * page 1, which also re-adds the scroll listener. pageNum is shared by getData, the scroll
 * listener and getCardSuccess, so it must still hold the requested page when the answer arrives.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.ExhibitorAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.CompanyCardBean;
import cn.sellario.zixun.ui.mine.interfaces.ICompanyCardView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @Description: 证件申请: the exhibitor's staff cards, paged; add or tap a card to edit it in
 * AddExHibitorActivity.
 */
public class ExhibitorsActivity extends BaseActivity implements ICompanyCardView {

    /**
     * Request code for the add/edit screen; onActivityResult reloads only when this code comes
     * back.
     */
    private static final int CARD_REQUEST = 875;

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
    private ExhibitorAdapter exhibitorAdapter;
    /**
     * 1-based page to request next; getCardSuccess reads it to tell a first page from a later one.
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
        tvTitle.setText(getString(R.string.label_identity));
        tvRightBar.setText(getString(R.string.add));
        exhibitorAdapter = new ExhibitorAdapter(this);
        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The wrapper adds the loading footer after the cards, so adapter positions at or past
        // exhibitorAdapter.getItemCount() belong to the footer.
        recyclerView.setAdapter(new HeaderAndFooterRecyclerViewAdapter(exhibitorAdapter));
        recyclerView.addOnScrollListener(mOnScrollListener);
        // ExhibitorAdapter attaches no row listener, so card rows get one here; the footer row
        // (position past the cards) keeps its own.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (recyclerView.getChildAdapterPosition(view) < exhibitorAdapter.getItemCount()) {
                    view.setOnClickListener(v -> {
                        // The position is read again at click time because rows are recycled and
                        // the list may have changed; an unbound row gives NO_POSITION (-1) and the
                        // footer gives a value at or past the card count, and both are ignored.
                        int position = recyclerView.getChildAdapterPosition(v);
                        if (position < 0 || position >= exhibitorAdapter.getItemCount()) return;
                        Bundle bundle = new Bundle();
                        // Passing the tapped card opens the screen to edit it; the add button
                        // opens the same screen with no bundle.
                        bundle.putParcelable("companyCardBean", exhibitorAdapter.getItem(position));
                        openActivityForResult(AddExHibitorActivity.class, CARD_REQUEST, bundle);
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        // Waits 2000 ms, then reloads page 1 and ends the spinner right after sending the request,
        // not when the data arrives.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
        getData(true);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            // Removing before adding leaves exactly one copy of the listener whether or not a last
            // page had taken it off, so endless loading works again after a refresh.
            pageNum = 1;
            recyclerView.removeOnScrollListener(mOnScrollListener);
            recyclerView.addOnScrollListener(mOnScrollListener);
        }
        // The answer arrives in getCardSuccess.
        minePresenter.getCompanyCardPager(this, pageNum);
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // The footer state guards against overlapping loads: while it shows Loading, further
            // scroll-end events do nothing.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            // After a network error the page number is kept, so the retry asks again for the page
            // that failed; for example, if page 2 failed, the next try requests 2, not 3.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            if (NetworkUtil.isConnected(getContext())) {
                getData(false);
                // The footer shows Loading for the request just sent.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                // Offline, the footer shows an error and a tap on it requests the same page again
                // through getData(false).
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, v -> getData(false));
            }
        }
    };

    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        // Opens the add/edit screen without a card, to add a new one.
        openActivityForResult(AddExHibitorActivity.class, CARD_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or back returns another result code and leaves the list as it is.
        if (requestCode == CARD_REQUEST && resultCode == RESULT_OK) {
            getData(true);
        }
    }

    @Override
    public void getCardSuccess(List<CompanyCardBean> list) {
        // Fewer than 10 cards is the last page.
        boolean last = list.size() < StringConfig.PAGE_SIZE;
        if (last) {
            // No more pages follow, so the listener stays off until a refresh re-adds it in
            // getData(true).
            recyclerView.removeOnScrollListener(mOnScrollListener);
        }
        RecyclerViewStateUtils.setFooterViewState(recyclerView, last ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal);
        // Page 1 replaces all cards and shows the empty text only when it has none; later pages
        // are appended to what is shown.
        if (pageNum == 1) {
            tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            exhibitorAdapter.updateData(list);
        } else {
            exhibitorAdapter.update(list);
        }
    }
}
