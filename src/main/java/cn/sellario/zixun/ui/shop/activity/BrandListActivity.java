/*
 * Lists brands page by page in a RecyclerView, with pull-to-refresh, endless scrolling and a
 * three-part filter. getData sends pageNum and the current themeType, industryType and
 * investAmount to ShopPresenter. getBrandListSuccess replaces the list on page 1 and appends to it
 * otherwise. The filter ScreenDialog is filled by a chain of class-type requests in which each
 * callback starts the next. The dialog reports the chosen values back as a "Brand_Screen"
 * MessageEvent, which reloads from page 1. Tapping a brand opens BrandDetailActivity with its id.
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
import cn.sellario.zixun.adapter.BrandAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.BrandBean;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.ui.mine.interfaces.IClassTypeView;
import cn.sellario.zixun.ui.shop.interfaces.IBrandListView;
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

/**
 * 商家品牌多列表
 */
public class BrandListActivity extends BaseActivity implements IBrandListView, IClassTypeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private ShopPresenter shopPresenter;

    /* 品牌列表 */
    private BrandAdapter brandAdapter;

    private int pageNum = 1;//品牌列表页数
    private ScreenDialog screenDialog;
    /**
     * Null until a filter is applied, and "" where -1 was chosen; they are sent with every page
     * request, so refreshes and paging keep the filter.
     */
    private String themeType,industryType,investAmount;//筛选品牌主题、品牌行业、品牌投资额

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // No paging while fewer than PAGE_SIZE brands are shown, so a short first page never
            // triggers another load.
            if (brandAdapter.getDatas().size() < StringConfig.PAGE_SIZE) {
                return;
            }

            //额外的state判断主要是应对RecyclerView的滑动速度太猛的时候，onLoadNextPage()方法会被连续调用超过两次。
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);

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
            } else { //网络不可用
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }

        }
    };

    /**
     * Retry from the network-error footer: it reloads the current pageNum, which onLoadNextPage
     * left unchanged while offline.
     */
    private View.OnClickListener mFooterClick = view -> getData(false);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_list;
    }

    @Override
    protected void initPresenter() {
        shopPresenter = new ShopPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.brand_list));

        initRecyclerView();
        getData(true);

        //下拉刷新
        lyRefresh.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            getData(true);
            // Closes the header right after the reload is sent, not when the response arrives.
            refreshlayout.finishRefresh();
        }, 2000));

        EventBus.getDefault().register(this);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }

        // Passes "" as the second argument, and the three filters may still be null before the
        // first Brand_Screen event.
        shopPresenter.getBrandList(this, "",themeType,industryType,investAmount, pageNum);
    }

    private void initRecyclerView() {
        //设置适配器
        brandAdapter = new BrandAdapter(this);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(brandAdapter);

        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(mOnScrollListener);

        brandAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            // BrandDetailActivity finishes at once when this id is empty.
            bundle.putString("id", brandAdapter.getDatas().get(position).getBrandId());
            openActivity(BrandDetailActivity.class, bundle);
        });
    }


    @OnClick({R.id.tv_search, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search://品牌搜索
                openActivity(BrandSearchActivity.class);
                break;
            case R.id.tv_screen://筛选
                if (screenDialog == null) {
                    screenDialog = new ScreenDialog(this);
                    screenDialog.setType("Brand_Screen");
                }

                // Class types are requested only while the dialog's list is empty, so a load that
                // has finished is not repeated; this request starts the chain in getSuccess.
                if (screenDialog.getList().isEmpty()) {
                    shopPresenter.getClassTypeList(this,"themeType");
                }

                screenDialog.show();
                break;
        }
    }

    /* 品牌列表 */
    @Override
    public void getBrandListSuccess(List<BrandBean> brandBeanList) {

        // An empty first page clears the adapter and shows tvEmpty. An empty later page marks the
        // end, so paging stops and the footer shows TheEnd.
        if (brandBeanList == null || brandBeanList.size() == 0) {
            if (pageNum == 1) {
                brandAdapter.updateData(brandBeanList);
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
            }
        } else {
            if (pageNum == 1) {
                // The listener is removed before it is added so that it is registered only once,
                // even after an earlier empty page detached it.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                tvEmpty.setVisibility(View.GONE);
                brandAdapter.updateData(brandBeanList);
            } else {
                brandAdapter.update(brandBeanList);
            }
            // Any non-empty page resets the footer to Normal. After the first page, a short page
            // does not stop paging; the next request coming back empty does.
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }

    }

    @Override
    public void getSuccess(List<ClassTypeBean> classTypeBeanList) {

    }

    //分类标签成功
    @Override
    public void getSuccess(List<ClassTypeBean> classTypeBeanList,String type) {
        // Each callback requests the next list, in the order themeType, industryType,
        // investAmount, so the dialog's three lists fill in that order; any other type fills the
        // third list.
        if("themeType".equals(type)){
            //主题
            shopPresenter.getClassTypeList(this,"industryType");
            screenDialog.setClassTypeBeanList1(classTypeBeanList);
        }else if("industryType".equals(type)){
            //行业
            shopPresenter.getClassTypeList(this,"investAmount");
            screenDialog.setClassTypeBeanList2(classTypeBeanList);
        }else {
            //投资额
            screenDialog.setClassTypeBeanList3(classTypeBeanList);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent messageEvent) {
        if(messageEvent == null) return;

        String message = messageEvent.getMessage();
        if (TextUtils.isEmpty(message)) return;

        switch (message){
            case "Brand_Screen":
                // Expects at least three comma-separated values for theme, industry and
                // investment, where -1 means no filter: "3,-1,7" gives themeType "3", industryType
                // "" and investAmount "7".
                String [] types = messageEvent.getType().split(",");
                themeType = "-1".equals(types[0]) ? "" : types[0];
                industryType = "-1".equals(types[1]) ? "" : types[1];
                investAmount = "-1".equals(types[2]) ? "" : types[2];

                // Reloads from page 1 with the new filter.
                getData(true);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initView, so the destroyed activity no longer receives
        // Brand_Screen events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
