/*
 * Shows and saves invoice details in one form. initView asks MinePresenter for the stored invoice,
 * and getInvoiceSuccess copies its type and eight text fields into the form. Submit reads them
 * back, requires all eight to be non-blank and passes them to saveInvoice. The invoice type
 * travels as the string "1" for the special radio button and "0" otherwise, the same form
 * getInvoiceSuccess reads. saveSuccessView closes the screen without setting a result.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.InvoiceBean;
import cn.sellario.zixun.ui.mine.interfaces.IInvoiceView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.ToastUtil;

/**
 * @Discribe 发票页
 */
public class AddInvoiceActivity extends BaseActivity implements IInvoiceView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_default)
    RadioButton rbDefault;
    @BindView(R.id.rb_special)
    RadioButton rbSpecial;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_contrats)
    EditText etContrats;
    @BindView(R.id.et_paragraph)
    EditText etParagraph;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_opening_bank)
    EditText etOpeningBank;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_legal_person)
    EditText etLegalPerson;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private MinePresenter minePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_invoice;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.invoice));
        // The request starts once the views are bound. Until getInvoiceSuccess runs, the form
        // stays empty and submit checks whatever the user has typed.
        minePresenter.getInvoiceInfo(this);
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked() {
        // Only rbSpecial is read, so anything other than special counts as type 0.
        int invoiceType = rbSpecial.isChecked() ? 1 : 0;
        String company = etCompanyName.getText().toString().trim();
        String person = etContrats.getText().toString().trim();
        String dutyCode = etParagraph.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String accountName = etAccountName.getText().toString().trim();
        String bankName = etOpeningBank.getText().toString().trim();
        String bankAccount = etBankAccount.getText().toString().trim();
        String legalPerson = etLegalPerson.getText().toString().trim();

        // Every field is required. One blank field, including one made only of spaces, shows the
        // prompt and nothing is sent.
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(person) ||
                TextUtils.isEmpty(dutyCode) || TextUtils.isEmpty(address) ||
                TextUtils.isEmpty(accountName) || TextUtils.isEmpty(bankName) ||
                TextUtils.isEmpty(bankAccount) || TextUtils.isEmpty(legalPerson)) {
            ToastUtil.showToast(this, getString(R.string.improve_content));
            return;
        }

        // invoiceType + "" turns 0 or 1 into "0" or "1".
        minePresenter.saveInvoice(this, company, person, invoiceType + "", dutyCode, address, accountName, bankName, bankAccount, legalPerson);
    }

    @Override
    public void getInvoiceSuccess(InvoiceBean invoiceBean) {

        // A null bean leaves the form exactly as it is.
        if (invoiceBean == null) return;

        // Any value other than "1", including null, selects the default button. Both buttons are
        // set explicitly so that exactly one ends up checked.
        if ("1".equals(invoiceBean.getInvoiceType())) {
            rbSpecial.setChecked(true);
            rbDefault.setChecked(false);
        } else {
            rbSpecial.setChecked(false);
            rbDefault.setChecked(true);
        }

        etCompanyName.setText(invoiceBean.getCompanyName());
        etContrats.setText(invoiceBean.getLinkMan());
        etParagraph.setText(invoiceBean.getDutyCode());
        etAddress.setText(invoiceBean.getAddr());
        etAccountName.setText(invoiceBean.getAccountName());
        etOpeningBank.setText(invoiceBean.getBankName());
        etBankAccount.setText(invoiceBean.getBankAccount());
        etLegalPerson.setText(invoiceBean.getLegalPerson());

        // Each cursor goes to the end of its text; for example, a company name of 12 characters
        // gives setSelection(12). Empty or null text gives 0, which also avoids calling length()
        // on null.
        etCompanyName.setSelection(TextUtils.isEmpty(invoiceBean.getCompanyName()) ? 0 : invoiceBean.getCompanyName().length());
        etContrats.setSelection(TextUtils.isEmpty(invoiceBean.getLinkMan()) ? 0 : invoiceBean.getLinkMan().length());
        etParagraph.setSelection(TextUtils.isEmpty(invoiceBean.getDutyCode()) ? 0 : invoiceBean.getDutyCode().length());
        etAddress.setSelection(TextUtils.isEmpty(invoiceBean.getAddr()) ? 0 : invoiceBean.getAddr().length());
        etAccountName.setSelection(TextUtils.isEmpty(invoiceBean.getAccountName()) ? 0 : invoiceBean.getAccountName().length());
        etOpeningBank.setSelection(TextUtils.isEmpty(invoiceBean.getBankName()) ? 0 : invoiceBean.getBankName().length());
        etBankAccount.setSelection(TextUtils.isEmpty(invoiceBean.getBankAccount()) ? 0 : invoiceBean.getBankAccount().length());
        etLegalPerson.setSelection(TextUtils.isEmpty(invoiceBean.getLegalPerson()) ? 0 : invoiceBean.getLegalPerson().length());

    }

    @Override
    public void saveSuccessView() {
        // finish() only schedules the close, so the toast after it still shows.
        finish();
        ToastUtil.showToast(this, getResources().getString(R.string.success), true);
    }
}
