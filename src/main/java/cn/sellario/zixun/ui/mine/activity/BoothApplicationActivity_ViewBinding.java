/*
 * Connects BoothApplicationActivity's annotated view fields and its submit click, using
 * ButterKnife's Utils helpers. The constructor finds each required view by id under source, checks
 * its type and assigns it to the activity's field. A missing or wrongly typed view raises an error
 * that names the field. unbind reverses this by clearing the fields and the click listener.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class BoothApplicationActivity_ViewBinding implements Unbinder {
  private BoothApplicationActivity target;

  private View tvSubmitView;

  public BoothApplicationActivity_ViewBinding(BoothApplicationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BoothApplicationActivity_ViewBinding(final BoothApplicationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBoothTheme = Utils.findRequiredViewAsType(source, R.id.iv_booth_theme, "field 'ivBoothTheme'", ImageView.class);
    target.etDirector = Utils.findRequiredViewAsType(source, R.id.et_director, "field 'etDirector'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.measureRecyclerView = Utils.findRequiredViewAsType(source, R.id.measure_recyclerView, "field 'measureRecyclerView'", RecyclerView.class);
    // The submit view is kept in tvSubmitView so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call, which keeps a
    // double tap from submitting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BoothApplicationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBoothTheme = null;
    target.etDirector = null;
    target.etPosition = null;
    target.etCompany = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etTelephone = null;
    target.recyclerView = null;
    target.measureRecyclerView = null;
    target.tvSubmit = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
