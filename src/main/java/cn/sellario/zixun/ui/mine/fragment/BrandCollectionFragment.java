/*
 * Shows the brands returned by MinePresenter.getCollectBrand as a paged list with pull-to-refresh
 * and load-more at the bottom. init sets up the RecyclerView and asks for page 1. Reaching the end
 * of the list raises pageNum and asks for the next page, and the presenter answers through
 * getBrandSuccess. pageNum is shared by the scroll listener, the retry click and that callback,
 * which reads it to tell a first page from a later one, so it must still hold the requested page
 * when the answer arrives. The footer state and whether the scroll listener is attached together
 * decide whether more pages may load.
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
import cn.sellario.zixun.adapter.BrandAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.BrandBean;
import cn.sellario.zixun.ui.mine.interfaces.ICollectBrandView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.ui.shop.activity.BrandDetailActivity;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class BrandCollectionFragment extends BaseFragment implements ICollectBrandView {

    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BrandAdapter brandAdapter;
    /**
     * Page of the request in flight or last answered: starts at 1, getData(true) resets it to 1,
     * and the scroll listener raises it by one per new page.
     */
    private int pageNum = 1;
    private MinePresenter minePresenter;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecyclerView();
        getData(true);
        // Waits a fixed 2000 ms, then re-attaches the scroll listener, since reaching the last
        // page detached it, and asks for page 1 again. finishRefresh runs right after the request
        // is issued, not when getBrandSuccess arrives.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // Removing first keeps the same listener from being registered twice, because
            // RecyclerView keeps every listener added, duplicates included.
            recyclerView.removeOnScrollListener(mOnScrollListener);
            recyclerView.addOnScrollListener(mOnScrollListener);
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
    }

    /**
     * With isInit true the load restarts from page 1; with false it asks for whatever pageNum
     * already holds, which the scroll listener or a retry leaves set.
     */
    private void getData(boolean isInit) {
        if (isInit) {
            pageNum = 1;
        }
        minePresenter.getCollectBrand(this, pageNum);
    }

    private void initRecyclerView() {
        brandAdapter = new BrandAdapter(getActivity());
        // The brand adapter is wrapped so the loading footer can be shown below the rows.
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(brandAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // Opens the brand detail screen with the tapped brand's id under the key "id".
        brandAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", brandAdapter.getDatas().get(position).getBrandId());
            openActivity(BrandDetailActivity.class, bundle);
        });
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (brandAdapter.getDatas().size() < StringConfig.PAGE_SIZE)//不够一页，不显示
                return;
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is still pending, so another scroll to the bottom must neither raise
            // pageNum nor send a second request.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            // The footer turns to Loading right after the request goes out, which is what the
            // guard above checks. Offline, the footer shows the error and gets mFooterClick, which
            // re-requests the current pageNum.
            if (NetworkUtil.isConnected(mActivity)) {
                // loading more
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                //the network maybe have some problems！
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * RecyclerView失败点击重试
     */
    private View.OnClickListener mFooterClick = view -> getData(false);

    /**
     * Takes one page and decides from pageNum and the list size whether more can follow. With a
     * page size of 10, page 1 with 10 items keeps loading open. Page 2 with 4 items is added,
     * shows the end footer and detaches the listener, so page 3 is never asked for.
     */
    @Override
    public void getBrandSuccess(List<BrandBean> list) {
        // A null list changes nothing: pageNum and the footer stay as they are.
        if (list == null) return;
        // pageNum 1 means an initial load or a refresh, so only here is the empty hint shown or
        // hidden and the list set through updateData.
        if (pageNum == 1) {//init data
            if (list.size() == 0) {//没有数据，第一次加载
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (list.size() < StringConfig.PAGE_SIZE) {//有数据，但不足一页
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {//有数据，超过一页
                // Re-attached, after a remove so it is never doubled, because an earlier answer
                // may have detached it.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);
            }
            brandAdapter.updateData(list);
        } else {//load more
            if (list.size() == 0) {//我是有底线的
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
            // Later pages go through update rather than updateData.
            brandAdapter.update(list);
        }
    }
}
