/*
 * Builds the seller's menu as a three-column grid and routes taps by each entry's view id. Most
 * entries open an activity, while the notice entry switches message pushes on or off through
 * MinePresenter. The cached user from UserCache decides which entries appear and whether the
 * notice tile starts checked. switchSuccess writes the new status back to that cache and to the
 * tile, so the next tap reads the current state.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.SellerMenuAdapter;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.MenuBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.mine.activity.AddInvoiceActivity;
import cn.sellario.zixun.ui.mine.activity.BusinessShopActivity;
import cn.sellario.zixun.ui.mine.activity.CollectionActivity;
import cn.sellario.zixun.ui.mine.activity.ExContributeActivity;
import cn.sellario.zixun.ui.mine.activity.ExListActivity;
import cn.sellario.zixun.ui.mine.activity.ExRecordActivity;
import cn.sellario.zixun.ui.mine.activity.ExServiceActivity;
import cn.sellario.zixun.ui.mine.activity.SettingActivity;
import cn.sellario.zixun.ui.mine.activity.SignupActActivity;
import cn.sellario.zixun.ui.mine.interfaces.IMessageSwitchView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.widget.dialog.PushCloseDialog;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SellerFragment extends BaseFragment implements IMessageSwitchView {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;

    private SellerMenuAdapter sellerMenuAdapter;

    /**
     * List order is grid order, and each MenuBean's id is what the click switch routes on.
     */
    private List<MenuBean> menuBeans = new ArrayList<>();
    /**
     * Created on the first tap that turns pushes off, then reused with its one dismiss listener.
     */
    private PushCloseDialog pushCloseDialog;
    private MinePresenter minePresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_seller;
    }

    @Override
    public void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        menuBeans.add(new MenuBean(R.id.rl_register, getResources().getString(R.string.booth_application), R.drawable.ic_ex_application, false));
        // 已开通展位
        if (1 == UserCache.getUser().getIsBooth()) {
            menuBeans.add(new MenuBean(R.id.rl_ex_service, getResources().getString(R.string.ex_service), R.drawable.ic_ex_service, false));
        }
        menuBeans.add(new MenuBean(R.id.rl_visited, getResources().getString(R.string.ex_record), R.drawable.ic_ex_record, false));
        menuBeans.add(new MenuBean(R.id.rl_invoice, getResources().getString(R.string.invoice_info), R.drawable.ic_invoice_info, false));
        menuBeans.add(new MenuBean(R.id.rl_shop, getResources().getString(R.string.shop), R.drawable.ic_company_shop, false));
        menuBeans.add(new MenuBean(R.id.rl_contributing, getResources().getString(R.string.contributing), R.drawable.ic_ex_contri, false));
        menuBeans.add(new MenuBean(R.id.rl_activity, getResources().getString(R.string.activities), R.drawable.ic_signup, false));
        menuBeans.add(new MenuBean(R.id.rl_collection, getResources().getString(R.string.mine_collection), R.drawable.ic_collection, false));
        // The notice tile starts checked only when the cached messageStatus is 1.
        menuBeans.add(new MenuBean(R.id.rl_notice, getResources().getString(R.string.notice), R.drawable.ic_push, UserCache.getUser().getMessageStatus() == 1));
        menuBeans.add(new MenuBean(R.id.rl_setting, getResources().getString(R.string.setting), R.drawable.ic_setting, false));
        // Must run after the list is filled, because initRecyclerView hands menuBeans to the
        // adapter.
        initRecyclerView();
    }

    private void initRecyclerView() {
        sellerMenuAdapter = new SellerMenuAdapter(getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(sellerMenuAdapter);
        sellerMenuAdapter.updateData(menuBeans);
        sellerMenuAdapter.setOnItemClickListener(position -> {
            // Routing by id rather than position keeps every tap correct whether or not the
            // optional service tile shifts the later entries.
            switch (sellerMenuAdapter.getItem(position).getId()) {
                case R.id.rl_register:
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "ex_app");
                    openActivity(ExListActivity.class, bundle);
                    break;
                case R.id.rl_ex_service:
                    openActivity(ExServiceActivity.class);
                    break;
                case R.id.rl_visited:
                    openActivity(ExRecordActivity.class);
                    break;
                case R.id.rl_invoice:
                    openActivity(AddInvoiceActivity.class);

                    break;
                case R.id.rl_shop:
                    openActivity(BusinessShopActivity.class);
                    break;

                case R.id.rl_contributing:
                    openActivity(ExContributeActivity.class);

                    break;
                case R.id.rl_activity:
                    openActivity(SignupActActivity.class);
                    break;

                case R.id.rl_collection:
                    openActivity(CollectionActivity.class);
                    break;
                case R.id.rl_notice:
                    // Status 0 turns pushes on at once; any other status first asks for
                    // confirmation in the dialog.
                    if (UserCache.getUser().getMessageStatus() == 0) {
                        minePresenter.saveMsssageStatus(this, 1);
                    } else {
                        if (pushCloseDialog == null) {
                            pushCloseDialog = new PushCloseDialog(getActivity());
                            // Pushes are turned off only if the dialog reports isClose when it is
                            // dismissed; any other dismissal leaves them on.
                            pushCloseDialog.setOnDismissListener(dialog -> {
                                if (pushCloseDialog.isClose()) {
                                    minePresenter.saveMsssageStatus(this, 0);
                                }
                            });
                        }
                        pushCloseDialog.show();
                    }
                    break;
                case R.id.rl_setting:
                    // bundle was declared in the rl_register case and shares the switch scope, but
                    // that case's assignment does not run on this path, so a new Bundle is
                    // required.
                    bundle = new Bundle();
                    bundle.putString("type", "buyer_setting_config");
                    // Opened for a result with request code 19 and the settings type passed under
                    // "type".
                    openActivityForResult(SettingActivity.class, 19, bundle);
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public void switchSuccess(int status) {
        // The new status is stored in UserCache first, so the next tap on the notice tile reads
        // it.
        UserBean userBean = UserCache.getUser();
        userBean.setMessageStatus(status);
        UserCache.putUserInfo(userBean);
        // The notice tile is found by id because its index moves. With the service tile it is
        // index 8 of 10; without it, index 7 of 9.
        for (int i = 0; i < sellerMenuAdapter.getItemCount(); i++) {
            if (sellerMenuAdapter.getItem(i).getId() == R.id.rl_notice) {
                sellerMenuAdapter.getItem(i).setChecked(status == 1);
            }
        }
        // The whole grid is redrawn so the changed checked state shows.
        sellerMenuAdapter.notifyDataSetChanged();
    }
}
