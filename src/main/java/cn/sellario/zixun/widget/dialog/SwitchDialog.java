/*
 * Shows a bottom-sheet language picker backed by the "language" preference. Rows toggle two radio
 * buttons by hand, and confirming saves "en" or "zh", sets RESULT_OK on the host activity, and
 * calls ActivityManager's finishExceptOne with MainActivity.
 */
package cn.sellario.zixun.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.manager.ActivityManager;
import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseDialog;
import cn.sellario.zixun.ui.MainActivity;
import cn.sellario.zixun.utils.SPUtils;

public class SwitchDialog extends BaseDialog {

    @BindView(R.id.rb_chinese)
    RadioButton rbChinese;
    @BindView(R.id.rb_english)
    RadioButton rbEnglish;

    public SwitchDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_switch, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setGravity(Gravity.BOTTOM);
        setAnimations(R.style.AnimBottom);
        // Only the exact value "en" selects English; a missing or other value selects Chinese.
        if ("en".equals(SPUtils.getString("language"))) {
            rbEnglish.setChecked(true);
            rbChinese.setChecked(false);
        } else {
            rbChinese.setChecked(true);
            rbEnglish.setChecked(false);
        }
    }


    @OnClick({R.id.rl_chinese, R.id.rl_english, R.id.tv_no, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Row taps set both buttons explicitly, so exactly one stays checked.
            case R.id.rl_chinese:
                rbChinese.setChecked(true);
                rbEnglish.setChecked(false);
                break;
            case R.id.rl_english:
                rbChinese.setChecked(false);
                rbEnglish.setChecked(true);
                break;
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.tv_yes:
                dismiss();
                // The saved value comes from the radio state, so dismissing with tv_no leaves the
                // preference unchanged even after toggling rows.
                SPUtils.putString("language", rbEnglish.isChecked() ? "en" : "zh");
                mActivity.setResult(Activity.RESULT_OK);
                ActivityManager.getInstance().finishExceptOne(MainActivity.class);
                break;
        }
    }
}
