/*
 * Connects a HandBookActivity to its title and list views by id and clears both fields on unbind,
 * which throws if called a second time. No click listeners are set, so nothing else needs
 * detaching.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

/**
 * Binds HandBookActivity's title and list and clears them on unbind.
 */
public class HandBookActivity_ViewBinding implements Unbinder {
    private HandBookActivity target;

    public HandBookActivity_ViewBinding(HandBookActivity target) {
        // Lookups start at the decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public HandBookActivity_ViewBinding(HandBookActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HandBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
    }
}
