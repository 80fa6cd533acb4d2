/*
 * Shows magazine page images from a list of strings, each handed unchanged to Glide as the load
 * source. When a bitmap arrives, the view is widened to the screen width and its height is scaled
 * to keep the aspect ratio. Then the imgalph animation plays. Rows reuse the item_hand_image
 * layout.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class MagazineImageAdapter extends BaseRecyclerViewAdapter<String, BaseRecyclerViewHolder> {


    private OnItemClickListener onItemClickListener;
    /**
     * Captured once when the adapter is built, so later changes in screen width are not picked up.
     */
    private int screenW = ScreenUtil.getWith();

    private View.OnClickListener onClickListener = v -> {

    };

    public MagazineImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, String str) {
        // Final so the anonymous target can resize and fill this view.
        final ImageView imageView = holder.getView(R.id.iv_image);
        // Unlike HandImageAdapter, no server address is prepended, so each string must already be
        // an address or path Glide can load.
        Glide.with(mContext)
                .asBitmap()
                .load(str)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // fit the screen width and keep the picture's aspect ratio
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        // A 1200 by 1600 bitmap on a 720-wide screen gives 1600 * 720 / 1200 = 960
                        // as the height, computed in float and truncated to int.
                        linearParams.height = (int) ((float) resource.getHeight() * screenW / resource.getWidth());
                        linearParams.width = screenW;
                        imageView.setLayoutParams(linearParams);
                        imageView.setImageBitmap(resource);
                        // Runs on every finished load, including rebinds of recycled rows.
                        Animation alp = AnimationUtils.loadAnimation(mContext, R.anim.imgalph);
                        imageView.startAnimation(alp);
                    }
                });
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast in the load callback requires iv_image in this layout to sit inside a
        // LinearLayout, or it throws a ClassCastException.
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_hand_image));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
