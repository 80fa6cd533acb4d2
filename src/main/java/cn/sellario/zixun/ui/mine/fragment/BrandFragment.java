/*
 * Lists brands from MinePresenter.getMyBrandList page by page, with pull-to-refresh, load-more and
 * open, edit and delete actions on each row. pageNum is shared by the scroll listener, the retry
 * click and getBrandListSuccess, which reads it to tell page 1 from later pages. The footer state
 * and whether the scroll listener is attached decide whether more pages may load. Edit opens
 * AddBrandActivity with the brand id. Delete shows a reused DeleteDialog that carries the row
 * position. delBrand sends a delete request for a position, and delSuccess drops the row at the
 * position it is given.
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
import cn.sellario.zixun.adapter.ShopAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.BrandBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.ui.mine.activity.AddBrandActivity;
import cn.sellario.zixun.ui.mine.interfaces.IAddBrandView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.ui.shop.activity.BrandDetailActivity;
import cn.sellario.zixun.ui.shop.interfaces.IBrandListView;
import cn.sellario.zixun.vo.AddBrandResp;
import cn.sellario.zixun.vo.BrandEntityBean;
import cn.sellario.zixun.vo.MyBrandListResp;
import cn.sellario.zixun.widget.dialog.DeleteDialog;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class BrandFragment extends BaseFragment implements IBrandListView, IAddBrandView {


    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShopAdapter shopAdapter;
    /**
     * Page of the request in flight or last answered: starts at 1, getData(true) resets it to 1,
     * and the scroll listener raises it by one per new page.
     */
    private int pageNum = 1;
    private MinePresenter minePresenter;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Created on the first delete tap and kept, so later taps reuse one dialog.
     */
    private DeleteDialog deleteDialog;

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
        // Waits a fixed 2000 ms, then re-attaches the scroll listener, since the last page
        // detached it, and reloads page 1. finishRefresh runs right after the request is issued,
        // not when the answer arrives.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            // Removing first keeps the listener from being registered twice, because RecyclerView
            // keeps every listener added, duplicates included.
            recyclerView.removeOnScrollListener(mOnScrollListener);
            recyclerView.addOnScrollListener(mOnScrollListener);
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));
    }

    /**
     * With isInit true the load restarts at page 1; with false it uses the pageNum that the scroll
     * listener or a retry left set.
     */
    private void getData(boolean isInit) {
        if (isInit) {
            pageNum = 1;
        }
        // The page number reaches the presenter wrapped in a PagerBean inside a MyBrandListResp.
        minePresenter.getMyBrandList(this, new MyBrandListResp(new PagerBean(pageNum)));
    }

    private void initRecyclerView() {
        shopAdapter = new ShopAdapter(getActivity());
        // The shop adapter is wrapped so the loading footer can sit below the rows.
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(shopAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        shopAdapter.setOnItemClickListener(new ShopAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", shopAdapter.getDatas().get(position).getBrandId());
                openActivity(BrandDetailActivity.class, bundle);
            }

            @Override
            public void editClick(int position) {
                Bundle bundle = new Bundle();
                // Reads the row through getItem, while itemClick reads it through getDatas().get.
                // Both take the same position.
                bundle.putString("id", shopAdapter.getItem(position).getBrandId());
                openActivity(AddBrandActivity.class, bundle);
            }

            @Override
            public void delClick(int position) {
                if (deleteDialog == null) {
                    deleteDialog = new DeleteDialog(mActivity);
                }
                // Type and position are set again before every show, because the dialog is shared
                // by all rows.
                deleteDialog.setType("del_brand");
                deleteDialog.setPosition(position);
                deleteDialog.show();
            }
        });
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (shopAdapter.getDatas().size() < StringConfig.PAGE_SIZE)//不够一页，不显示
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
     * page size of 10, page 1 with 10 items keeps loading open. Page 2 with 3 items is added,
     * shows the end footer and detaches the listener.
     */
    @Override
    public void getBrandListSuccess(List<BrandBean> list) {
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
            shopAdapter.updateData(list);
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
            shopAdapter.update(list);
        }
    }

    /**
     * The position is handed to the presenter along with the request so it can come back to
     * delSuccess. The brand id is read now, so the row must still be at that position.
     */
    public void delBrand(int position) {
        minePresenter.delBrand(this, new AddBrandResp(new BrandEntityBean(shopAdapter.getItem(position).getBrandId(), "8")), position);
    }

    @Override
    public void delSuccess(int pos) {
        // pos must still index the same row as when the delete was asked for. A removal or reload
        // in between would drop another row.
        shopAdapter.getDatas().remove(pos);
        shopAdapter.notifyItemRemoved(pos);
        shopAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveSuccess() {

    }
}
