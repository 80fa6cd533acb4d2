/*
 * Renders BrandBean items in item_collection rows. Each row shows a circular 212×212 logo loaded
 * by file id, the industry and brand name, and labelled investment amount, standard store area and
 * store count. Each row view carries its position as a tag so the shared click listener can pass
 * it to OnItemClickListener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.BrandBean;

public class BrandAdapter extends BaseRecyclerViewAdapter<BrandBean, BaseRecyclerViewHolder> {

    /**
     * Requires setOnItemClickListener before any row is tapped, since the listener field is called
     * directly.
     */
    private View.OnClickListener onClickListener = view -> this.onItemClickListener.itemClick((Integer) view.getTag());

    public BrandAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(final BaseRecyclerViewHolder holder, int position, final BrandBean listBean) {
        holder.display_circle(R.id.iv_thumb, mContext, "http://app-server.example:8087/Account/GetFileImage?fileId=" + listBean.getFileId(), 212, 212);
        holder.setText(R.id.tv_industry, listBean.getIndustryName());
        holder.setText(R.id.tv_company_name, listBean.getBrandName());
        holder.setText(R.id.tv_money, "投资金额：" + listBean.getInvestAmount());
        holder.setText(R.id.tv_measure, "标准店面：" + listBean.getArea());
        holder.setText(R.id.tv_shop_num, "门店数量：" + listBean.getStoreNum());

        // Tagging on every bind keeps the reported position in step with recycled row views.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_collection));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
