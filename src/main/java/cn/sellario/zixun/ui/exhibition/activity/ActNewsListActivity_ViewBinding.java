/*
 * Points ActNewsListActivity's four view fields at the views with matching ids in the layout, and
 * clears them again on unbind. The one-argument constructor looks the views up in the activity
 * window's decor view. findRequiredViewAsType fails with a message naming the field if a view is
 * missing or of the wrong type.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActNewsListActivity_ViewBinding implements Unbinder {
    private ActNewsListActivity target;

    @UiThread
    public ActNewsListActivity_ViewBinding(ActNewsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActNewsListActivity_ViewBinding(ActNewsListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.lyRefresh = Utils.findRequiredViewAsType(source, R.id.ly_refresh, "field 'lyRefresh'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActNewsListActivity target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.lyRefresh = null;
        target.tvEmpty = null;
    }
}
