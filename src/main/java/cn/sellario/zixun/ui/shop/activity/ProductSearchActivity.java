/*
 * Searches products by a typed keyword and shows the results as a paged list with pull-to-refresh
 * and scroll-to-load-more. A search from the keyboard stores the trimmed keyword and requests page
 * 1 through ShopPresenter. Its answer arrives in getProductListSuccess, which replaces or appends
 * items depending on pageNum. The scroll listener raises pageNum and asks for the next page; an
 * empty later page removes the listener until a refresh or a new first page puts it back. Nothing
 * is loaded until the first search.
 */
package cn.sellario.zixun.ui.shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import cn.sellario.zixun.adapter.ProductAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.ProductBean;
import cn.sellario.zixun.ui.shop.interfaces.IProductListView;
import cn.sellario.zixun.ui.shop.presenter.ShopPresenter;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class ProductSearchActivity extends BaseActivity implements IProductListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;
    private ProductAdapter productAdapter;//商城适配器
    private int pageNum = 1;
    private ShopPresenter shopPresenter;
    /**
     * Last submitted keyword, reused by refresh and load-more. It is null until the first search,
     * so a refresh before any search sends a null keyword.
     */
    private String keyword;

    @Override
    protected void initPresenter() {
        shopPresenter = new ShopPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action submits. Returning false for an empty keyword
            // leaves the action unconsumed and sends no request.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                // Trimmed so that input made only of spaces counts as empty.
                keyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) return false;
                getData(true);
                return true;
            }
            return false;
        });
        // Re-adds the scroll listener in case a last page removed it, removing it first so that it
        // is never attached twice.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            recyclerView.removeOnScrollListener(mOnScrollListener);
            recyclerView.addOnScrollListener(mOnScrollListener);
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
    }

    private void getData(boolean isReflash) {
        if (isReflash)
            pageNum = 1;
        // Only the keyword and page vary here; the three filter arguments are fixed empty strings.
        shopPresenter.getProductList(this,keyword,
                "","","", pageNum);
    }

    /**
     * 创建商城RecyclerView
     */
    private void initRecyclerView() {
        productAdapter = new ProductAdapter(this);
        productAdapter.setType(0);
        // Same setup as the product list screen: a wrapped adapter, a divider, a vertical layout,
        // and the scroll listener attached from the start.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(productAdapter);
        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped product's id under "id" to the detail screen.
                bundle.putString("id", productAdapter.getDatas().get(position).getProductId());
                openActivity(ProductDetailActivity.class, bundle);
            }

            @Override
            public void editClick(int position) {

            }

            @Override
            public void delClick(int position) {

            }
        });

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getProductListSuccess(List<ProductBean> list) {
        if (null == list || list.size() == 0) {//显示加载没有更多数据
            if (pageNum == 1) {//当前为第一页也是默认页面时，数据为空
                productAdapter.updateData(list);//刷新展示空的适配器
                tvEmpty.setVisibility(View.VISIBLE);
            } else {//添加加载到最后一页时底部提示文案
                // For example, if page 2 comes back empty, the listener is removed and the footer
                // shows the end, so page 3 is never asked for.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
            }
        } else {//下一页数据正常返回时到底部提示文案
            if (pageNum == 1) {
                // Removing and then adding restores a listener dropped at an earlier last page
                // without attaching it twice. This matters after a new search, which does not
                // touch the listener itself.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                tvEmpty.setVisibility(View.GONE);
                productAdapter.updateData(list);
            } else {
                productAdapter.update(list);
            }
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Unlike the product list, this listener does not check that the loaded items fill a
            // page, so a short first result can still lead to a request for page 2.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is already in flight; returning here keeps one page from being requested
            // twice.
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
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };
    /**
     * footViewClick
     */
    private View.OnClickListener mFooterClick = view -> getData(false);
}
