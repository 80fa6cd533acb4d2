/*
 * Connects an ImageHandBookActivity to its title, right-bar and list views by id and routes
 * right-bar taps to onViewClicked, which opens the PDF. unbind nulls the three fields and detaches
 * the listener; a second call throws.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

/**
 * Binds ImageHandBookActivity's views and the download click; unbind clears them again.
 */
public class ImageHandBookActivity_ViewBinding implements Unbinder {
    private ImageHandBookActivity target;

    /**
     * Holds the right bar only so unbind can still remove its listener after target.tvRightBar is
     * nulled.
     */
    private View tvRightBarView;

    public ImageHandBookActivity_ViewBinding(ImageHandBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageHandBookActivity_ViewBinding(final ImageHandBookActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A missing view throws here, and the message names both the field and the method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.tv_right_bar, "field 'tvRightBar' and method 'onViewClicked'");
        target.tvRightBar = Utils.castView(view, R.id.tv_right_bar, "field 'tvRightBar'", TextView.class);
        tvRightBarView = view;
        // Debouncing ignores repeat taps until the first one has been handled, so a quick double
        // tap opens one chooser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ImageHandBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightBar = null;
        target.recyclerView = null;

        tvRightBarView.setOnClickListener(null);
        tvRightBarView = null;
    }
}
