/*
 * Presents the exhibitor service menu, where each of six rows either opens a screen directly or
 * asks MinePresenter for data. The presenter answers through the IServiceView callbacks below.
 * Each callback builds a bundle with a "url" and a "title" and opens InviteActivity or WebActivity
 * with it.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.BoothBean;
import cn.sellario.zixun.ui.exhibition.activity.WebActivity;
import cn.sellario.zixun.ui.mine.interfaces.IServiceView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;

public class ExServiceActivity extends BaseActivity implements IServiceView {
  @BindView(R.id.tv_title)
  TextView tvTitle;


  private MinePresenter minePresenter;


  @Override
  protected void initPresenter() {
    minePresenter = new MinePresenter();
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    tvTitle.setText(getResources().getString(R.string.ex_service));
  }


  /**
   * Each id listed here needs a matching case in the switch. A row id missing from this list gets
   * no click listener; one missing from the switch does nothing when tapped.
   */
  @OnClick({R.id.rl_identity, R.id.rl_invitation, R.id.rl_design, R.id.rl_booth_plan, R.id.rl_manual, R.id.rl_contrat})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_identity://证件申请
        openActivity(ExhibitorsActivity.class);
        break;
      case R.id.rl_invitation://邀请函
        minePresenter.getInvitationCard(this);
        break;
      case R.id.rl_design:
        openActivity(DesignPictureActivity.class);
        break;
      case R.id.rl_booth_plan:
        //展台规划图
        minePresenter.getPlaneChart(this);
        break;
      case R.id.rl_manual:
        openActivity(HandBookActivity.class);
        break;
      case R.id.rl_contrat:
        minePresenter.getBoothCompanyId(this);

        break;

    }
  }


  @Override
  public void getInviteCardSuccess(String data) {
    Bundle bundle = new Bundle();
    bundle.putString("url", data);
    bundle.putString("title", getResources().getString(R.string.invitation));
    openActivity(InviteActivity.class, bundle);

  }

  @Override
  public void getBoothSuccess(BoothBean data) {
    Bundle bundle = new Bundle();
    // The booth answer's file id is appended to a fixed file-image address. The design-picture
    // callback uses the same address.
    bundle.putString("url", "http://files.example:8087/Account/GetFileImage?fileId=" + data.getFileId());
    bundle.putString("title", getResources().getString(R.string.contract));
    openActivity(WebActivity.class, bundle);

  }


  @Override
  public void getDesignPicSuccess(String data) {
    //设计图
    Bundle bundle = new Bundle();
    // Here the answer itself is the file id, not a bean, and the page is titled with the
    // booth-plan text.
    bundle.putString("url", "http://files.example:8087/Account/GetFileImage?fileId=" + data);
    bundle.putString("title", getResources().getString(R.string.booth_plan));
    openActivity(WebActivity.class, bundle);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_ex_service;
  }
}
