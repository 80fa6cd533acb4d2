/*
 * Binds file entries whose row shows an optional text label and an optional picture, loaded from a
 * local path or else from the server by id. The label and the picture share one click listener.
 * Each reports the row position to itemClick: the picture through a keyed tag, the label through
 * its plain tag.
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

public class FileAdapter extends BaseRecyclerViewAdapter<FileBean, BaseRecyclerViewHolder> {


    private OnItemClickListener onItemClickListener;

    private View.OnClickListener onClickListener = v -> {
        // The picture's position sits under the IMAGE_TAG key, so a view carrying that tag is the
        // picture and any other view is the label. Both end in the same itemClick call.
        if (v.getTag(R.id.IMAGE_TAG) == null) {
            onItemClickListener.itemClick((int) v.getTag());
        } else {
            onItemClickListener.itemClick((int) v.getTag(R.id.IMAGE_TAG));
        }
    };

    public FileAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, FileBean bean) {
        // An empty text clears the label, so a recycled row does not keep the previous entry's
        // text. The picture visibility set here is overridden by the image checks below.
        if (!TextUtils.isEmpty(bean.getText())) {
            holder.setVisible(R.id.iv_pic, true);
            holder.setText(R.id.tv_label, bean.getText());
        } else {
            holder.setVisible(R.id.iv_pic, false);
            holder.setText(R.id.tv_label, "");
        }
        // A local path wins over a server id, so a bean with both shows the local file. With
        // neither, the picture is hidden.
        if (!TextUtils.isEmpty(bean.getImgPath())) {
            holder.setVisible(R.id.iv_pic, true);
            holder.display(R.id.iv_pic, mContext, bean.getImgPath());
        } else if (!TextUtils.isEmpty(bean.getImgUrl())) {
            holder.setVisible(R.id.iv_pic, true);
            holder.display(R.id.iv_pic, mContext,"http://files.example:8087/Account/GetFileImage?fileId=" + bean.getImgUrl());

        } else {
            holder.setVisible(R.id.iv_pic, false);
        }
        holder.setTag(R.id.tv_label, position);
        holder.setOnClickListener(R.id.tv_label, onClickListener);
        // Keying the tag keeps the picture's position apart from the plain tag the label uses.
        holder.setTag(R.id.iv_pic, R.id.IMAGE_TAG, position);
        holder.setOnClickListener(R.id.iv_pic, onClickListener);

    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_file));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
