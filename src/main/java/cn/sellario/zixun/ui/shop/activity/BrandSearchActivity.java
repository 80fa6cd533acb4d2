/*
 * Searches brands by keyword and shows the results as a paged list. Submitting the keyboard's
 * search action or pulling to refresh calls getData(true), which resets pageNum to 1 and asks
 * ShopPresenter for brands. Results come back through getBrandListSuccess. On page 1 it replaces
 * the list, and on later pages it appends. The endless-scroll listener and the footer retry
 * request further pages with the same keyword. pageNum is shared state: the request and the
 * callback both read it, so it must not change between them. Tapping a row opens
 * BrandDetailActivity with the row's brand id under "id".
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
import cn.sellario.zixun.adapter.BrandAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.BrandBean;
import cn.sellario.zixun.ui.shop.interfaces.IBrandListView;
import cn.sellario.zixun.ui.shop.presenter.ShopPresenter;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

/**
 * 品牌搜索
 * */
public class BrandSearchActivity extends BaseActivity implements IBrandListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * The page last requested. getBrandListSuccess reads it to choose between replacing the list
     * and appending to it.
     */
    private int pageNum = 1;

    private BrandAdapter brandAdapter;
    private ShopPresenter shopPresenter;

    /**
     * The trimmed text from the last search action. It is null until the first search, and refresh
     * and paging reuse it.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_search;
    }

    @Override
    protected void initPresenter() {
        shopPresenter = new ShopPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecyclerView();

        // The listener returns true only for the search action with non-blank text. The keyboard
        // is hidden either way.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = etSearch.getText().toString().trim();
                //隐藏输入法软键盘
                hideKeyboard();
                // Blank input sends no request, and returning false leaves the event unhandled.
                if (TextUtils.isEmpty(keyword)) {
                    return false;
                }
                result = true;
                //搜索功能代码
                getData(true);
            }
            return result;
        });

        // The refresh waits 2000 ms, reloads page 1 and ends the animation without waiting for the
        // response.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        // Only the keyword and the page vary here. The three empty strings are always passed
        // unchanged.
        shopPresenter.getBrandList(this, keyword, "", "", "", pageNum);
    }

    private void initRecyclerView() {
        brandAdapter = new BrandAdapter(this);
        // The brand adapter is wrapped so the list can show a loading footer. The click position
        // still indexes brandAdapter's own data.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(brandAdapter);
        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        brandAdapter.setOnItemClickListener(postion -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", brandAdapter.getDatas().get(postion).getBrandId());
            openActivity(BrandDetailActivity.class, bundle);
        });
    }

    @Override
    public void getBrandListSuccess(List<BrandBean> data) {
        // With no data, page 1 clears the list and shows the empty text. A later page instead
        // stops paging and shows the end footer.
        if (data == null || data.size() == 0) {
            if (pageNum == 1) {
                brandAdapter.updateData(data);
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
            }
        } else {
            if (pageNum == 1) {
                // The listener is removed before it is added, so it is attached exactly once, even
                // after an earlier end-of-list removed it.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                tvEmpty.setVisibility(View.GONE);
                brandAdapter.updateData(data);
            } else {
                brandAdapter.update(data);
            }
            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer items than one page means page 1 was not full, so there is nothing more to
            // load.
            if (brandAdapter.getDatas().size() < StringConfig.PAGE_SIZE) {
                return;
            }
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is already in flight, so a repeated scroll is ignored.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            if (NetworkUtil.isConnected(BrandSearchActivity.this.getContext())) {
                getData(false);
                // The footer is set to Loading, so further scrolls return early until the callback
                // resets it.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                //网络异常
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * A tap on the network-error footer requests the current pageNum again without advancing it.
     */
    private View.OnClickListener mFooterClick = view -> {
        getData(false);
    };
}
