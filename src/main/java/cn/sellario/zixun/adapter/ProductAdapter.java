/*
 * Binds ProductBean entries into product cards with a label, name and thumbnail, and switches
 * extra controls by a mode set through setType. In mode 1 the edit and delete buttons and a status
 * badge are shown; mode 2 hides delete; any other mode hides the badge. One click listener serves
 * the row, edit and delete views and routes by view id to the matching OnItemClickListener method,
 * using the position tag set during binding.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.ProductBean;

public class ProductAdapter extends BaseRecyclerViewAdapter<ProductBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    public ProductAdapter(Context context) {
        super(context);
    }

    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Views other than the two buttons, such as the row itself, fall through to itemClick.
     */
    private View.OnClickListener onClickListener = v -> {
        if (R.id.btn_edit == v.getId()) {
            onItemClickListener.editClick((int) v.getTag());
        } else if (R.id.btn_del == v.getId()) {
            onItemClickListener.delClick((int) v.getTag());

        } else {
            onItemClickListener.itemClick((int) v.getTag());
        }
    };

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, ProductBean bean) {

        // An empty or null label falls back to a fixed placeholder text.
        if (TextUtils.isEmpty(bean.getMainLable())){
            holder.setLabels(R.id.v_label,"暂无标签");
        }else {
            holder.setLabels(R.id.v_label,bean.getMainLable());
        }
        holder.setText(R.id.tv_title, bean.getProductName());
        // The file id is appended to a fixed file-service address, and the image is loaded at 393
        // by 303.
        holder.display(R.id.iv_thumb, mContext, "http://files.example:8087/Account/GetFileImage?fileId=" + bean.getFileId(), 393, 303);


        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);

        if (type == 1) {//编辑删除
            holder.setVisible(R.id.btn_edit, true);
            holder.setVisible(R.id.btn_del, true);
            holder.setTag(R.id.btn_edit, position);
            holder.setOnClickListener(R.id.btn_edit, onClickListener);
            holder.setTag(R.id.btn_del, position);
            holder.setOnClickListener(R.id.btn_del, onClickListener);

            // Overrides the visibility set just above: status 2 hides edit, leaving only delete.
            holder.setVisible(R.id.btn_edit, bean.getStatus() != 2);

            // Status -1 and status 2 each pick their own badge image; every other value, including
            // 0 or 1, shows the third one.
            if (bean.getStatus() == -1) {
                holder.setBackgroundResource(R.id.v_state, R.drawable.img_not_pass);
            } else if (bean.getStatus() == 2) {
                holder.setBackgroundResource(R.id.v_state, R.drawable.img_pass);
            } else {
                holder.setBackgroundResource(R.id.v_state, R.drawable.img_checking);
            }

            holder.setVisible(R.id.v_state, true);

        } else if (type == 2) {
            holder.setVisible(R.id.btn_del, false);
            holder.setTag(R.id.btn_del, position);
            holder.setOnClickListener(R.id.btn_del, onClickListener);
        } else {
            holder.setVisible(R.id.v_state, false);

        }
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_product));
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void editClick(int position);

        void delClick(int position);
    }
}
