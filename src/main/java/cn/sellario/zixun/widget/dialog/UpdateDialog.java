/*
 * Shows a new-version notice whose title is built from the version name and whose body is the
 * change log. Pressing the update text hides it, shows the progress bar and percentage at zero,
 * and posts a "Start_Updating" MessageEvent on the default EventBus. After that, progress appears
 * only through setProgress calls. The URL is only stored and read back through setUrl and getUrl;
 * nothing in the dialog uses it.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseDialog;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.bean.VersionBean;

import org.greenrobot.eventbus.EventBus;

/**
 * New-version notice; "update" posts "Start_Updating" and the dialog then shows the download
 * progress.
 */
public class UpdateDialog extends BaseDialog {

    private final TextView tvTitle;
    private final TextView tvLog;
    private final TextView tvUpdate;
    private final ProgressBar pbProgress;
    private final TextView tvProgress;
    private String url;

    public UpdateDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_update, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        setGravity(Gravity.CENTER);
        tvTitle = findViewById(R.id.tv_update_title);
        tvLog = findViewById(R.id.tv_update_log);
        tvUpdate = findViewById(R.id.tv_update_start);
        pbProgress = findViewById(R.id.pb_update);
        tvProgress = findViewById(R.id.tv_update_progress);
        tvUpdate.setOnClickListener(v -> {
            tvUpdate.setVisibility(View.GONE);
            pbProgress.setVisibility(View.VISIBLE);
            tvProgress.setVisibility(View.VISIBLE);
            // Resets the bar and label before the event goes out, so the first thing shown is "0%"
            // and not an earlier value.
            setProgress(0);
            EventBus.getDefault().post(new MessageEvent("Start_Updating"));
        });
    }

    public void setInfo(VersionBean versionBean) {
        tvTitle.setText(mActivity.getString(R.string.core_update_title, versionBean.getVersionName()));
        tvLog.setText(versionBean.getVersionLog());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setProgress(int progress) {
        pbProgress.setProgress(progress);
        // Only the label is capped at 100, so 130 reads "100%"; the bar gets the raw value.
        tvProgress.setText(Math.min(progress, 100) + "%");
    }
}
