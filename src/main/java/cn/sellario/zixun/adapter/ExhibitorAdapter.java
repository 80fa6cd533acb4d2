package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.CompanyCardBean;

/**
 * Shows a name and phone line for each card, and rows are not clickable.
 */
public class ExhibitorAdapter extends BaseRecyclerViewAdapter<CompanyCardBean, BaseRecyclerViewHolder> {


    private OnItemClickListener onItemClickListener;

    /**
     * This listener is empty and never attached, so onItemClickListener is never called.
     */
    private View.OnClickListener onClickListener = v -> {

    };

    public ExhibitorAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, CompanyCardBean bean) {
        // Null values end up as the literal text "null" after the label.
        holder.setText(R.id.tv_name,"姓名：" + bean.getCardName());
        holder.setText(R.id.tv_phone,"手机号：" + bean.getPhone());
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_exhibitor));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
