/*
 * Shows a paged, pull-to-refresh list of products filtered by theme and product type. getData asks
 * ShopPresenter for a page, and the answer arrives in getProductListSuccess, which replaces the
 * list for page 1 and appends for later pages. The endless-scroll listener raises pageNum and
 * requests the next page, and it is removed once an empty page arrives. The filter dialog is
 * filled in two steps, theme types and then product types, through getSuccess. The chosen filter
 * comes back as an EventBus message that reloads from page 1.
 */
package cn.sellario.zixun.ui.shop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.bean.ProductBean;
import cn.sellario.zixun.ui.mine.interfaces.IClassTypeView;
import cn.sellario.zixun.ui.shop.interfaces.IProductListView;
import cn.sellario.zixun.ui.shop.presenter.ShopPresenter;
import cn.sellario.zixun.widget.dialog.ScreenDialog;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListActivity extends BaseActivity implements IProductListView, IClassTypeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private ProductAdapter productAdapter;//商城适配器
    /**
     * Page to request; reset to 1 on refresh and raised by the scroll listener.
     * getProductListSuccess reads it to choose between replacing and appending.
     */
    private int pageNum = 1;
    private ShopPresenter shopPresenter;
    private ScreenDialog screenDialog;
    /**
     * Filter values sent with every list request. They are null until a filter message arrives,
     * and an empty string when the dialog's -1 choice is picked.
     */
    private String themeType;
    private String productType;

    @Override
    protected void initPresenter() {
        shopPresenter = new ShopPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        initRecyclerView();
        getData(true);
        // After the 2-second delay, reloads page 1. finishRefresh runs right after getData
        // returns, not when the response is handled.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
        // Registered here and unregistered in onDestroy, so filter messages reach getExitResult
        // only while this screen exists.
        EventBus.getDefault().register(this);
    }

    private void getData(boolean isReflash) {
        // A refresh always starts over at page 1; a load-more call keeps the pageNum the scroll
        // listener already set.
        if (isReflash)
            pageNum = 1;
        // The second and fifth arguments are fixed empty strings here; only themeType, productType
        // and pageNum vary between calls.
        shopPresenter.getProductList(this,"",
                themeType,
                productType,"", pageNum);
    }

    /**
     * 创建商城RecyclerView
     */
    private void initRecyclerView() {
        productAdapter = new ProductAdapter(this);
        productAdapter.setType(0);
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(productAdapter);
        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped product's id under the key "id" for ProductDetailActivity.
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

    @OnClick({R.id.tv_search, R.id.tv_screen})
    @SuppressWarnings("all")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                openActivity(ProductSearchActivity.class);
                break;
            case R.id.tv_screen:
                // The dialog is built once and reused. Its category lists are fetched only while
                // still empty, so reopening it does not query again.
                if (screenDialog == null) {
                    screenDialog = new ScreenDialog(this);
                    screenDialog.setType("Product_Screen");
                }
                if (screenDialog.getList().isEmpty())
                    shopPresenter.getClassTypeList(this, "themeType");
                screenDialog.show();
                break;
        }
    }

    @Override
    public void getProductListSuccess(List<ProductBean> list) {
        if (null == list || list.size() == 0) {//显示加载没有更多数据
            if (pageNum == 1) {//当前为第一页也是默认页面时，数据为空
                productAdapter.updateData(list);//刷新展示空的适配器
                tvEmpty.setVisibility(View.VISIBLE);
            } else {//添加加载到最后一页时底部提示文案
                // With the listener removed, scrolling asks for nothing more until page 1 loads
                // again. For example, if page 3 comes back empty, pageNum stays 3, the footer
                // shows the end, and page 4 is never requested.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
            }
        } else {//下一页数据正常返回时到底部提示文案
            if (pageNum == 1) {
                // Removing and then adding restores a listener dropped at an earlier last page
                // without ever attaching it twice.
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
            List<ProductBean> datas = productAdapter.getDatas();
            // size() counts every loaded item, so a list shorter than one PAGE_SIZE means the
            // first response already held everything and there is no next page to ask for.
            if (datas == null || datas.size() < StringConfig.PAGE_SIZE)
                return;
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // Ignores scroll events while a request is in flight so the same page is not requested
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
                // The footer shows Loading once the request is sent; getProductListSuccess later
                // sets it to Normal or TheEnd.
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

    @Override
    public void getSuccess(List<ClassTypeBean> list) {

    }

    @Override
    public void getSuccess(List<ClassTypeBean> list, String type) {
        // The themeType response starts the ProductType request, so the dialog's second list is
        // filled only after the first arrives. screenDialog is non-null here because the first
        // request is made only after the dialog is built.
        if ("themeType".equals(type)) {
            shopPresenter.getClassTypeList(this, "ProductType");
            screenDialog.setClassTypeBeanList1(list);
        } else if ("ProductType".equals(type)) {
            screenDialog.setClassTypeBeanList2(list);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent event) {
        if (event == null) {
            return;
        }
        String message = event.getMessage();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        switch (message) {
            case "Brand_Screen":
                // The type holds two comma-separated ids, theme first and then product type, with
                // -1 meaning no filter, so it must have at least two parts. For example, "-1,5"
                // clears themeType and sets productType to "5".
                String[] arr=event.getType().split(",");
                themeType="-1".equals(arr[0])?"":arr[0];
                productType="-1".equals(arr[1])?"":arr[1];
                getData(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
