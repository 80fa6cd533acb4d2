/*
 * Shows one news item with its comment thread. The id from the launching Intent drives a detail
 * request, and the detail result builds a header view that sits above the paged comment list
 * (title, web or list content, and like, report, share and sign buttons), then asks for comment
 * page 1. Comment pages are requested by pull-to-refresh, by the endless-scroll listener and by
 * the footer retry, with pageNum as the shared cursor. Comment, reply, report and sign-up requests
 * start from EventBus MessageEvents handled in getExitResult, and presenter results come back
 * through the view-interface callbacks. A Handler delays opening the keyboard and hiding the
 * skeleton screen.
 */
package cn.sellario.zixun.ui.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.ContentAdapter;
import cn.sellario.zixun.adapter.DiscussAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.BrandDetailBean;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.CommentRepBean;
import cn.sellario.zixun.bean.ContributionsBean;
import cn.sellario.zixun.bean.DiscussBean;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.bean.NewsDetailBean;
import cn.sellario.zixun.bean.ProductDetailBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.home.interfaces.IDetailView;
import cn.sellario.zixun.ui.home.interfaces.IDiscussView;
import cn.sellario.zixun.ui.home.interfaces.IReportView;
import cn.sellario.zixun.ui.home.interfaces.ISignSuccessView;
import cn.sellario.zixun.ui.home.presenter.MainPresenter;
import cn.sellario.zixun.ui.login.activity.LoginChooseActivity;
import cn.sellario.zixun.ui.mine.interfaces.IClassTypeView;
import cn.sellario.zixun.utils.HtmlUtil;
import cn.sellario.zixun.utils.ShareUtil;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.widget.NoScrollWebView;
import cn.sellario.zixun.widget.dialog.DiscussDialog;
import cn.sellario.zixun.widget.dialog.ReportDialog;
import cn.sellario.zixun.widget.dialog.ShareDialog;
import cn.sellario.zixun.widget.dialog.SignDialog;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：咨询详情
 */
