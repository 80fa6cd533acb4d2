/*
 * Connects PreRegisterActivity to its layout. The constructor looks up the eleven views the
 * activity declares and assigns them to its fields. It then attaches a debouncing click listener
 * to the submit view that calls onViewClicked. unbind clears those fields and the listener. A
 * second call throws, so each binding is released once.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class PreRegisterActivity_ViewBinding implements Unbinder {
  private PreRegisterActivity target;

  private View submitView;

  public PreRegisterActivity_ViewBinding(PreRegisterActivity target) {
    // Searches the activity's decor view, so each required id must exist in the inflated layout or
    // the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PreRegisterActivity_ViewBinding(final PreRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBoothTheme = Utils.findRequiredViewAsType(source, R.id.iv_booth_theme, "field 'ivBoothTheme'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdCard'", EditText.class);
    target.spinner01 = Utils.findRequiredViewAsType(source, R.id.sp_time_01, "field 'spinner01'", Spinner.class);
    target.spinner02 = Utils.findRequiredViewAsType(source, R.id.sp_time_02, "field 'spinner02'", Spinner.class);
    target.spinner03 = Utils.findRequiredViewAsType(source, R.id.sp_time_03, "field 'spinner03'", Spinner.class);
    // The submit view has no field in the activity. It is kept only here so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    // Debouncing ignores rapid repeat taps, which keeps a double tap from sending the registration
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreRegisterActivity target = this.target;
    // Once target has been cleared, any further unbind call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBoothTheme = null;
    target.etName = null;
    target.etCompany = null;
    target.etPhone = null;
    target.etEmail = null;
    target.recyclerView = null;
    target.etIdCard = null;
    target.spinner01 = null;
    target.spinner02 = null;
    target.spinner03 = null;

    // Detaching the listener drops the captured reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
