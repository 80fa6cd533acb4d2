/*
 * Shows a list of register themes in one of two modes chosen by the "type" intent extra. "ex_app"
 * lists booth applications and opens BoothApplicationActivity on tap; any other value lists
 * pre-registrations and opens PreRegisterActivity. initView sets the title, builds the list and
 * asks MinePresenter for data, and the answer comes back through getRegisterTheme, which fills the
 * adapter and sets the footer state. Pull to refresh and the endless-scroll listener both go
 * through getData. pageNum, shared by them and the callback, decides whether an answer goes to the
 * adapter's updateData or update.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sellario.base.utils.NetworkUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.ExAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.RegisterThemeBean;
import cn.sellario.zixun.ui.exhibition.activity.PreRegisterActivity;
import cn.sellario.zixun.ui.mine.interfaces.IRegisterThemeView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class ExListActivity extends BaseActivity implements IRegisterThemeView {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.ly_refresh)
  SmartRefreshLayout lyRefresh;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;


  /**
   * Read once in initView. Null or any value other than "ex_app" selects the pre-register mode,
   * since "ex_app".equals(null) is false.
   */
  private String type;
  private MinePresenter minePresenter;
  private ExAdapter exAdapter;
  /**
   * 1 sends the next answer to updateData. Higher values, set by the scroll listener, send it to
   * update.
   */
  private int pageNum = 1;


  @Override
  protected void initPresenter() {
    minePresenter = new MinePresenter();

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Must be read before initRecyclerView, which passes the mode to the adapter and whose click
    // handler branches on it.
    type = getIntent().getStringExtra("type");
    if ("ex_app".equals(type)) {
      tvTitle.setText(getString(R.string.booth_application));
    } else {
      tvTitle.setText(getString(R.string.pre_register));
    }
    initRecyclerView();
    getData(true);


    // The reload starts 2000 ms after the pull. finishRefresh runs as soon as the request is sent,
    // without waiting for getRegisterTheme.
    lyRefresh.setOnRefreshListener(refreshLayout ->
            refreshLayout.getLayout().postDelayed(() -> {
              getData(true);
              refreshLayout.finishRefresh();
            }, 2000));
  }

  /**
   * Refresh resets pageNum to 1; neither presenter call takes pageNum, so the first answer is the
   * whole list.
   */
  private void getData(boolean isRefresh) {
    if (isRefresh) {
      pageNum = 1;
    }

    if ("ex_app".equals(type)) {
      minePresenter.gtSubjectByBoothRegist(this);
    } else {
      minePresenter.getAudienceRegist(this);
    }

  }

  private void initRecyclerView() {
    exAdapter = new ExAdapter(this);
    HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(exAdapter);
    recyclerView.addItemDecoration(new ListDecoration(this));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(mOnScrollListener);

    exAdapter.setType("ex_app".equals(type));
    // The clicked theme is passed as the Parcelable "themeBean" to the detail screen that matches
    // the current mode.
    exAdapter.setOnItemClickListener(new ExAdapter.OnItemClickListener() {
      @Override
      public void itemClick(int position) {
        RegisterThemeBean registerThemeBean = exAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("themeBean", registerThemeBean);
        if ("ex_app".equals(type)) {
          openActivity(BoothApplicationActivity.class, bundle);
        } else {
          openActivity(PreRegisterActivity.class, bundle);
        }
      }

      @Override
      public void itemClickApplication(int position) {

      }
    });


  }

  /**
   * Added in initRecyclerView and removed by getRegisterTheme once an answer marks the end.
   * Wherever it is re-added, it is removed first, so it is never registered twice.
   */
  private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
    @Override
    public void onLoadNextPage(View view) {
      super.onLoadNextPage(view);
      LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
      // Returning before pageNum moves means a scroll during a pending request does not skip a
      // page.
      if (state == LoadingFooter.State.Loading) {
        KLog.e("home", "the state is Loading, just wait..");
        return;
      }
      // Advanced once per page, also offline: while the footer shows the network error the
      // page stays, so a retry by tap or by scrolling again asks for that same page.
      if (state != LoadingFooter.State.NetWorkError) pageNum++;

      // The footer turns to Loading only when a request is actually sent. Offline, it shows the
      // error state with mFooterClick as the retry action.
      if (NetworkUtil.isConnected(getContext())) {
        getData(false);
        RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
      } else {
        RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
      }

    }
  };
  /**
   * Does not touch pageNum, so a tap re-requests the page the scroll listener already advanced to.
   */
  private View.OnClickListener mFooterClick = view -> getData(false);


  @Override
  public void getRegisterTheme(List<RegisterThemeBean> data) {
    if (data == null) {//没有数据
      exAdapter.clear();

    } else {
      // pageNum is 1 after the first load and after every refresh, so that answer goes to
      // updateData. Later pages go to update.
      if (pageNum == 1) {
        if (data.size() == 0) {
          // An empty first answer shows the empty text, marks the footer TheEnd and removes the
          // scroll listener, so onLoadNextPage is no longer called.
          tvEmpty.setVisibility(View.VISIBLE);

          RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
          recyclerView.removeOnScrollListener(mOnScrollListener);
        } else if (data.size() > 0) { // the whole list: no page to load after it
          tvEmpty.setVisibility(View.GONE);
          RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
          recyclerView.removeOnScrollListener(mOnScrollListener);
        } else {
          recyclerView.removeOnScrollListener(mOnScrollListener);
          recyclerView.addOnScrollListener(mOnScrollListener);
          RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
          tvEmpty.setVisibility(View.GONE);
        }
        exAdapter.updateData(data);
      } else {

        // An empty later answer, or one shorter than StringConfig.PAGE_SIZE, is treated as the
        // last page. A full answer keeps endless scrolling on and sets the footer back to Normal.
        if (data.size() == 0) {

          RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
          recyclerView.removeOnScrollListener(mOnScrollListener);
        } else if (data.size() < StringConfig.PAGE_SIZE) {
          RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
          recyclerView.removeOnScrollListener(mOnScrollListener);
        } else {
          // Removing before adding keeps exactly one registration, even if an earlier answer had
          // already removed the listener.
          recyclerView.removeOnScrollListener(mOnScrollListener);
          recyclerView.addOnScrollListener(mOnScrollListener);
          RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        }
        exAdapter.update(data);
      }

    }

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_common_list;
  }
}
