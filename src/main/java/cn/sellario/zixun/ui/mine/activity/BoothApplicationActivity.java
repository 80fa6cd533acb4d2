/*
 * Collects a booth application from a form, a multi-select grid of product scopes and a
 * single-select grid of booth types, and sends it through MinePresenter. initView reads the theme
 * from the intent, shows its image and asks the presenter for both option lists by type name. The
 * presenter answers through getSuccess(list, type), which fills one adapter or the other. The
 * submit handler checks the required fields and the email, joins the chosen product-scope codes
 * with commas, takes the chosen booth-type code and calls saveBoothRegist. saveSuccess shows a
 * toast and closes the screen.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.MeasureAdapter;
import cn.sellario.zixun.adapter.ProAdapter;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.RegisterThemeBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.mine.interfaces.IBoothSaveSuccessView;
import cn.sellario.zixun.ui.mine.interfaces.IClassTypeView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.ExampleUtil;
import cn.sellario.zixun.utils.GlideUtil;
import cn.sellario.zixun.utils.ToastUtil;

import java.util.List;

/**
 * @ClassName BoothApplicationActivity
 * @Description 展商-展位申请
 */
public class BoothApplicationActivity extends BaseActivity implements IBoothSaveSuccessView, IClassTypeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_booth_theme)
    ImageView ivBoothTheme;
    @BindView(R.id.et_director)
    EditText etDirector;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.measure_recyclerView)
    RecyclerView measureRecyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private ProAdapter proAdapter;
    private MeasureAdapter measureAdapter;
    private MinePresenter minePresenter;
    /**
     * Set once in initView and read again at submit for the exhibition id and subject number.
     */
    private RegisterThemeBean themeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_booth_application;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.booth_application));
        // The adapters must exist before the option lists are requested, because getSuccess writes
        // straight into them.
        initRecyclerView();
        // themeBean may be null; the image and both option lists load only when it is present, and
        // submit then sends no exhibition or theme.
        themeBean = getIntent().getParcelableExtra("themeBean");
        if (themeBean != null) {
            GlideUtil.display(this, ivBoothTheme,
                    "http://www.files.example:8087/Account/GetFileImage?fileId=" + themeBean.getFileId());
            // The type strings sent here come back as the type argument of getSuccess, which uses
            // them to pick the grid.
            minePresenter.getClassTypeList(this, "ProductScope");
            minePresenter.getClassTypeList(this, "BoothType");

        }
        UserBean user = UserCache.getUser();
        // Prefills the phone from the cached user. setSelection with the text length puts the
        // cursor after the last digit.
        if (user != null && !TextUtils.isEmpty(user.getPhone())) {
            etPhone.setText(user.getPhone());
            etPhone.setSelection(user.getPhone().length());
        }

    }

    private void initRecyclerView() {
        proAdapter = new ProAdapter(this);
        // Product scopes are laid out three per row. Booth types below use two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(proAdapter);
        // Each tap flips only the tapped item, so any number of product scopes can be chosen at
        // once.
        proAdapter.setOnItemClickListener(newPosition -> {
            proAdapter.getItem(newPosition).setChoose(!proAdapter.getItem(newPosition).isChoose());
            proAdapter.notifyDataSetChanged();
        });

        measureAdapter = new MeasureAdapter(this);
        measureRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        measureRecyclerView.setNestedScrollingEnabled(false);
        measureRecyclerView.setAdapter(measureAdapter);
        // Each tap marks the tapped position chosen and clears every other item, so at most one
        // booth type is chosen.
        measureAdapter.setOnItemClickListener(newPosition -> {
            for (int i = 0; i < measureAdapter.getDatas().size(); i++) {
                measureAdapter.getItem(i).setChoose(i == newPosition);
                measureAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Both stay null when the screen was opened without a theme.
        String exhibitionId = themeBean == null ? null : themeBean.getExhibitionId();
        String subjectNo = themeBean == null ? null : themeBean.getSubjectNo();
        String director = etDirector.getText().toString().trim();
        String position = etPosition.getText().toString().trim();
        String company = etCompany.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        String phone = etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String telephone = etTelephone.getText().toString().trim();
        // The fields are trimmed first, so whitespace-only input counts as empty. The telephone
        // field is not part of this check and may be sent empty.
        if (TextUtils.isEmpty(director) || TextUtils.isEmpty(position) || TextUtils.isEmpty(company)
                || TextUtils.isEmpty(address) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(email)) {
            ToastUtil.showToast(mActivity, getResources().getString(R.string.improve_content));
            return;
        }

        // An email that fails ExampleUtil.isEmail gets the same toast as a blank field.
        if (!ExampleUtil.isEmail(email)) {
            ToastUtil.showToast(mActivity, getResources().getString(R.string.improve_content));
            return;
        }

        // Chosen codes are appended with a trailing comma. For example, choosing items with codes
        // A and C builds "A,C,", and the next step trims it to "A,C".
        String exhibitCategory = "";
        for (int i = 0; i < proAdapter.getDatas().size(); i++) {
            if (proAdapter.getItem(i).isChoose()) {
                exhibitCategory = exhibitCategory + proAdapter.getItem(i).getDicCode() + ",";
            }
        }
        // The trim is skipped when nothing is chosen, so an empty selection is sent as "".
        if (!TextUtils.isEmpty(exhibitCategory)) {
            exhibitCategory = exhibitCategory.substring(0, exhibitCategory.length() - 1);

        }
        // Stays "" when the booth-type list is empty or nothing is chosen. If several items were
        // marked, the last one in list order wins.
        String standardType = "";
        for (int i = 0; i < measureAdapter.getDatas().size(); i++) {
            if (measureAdapter.getItem(i).isChoose()) {
                standardType = measureAdapter.getItem(i).getDicCode();
            }
        }
        // Arguments go in the order the presenter expects. On success the presenter calls back
        // saveSuccess.
        minePresenter.saveBoothRegist(this, exhibitionId, subjectNo, director, position, company, address, phone, email, telephone, exhibitCategory, standardType);

    }

    @Override
    public void saveSuccess(Object t) {
        ToastUtil.showToast(this, getResources().getString(R.string.success), true);
        finish();
    }

    @Override
    public void getSuccess(List<ClassTypeBean> coreList) {

    }

    @Override
    public void getSuccess(List<ClassTypeBean> coreList, String type) {
        // Any type other than "ProductScope" fills the booth-type grid. Its first item is
        // preselected, so a submit without a tap still sends a booth type. An empty list
        // preselects nothing and leaves standardType as "".
        if ("ProductScope".equals(type)) {
            proAdapter.updateData(coreList);
        } else {
            if (coreList.size() > 0) {
                coreList.get(0).setChoose(true);
            }
            measureAdapter.updateData(coreList);
        }
    }
}
