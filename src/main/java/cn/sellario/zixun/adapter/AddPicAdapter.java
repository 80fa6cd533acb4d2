/*
 * Drives a picture grid with three kinds of cell: a null entry is the add-picture cell, an entry
 * with imgUrl is an uploaded server image, and any other entry is a local file shown by imgPath.
 * One shared click listener tells thumbnail taps from delete taps by view id and reports the bound
 * position to OnItemClickListener.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.FileBean;

public class AddPicAdapter extends BaseRecyclerViewAdapter<FileBean, BaseRecyclerViewHolder> {

    /**
     * The thumbnail keeps its position under the R.id.IMAGE_TAG key while the delete button uses
     * its plain tag, so each case must read the matching tag.
     */
    private View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.btn_del:
                this.onItemClickListener.delClick((Integer) view.getTag());
                break;
            case R.id.iv_thumb:
                this.onItemClickListener.itemClick((Integer) view.getTag(R.id.IMAGE_TAG));
                break;
        }
    };

    public AddPicAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, FileBean listBean) {
        // A null item shows the ic_add_pic drawable and hides the delete button, since there is
        // nothing to remove.
        if (listBean == null) {
            holder.display(R.id.iv_thumb, mContext, "drawable://" + R.drawable.ic_add_pic);
            holder.setVisible(R.id.btn_del, false);
        } else if (!TextUtils.isEmpty(listBean.getImgUrl())) {
            holder.display(R.id.iv_thumb, mContext, "http://app-server.example:8087/Account/GetFileImage?fileId=" + listBean.getImgUrl());
            holder.setVisible(R.id.btn_del, true);
        } else {
            holder.display(R.id.iv_thumb, mContext, listBean.getImgPath());
            holder.setVisible(R.id.btn_del, true);
        }
        // Positions are written on each bind so that recycled cells report the item they now show.
        holder.setTag(R.id.iv_thumb, R.id.IMAGE_TAG, position);
        holder.setTag(R.id.btn_del, position);
        holder.setOnClickListener(R.id.iv_thumb, onClickListener);
        holder.setOnClickListener(R.id.btn_del, onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_image));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void delClick(int position);
    }
}
