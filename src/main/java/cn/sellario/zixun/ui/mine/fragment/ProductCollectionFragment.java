/*
 * Shows the user's collected products as a paged list with pull-to-refresh and endless scrolling.
 * init builds the list and asks MinePresenter.getCollectProduct for page 1, refresh asks for page
 * 1 again, and the scroll listener asks for later pages. Every reply goes to getProductSuccess.
 * All of these share pageNum, which has to hold the requested page when its reply is handled. A
 * reply shorter than StringConfig.PAGE_SIZE ends paging by removing the scroll listener, and only
 * a refresh adds it back.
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
import cn.sellario.zixun.adapter.ProductAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.ProductBean;
import cn.sellario.zixun.ui.mine.interfaces.ICollectProductView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.ui.shop.activity.ProductDetailActivity;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class ProductCollectionFragment extends BaseFragment implements ICollectProductView {
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Assigned in initPresenter; getData dereferences it, so no request can be sent before then.
     */
    private MinePresenter minePresenter;

    /**
     * Page number sent with each request, starting at 1. getProductSuccess compares it with 1 to
     * choose updateData over update.
     */
    private int pageNum = 1;
    private ProductAdapter productAdapter;
    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle bundle) {
        initRecyclerView();
        // The adapter is created in initRecyclerView before this first request, since
        // getProductSuccess writes into productAdapter.
        getData(true);
        // The 2000 ms delayed refresh re-registers the scroll listener that a short page may have
        // removed (remove first, so it is never added twice), resets to page 1 and finishes the
        // indicator without waiting for the reply.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            recyclerView.removeOnScrollListener(mOnScrollListener);
            recyclerView.addOnScrollListener(mOnScrollListener);
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
    }

    /**
     * With first false, pageNum is sent as onLoadNextPage or the previous attempt left it.
     */
    private void getData(boolean first){
        if (first){
            pageNum = 1;
        }
        minePresenter.getCollectProduct(ProductCollectionFragment.this,pageNum);
    }

    private void initRecyclerView() {
        productAdapter = new ProductAdapter(getActivity());
        // Type 2 is set for this list; ProductFragment uses 1 with the same adapter.
        productAdapter.setType(2);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(productAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // Only itemClick acts here; delete and edit clicks are accepted and do nothing in this
        // list.
        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                // The position is used directly as an index into getDatas(), so it must be within
                // the loaded items.
                bundle.putString("id",productAdapter.getDatas().get(position).getProductId());
                openActivity(ProductDetailActivity.class,bundle);
            }

            @Override
            public void delClick(int position) {

            }

            @Override
            public void editClick(int position) {

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }


    /**
     * Runs a page load only when productAdapter already holds at least PAGE_SIZE items and the
     * footer is not Loading. For example, if two full pages are loaded and the footer is Normal,
     * pageNum goes from 2 to 3 before the request is sent.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer than PAGE_SIZE items in total means the first page was already short, so there
            // is nothing further to fetch.
            if (productAdapter.getDatas().size() < StringConfig.PAGE_SIZE){
                return;
            }
            // The footer state doubles as the in-flight flag: Loading means a request is pending,
            // and getProductSuccess clears it.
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
                // The footer switches to Loading only after the request has been sent through
                // getData.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                // Offline, the footer shows NetWorkError and gets mFooterClick, so a tap retries
                // without scrolling.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };
    /**
     * The retry keeps pageNum as it is, so it asks again for the page that failed to load offline.
     */
    private View.OnClickListener mFooterClick = v -> {
        getData(false);
    };

    @Override
    public void getProductSuccess(List<ProductBean> productBeans) {
        // A null list changes nothing, so the footer stays in whatever state it had.
        if (productBeans == null){
            return;
        }
        if (pageNum == 1){
            // An empty first page shows tvEmpty and ends paging; after that only a refresh
            // restores the scroll listener.
            if (productBeans.size() == 0){
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else{
                // A non-empty first page below PAGE_SIZE hides tvEmpty and ends paging at once,
                // since no second page can exist.
                if (productBeans.size() < StringConfig.PAGE_SIZE){
                    tvEmpty.setVisibility(View.GONE);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                }else{
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView,  LoadingFooter.State.Normal);
                    tvEmpty.setVisibility(View.GONE);
                }
            }
            // First pages, including every refresh, go through updateData.
            productAdapter.updateData(productBeans);
        }else{
            // On later pages tvEmpty is left as it is; an empty or short page only sets TheEnd and
            // removes the listener.
            if (productBeans.size() == 0){
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else{
                if (productBeans.size() < StringConfig.PAGE_SIZE){
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                }else{
                    // This add runs on each full page, after the remove keeps it registered once.
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView,  LoadingFooter.State.Normal);
                }
            }
            productAdapter.update(productBeans);
        }
    }
}
