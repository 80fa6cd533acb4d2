/*
 * Connects AddInvoiceActivity's eleven bound views to its layout, looking each one up by id under
 * the activity's decor view and assigning it to the matching field. Only submit gets a click
 * listener, which forwards to onViewClicked(). unbind nulls every field, detaches that listener
 * and refuses a second call.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the activity, cleared in unbind; a null value marks an unbind that has already
   * run.
   */
  private AddInvoiceActivity target;

  /**
   * Held so that unbind can remove the submit listener.
   */
  private View tvSubmitView;

  @UiThread
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target) {
    // This constructor binds against the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvoiceActivity_ViewBinding(final AddInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The two radio buttons are looked up separately, and the activity reads only rbSpecial to
    // choose the invoice type.
    target.rbDefault = Utils.findRequiredViewAsType(source, R.id.rb_default, "field 'rbDefault'", RadioButton.class);
    target.rbSpecial = Utils.findRequiredViewAsType(source, R.id.rb_special, "field 'rbSpecial'", RadioButton.class);
    // Eight EditTexts follow in form order. A missing id or a view of another type throws and
    // names the field.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etContrats = Utils.findRequiredViewAsType(source, R.id.et_contrats, "field 'etContrats'", EditText.class);
    target.etParagraph = Utils.findRequiredViewAsType(source, R.id.et_paragraph, "field 'etParagraph'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legal_person, "field 'etLegalPerson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The click is debounced, so rapid repeat taps send one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.tvTitle = null;
    target.rbDefault = null;
    target.rbSpecial = null;
    target.etCompanyName = null;
    target.etContrats = null;
    target.etParagraph = null;
    target.etAddress = null;
    target.etAccountName = null;
    target.etOpeningBank = null;
    target.etBankAccount = null;
    target.etLegalPerson = null;
    target.tvSubmit = null;

    // Removing the listener drops the view's reference to the activity's handler.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
