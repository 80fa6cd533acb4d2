/*
 * Binds DiscussBean items into item_enqueiry2 rows that switch between three sections of one
 * layout. Position 0 shows a product header when its item carries a ProductDetailBean. Other items
 * become either a placeholder, when the comment id is empty, or a comment with avatar, author,
 * time and expandable replies. Every branch sets all three section visibilities, so a recycled
 * holder never keeps a section from its previous row. The shared click listener reports comment
 * taps and other views to OnItemClickListener, and handles the more label itself.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.DiscussBean;
import cn.sellario.zixun.bean.ProductDetailBean;

public class Enquiry2Adapter extends BaseRecyclerViewAdapter<DiscussBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    public Enquiry2Adapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, DiscussBean item) {
        // The header is chosen only for position 0 with a non-null product, so a first item
        // without a product falls through to the comment logic.
        if (position == 0 && item.getProduct() != null) {
            ProductDetailBean bean = item.getProduct();
            holder.setVisible(R.id.tv_empty, false);
            holder.setVisible(R.id.ll_brand, true);
            holder.setVisible(R.id.ll_discuss, false);
            holder.setText(R.id.tv_brand_name, bean.getProductName());
            holder.setText(R.id.tv_brand_company, bean.getCompanyName());
            // The product image loads at 308 by 254, keyed by the product's file id, and
            // addChildView fills ll_pic with the product pictures.
            holder.display(R.id.iv_brand, mContext, "http://www.image-host.example:8087/Account/GetFileImage?fileId=" + bean.getFileId(), 308, 254);
            holder.setText(R.id.tv_brand_detail, bean.getComment());
            holder.addChildView(R.id.ll_pic, mContext, bean.getProductPic());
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
                // Falls back to the bundled default head drawable when the file id is null or
                // empty; the condition is the negation of the one in DiscussAdapter, with the same
                // result.
                holder.display_circle(R.id.iv_head_port, mContext, !TextUtils.isEmpty(item.getFileId()) ? "http://www.image-host.example:8087/Account/GetFileImage?fileId=" + item.getFileId() : "drawable://" + R.drawable.ic_default_head, 154, 154);
                holder.setText(R.id.tv_name, item.getNewsman());
                holder.setText(R.id.tv_date_time, item.getCommentTime());
                // The row reports its tagged position only when a listener is set; tv_more always
                // toggles the replies.
                holder.setTag(R.id.ll_discuss, position);
                if (onItemClickListener != null)
                    holder.getView(R.id.ll_discuss).setOnClickListener(onClickListener);
                holder.addChildView(R.id.ll_apply, mContext, item.getCommentRep(), item.isChoose());
                holder.setText(R.id.tv_more, item.isChoose() ? "收起回复" : "查看全部回复");
                // The more label shows only with more than two replies, and a null reply list
                // hides it.
                holder.setVisible(R.id.tv_more, item.getCommentRep() != null && item.getCommentRep().size() > 2);
                holder.setTag(R.id.tv_more, position);
                holder.getView(R.id.tv_more).setOnClickListener(onClickListener);
                holder.setVisible(R.id.v_last, position == getItemCount() - 1);
                holder.setVisible(R.id.v_line, position != getItemCount() - 1);
            }
        }
    }

    /**
     * Dispatch by view id: ll_discuss reports its tagged position, tv_more toggles the item
     * locally, and any other view reaching this listener goes to otherClick.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.ll_discuss) {
            onItemClickListener.itemClick((int) view.getTag());
        } else if (view.getId() == R.id.tv_more) {
            int position = (int) view.getTag();
            // Toggling changes the backing item, so the rebind from notifyItemChanged reads the
            // new state.
            getDatas().get(position).setChoose(!getDatas().get(position).isChoose());
            notifyItemChanged(position);
        } else {
            onItemClickListener.otherClick(view);
        }
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_enqueiry2));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void itemClick(int position);

        void otherClick(View view);
    }
}
