/*
 * Lists the user's contributed news in pages, with pull-to-refresh, load-more on scroll, opening a
 * detail screen, editing and deleting. getData sends pageNum wrapped in MyNewResp and PagerBean to
 * MinePresenter.getNewsList. getNewSuccess replaces the rows for page 1 and appends them for later
 * pages, and it decides the footer state and whether the scroll listener stays attached. A delete
 * shows DeleteDialog with a type and a position. A MessageEvent carrying that type reaches
 * getExitResult over EventBus, which asks the presenter to delete, and delNewsSuccess then removes
 * the row. EventBus registration starts in initView and ends in onDestroy.
 */
package cn.sellario.zixun.ui.mine.activity;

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
import cn.sellario.zixun.adapter.ContributeAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.PagerBean;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.ui.mine.interfaces.IEditNewsView;
import cn.sellario.zixun.ui.mine.interfaces.IMyNewsView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.vo.AddNewsResp;
import cn.sellario.zixun.vo.MyNewResp;
import cn.sellario.zixun.vo.NewsEntityBean;
import cn.sellario.zixun.widget.dialog.DeleteDialog;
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

public class ExContributeActivity extends BaseActivity implements IMyNewsView, IEditNewsView {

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
    private ContributeAdapter contributeAdapter;
    /**
     * Created on the first delete and reused afterwards; the type and position are set again
     * before each show.
     */
    private DeleteDialog deleteDialog;
    /**
     * One-based page index: reset to 1 on refresh and raised by the scroll listener. getNewSuccess
     * compares it with 1 to choose between replacing and appending.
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
        tvTitle.setText(getResources().getString(R.string.contributing));
        tvRightBar.setText(getResources().getString(R.string.add));
        initRecyclerView();
        getData(true);
        //下拉刷新
        lyRefresh.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                // Re-adds the scroll listener that an end-of-list response may have removed; it is
                // removed first so that it stays registered once.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                getData(true);
                refreshLayout.finishRefresh();
            }, 2000);
        });
        // Registered after the list is set up, so getExitResult can receive delete events until
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void getData(boolean isRef) {
        if (isRef) {
            pageNum = 1;
        }
        minePresenter.getNewsList(this, new MyNewResp(new PagerBean(pageNum)));
    }

    private void initRecyclerView() {
        contributeAdapter = new ContributeAdapter(this);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(contributeAdapter);
        recyclerView.addItemDecoration(new ListDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
        contributeAdapter.setOnItemClickListener(new ContributeAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets only the news id of the tapped row, under "id".
                bundle.putString("id", contributeAdapter.getDatas().get(position).getNewsDataId());
                openActivity(NewsDetailActivity.class, bundle);
            }

            @Override
            public void editClick(int position) {
                Bundle bundle = new Bundle();
                // Edit passes the whole item under "newsBean". The right-bar button opens the same
                // screen without a bundle.
                bundle.putParcelable("newsBean", contributeAdapter.getItem(position));
                openActivity(AddContributeActivity.class, bundle);
            }

            @Override
            public void delClick(int position) {
                if (deleteDialog == null) {
                    deleteDialog = new DeleteDialog(mActivity);
                }
                // The type and position travel with the dialog; getExitResult later reads the
                // position back from the event to find the row.
                deleteDialog.setType("del_contribute");
                deleteDialog.setPosition(position);
                deleteDialog.show();
            }
        });
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer loaded rows than one page means the first page was already short, so there is
            // nothing more to fetch. For example, with a page size of 10 and 7 rows loaded, the
            // method returns at once.
            if (contributeAdapter.getDatas().size() < StringConfig.PAGE_SIZE) {
                return;
            }
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A footer in Loading means a request is still open, so the trigger is ignored to
            // avoid a duplicate request.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            if (NetworkUtil.isConnected(getContext())) {
                getData(false);
                // Online: the page is requested and the footer switches to Loading until
                // getNewSuccess sets the next state.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                // Offline: the footer shows the network error and gets mFooterClick as its retry.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * footer点击事件，重新加载数据
     */
    private View.OnClickListener mFooterClick = view -> {
        // The retry asks again for the current pageNum without changing it.
        getData(false);
    };

    @OnClick({R.id.tv_right_bar})
    public void onViewClicked() {
        openActivity(AddContributeActivity.class);
    }

    @Override
    public void getNewSuccess(List<NewsBean> datas) {
        // Page 1 replaces all rows; any later page is appended. For example, with a page size of
        // 10: page 1 returns 10 rows, so the footer is Normal. A scroll then moves to page 2,
        // which returns 4 rows; they are appended, the footer shows TheEnd and loading more stops.
        if (pageNum == 1) {
            if (datas != null && datas.size() != 0) {
                // A short first page is also the last one, so the end footer is shown and the
                // listener is removed to stop further loading.
                if (datas.size() < StringConfig.PAGE_SIZE) {
                    tvEmpty.setVisibility(View.GONE);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                } else {
                    // A full first page may have more after it; remove-then-add restores the
                    // listener exactly once, even after an earlier end state.
                    recyclerView.removeOnScrollListener(mOnScrollListener);
                    recyclerView.addOnScrollListener(mOnScrollListener);
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                    tvEmpty.setVisibility(View.GONE);
                }
            } else {
                // A null or empty first page shows the empty text and ends loading.
                tvEmpty.setVisibility(View.VISIBLE);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }
            // Runs in all three first-page cases, so a refresh always drops the old rows.
            contributeAdapter.updateData(datas);
        } else {
            // A full later page is appended, and the Normal footer allows the next scroll to load
            // more.
            if (datas != null && datas.size() >= StringConfig.PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                contributeAdapter.update(datas);
            } else {
                // 最后一页不足10条时也要显示
                if (datas != null && datas.size() != 0) {
                    contributeAdapter.update(datas);
                }
                // A short or empty later page is the end. Only a pull-to-refresh attaches the
                // listener again.
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }
        }
    }

    /**
     * 类型的监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent event) {
        // Events without a message are ignored.
        if (event == null) {
            return;
        }
        String type = event.getMessage();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "del_contribute":
                // The position comes from the dialog event and indexes the adapter's current rows;
                // the news id is taken from that row.
                int pos = event.getPosition();
            // The position is passed along so delNewsSuccess can remove the same row once the
            // delete succeeds.
            minePresenter.delNews(this, new AddNewsResp(new NewsEntityBean(contributeAdapter.getItem(pos).getNewsDataId(), "", "",
                            "", "8"), null), true, pos);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the activity is torn down, so no further events reach it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void delNewsSuccess(int pos) {
        // pos is the index captured when the delete began. The row leaves the backing list first,
        // then the adapter is told of that single removal and of a full change.
        contributeAdapter.getDatas().remove(pos);
        contributeAdapter.notifyItemRemoved(pos);
        contributeAdapter.notifyDataSetChanged();
    }

    @Override
    public void addNewsSuccess() {
    }
}
