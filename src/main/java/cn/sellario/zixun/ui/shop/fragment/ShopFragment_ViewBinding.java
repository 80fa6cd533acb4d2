/*
 * On construction, looks up the required recyclerView in the source view and assigns it to the
 * fragment; unbind nulls that field and forgets the fragment.
 */
package cn.sellario.zixun.ui.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.sellario.zixun.R;

/**
 * Binds ShopFragment's category list and clears it on unbind.
 */
public class ShopFragment_ViewBinding implements Unbinder {
    private ShopFragment target;

    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;

        // Throws at bind time if the layout has no R.id.recyclerView or that view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
