/*
 * Shows one brand's detail followed by its paged comment list in a single RecyclerView, and lets
 * the user collect the brand and post comments. Loading runs as a chain. getData asks the
 * presenter for a page of comments, and getDiscussListSuccess fills or extends the adapter. On
 * page 1 it then requests the brand detail, whose callback inserts the detail at index 0 and sets
 * the collect button. Comments typed in DiscussDialog come back as an "Add_Comment" MessageEvent
 * on the EventBus, are saved through the presenter and are placed at index 1. A private Handler
 * delays hiding the skeleton and opening the dialog's keyboard.
 */
package cn.sellario.zixun.ui.shop.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.EnquiryAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.BrandDetailBean;
import cn.sellario.zixun.bean.CommentRepBean;
import cn.sellario.zixun.bean.DiscussBean;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.bean.NewsDetailBean;
import cn.sellario.zixun.bean.ProductDetailBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.home.interfaces.IDetailView;
import cn.sellario.zixun.ui.home.interfaces.IDiscussView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.widget.dialog.DiscussDialog;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 品牌详情
 */
public class BrandDetailActivity extends BaseActivity implements IDetailView, IDiscussView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.tv_collcetion)
    TextView tvCollcetion;
    @BindView(R.id.rl_discuss)
    RelativeLayout rlDiscuss;
    private MinePresenter minePresenter;

    private EnquiryAdapter enquiryAdapter;
    /**
     * Brand id taken from the launching Intent; every presenter call on this screen passes it, and
     * initView finishes the activity when it is empty.
     */
    private String id;
    private int pageNum = 1;//评论列表页数

    private DiscussDialog discussDialog;

    /**
     * Created lazily, either by the first detail callback or by the first comment click; message
     * what 1 opens the input window, and any other what hides the skeleton.
     */
    private MyHandler myHandler;
    /**
     * Last loaded detail; the collect click reads getBrandId from it, which only happens once the
     * button's tag has been set.
     */
    private BrandDetailBean detailBean;
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // Skips paging while the adapter holds fewer than PAGE_SIZE entries; that count
            // includes the detail entry at index 0 and any placeholder row.
            if (enquiryAdapter.getDatas().size() < StringConfig.PAGE_SIZE) {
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

            if (NetworkUtil.isConnected(mActivity)) {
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
        return R.layout.activity_brand_detail;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.brand_details));//设置中间标题


        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }

        initRecyclerView();
        // Records the visit only for a logged-in user, with the same "2" argument that the comment
        // and collection calls pass.
        if (UserCache.getUser() != null) {
            //添加浏览记录
            minePresenter.saveView(this, id, "2");
        }

        //下拉刷新
        lyRefresh.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            // The reload starts after a 2000 ms delay, and finishRefresh closes the header right
            // after the request is sent, not when the response returns.
            getData(true);
            refreshlayout.finishRefresh();
        }, 2000));

        //骨架屏初始化
        getSkeletonScreen(lyRefresh, R.layout.layout_shimer_detail);

        // First load; the brand detail is requested only after this first comment page arrives.
        getData(true);
        // Paired with the unregister in onDestroy; without registration the Add_Comment events
        // would never reach getExitResult.
        EventBus.getDefault().register(this);
    }


    /**
     * isRefresh resets pageNum to 1, and getDiscussListSuccess uses pageNum to choose between
     * replacing the list and appending to it.
     */
    private void getData(boolean isRefresh) {

        if (isRefresh) {
            pageNum = 1;
        }

        minePresenter.getDiscussList(this, id, "2", pageNum);
    }

    private void initRecyclerView() {
        //设置适配器
        enquiryAdapter = new EnquiryAdapter(this);
        // The wrapper supplies the footer row that RecyclerViewStateUtils switches between
        // Loading, NetWorkError, TheEnd and Normal.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(enquiryAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(mOnScrollListener);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent messageEvent) {

        if (messageEvent == null) return;

        String message = messageEvent.getMessage();
        if (TextUtils.isEmpty(message)) return;

        switch (message) {
            case "Add_Comment"://添加品牌评论
                // The event's type value is sent as the new comment on this brand; the result
                // arrives in saveCommentSuccess.
                minePresenter.saveComment(this, id, "2", messageEvent.getType());
                break;
            default:
                break;
        }

    }

    @Override
    public void getBrandDetailSuccess(BrandDetailBean brandDetailBean) {
        // Only the call that creates the handler schedules message 56, so the skeleton is hidden
        // 500 ms after the first detail arrives and later refreshes skip this step.
        if (myHandler == null) {
            myHandler = new MyHandler();
            myHandler.sendEmptyMessageDelayed(56, 500);
        }

        this.detailBean = brandDetailBean;

        //详情作为列表第一项
        DiscussBean data = new DiscussBean(brandDetailBean);
        // Runs after page 1 has replaced the list, so each refresh puts exactly one detail entry
        // back at index 0.
        enquiryAdapter.getDatas().add(0,data);
        enquiryAdapter.notifyDataSetChanged();
        KLog.d("---->theme");

        //品牌是否收藏
        if ("1".equals(detailBean.getIsCollection())) {
            tvCollcetion.setBackgroundResource(R.drawable.bg_rect_blue_corner_42);
            tvCollcetion.setTextColor(getResources().getColor(R.color.white));
            tvCollcetion.setText(getString(R.string.collected));
            tvCollcetion.setTag(1);
        } else {
            tvCollcetion.setBackgroundResource(R.drawable.bg_rect_gray_corner_42);
            tvCollcetion.setTextColor(getResources().getColor(R.color.black));
            tvCollcetion.setText(getString(R.string.collection));
            tvCollcetion.setTag(0);
        }
    }

    @Override
    public void getNewsDetailSuccess(NewsDetailBean newsDetailBean) {

    }

    @Override
    public void getProductDetailSuccess(ProductDetailBean productDetailBean) {

    }

    @Override
    public void saveCollectSuccess() {
        //已收藏
        tvCollcetion.setBackgroundResource(R.drawable.bg_rect_blue_corner_42);
        tvCollcetion.setTextColor(getResources().getColor(R.color.white));
        tvCollcetion.setText(getString(R.string.collected));
        tvCollcetion.setTag(1);
    }

    @Override
    public void deleCollectSuccess() {
        //已取消收藏
        tvCollcetion.setBackgroundResource(R.drawable.bg_rect_gray_corner_42);
        tvCollcetion.setTextColor(getResources().getColor(R.color.black));
        tvCollcetion.setText(getString(R.string.collection));
        tvCollcetion.setTag(0);
    }

    @Override
    public void getDiscussListSuccess(List<DiscussBean> discussBeans) {
        if (discussBeans == null) discussBeans = new ArrayList<>();


        // Page 1 replaces the list. A full page re-attaches the scroll listener, removing it first
        // so it is never added twice. A short page shows TheEnd and detaches it.
        if (pageNum == 1) {//下拉刷新
            if (discussBeans.size() == 0) {

                // Placeholder row with an empty commentId; saveCommentSuccess recognises it by
                // that empty id and overwrites it with the first real comment.
                DiscussBean discussBean = new DiscussBean();
                discussBean.setCommentId("");
                discussBean.setContent("评论没有了");
                discussBeans.add(discussBean);

                enquiryAdapter.setData(discussBeans);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (discussBeans.size() < StringConfig.PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);

                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            enquiryAdapter.setData(discussBeans);

            // Requested after setData, so the detail that is inserted at index 0 is not wiped out
            // by the list replacement.
            minePresenter.getBrandDetail(this, id);

        } else { //加载更多
            if (discussBeans.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (discussBeans.size() < StringConfig.PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            // Appends the page. A short or empty page shows TheEnd and detaches the scroll
            // listener, so no further page is requested.
            enquiryAdapter.update(discussBeans);
        }

    }

    @Override
    public void saveCommentSuccess(DiscussBean discussBean) {
        discussDialog.clear();

        // Index 0 holds the detail, so a new comment goes to index 1. With [detail, placeholder]
        // the placeholder is replaced; with [detail, c1, c2] the list becomes [detail, new, c1,
        // c2].
        if (TextUtils.isEmpty(enquiryAdapter.getDatas().get(1).getCommentId())) {
            enquiryAdapter.getDatas().set(1, discussBean);
        } else {
            enquiryAdapter.getDatas().add(1, discussBean);
        }

        enquiryAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(1);

    }


    @Override
    public void saveCommentRepSuccess(CommentRepBean commentRepBean, int position) {
        discussDialog.clear();

        // Appends the reply to the comment at the adapter position that was passed along with the
        // request.
        enquiryAdapter.getDatas().get(position).getCommentRep().add(commentRepBean);
        enquiryAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveReportSuccess() {
    }

    @Override
    public void saveLikeSuccess() {
    }


    @OnClick({R.id.tv_collcetion, R.id.tv_discuss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_collcetion:
                // The tag stays null until getBrandDetailSuccess runs, so a tap before the detail
                // has loaded does nothing and detailBean is never read while null.
                if (tvCollcetion.getTag() != null && tvCollcetion != null) {
                    int collect = (int) tvCollcetion.getTag();
                    if (collect == 0) {
                        minePresenter.saveCollection((IDetailView) mActivity, detailBean.getBrandId(), "2");
                    } else {
                        minePresenter.delCollection((IDetailView) mActivity, detailBean.getBrandId(), "2", "1");
                    }
                }
                break;
            case R.id.tv_discuss:
                if (discussDialog == null)
                    discussDialog = new DiscussDialog(this);

                if (myHandler == null) {
                    myHandler = new MyHandler();
                }

                discussDialog.setHint(getString(R.string.hint_details));

                // The "Add_Comment" key makes the dialog's result arrive at getExitResult through
                // the EventBus.
                discussDialog.setData("Add_Comment", 0);

                discussDialog.show();

                // Opens the keyboard 300 ms after show() by sending message 1.
                myHandler.sendEmptyMessageDelayed(1, 300);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed messages so none of them reaches the dialog or the views after
        // destruction.
        if (myHandler != null)
            myHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                discussDialog.openInputWindow();
            } else {
                // Any what other than 1, which here means the 56 sent after the first detail,
                // takes down the skeleton placeholder and reveals the comment bar.
                getSkeletonScreen(null, 0).hide();

                rlDiscuss.setVisibility(View.VISIBLE);
            }

        }
    }


}
