/*
 * Shows handbook page images, each loaded as a bitmap through Glide by the bean's file id and
 * sized once it arrives. The view is stretched to the screen width and its height is scaled to
 * keep the bitmap's aspect ratio. Then the imgalph animation plays on it.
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
import cn.sellario.zixun.bean.ImageHandBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class HandImageAdapter extends BaseRecyclerViewAdapter<ImageHandBean, BaseRecyclerViewHolder> {


    private OnItemClickListener onItemClickListener;
    /**
     * Read once when the adapter is built, so later changes in screen width are not picked up.
     */
    private int screenW = ScreenUtil.getWith();

    private View.OnClickListener onClickListener = v -> {

    };

    public HandImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, ImageHandBean bean) {
        // Final so the Glide target below can resize this same view once the bitmap is ready.
        final ImageView imageView = holder.getView(R.id.iv_image);
        // The target is tied to the view, so rebinding a recycled holder cancels its earlier load.
        Glide.with(mContext)
                .asBitmap()
                .load("http://files.example:8087/Account/GetFileImage?fileId=" + bean.getFileId())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // fit the screen width and keep the picture's aspect ratio
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        // Height is bitmap height times screen width over bitmap width, computed
                        // in float and truncated. A 500 by 333 bitmap on a 1080-wide screen gives
                        // 333 * 1080 / 500 = 719.28, so 719.
                        linearParams.height = (int) ((float) resource.getHeight() * screenW / resource.getWidth());
                        linearParams.width = screenW;
                        // Applying the params makes the view re-measure at the computed size
                        // before the bitmap is set.
                        imageView.setLayoutParams(linearParams);
                        imageView.setImageBitmap(resource);
                        // The animation is loaded and started on every finished load, including
                        // rebinds of a recycled row.
                        Animation alp = AnimationUtils.loadAnimation(mContext, R.anim.imgalph);
                        imageView.startAnimation(alp);
                    }
                });

    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The load callback casts iv_image's layout params to LinearLayout.LayoutParams, so in
        // this layout its parent must be a LinearLayout.
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_hand_image));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
