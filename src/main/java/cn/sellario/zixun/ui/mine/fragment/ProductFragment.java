/*
 * Lists the user's own products with paging, pull-to-refresh, edit and delete. Pages are requested
 * through MinePresenter.getProductList with pageNum wrapped in a PagerBean, and replies arrive in
 * getProductListSuccess, which shares pageNum with the scroll listener and the refresh. Edit opens
 * AddProductActvity with the product id. Delete shows a shared DeleteDialog that holds the
 * position. delProduct sends the delete for a position, and delSuccess later drops that position
 * from the adapter. Paging ends when a reply is shorter than StringConfig.PAGE_SIZE, and a refresh
 * resumes it.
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
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.bean.ProductBean;
import cn.sellario.zixun.ui.mine.activity.AddProductActvity;
import cn.sellario.zixun.ui.mine.interfaces.IAddProductView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.ui.shop.activity.ProductDetailActivity;
import cn.sellario.zixun.ui.shop.interfaces.IProductListView;
import cn.sellario.zixun.vo.AddProductResp;
import cn.sellario.zixun.vo.MyProductListResp;
import cn.sellario.zixun.vo.ProductEntityBean;
import cn.sellario.zixun.widget.dialog.DeleteDialog;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class ProductFragment extends BaseFragment implements IProductListView, IAddProductView {
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Set in initPresenter; getData and delProduct both need it.
     */
    private MinePresenter minePresenter;

    /**
     * Page sent in the next list request, starting at 1; getProductListSuccess checks it against 1
     * to pick updateData or update.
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
        // initRecyclerView has already created productAdapter, which getProductListSuccess and the
        // delete path both rely on.
        getData(true);
        // The delayed refresh (2000 ms) re-registers the scroll listener once, using a remove and
        // then an add. It then asks for page 1 and closes the indicator without waiting for the
        // reply.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            recyclerView.removeOnScrollListener(mOnScrollListener);
            recyclerView.addOnScrollListener(mOnScrollListener);
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
    }

    private void getData(boolean first){
        if (first){
            pageNum = 1;
        }
        // The page number goes out inside a PagerBean wrapped in MyProductListResp; false leaves
        // pageNum as onLoadNextPage set it.
        minePresenter.getProductList(ProductFragment.this,new MyProductListResp(new PagerBean(pageNum)));
    }

    private void initRecyclerView() {
        productAdapter = new ProductAdapter(getActivity());
        // This list uses type 1 of the adapter; the collection list uses 2.
        productAdapter.setType(1);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(productAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Position indexes getDatas() directly and must lie within the loaded items.
                ProductBean productBean = productAdapter.getDatas().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", productBean.getProductId());
                openActivity(ProductDetailActivity.class,bundle);
            }

            @Override
            public void editClick(int position) {
                Bundle bundle = new Bundle();
                // Edit passes the product id under "id" to AddProductActvity, the same key the
                // detail screen receives.
                bundle.putString("id",productAdapter.getItem(position).getProductId());
                openActivity(AddProductActvity.class,bundle);
            }

            @Override
            public void delClick(int position) {
                // The dialog is created on the first delete click and reused after that; each
                // click resets its type and position before showing it.
                if (deleteDialog == null){
                    deleteDialog = new DeleteDialog(mActivity);
                }
                deleteDialog.setType("del_product");
                deleteDialog.setPosition(position);
                deleteDialog.show();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_common_list;
    }


    /**
     * Requests the next page only when at least PAGE_SIZE products are loaded and the footer is
     * not Loading. Example: with page 1 full and the footer Normal, pageNum goes to 2, the request
     * is sent, and the footer shows Loading until the reply arrives.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A total below one page means the first reply was already short, so scrolling fetches
            // nothing.
            if (productAdapter.getDatas().size() < StringConfig.PAGE_SIZE){
                return;
            }
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // Loading marks a request in flight; getProductListSuccess replaces it with Normal or
            // TheEnd.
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
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                // Offline, the footer becomes NetWorkError with mFooterClick as its retry; the
                // online branch passes no click listener.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };
    /**
     * The retry reuses the current pageNum, which still names the page that could not be loaded.
     */
    private View.OnClickListener mFooterClick = v -> {
        getData(false);
    };

    @Override
    public void getProductListSuccess(List<ProductBean> productBeans) {
        // A null reply is dropped and leaves the footer and the listener unchanged.
        if (productBeans == null){
            return;
        }
        if (pageNum == 1){
            // An empty first page shows tvEmpty and removes the scroll listener until the next
            // refresh.
            if (productBeans.size() == 0){
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else{
                // A first page one item short of PAGE_SIZE is complete, so it hides tvEmpty and
                // ends paging.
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
            // Page 1 goes through updateData; later pages go through update below.
            productAdapter.updateData(productBeans);
        }else{
            // Later pages never change tvEmpty; an empty or short reply sets TheEnd and removes
            // the listener.
            if (productBeans.size() == 0){
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else{
                if (productBeans.size() < StringConfig.PAGE_SIZE){
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                }else{
                    // Each full page keeps the listener registered once.
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView,  LoadingFooter.State.Normal);
                }
            }
            productAdapter.update(productBeans);
        }
    }
    /**
     * Created lazily by delClick and kept for later deletes.
     */
    private DeleteDialog deleteDialog;
    /**
     * Reads the product id at this position at the moment of the call, and passes the position on
     * so that delSuccess gets it back.
     */
    public void delProduct(int position) {
        minePresenter.delProduct(ProductFragment.this,new AddProductResp(new ProductEntityBean(productAdapter.getItem(position).getProductId(),"8")),position);
    }

    @Override
    public void delSuccess(int position) {

        // Removes by index from the adapter's own list, so the position must still point at the
        // deleted product when the reply arrives.
        productAdapter.getDatas().remove(position);
        productAdapter.notifyItemRemoved(position);
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Required by IAddProductView; a save has nothing to update in this list.
     */
    @Override
    public void saveSuccess() {

    }
}
