/*
 * A bottom sheet with a three-column grid of reasons filled by setData and a free-text detail
 * field. Tapping a reason makes it the only chosen one. Submitting without a choice shows a toast
 * and stays open; otherwise it posts one event, empties the detail field and dismisses.
 */
package cn.sellario.zixun.widget.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.ReportAdapter;
import cn.sellario.zixun.base.BaseDialog;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Report (爆料) sheet: pick one reason, add details, submit posts "news_report" with the reason as
 * o and the details as type.
 */
public class ReportDialog extends BaseDialog {

    /**
     * recyclerView is used right after setContentView in the constructor, so these fields must be
     * bound by then.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private final ReportAdapter reportAdapter;

    public ReportDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_report, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.BOTTOM);
        reportAdapter = new ReportAdapter(activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(reportAdapter);
        // Single choice: the tapped reason is chosen, every other one cleared.
        reportAdapter.setOnItemClickListener(pos -> {
            for (int i = 0; i < reportAdapter.getItemCount(); i++) {
                reportAdapter.getItem(i).setChoose(i == pos);
            }
            // A full refresh, since both the old and the new chosen reason change.
            reportAdapter.notifyDataSetChanged();
        });
    }

    public boolean isHadData() {
        // False until setData supplies at least one reason.
        return reportAdapter.getItemCount() > 0;
    }

    public void setData(List<ClassTypeBean> data) {
        reportAdapter.updateData(data);
    }

    @OnClick(R.id.tv_submit)
    void onViewClicked() {
        ClassTypeBean chosen = null;
        for (ClassTypeBean bean : reportAdapter.getDatas()) {
            // The loop does not stop at a match; if several were chosen, the last would win.
            if (bean.isChoose()) chosen = bean;
        }
        if (chosen == null) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.core_report_choose));
            return;
        }
        MessageEvent event = new MessageEvent("news_report");
        event.setItem(chosen);
        // Details may be empty; only a reason is required.
        event.setType(etDetail.getText().toString().trim());
        EventBus.getDefault().post(event);
        // The detail text is cleared, but the chosen reason stays selected for the next show.
        etDetail.setText("");
        dismiss();
    }
}
