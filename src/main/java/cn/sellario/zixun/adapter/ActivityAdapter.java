/*
 * Binds each RegisterActivityBean to an item_activity row. Each row shows a server-loaded
 * thumbnail at 614×372, the activity name, labelled audience, place, start date and registration
 * date, and a status badge. Rows are created by onCreateViewHolder and filled by
 * bindDataToItemView through BaseRecyclerViewHolder helpers. The listener fields are set up, but
 * no row view is wired to them here.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.RegisterActivityBean;

public class ActivityAdapter extends BaseRecyclerViewAdapter<RegisterActivityBean, BaseRecyclerViewHolder> {

    private View.OnClickListener onClickListener = view -> {

    };

    public ActivityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(final BaseRecyclerViewHolder holder, int position, final RegisterActivityBean listBean) {
        // The v_line view is shown only on the first row (position 0) and hidden on every other
        // row.
        holder.setVisible(R.id.v_line, position == 0);
        holder.display(R.id.iv_thumb, mContext,
                "http://app-server.example:8087/Account/GetFileImage?fileId=" + listBean.getFileId(), 614, 372);
        holder.setText(R.id.tv_title, listBean.getActivityName());
        holder.setText(R.id.tv_name, "观众：" + listBean.getRegistName());
        holder.setText(R.id.tv_address, "地点：" + listBean.getAddr());
        holder.setText(R.id.tv_date, "时间：" + listBean.getBeginDate());
        holder.setText(R.id.tv_create_date, "登记日期：" + listBean.getOperateTime());

        // Status 1 picks the img_registered badge; any other value, including 0, falls back to
        // img_visit_state_had.
        holder.setBackgroundResource(R.id.v_state, 1 == listBean.getStatus() ? R.drawable.img_registered : R.drawable.img_visit_state_had);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_activity));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
