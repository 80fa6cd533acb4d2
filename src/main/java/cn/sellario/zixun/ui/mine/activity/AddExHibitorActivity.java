/*
 * Adds or edits a card made of a name and a phone number. When the launching intent carries a
 * companyCardBean, its name and phone prefill the form and its id goes with the save; otherwise an
 * empty id is sent. Submit checks both fields and hands them to MinePresenter.saveCompanyCard, and
 * saveCardSuccess then reports RESULT_OK and closes the screen.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.CompanyCardBean;
import cn.sellario.zixun.ui.mine.interfaces.IAddCardView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.ToastUtil;

/**
 * @Discribe 添加参展商编辑
 */
public class AddExHibitorActivity extends BaseActivity implements IAddCardView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private MinePresenter minePresenter;
    /**
     * Null means adding, and non-null means editing this card.
     */
    private CompanyCardBean companyCardBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_exhibitor;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.add_exhibitor));

        companyCardBean = getIntent().getParcelableExtra("companyCardBean");

        if (companyCardBean != null) {
            etName.setText(companyCardBean.getCardName());
            etPhone.setText(companyCardBean.getPhone());
        }

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        // The trimmed values are checked, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, getString(R.string.improve_content));
            return;
        }

        // The fifth argument is "4" when adding and "16" when editing, and the last argument is
        // always 0.
        minePresenter.saveCompanyCard(this, companyCardBean == null ? "" : companyCardBean.getCompanyCardId(),
                name, phone, companyCardBean == null ? "4" : "16", 0);

    }

    @Override
    public void saveCardSuccess(int position) {
        ToastUtil.showToast(this, getResources().getString(R.string.success), true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
