/*
 * Shows a paged list of products fetched through MinePresenter.getRecordProduct, with
 * pull-to-refresh and load-more on scroll. init builds the list and asks for page 1, and the
 * presenter answers through getProductSuccess. That callback reads pageNum to decide between
 * replacing and adding data, and it sets the footer state. It also detaches the scroll listener
 * once a page comes back short, which stops further loading until a refresh re-attaches it.
 * pageNum and the attached state of mOnScrollListener are the state shared by refresh, scroll,
 * retry and the callback.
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

public class ProductRecordFragment extends BaseFragment implements ICollectProductView {

    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private MinePresenter minePresenter;

    private ProductAdapter productAdapter;
    /**
     * Page 1 means replace the adapter's data; any higher number sends the result through the
     * later-page branch of getProductSuccess.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecyclerView();
        getData(true);
        // The reload runs 2000 ms after the pull. Removing before adding leaves the listener
        // attached exactly once, even if a short page detached it. finishRefresh runs right after
        // the request is sent, not when data arrives.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            recyclerView.removeOnScrollListener(mOnScrollListener);
            recyclerView.addOnScrollListener(mOnScrollListener);
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
    }


    /**
     * getData(false) keeps pageNum as it is, because the scroll listener has already advanced it
     * for the next page.
     */
    private void getData(boolean refresh) {
        if (refresh) {
            pageNum = 1;
        }
        minePresenter.getRecordProduct(this, pageNum);
    }

    private void initRecyclerView() {
        productAdapter = new ProductAdapter(getActivity());
        productAdapter.setType(0);
        // Wrapping the adapter is what gives RecyclerViewStateUtils a footer to switch between
        // Loading, NetWorkError, TheEnd and Normal.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(productAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);

        recyclerView.addOnScrollListener(mOnScrollListener);

        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes productAdapter's own data list, and the product id goes to the
                // detail screen under the key "id".
                bundle.putString("id", productAdapter.getDatas().get(position).getProductId());
                openActivity(ProductDetailActivity.class, bundle);
            }

            @Override
            public void editClick(int position) {
                // do nothing
            }

            @Override
            public void delClick(int position) {
                // do nothing
            }
        });
    }


    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A list holding fewer items than one PAGE_SIZE cannot have a next page, so no request
            // is made.
            if (productAdapter.getDatas().size() < StringConfig.PAGE_SIZE) {
                return;
            }

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A scroll while a request is in flight would otherwise advance pageNum again and skip
            // a page.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum = pageNum + 1;
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                // Offline, no request is sent; the footer shows the error and mFooterClick as its
                // retry handler.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);

            }
        }
    };

    /**
     * Retry asks again for the current pageNum without advancing it.
     */
    private View.OnClickListener mFooterClick = v -> getData(false);

    @Override
    public void getProductSuccess(List<ProductBean> productBeans) {
        // A null result changes nothing, so the footer keeps whatever state it had.
        if (productBeans == null) {
            return;
        }
        if (pageNum == 1) {
            // An empty first page shows tvEmpty, marks the end and stops listening for scrolls.
            if (productBeans.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView,  LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);


            } else if (productBeans.size() < StringConfig.PAGE_SIZE) {
                // A short first page, for example fewer than PAGE_SIZE items, is the whole list,
                // so loading more is switched off.
                tvEmpty.setVisibility(View.GONE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // A full page keeps the listener, registered once although refresh and this
                // branch both add it.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                tvEmpty.setVisibility(View.GONE);

            }
            // Page 1 replaces the list through updateData.
            productAdapter.updateData(productBeans);
        } else {
            // An empty or short later page ends loading: footer TheEnd and listener removed, until
            // a refresh re-adds it.
            if (productBeans.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView,  LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (productBeans.size() < StringConfig.PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // A full later page keeps exactly one listener attached and resets the footer to
                // Normal so the next scroll can load.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }

            // Later pages go to update rather than updateData.
            productAdapter.update(productBeans);
        }
    }
}
