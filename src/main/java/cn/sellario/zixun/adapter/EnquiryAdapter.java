/*
 * Binds DiscussBean items into item_enqueiry rows that switch between three sections of one
 * layout. Position 0 becomes a brand header when its item carries a BrandDetailBean. The header is
 * filled with name, company, image, shop pictures, a run of labelled attributes and a description.
 * Other items are placeholders or comments with expandable replies, bound as in Enquiry2Adapter.
 * Every branch sets tv_empty, ll_brand and ll_discuss together, so a recycled holder shows only
 * the current row's section. Clicks on a comment body and on other views go to
 * OnItemClickListener, while the more label toggles the item's replies in place.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.BrandDetailBean;
import cn.sellario.zixun.bean.DiscussBean;

public class EnquiryAdapter extends BaseRecyclerViewAdapter<DiscussBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    public EnquiryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, DiscussBean item) {
        // Only position 0 with a non-null brand takes this branch; a first item without a brand is
        // bound as a placeholder or comment instead.
        if (position == 0 && item.getBrand() != null) {
            BrandDetailBean bean = item.getBrand();
            holder.setVisible(R.id.tv_empty, false);
            holder.setVisible(R.id.ll_brand, true);
            holder.setVisible(R.id.ll_discuss, false);
            holder.setText(R.id.tv_brand_name, bean.getBrandName());
            holder.setText(R.id.tv_brand_company, bean.getCompanyName());
            // The brand image is requested at 308 by 254, keyed by the brand's file id.
            holder.display(R.id.iv_brand, mContext, "http://www.image-host.example:8087/Account/GetFileImage?fileId=" + bean.getFileId(), 308, 254);
            holder.addChildView(R.id.ll_pic, mContext, bean.getShopPic());
            // Each attribute line is built as HTML so the label renders in grey #666666 and the
            // value in the view's own color; Html.fromHtml turns the markup into styled text for
            // setText.
            holder.setText(R.id.tv_industry, Html.fromHtml("<font color= '#666666'>所属行业：</font> " + bean.getIndustryName()));
            holder.setText(R.id.tv_store_num, Html.fromHtml("<font color= '#666666'>门店数量：</font> " + bean.getStoreNum()));
            holder.setText(R.id.tv_money, Html.fromHtml("<font color= '#666666'>投资金额：</font> " + bean.getInvestAmountName()));
            holder.setText(R.id.tv_area, Html.fromHtml("<font color= '#666666'>门店面积：</font> " + bean.getArea()));
            holder.setText(R.id.tv_join_mode, Html.fromHtml("<font color= '#666666'>加盟模式：</font> " + bean.getFranchiseModelName()));
            holder.setText(R.id.tv_join_area, Html.fromHtml("<font color= '#666666'>加盟区域：</font> " + bean.getFranchiseArea()));
            // Contract period, franchise fee and deposit show "无" when their value is null or
            // empty; the attributes above them are appended without a fallback.
            holder.setText(R.id.tv_rule_long, Html.fromHtml("<font color= '#666666'>合同期限：</font> " + (TextUtils.isEmpty(bean.getContractPeriod()) ? "无" : bean.getContractPeriod())));
            holder.setText(R.id.tv_join_money, Html.fromHtml("<font color= '#666666'>加盟金：</font> " + (TextUtils.isEmpty(bean.getFranchiseGold()) ? "无" : bean.getFranchiseGold())));
            // Same fallback as the two lines above, written with the condition negated.
            holder.setText(R.id.tv_check_money, Html.fromHtml("<font color= '#666666'>保证金：</font> " + (!TextUtils.isEmpty(bean.getBond()) ? bean.getBond() : "无")));
            holder.setText(R.id.tv_brand_detail, bean.getComment());
        } else {
            if (TextUtils.isEmpty(item.getCommentId())) {
                holder.setVisible(R.id.tv_empty, true);
                holder.setVisible(R.id.ll_brand, false);
                holder.setVisible(R.id.ll_discuss, false);
                holder.setText(R.id.tv_content, item.getContent());
            } else {
                holder.setVisible(R.id.tv_empty, false);
                holder.setVisible(R.id.ll_brand, false);
                holder.setVisible(R.id.ll_discuss, true);
                holder.setText(R.id.tv_content, item.getContent());
                // Uses the bundled default head drawable when the commenter's file id is null or
                // empty.
                holder.display_circle(R.id.iv_head_port, mContext, !TextUtils.isEmpty(item.getFileId()) ? "http://www.image-host.example:8087/Account/GetFileImage?fileId=" + item.getFileId() : "drawable://" + R.drawable.ic_default_head, 154, 154);
                holder.setText(R.id.tv_name, item.getNewsman());
                holder.setText(R.id.tv_date_time, item.getCommentTime());
                // Tags hold the position for the click listener, attached as in Enquiry2Adapter.
                holder.setTag(R.id.ll_discuss, position);
                if (onItemClickListener != null)
                    holder.getView(R.id.ll_discuss).setOnClickListener(onClickListener);
                holder.addChildView(R.id.ll_apply, mContext, item.getCommentRep(), item.isChoose());
                holder.setText(R.id.tv_more, item.isChoose() ? "收起回复" : "查看全部回复");
                // The more label appears only for more than two replies: three show it, two or a
                // null list hide it.
                holder.setVisible(R.id.tv_more, item.getCommentRep() != null && item.getCommentRep().size() > 2);
                holder.setTag(R.id.tv_more, position);
                holder.getView(R.id.tv_more).setOnClickListener(onClickListener);
                holder.setVisible(R.id.v_last, position == getItemCount() - 1);
                holder.setVisible(R.id.v_line, position != getItemCount() - 1);
            }
        }
    }

    /**
     * ll_discuss reports its tagged position, tv_more is handled locally, and any other view that
     * gets this listener is passed whole to otherClick.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.ll_discuss) {
            onItemClickListener.itemClick((int) view.getTag());
        } else if (view.getId() == R.id.tv_more) {
            int position = (int) view.getTag();
            // The choose flag is stored on the data item, so the state survives recycling and the
            // rebind from notifyItemChanged draws the expanded or collapsed replies.
            getDatas().get(position).setChoose(!getDatas().get(position).isChoose());
            notifyItemChanged(position);
        } else {
            onItemClickListener.otherClick(view);
        }
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_enqueiry));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void itemClick(int position);

        void otherClick(View view);
    }
}
