/*
 * Shows a product's details above its paged comment list, with a collect toggle and a comment box.
 * Loading is chained. initView requests comment page 1, and getDiscussListSuccess for page 1 sets
 * the list and then requests the product detail. getProductDetailSuccess inserts a header item
 * built from the detail at index 0, so comments start at index 1, and it sets the collect button.
 * New comments come back as an EventBus "Add_Comment" event, which calls saveComment, and
 * saveCommentSuccess then places the comment at index 1. MyHandler runs delayed UI steps: what 1
 * opens the comment input, and any other what hides the skeleton and shows the comment bar.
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
import cn.sellario.zixun.adapter.Enquiry2Adapter;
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
 * 产品详情
 */
public class ProductDetailActivity extends BaseActivity implements IDetailView, IDiscussView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.tv_collcetion)
    TextView tvCollcetion;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.rl_discuss)
    RelativeLayout rlDiscuss;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Enquiry2Adapter enquiryAdapter;
    /**
     * This field is created lazily by whichever comes first: the first detail callback or the
     * first comment tap.
     */
    private MyHandler myHandler;
    /**
     * The product id from the intent extra "id". It is sent with every detail, comment and
     * collection request.
     */
    private String id;

    private MinePresenter minePresenter;
    /**
     * Set on each detail callback. Collect and uncollect taps read its product id.
     */
    private ProductDetailBean detailBean;

    private int pageNum = 1;
    /**
     * Created on the first comment tap. saveCommentSuccess and saveCommentRepSuccess call clear on
     * it, so they assume a tap came first.
     */
    private DiscussDialog discussDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.product_details));
        id = getIntent().getStringExtra("id");
        // Without an id the activity finishes. The return skips the list setup, the presenter
        // calls and the EventBus registration.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        initRecyclerView();

        //保存浏览的足迹
        if (UserCache.getUser() != null) {
            minePresenter.saveView(this, id, "3");
        }

        // After 2000 ms the refresh reloads comment page 1, which in turn reloads the detail, and
        // ends the animation at once.
        lyRefresh.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshLayout.finishRefresh();
        }, 2000));

        // The skeleton covers the refresh layout until MyHandler gets a message other than 1.
        getSkeletonScreen(lyRefresh, R.layout.layout_shimer_detail);
        getData(true);
        // The registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void getData(boolean isRefresh) {
        if(isRefresh){
            pageNum=1;
        }
        minePresenter.getDiscussList(this, id, "3", pageNum);
    }

    private void initRecyclerView() {
        enquiryAdapter = new Enquiry2Adapter(this);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(enquiryAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Only the "Add_Comment" message is handled. It saves a comment for this product with the
     * event's type value, and every other message is ignored.
     */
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
            case "Add_Comment":
                //新增评论
                minePresenter.saveComment(this, id, "3", event.getType());
                break;
            default:
                break;
        }
    }



    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Fewer items than one page are loaded, so no next page is requested.
            if (enquiryAdapter.getDatas().size() < StringConfig.PAGE_SIZE) {
                return;
            }
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // A request is already running, so this scroll is ignored until the footer leaves
            // Loading.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                // Loading is set after sending, so repeated scrolls return early above.
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                //网络异常
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    private View.OnClickListener mFooterClick = view -> {
        // Retrying from the error footer asks for the same pageNum, because the scroll path does
        // not advance it while in NetWorkError.
        getData(false);
    };

    @Override
    public void getProductDetailSuccess(ProductDetailBean detailBean) {
        // message 56 is sent only when this callback creates the handler. After 500 ms it hides
        // the skeleton and shows the comment bar.
        if (myHandler == null) {
            myHandler = new MyHandler();
            myHandler.sendEmptyMessageDelayed(56, 500);
        }
        this.detailBean = detailBean;
        // The detail is stored as a list item at position 0. Because page 1 replaces the list just
        // before this call, each refresh inserts one fresh header.
        enquiryAdapter.getDatas().add(0, new DiscussBean(detailBean));
        enquiryAdapter.notifyDataSetChanged();

        // The tag records the state that the click handler reads: 1 means collected and 0 means
        // not collected.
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
    public void saveCollectSuccess() {
        tvCollcetion.setBackgroundResource(R.drawable.bg_rect_blue_corner_42);
        tvCollcetion.setTextColor(getResources().getColor(R.color.white));
        tvCollcetion.setText(getString(R.string.collected));
        tvCollcetion.setTag(1);
    }

    @Override
    public void deleCollectSuccess() {
        tvCollcetion.setBackgroundResource(R.drawable.bg_rect_gray_corner_42);
        tvCollcetion.setTextColor(getResources().getColor(R.color.black));
        tvCollcetion.setText(getString(R.string.collection));
        tvCollcetion.setTag(0);
    }


    @Override
    public void getNewsDetailSuccess(NewsDetailBean detailBean) {

    }

    @Override
    public void getBrandDetailSuccess(BrandDetailBean detailBean) {

    }

    @Override
    public void getDiscussListSuccess(List<DiscussBean> discussBeans) {
        // A null result is treated as an empty page.
        if (discussBeans == null) {
            discussBeans = new ArrayList<>();
        }
        if(pageNum==1){
            // An empty first page gets a placeholder with an empty comment id. saveCommentSuccess
            // recognises it by that empty id.
            if(discussBeans.size()==0){
                DiscussBean discussBean=new DiscussBean();
                discussBean.setCommentId("");
                discussBean.setContent("评论没有了");
                discussBeans.add(discussBean);
                enquiryAdapter.setData(discussBeans);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }
            else if (discussBeans.size()<StringConfig.PAGE_SIZE){
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else{
                // The listener is removed before it is added, so it stays attached exactly once.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            enquiryAdapter.setData(discussBeans);
            // The detail is requested only after the page-1 list is set, so the header inserted at
            // index 0 is not overwritten.
            minePresenter.getProductDetail(this, id);

        }else{
            // Later pages are appended, and paging stops on an empty or short page.
            if(discussBeans.size()==0){
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }
            else if (discussBeans.size()<StringConfig.PAGE_SIZE){
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            }else{
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            enquiryAdapter.update(discussBeans);
        }
    }

    @Override
    public void saveCommentSuccess(DiscussBean discussBean) {
        discussDialog.clear();
        //第一条的时候只需更新一下
        if (TextUtils.isEmpty(enquiryAdapter.getDatas().get(1).getCommentId())) {
            enquiryAdapter.getDatas().set(1, discussBean);
        } else {
            enquiryAdapter.getDatas().add(1, discussBean);
        }
        enquiryAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveCommentRepSuccess(CommentRepBean repBean, int position) {
        discussDialog.clear();
        // position is an index into the adapter's list, header included. The reply is appended to
        // that comment's replies.
        enquiryAdapter.getDatas().get(position).getCommentRep().add(repBean);
        enquiryAdapter.notifyDataSetChanged();
    }


    @Override
    public void saveLikeSuccess() {

    }

    @Override
    public void saveReportSuccess() {

    }


    @OnClick({R.id.tv_collcetion, R.id.tv_discuss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //收藏or取消收藏
            case R.id.tv_collcetion:
                // The tag is null until the detail has loaded, so collect taps before that do
                // nothing.
                if (tvCollcetion.getTag() == null) {
                    return;
                }
                if (tvCollcetion != null) {
                    if ((int) tvCollcetion.getTag() == 0) {
                        minePresenter.saveCollection((IDetailView) mActivity, detailBean.getProductId(), "3");
                    } else {
                        minePresenter.delCollection((IDetailView) mActivity, detailBean.getProductId(), "3", "1");
                    }
                }
                break;
            case R.id.tv_discuss:
                // The dialog is reused across taps. Its tag matches the message that getExitResult
                // handles, and the 0 is passed as given.
                if (discussDialog == null) {
                    discussDialog = new DiscussDialog(this);
                }
                if (myHandler == null) {
                    myHandler = new MyHandler();
                }
                discussDialog.setHint(getString(R.string.hint_details));
                discussDialog.setData("Add_Comment", 0);
                discussDialog.show();
                // After 300 ms, message 1 opens the input window on the dialog that was just
                // shown.
                myHandler.sendEmptyMessageDelayed(1, 300);
                break;
            default:
                break;
        }
    }


    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                discussDialog.openInputWindow();
            } else {
                // Any message other than 1 lands here. It calls getSkeletonScreen with no layout,
                // hides the result and reveals the comment bar.
                getSkeletonScreen(null, 0).hide();
                rlDiscuss.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages 1 and 56 are dropped so they cannot touch views after the activity is
        // destroyed.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
