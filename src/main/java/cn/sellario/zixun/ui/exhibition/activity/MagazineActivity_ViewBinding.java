/*
 * Sets MagazineActivity's title and list fields from the views with matching ids, looking in the
 * decor view when only the activity is given, and sets them back to null on unbind. A missing or
 * mistyped view throws with a message naming the field.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

public class MagazineActivity_ViewBinding implements Unbinder {
    private MagazineActivity target;

    @UiThread
    public MagazineActivity_ViewBinding(MagazineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MagazineActivity_ViewBinding(MagazineActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MagazineActivity target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
    }
}
