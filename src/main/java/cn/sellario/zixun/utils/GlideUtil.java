/*
 * Each display method builds its request through load, which turns a url string into a Glide
 * request, then adds its own options before loading into the ImageView: none, a fixed size, or a
 * fixed size plus a circle crop.
 */
package cn.sellario.zixun.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Glide 图片加载; "drawable://&lt;resId&gt;" loads that drawable resource.
 */
public class GlideUtil {

    private static final String DRAWABLE = "drawable://";

    private static RequestBuilder<Drawable> load(Context context, String url) {
        if (url != null && url.startsWith(DRAWABLE)) {
            return Glide.with(context).load(Integer.valueOf(url.substring(DRAWABLE.length())));
        }
        // Any other url, null included, goes to Glide as a string.
        return Glide.with(context).load(url);
    }

    public static void display(Context context, ImageView imageView, String url) {
        load(context, url).into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url, int width, int height) {
        load(context, url).override(width, height).into(imageView);
    }

    public static void display_circle(Context context, ImageView imageView, String url, int width, int height) {
        load(context, url).override(width, height).circleCrop().into(imageView);
    }
}
