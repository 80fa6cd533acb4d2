/*
 * Fills the fragment's recyclerView field from the given root view when constructed and sets it
 * back to null on unbind, so the fragment keeps no view reference afterwards.
 */
package cn.sellario.zixun.ui.mine.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds SellerFragment's menu grid and clears it on unbind.
 */
public class SellerFragment_ViewBinding implements Unbinder {
    private SellerFragment target;

    public SellerFragment_ViewBinding(SellerFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        SellerFragment target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
