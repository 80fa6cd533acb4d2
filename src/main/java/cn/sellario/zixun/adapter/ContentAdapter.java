/*
 * Shows ContributionsBean entries in item_news_detail rows, each with optional text and an
 * optional image loaded through Glide by file id. The image is sized in the load callback to
 * imageW wide, with its height scaled from the bitmap, and is then animated in. Rows without text
 * or without an image hide that view, and row taps reach OnItemClickListener as the bound
 * position.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sellario.base.utils.ScreenUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.ContributionsBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class ContentAdapter extends BaseRecyclerViewAdapter<ContributionsBean, BaseRecyclerViewHolder> {
    private View.OnClickListener onClickListener = view -> {
        this.onItemClickListener.itemClick((Integer) view.getTag());
    };
    /**
     * Both widths are computed once when the adapter is built; imageW is the screen width less
     * ScreenUtil.toPx(19).
     */
    private int screenW = ScreenUtil.getWith();
    private int imageW = screenW - ScreenUtil.toPx(19);


    public ContentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(final BaseRecyclerViewHolder holder, int position, final ContributionsBean bean) {
        String content = bean.getContent();
        String fileId = bean.getFileId();
        holder.itemView.setTag(position);
        // The row click listener is attached only if a listener is already set when the row binds,
        // so setting one later takes effect on the next bind.
        if (onItemClickListener != null)
            holder.itemView.setOnClickListener(onClickListener);
        // Null or empty content hides the text view instead of showing blank text.
        if (!TextUtils.isEmpty(content)) {
            holder.setText(R.id.tv_news_content, content);
            holder.setVisible(R.id.tv_news_content, true);
        } else {
            holder.setVisible(R.id.tv_news_content, false);
        }
        final ImageView ivNews = holder.getView(R.id.iv_news_image);
        if (!TextUtils.isEmpty(fileId)) {
            holder.setVisible(R.id.iv_news_image, true);
            Glide.with(mContext).asBitmap()
                    .load("http://app-server.example:8087/Account/GetFileImage?fileId=" + fileId)
                    .into(new BitmapImageViewTarget(ivNews) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // With imageW 1000 and an 800×600 bitmap, the height becomes
                            // 600*1000/800 = 750 pixels. The cast requires the image's layout
                            // params to be LinearLayout.LayoutParams.
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivNews.getLayoutParams();
                            // scale to the item width, keeping the bitmap's aspect ratio
                            linearParams.height = (int) ((float) resource.getHeight() * imageW / resource.getWidth());
                            linearParams.width = imageW;
                            ivNews.setLayoutParams(linearParams);
                            ivNews.setImageBitmap(resource);
                            ivNews.setVisibility(View.VISIBLE);
                            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.imgalph);
                            ivNews.startAnimation(animation);
                        }
                    });
        } else {
            // Clearing the Glide request stops an earlier load for a recycled row from later
            // filling this image view with another item's picture.
            Glide.with(mContext).clear(ivNews);
            holder.setVisible(R.id.iv_news_image, false);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_news_detail));
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
