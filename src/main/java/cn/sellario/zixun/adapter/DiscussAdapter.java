/*
 * Renders DiscussBean comments into item_discuss rows. An item with an empty comment id becomes a
 * placeholder that shows only its content text. Other items show the commenter's avatar, name,
 * time, content and a nested reply list. The shared click listener reads the position tag: a tap
 * on the comment body reports it through OnItemClickListener, while a tap on the more label flips
 * the item's choose flag and rebinds that row.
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

public class DiscussAdapter extends BaseRecyclerViewAdapter<DiscussBean, BaseRecyclerViewHolder> {

    private OnItemClickListener onItemClickListener;

    public DiscussAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, DiscussBean item) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes the item a
        // placeholder row.
        if (TextUtils.isEmpty(item.getCommentId())) {
            holder.setVisible(R.id.tv_empty, true);
            holder.setVisible(R.id.ll_discuss, false);
            holder.setText(R.id.tv_content, item.getContent());
        } else {
            holder.setVisible(R.id.tv_empty, false);
            holder.setVisible(R.id.ll_discuss, true);
            holder.setText(R.id.tv_content, item.getContent());
            // bundled drawable as fallback when the commenter has no avatar file
            holder.display_circle(R.id.iv_head_port, mContext, TextUtils.isEmpty(item.getFileId()) ? "drawable://" + R.drawable.ic_default_head : "http://www.image-host.example:8087/Account/GetFileImage?fileId=" + item.getFileId(), 154, 154);
            holder.setText(R.id.tv_name, item.getNewsman());
            holder.setText(R.id.tv_date_time, item.getCommentTime());
            holder.setTag(R.id.ll_discuss, position);
            holder.getView(R.id.ll_discuss).setOnClickListener(onClickListener);
            // isChoose is handed to addChildView with the replies, and flipping it then rebinding
            // the row is how the more label takes effect.
            holder.addChildView(R.id.ll_apply, mContext, item.getCommentRep(), item.isChoose());
            holder.setText(R.id.tv_more, item.isChoose() ? "收起回复" : "查看全部回复");
            // The toggle label appears only with more than two replies: three replies show it,
            // while two, none or a null list hide it.
            holder.setVisible(R.id.tv_more, item.getCommentRep() != null && item.getCommentRep().size() > 2);
            holder.setTag(R.id.tv_more, position);
            holder.getView(R.id.tv_more).setOnClickListener(onClickListener);
            // v_last and v_line are complementary: the row at getItemCount() - 1 shows v_last, and
            // every other row shows v_line.
            holder.setVisible(R.id.v_last, position == getItemCount() - 1);
            holder.setVisible(R.id.v_line, position != getItemCount() - 1);
        }
    }

    private View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.ll_discuss) {
            onItemClickListener.itemClick((int) view.getTag());
        } else if (view.getId() == R.id.tv_more) {
            int position = (int) view.getTag();
            // The flag lives on the data item rather than the holder, so the expanded state
            // survives recycling and is read by the rebind that notifyItemChanged triggers.
            getDatas().get(position).setChoose(!getDatas().get(position).isChoose());
            notifyItemChanged(position);
        }
    };

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_discuss));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void itemClick(int position);
    }
}
