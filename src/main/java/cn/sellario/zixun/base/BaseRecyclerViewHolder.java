/*
 * Row holder that the list adapters build on: each view is looked up by id once and cached, and
 * every setter, image loader and child-view builder reaches its view through that cache. Images go
 * through GlideUtil. The label chips and the reply and picture rows are built in code, and they
 * replace whatever the container held, so rebinding a recycled row does not stack old children on
 * top of new ones.
 */
package cn.sellario.zixun.base;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.bean.CommentRepBean;
import cn.sellario.zixun.bean.PicBean;
import cn.sellario.zixun.utils.GlideUtil;

import java.util.List;

/**
 * Row holder: finds views by id once and offers the setters the adapters use.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id; it lives as long as the holder, whose itemView never changes.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    public void setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
    }

    public void setTag(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    /**
     * Loads a URL, a local path or "drawable://&lt;resId&gt;" into the ImageView.
     */
    public void display(int viewId, Context context, String url) {
        GlideUtil.display(context, getView(viewId), url);
    }

    public void display(int viewId, Context context, String url, int width, int height) {
        GlideUtil.display(context, getView(viewId), url, width, height);
    }

    public void display_circle(int viewId, Context context, String url, int width, int height) {
        GlideUtil.display_circle(context, getView(viewId), url, width, height);
    }

    /**
     * Shows comma-separated labels: one chip each in a ViewGroup, or the text in a TextView.
     */
    public void setLabels(int viewId, String labels) {
        View view = getView(viewId);
        // Any view that is not a ViewGroup is treated as a TextView and shows the raw
        // comma-separated text.
        if (!(view instanceof ViewGroup)) {
            ((TextView) view).setText(labels);
            return;
        }
        ViewGroup group = (ViewGroup) view;
        group.removeAllViews();
        // Empty parts are skipped: "a,,b" gives two chips, "a" and "b".
        for (String label : labels.split(",")) {
            if (TextUtils.isEmpty(label)) continue;
            TextView tv = new TextView(group.getContext());
            tv.setText(label);
            tv.setTextSize(11);
            tv.setTextColor(0xFF3F7BE8);
            tv.setBackgroundResource(R.drawable.bg_core_label);
            // setPadding takes pixels, while setTextSize above takes sp.
            tv.setPadding(12, 2, 12, 2);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = 12;
            group.addView(tv, lp);
        }
    }

    /**
     * Fills the container with the replies: all of them when expanded, else the first two.
     */
    public void addChildView(int viewId, Context context, List<CommentRepBean> replies, boolean expanded) {
        ViewGroup group = getView(viewId);
        group.removeAllViews();
        // The container is hidden for a null or an empty list, so no blank block is left behind.
        group.setVisibility(replies == null || replies.isEmpty() ? View.GONE : View.VISIBLE);
        if (replies == null) return;
        // Five replies show two when collapsed and five when expanded; a single reply shows one
        // either way.
        int count = expanded ? replies.size() : Math.min(2, replies.size());
        for (int i = 0; i < count; i++) {
            CommentRepBean reply = replies.get(i);
            TextView tv = new TextView(context);
            tv.setTextSize(13);
            tv.setTextColor(0xFF333333);
            tv.setPadding(0, 6, 0, 6);
            // The name and the content are HTML-escaped before they go inside the font tag, so
            // markup in a reply shows as plain text; String.valueOf turns a null value into
            // "null".
            tv.setText(Html.fromHtml("<font color='#4A6FA5'>" + TextUtils.htmlEncode(String.valueOf(reply.getNewsman()))
                    + "：</font>" + TextUtils.htmlEncode(String.valueOf(reply.getContent()))));
            group.addView(tv);
        }
    }

    /**
     * Fills the container with one full-width picture per entry.
     */
    public void addChildView(int viewId, Context context, List<PicBean> pics) {
        ViewGroup group = getView(viewId);
        group.removeAllViews();
        // A null list leaves the container empty but does not change its visibility.
        if (pics == null) return;
        for (PicBean pic : pics) {
            ImageView iv = new ImageView(context);
            iv.setAdjustViewBounds(true);
            iv.setPadding(0, 8, 0, 8);
            // The view is added before its load starts, so the pictures keep the order of the
            // list.
            group.addView(iv);
            GlideUtil.display(context, iv, "http://www.image-host.example:8087/Account/GetFileImage?fileId=" + pic.getFileId());
        }
    }
}