public class NewsDetailActivity extends BaseActivity implements IDetailView, IDiscussView, IClassTypeView, IReportView, ISignSuccessView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_refresh)
    SmartRefreshLayout lyRefresh;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.btn_collection)
    ImageButton btnCollection;
    @BindView(R.id.btn_discuss)
    ImageButton btnDiscuss;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    @BindView(R.id.rl_discuss)
    RelativeLayout rlDiscuss;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;

    /**
     * Created in initPresenter, and used for every request this screen makes; each request passes
     * this activity as the view that receives the result.
     */
    private MainPresenter mainPresenter;
    /**
     * Stays null until the first detail result arrives; the collection and share buttons check it
     * before use.
     */
    private NewsDetailBean newsDetailBean;
    /**
     * Header view for the comment list. It is inflated once, so later refreshes reuse its title,
     * content and like state.
     */
    private View newsView;
    private TextView tvLike;
    private RecyclerView newsRecyclerView;
    private NoScrollWebView webViewContent;//自定义高度的WebView
    private ContentAdapter contentAdapter;//文章内容adapter

    private DiscussAdapter discussAdapter;//评论列表adapter
    private DiscussDialog discussDialog;//写评论
    /**
     * News id from the Intent. initView finishes the activity when it is empty, so later requests
     * can rely on it.
     */
    private String id;
    /**
     * Page cursor for comments. getData(true) resets it to 1, and the scroll listener advances it
     * before each further page.
     */
    private int pageNum = 1;

    /**
     * Created lazily by whichever of the comment-item click, the write-comment click or the first
     * detail result runs first.
     */
    private MyHandler myHandler;

    private ShareDialog shareDialog;
    private ReportDialog reportDialog;
    private SignDialog signDialog;

    /**
     * Opens the reply dialog for the tapped comment. The adapter position travels through setData,
     * so the reply event can later find that comment's id.
     */
    private DiscussAdapter.OnItemClickListener onItemClickListener = new DiscussAdapter.OnItemClickListener() {
        @Override
        public void itemClick(int position) {
            if (discussDialog == null) {
                discussDialog = new DiscussDialog(mActivity);
            }
            if (myHandler == null) {
                myHandler = new MyHandler();
            }
            discussDialog.setHint("回复：" + discussAdapter.getDatas().get(position).getNewsman());
            discussDialog.setData("Apply_Comment", position);
            discussDialog.show();
            // The 300 ms delay gives the dialog time to show before openInputWindow raises the
            // keyboard.
            myHandler.sendEmptyMessageDelayed(1, 300);
        }
    };

    /**
     * What 1 opens the comment input. Any other what, such as the 56 posted after the first detail
     * load, hides the skeleton and shows the comment bar.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                discussDialog.openInputWindow();
            } else {//骨架屏停止/评论框显示
                getSkeletonScreen(null, 0).hide();
                rlDiscuss.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initPresenter() {
        mainPresenter = new MainPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.detail));
        //--------数据初始化---------
        id = getIntent().getStringExtra("id");
        // Without an id no request could be made, so the screen closes at once.
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        // A browsing record is saved only for a signed-in user.
        if (UserCache.getUser() != null) {
            mainPresenter.saveView(NewsDetailActivity.this, id, "1");//浏览记录
        }
        //------------评论------------
        initRecyclerView();
        // The refresh waits 2 seconds, reloads detail and page 1, and then ends the refresh
        // animation; the detail callback itself fetches the comments.
        lyRefresh.setOnRefreshListener(refreshlayout -> refreshlayout.getLayout().postDelayed(() -> {
            getData(true);
            refreshlayout.finishRefresh();
        }, 2000));
        //-----------数据加载-------------
        getSkeletonScreen(lyRefresh, R.layout.layout_shimer_detail);
        // The skeleton covers the refresh layout until MyHandler receives a non-1 message.
        getData(true);
        // Registration pairs with the unregister in onDestroy. Without it, dialog events never
        // reach getExitResult.
        EventBus.getDefault().register(this);
    }

    /**
     * A refresh reloads the detail, which then requests comment page 1. A non-refresh call asks
     * only for comments at the current pageNum.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            mainPresenter.getNewsDetail(this, id);
        } else {
            mainPresenter.getDiscussList(this, id, "1", pageNum);
        }
    }

    private void initRecyclerView() {
        discussAdapter = new DiscussAdapter(this);
        // The wrapper lets the detail header sit at adapter position 0, ahead of the comments.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(discussAdapter);
        recyclerView.addItemDecoration(new ListDecoration(mActivity));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // The endless-scroll listener is removed and re-added by getDiscussListSuccess, depending
        // on whether more pages remain.
        recyclerView.addOnScrollListener(mOnScrollListener);
        discussAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void getNewsDetailSuccess(NewsDetailBean data) {
        // The skeleton-hide message is posted only when this callback creates the handler, 500 ms
        // later.
        if (myHandler == null) {
            myHandler = new MyHandler();
            // Any what other than 1 reaches the skeleton branch of MyHandler, so 56 only needs to
            // differ from 1.
            myHandler.sendEmptyMessageDelayed(56, 500);
        }
        if (data == null) {
            return;
        }
        newsDetailBean = data;
        //-----------评论HeaderView----------
        if (newsView == null) {
            // The header is built only once. Later detail results skip straight to updating the
            // contributions, the collection state and the comments.
            newsView = LayoutInflater.from(mActivity).inflate(R.layout.view_news_detail, null);
            TextView titleText = newsView.findViewById(R.id.tv_news_title);
            TextView tvSign = newsView.findViewById(R.id.tv_sign);

            titleText.setText(data.getTitle());
            tvSign.setVisibility("5".equals(data.getNewsId()) ? View.VISIBLE : View.GONE);
            newsRecyclerView = newsView.findViewById(R.id.rcy_content);
            webViewContent = newsView.findViewById(R.id.web_content);
            // A data type of "1" shows the contributions in a nested list and hides the web view.
            // Any other type renders the HTML in the web view, and contentAdapter then stays null.
            if ("1".equals(data.getNewsDataType())) {//多篇文章
                webViewContent.setVisibility(View.GONE);
                contentAdapter = new ContentAdapter(this);
                newsRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                // Nested scrolling is turned off, so the inner list scrolls with the outer comment
                // list instead of on its own.
                newsRecyclerView.setNestedScrollingEnabled(false);
                newsRecyclerView.setAdapter(contentAdapter);
            } else {
                newsRecyclerView.setVisibility(View.GONE);
                //WebSettings类
                WebSettings webSettings = webViewContent.getSettings();
                //设置支持缩放
                webSettings.setBuiltInZoomControls(true);
                // Zoom and the wide viewport let the HTML page be scaled inside the no-scroll web
                // view.
                webSettings.setSupportZoom(true);
                webSettings.setUseWideViewPort(true);
                //启用js
                webSettings.setJavaScriptEnabled(true);
                //去掉WebView当中，右边出现的滚动条
                webViewContent.setVerticalScrollBarEnabled(false);
                webViewContent.setVerticalScrollbarOverlay(false);
                webViewContent.setHorizontalScrollBarEnabled(false);
                webViewContent.setHorizontalScrollbarOverlay(false);
                //取消焦点
                webViewContent.setFocusable(false);
                //本地加载
                webViewContent.setWebViewClient(new WebViewClient());
                // With a null base URL, the wrapped HTML from HtmlUtil is shown as UTF-8
                // text/html. The plain WebViewClient keeps any page loads inside this view.
                webViewContent.loadDataWithBaseURL(null, HtmlUtil.getFullHtmlPage(data.getHtmlContent()), "text/html","UTF-8", null);

            }
            tvLike = newsView.findViewById(R.id.tv_like);
            // Only the liked state is drawn here. After a successful like, saveLikeSuccess
            // switches the label and icon.
            if ("1".equals(data.getIsLiked())) {
                tvLike.setText("已赞");
                tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_like_choosed), null, null, null);
            }
            tvLike.setOnClickListener(v -> mainPresenter.saveLike(NewsDetailActivity.this, id, "1"));
            // The first tap fetches the "hateReason" list, and getSuccess then fills and shows the
            // dialog. Later taps show the dialog straight away once it has data.
            newsView.findViewById(R.id.tv_report).setOnClickListener(v -> {//爆料
                if (reportDialog == null) {
                    reportDialog = new ReportDialog(mActivity);
                }
                if (reportDialog.isHadData()) {
                    reportDialog.show();
                } else {
                    mainPresenter.getClassTypeList(this, "hateReason");
                }
            });
            newsView.findViewById(R.id.tv_wechat).setOnClickListener(v -> {
                String title = newsDetailBean.getTitle();
                String content = newsDetailBean.getContent();
                String thumb = newsDetailBean.getThumb();
                String firsContent = "";
                // Keeps the content of the first contribution whose content is not empty. The
                // isEmpty check stops later contributions from overwriting it.
                for (ContributionsBean contributionsBean : newsDetailBean.getContributions()) {
                    if (TextUtils.isEmpty(firsContent) && !TextUtils.isEmpty(contributionsBean.getContent())) {
                        firsContent = contributionsBean.getContent();
                    }
                }
                // A summary longer than 80 characters is cut to its first 79, so a 100-character
                // text becomes 79.
                if (!TextUtils.isEmpty(firsContent) && firsContent.length() > 80) {
                    firsContent = firsContent.substring(0, 79);
                }
                // The share image is addressed by appending the thumb id to a fixed image URL.
                ShareUtil.wechat(title, firsContent, "http://www.files.example:8087/Account/GetFileImage?fileId=" + thumb, content, listener);
            });
            newsView.findViewById(R.id.tv_weibo).setOnClickListener(v -> {
                String title = newsDetailBean.getTitle();
                String content = newsDetailBean.getContent();
                String thumb = newsDetailBean.getThumb();
                String firsContent = "";
                for (ContributionsBean contributionsBean : newsDetailBean.getContributions()) {
                    if (TextUtils.isEmpty(firsContent) && !TextUtils.isEmpty(contributionsBean.getContent())) {
                        firsContent = contributionsBean.getContent();
                    }
                }
                if (!TextUtils.isEmpty(firsContent) && firsContent.length() > 80) {
                    firsContent = firsContent.substring(0, 79);
                }
                ShareUtil.sinaWeibo(title, firsContent, "http://www.files.example:8087/Account/GetFileImage?fileId=" + thumb, content, listener);
            });
            newsView.findViewById(R.id.tv_friends).setOnClickListener(v -> {
                String title = newsDetailBean.getTitle();
                String content = newsDetailBean.getContent();
                String thumb = newsDetailBean.getThumb();
                String firsContent = "";
                for (ContributionsBean contributionsBean : newsDetailBean.getContributions()) {
                    if (TextUtils.isEmpty(firsContent) && !TextUtils.isEmpty(contributionsBean.getContent())) {
                        firsContent = contributionsBean.getContent();
                    }
                }
                if (!TextUtils.isEmpty(firsContent) && firsContent.length() > 80) {
                    firsContent = firsContent.substring(0, 79);
                }
                ShareUtil.wechatMoments(title, firsContent, "http://www.files.example:8087/Account/GetFileImage?fileId=" + thumb, content, listener);
            });
            // Users who are not signed in go to login. Otherwise the sign dialog shows the title
            // in Chinese quotes.
            tvSign.setOnClickListener(v -> {//立即报名
                if (UserCache.getUser() == null) {
                    openActivity(LoginChooseActivity.class);
                } else {
                    if (signDialog == null) {
                        signDialog = new SignDialog(mActivity);
                    }
                    signDialog.setTvContent("“" + data.getTitle() + "”");
                    signDialog.show();
                }
            });
            // The header goes in only on this first build, so it is never added twice.
            recyclerView.addHeaderView(newsView);
        }
        //---------------文章内容--------------
        if (contentAdapter != null) {
            // Null for web-content news, and then skipped.
            contentAdapter.updateData(data.getContributions());
        }
        //-----------------收藏------------------
        if ("1".equals(newsDetailBean.getIsCollection())) {
            // The tag holds 0 or 1 for the current collection state, and onViewClicked reads it to
            // choose between saving and deleting.
            btnCollection.setTag(1);
            btnCollection.setImageResource(R.drawable.ic_collection_selected);
        } else {
            btnCollection.setTag(0);
            btnCollection.setImageResource(R.drawable.ic_collection_normal);
        }
        // The button is made clickable again here, after the state has been set.
        btnCollection.setClickable(true);
        //------------------评论--------------
        mainPresenter.getDiscussList(this, id, "1", pageNum);
    }

    /**
     * The share callbacks do nothing, so share success, failure and cancel pass silently.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {
        }
    };

    /**
     * Sets the liked label and icon after the like request succeeds. It relies on the header
     * having created tvLike.
     */
    @Override
    public void saveLikeSuccess() {
        tvLike.setText("已赞");
        tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_like_choosed), null, null, null);
    }

    @Override
    public void saveCollectSuccess() {
        btnCollection.setTag(1);
        btnCollection.setImageResource(R.drawable.ic_collection_selected);
    }

    @Override
    public void deleCollectSuccess() {
        btnCollection.setTag(0);
        btnCollection.setImageResource(R.drawable.ic_collection_normal);
    }

    /**
     * Handles one page of comments. A page with fewer than PAGE_SIZE items ends paging: the footer
     * shows TheEnd and the scroll listener is removed. With PAGE_SIZE 10, a page of 7 ends
     * loading, while a page of 10 keeps it on.
     */
    @Override
    public void getDiscussListSuccess(List<DiscussBean> data) {
        // A null result is treated as an empty page.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Page 1 goes through updateData, and later pages through update.
        if (pageNum == 1) {
            if (data.size() == 0) {
                // An empty first page shows a single placeholder item. Its empty commentId is how
                // saveCommentSuccess recognizes it and replaces it.
                DiscussBean bean = new DiscussBean();
                bean.setCommentId("");
                bean.setContent("评论没有了");
                data.add(bean);
                discussAdapter.setData(data);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (data.size() < StringConfig.PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                // The listener is removed before it is added again, so it is never registered
                // twice.
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            discussAdapter.updateData(data);
        } else {
            // An empty later page ends paging, just like a short one.
            if (data.size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else if (data.size() < StringConfig.PAGE_SIZE) {
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
                recyclerView.removeOnScrollListener(mOnScrollListener);
            } else {
                recyclerView.removeOnScrollListener(mOnScrollListener);
                recyclerView.addOnScrollListener(mOnScrollListener);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
            }
            discussAdapter.update(data);
        }

    }

    /**
     * A new comment replaces the placeholder if one is present and is otherwise prepended, also
     * to a list that has not loaded. Position 1 is the first comment, because position 0 is the
     * header view.
     */
    @Override
    public void saveCommentSuccess(DiscussBean data) {
        // The dialog exists here, because the comment was sent from it.
        discussDialog.clear();
        // Gives the new comment an empty reply list, so a reply to it can be appended in
        // saveCommentRepSuccess.
        if (data.getCommentRep() == null) {
            data.setCommentRep(new ArrayList<>());
        }
        // An empty commentId at index 0 marks the "no comments" placeholder.
        if (!discussAdapter.getDatas().isEmpty() && TextUtils.isEmpty(discussAdapter.getDatas().get(0).getCommentId())) {
            discussAdapter.getDatas().set(0, data);
        } else {
            discussAdapter.getDatas().add(0, data);
        }
        discussAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(1);
    }

    /**
     * Appends the reply to the comment at the adapter position that was carried from itemClick
     * through the event. It needs that comment's reply list to be non-null.
     */
    @Override
    public void saveCommentRepSuccess(CommentRepBean data, int position) {
        discussDialog.clear();
        discussAdapter.getItem(position).getCommentRep().add(data);
        discussAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveReportSuccess() {

    }

    /**
     * Called with the "hateReason" list requested by the report button. reportDialog was created
     * before that request was sent.
     */
    @Override
    public void getSuccess(List<ClassTypeBean> data, String type) {
        reportDialog.setData(data);
        reportDialog.show();
    }

    @Override
    public void getSuccess(List<ClassTypeBean> classTypeList) {

    }

    /**
     * Only a toast confirms that the report was sent.
     */
    @Override
    public void ReportSuccess() {
        ToastUtil.showToast(this, "已提交");
    }

    @Override
    public void getProductDetailSuccess(ProductDetailBean data) {
    }

    @Override
    public void getBrandDetailSuccess(BrandDetailBean data) {
    }

    @Override
    public void SignSuccess() {
        ToastUtil.showToast(this, "报名成功");
    }

    /**
     * Loads the next comment page when the list is scrolled to its end.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // If fewer than a full page of items is loaded, no loading footer exists, so nothing
            // is requested.
            if (discussAdapter.getDatas().size() < StringConfig.PAGE_SIZE) {//数据不足，获取不到loadview，不触发
                return;
            }
            // 正在加载中则等待
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // While a page is loading, further scroll events are ignored, so the same page is not
            // requested twice.
            if (state == LoadingFooter.State.Loading) {
                KLog.e("home", "the state is Loading, just wait..");
                return;
            }
            // Advanced once per page, also offline: while the footer shows the network error the
            // page stays, so a retry by tap or by scrolling again asks for that same page.
            if (state != LoadingFooter.State.NetWorkError) pageNum++;
            // A connected device requests the page and shows the loading footer. Offline, the
            // error footer is shown, with mFooterClick as the retry.
            if (NetworkUtil.isConnected(mActivity)) {
                getData(false);
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
            } else {
                //网络异常
                RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
            }
        }
    };

    /**
     * A retry asks for the current pageNum without advancing it.
     */
    private View.OnClickListener mFooterClick = v -> getData(false);

    /**
     * Handles taps on the bottom comment bar, the collection button and the share button.
     */
    @OnClick({R.id.tv_discuss, R.id.btn_discuss, R.id.btn_collection, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_discuss:
                if (discussDialog == null) {
                    discussDialog = new DiscussDialog(this);
                }
                if (myHandler == null) {
                    myHandler = new MyHandler();
                }
                discussDialog.setHint(getString(R.string.hint_details));
                // "Add_Comment" with position 0 marks a new top-level comment. getExitResult
                // matches on that key.
                discussDialog.setData("Add_Comment", 0);
                discussDialog.show();
                myHandler.sendEmptyMessageDelayed(1, 300);
                break;
            case R.id.btn_discuss:
                // Adapter positions count the header as 0, so 1 is the first comment.
                if (discussAdapter.getDatas().size() > 2) {
                    recyclerView.smoothScrollToPosition(2);
                } else {
                    recyclerView.smoothScrollToPosition(1);
                }
                break;
            case R.id.btn_collection:
                // The tag is null until the first detail result sets it, so taps made before
                // loading do nothing.
                if (btnCollection.getTag() != null && newsDetailBean != null) {
                    // Tag 0 means not collected, so the tap saves; tag 1 deletes. The matching
                    // success callback then flips the tag and the icon.
                    if ((int) btnCollection.getTag() == 0) {
                        mainPresenter.saveCollection((IDetailView) mActivity, newsDetailBean.getNewsDataId(), "1");
                    } else {
                        mainPresenter.delCollection((IDetailView) mActivity, newsDetailBean.getNewsDataId(), "1", "1");
                    }
                }
                break;
            // Builds the same summary and image as the header share buttons, but hands them to
            // ShareDialog so the user picks the platform.
            case R.id.btn_share:
                if (newsDetailBean == null) {
                    return;
                }
                String title = newsDetailBean.getTitle();
                String content = newsDetailBean.getContent();
                String thumb = newsDetailBean.getThumb();
                String firsContent = "";
                for (ContributionsBean contributionsBean : newsDetailBean.getContributions()) {
                    if (TextUtils.isEmpty(firsContent) && !TextUtils.isEmpty(contributionsBean.getContent())) {
                        firsContent = contributionsBean.getContent();
                    }
                }
                if (!TextUtils.isEmpty(firsContent) && firsContent.length() > 80) {
                    firsContent = firsContent.substring(0, 79);
                }
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this);
                }
                shareDialog.setShareData(title, firsContent, "http://www.files.example:8087/Account/GetFileImage?fileId=" + thumb, content);
                shareDialog.show();
                break;
        }
    }

    /**
     * Runs on the main thread, so the presenter calls and adapter lookups below happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent event) {
        if (event == null)
            return;
        String message = event.getMessage();
        if (TextUtils.isEmpty(message))
            return;
        // The message string chooses the request. Unknown keys are ignored.
        switch (message) {
            case "Apply_Comment"://回复评论
                int position = event.getPosition();
                // Looks up the commentId at the event's position and passes the position on, so
                // saveCommentRepSuccess can update the same item.
                mainPresenter.saveCommentRep(this, id, "1", discussAdapter.getDatas().get(position).getCommentId(), event.getType(), position);
                break;
            case "Add_Comment"://写评论
                mainPresenter.saveComment(this, id, "1", event.getType());
                break;
            case "news_report"://爆料
                ClassTypeBean classTypeBean = (ClassTypeBean) event.getItem();
                // The reason code comes from the ClassTypeBean carried as the event item. The
                // request is sent with the news data id, not the Intent id.
                mainPresenter.saveReport(this, newsDetailBean.getNewsDataId(), classTypeBean.getDicCode(), event.getType());
                break;
            // The sign-up is sent with the news data id alone.
            case "sign_activity"://报名
                mainPresenter.saveActivitySign(this, newsDetailBean.getNewsDataId());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending keyboard and skeleton messages are dropped, so they cannot touch views after the
        // activity is destroyed.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        // This undoes the registration made in initView, so events stop reaching this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
