/*
 * Binds registration themes into a list where each row shows a thumbnail fetched by the bean's
 * file id, the subject name, the begin date and an action button whose label depends on setType.
 * The button and the whole row share one click listener, which tells them apart by view id and
 * forwards the stored row position to the host's OnItemClickListener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.RegisterThemeBean;

public class ExAdapter extends BaseRecyclerViewAdapter<RegisterThemeBean, BaseRecyclerViewHolder> {


    /**
     * Must be set before any row is tapped, because the shared listener calls it without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Picks one of the two button labels at bind time, so rows already on screen keep their old
     * label until they are rebound.
     */
    private boolean isApplication;
    // the button reports itemClick, the rest of the row reports itemClickApplication
    private View.OnClickListener onClickListener = v -> {
        // Views with no position tag are ignored.
        if (v.getTag() == null) return;
        if (R.id.tv_application == v.getId()) {
            onItemClickListener.itemClick((int) v.getTag());
        } else {
            onItemClickListener.itemClickApplication((int) v.getTag());
        }

    };

    public ExAdapter(Context context) {
        super(context);
    }

    public void setType(boolean isApplication) {
        this.isApplication = isApplication;
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, RegisterThemeBean bean) {
        // The divider shows only on the first row: position 0 gives true, position 3 gives false.
        holder.setVisible(R.id.v_line, position == 0);
        holder.setText(R.id.tv_application, isApplication ? "展位申请" : "参观登记");
        holder.display(R.id.iv_thumb, mContext, "http://files.example:8087/Account/GetFileImage?fileId=" + bean.getFileId(), 592, 346);
        holder.setText(R.id.tv_activity, bean.getSubjectName());
        holder.setText(R.id.tv_date, bean.getBeginDate());
        // The button and the row store the same position, so either tap reports the same index
        // into the bound list.
        holder.setTag(R.id.tv_application, position);
        holder.setOnClickListener(R.id.tv_application, onClickListener);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_ex));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void itemClickApplication(int position);

    }
}
