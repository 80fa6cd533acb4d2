/*
 * Shows the user's exhibition records as a paged list, fetched from
 * MinePresenter.getExhibitionRecord with the current pageNum. initView titles the screen by the
 * "type" extra, builds the list and loads page 1. Pull to refresh reloads page 1, and the
 * endless-scroll listener asks for the next page. Answers arrive in getExRecordSuccess: page 1
 * goes to updateData and later pages to update. The answer's size compared with
 * StringConfig.PAGE_SIZE decides whether paging continues.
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
import cn.sellario.zixun.adapter.RecordAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.RecordBean;
import cn.sellario.zixun.ui.mine.interfaces.IExRecordView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.widget.recycleview.EndlessRecyclerOnScrollListener;
import cn.sellario.zixun.widget.recycleview.HeaderAndFooterRecyclerViewAdapter;
import cn.sellario.zixun.widget.recycleview.LoadingFooter;
import cn.sellario.zixun.widget.recycleview.RecyclerViewStateUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.List;

public class ExRecordActivity extends BaseActivity implements IExRecordView {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.ly_refresh)
  SmartRefreshLayout lyRefresh;
  @BindView(R.id.tv_empty)
  TextView tvEmpty;

  private String type;
  private MinePresenter minePresenter;
  /**
   * The page sent to the presenter. Reset to 1 on refresh and advanced by the scroll listener.
   */
  private int pageNum = 1;
  private RecordAdapter recordAdapter;


  @Override
  protected void initPresenter() {
    minePresenter = new MinePresenter();

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Only the title depends on this extra. "ex_app" shows the booth-application title; anything
    // else, including null, shows the record title.
    type = getIntent().getStringExtra("type");
    if ("ex_app".equals(type)) {
      tvTitle.setText(getString(R.string.booth_application));
    } else {
      tvTitle.setText(getString(R.string.ex_record));
    }
    initRecyclerView();
    getData(true);


    // The reload starts 2000 ms after the pull. finishRefresh runs right after the request is
    // sent, not when getExRecordSuccess arrives.
    lyRefresh.setOnRefreshListener(refreshLayout ->
            refreshLayout.getLayout().postDelayed(() -> {

              getData(true);
              refreshLayout.finishRefresh();

            }, 2000));
  }

  private void getData(boolean isRefresh) {
    if (isRefresh) {
      pageNum = 1;
    }

    // A load-more call reaches here with isRefresh false, so it sends the pageNum the scroll
    // listener already advanced.
    minePresenter.getExhibitionRecord(this, pageNum);

  }

  private void initRecyclerView() {
    recordAdapter = new RecordAdapter(this);
    HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(recordAdapter);
    recyclerView.addItemDecoration(new ListDecoration(this));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(mOnScrollListener);

    recordAdapter.setOnItemClickListener(position -> {
    });


  }

  private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
    @Override
    public void onLoadNextPage(View view) {
      super.onLoadNextPage(view);
      // Fewer held items than one page means the first answer was short, so no further page is
      // asked for. For example, if PAGE_SIZE were 10, holding 7 items returns here.
      if (recordAdapter.getDatas().size() < StringConfig.PAGE_SIZE) {
        return;
      }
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

      // Loading is shown only when a request is sent. Offline, the footer shows the error with
      // mFooterClick as the retry action.
      if (NetworkUtil.isConnected(getContext())) {
        getData(false);
        RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.Loading, null);
      } else {
        RecyclerViewStateUtils.setFooterViewState(mActivity, recyclerView, StringConfig.PAGE_SIZE, LoadingFooter.State.NetWorkError, mFooterClick);
      }
    }
  };
  /**
   * Reuses the pageNum the listener already advanced, so a tap retries the page that could not be
   * loaded.
   */
  private View.OnClickListener mFooterClick = view -> getData(false);



  @Override
  public void getExRecordSuccess(List<RecordBean> data) {
    // A null answer clears the list only on page 1. On a later page the held rows stay, and the
    // footer is not changed here.
    if (data == null) {//没有数据
      if (pageNum == 1) {
        recordAdapter.clear();
      }
    } else {
      if (pageNum == 1) {
        if (data.size() == 0) {
          tvEmpty.setVisibility(View.VISIBLE);

          RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
          recyclerView.removeOnScrollListener(mOnScrollListener);
        } else if (data.size() < StringConfig.PAGE_SIZE) {
          tvEmpty.setVisibility(View.GONE);
          RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.TheEnd);
          recyclerView.removeOnScrollListener(mOnScrollListener);
        } else {
          // Removing before adding keeps exactly one registration, and restores the listener if an
          // earlier answer had removed it.
          recyclerView.removeOnScrollListener(mOnScrollListener);
          recyclerView.addOnScrollListener(mOnScrollListener);
          RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
          tvEmpty.setVisibility(View.GONE);
        }
        recordAdapter.updateData(data);
      } else {

        // An empty or short later page is treated as the last one. A full page leaves endless
        // scrolling on.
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
        recordAdapter.update(data);
      }


    }
  }



  @Override
  protected int getLayoutId() {
    return R.layout.activity_common_list;
  }
}
