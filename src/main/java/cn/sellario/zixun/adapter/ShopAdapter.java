/*
 * Lists brand entries with a thumbnail, the brand and company names, investment amount, standard
 * store area and store count, plus edit and delete buttons and a status badge. One click listener
 * serves the row and both buttons. It tells them apart by view id and reads the position from the
 * clicked view's tag. It then calls editClick, delClick or itemClick on the registered listener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.BrandBean;

public class ShopAdapter extends BaseRecyclerViewAdapter<BrandBean, BaseRecyclerViewHolder> {

    public ShopAdapter(Context context) {
        super(context);
    }


    /**
     * The edit and delete buttons go to their own callbacks; any other view, in practice the row
     * itself, goes to itemClick.
     */
    private View.OnClickListener onClickListener = view -> {
        if (R.id.btn_edit == view.getId()) {
            this.onItemClickListener.editClick((Integer) view.getTag());
        } else if (R.id.btn_del == view.getId()) {
            this.onItemClickListener.delClick((Integer) view.getTag());
        } else {
            this.onItemClickListener.itemClick((Integer) view.getTag());
        }
    };

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder viewHolder, int position, final BrandBean item) {
        // The divider line is shown only on the first row.
        viewHolder.setVisible(R.id.v_line, position == 0);
        // The thumbnail address is built by appending the bean's file id, and the image is loaded
        // with a size of 450 by 372.
        viewHolder.display(R.id.iv_thumb, mContext,
                "http://www.imagehost.example:8087/Account/GetFileImage?fileId=" + item.getFileId(), 450, 372);
        viewHolder.setText(R.id.tv_brand_name, item.getBrandName());
        viewHolder.setText(R.id.tv_industry, item.getCompanyName());
        viewHolder.setText(R.id.tv_money, "投资金额：" + item.getInvestAmount());
        viewHolder.setText(R.id.tv_measure, "标准店面：" + item.getArea());
        viewHolder.setText(R.id.tv_shop_num, "门店数量：" + item.getStoreNum());

        // The edit button is hidden when the status is 2 and shown for any other status.
        viewHolder.setVisible(R.id.btn_edit, 2 != item.getStatus());

        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(onClickListener);
        // Each button gets the same position tag as the row, because the shared listener reads the
        // position from whichever view was clicked.
        viewHolder.setTag(R.id.btn_edit, position);
        viewHolder.setOnClickListener(R.id.btn_edit, onClickListener);
        viewHolder.setTag(R.id.btn_del, position);
        viewHolder.setOnClickListener(R.id.btn_del, onClickListener);
        // Status -1 shows the not-passed badge, 2 shows the passed badge, and any other value,
        // e.g. 0 or 1, shows the checking badge.
        if (item.getStatus() == -1) {
            viewHolder.setBackgroundResource(R.id.v_state, R.drawable.img_not_pass);
        } else if (item.getStatus() == 2) {
            viewHolder.setBackgroundResource(R.id.v_state, R.drawable.img_pass);
        } else {
            viewHolder.setBackgroundResource(R.id.v_state, R.drawable.img_checking);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_shop));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos);

        void editClick(int pos);

        void delClick(int pos);
    }
}
