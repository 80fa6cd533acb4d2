/*
 * Shows magazine categories, each row holding the category name and a nested vertical list of that
 * category's PDF entries. Each bind builds a new ItemMagazineAdapter for the category. Tapping an
 * entry serializes it to JSON and opens MagazineImageActivity with it under the extra key
 * strMagImgJson.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.MagazineBean;
import cn.sellario.zixun.ui.exhibition.activity.MagazineImageActivity;

public class MagazineAdapter extends BaseRecyclerViewAdapter<MagazineBean, BaseRecyclerViewHolder> {


    public MagazineAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, MagazineBean bean) {
        holder.setText(R.id.tv_book1, bean.getExhibitionPDFTypeName());
        RecyclerView recyclerView = holder.getView(R.id.item_recyclerView);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // shows only the current category's entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        ItemMagazineAdapter adapter = new ItemMagazineAdapter(mContext);
        adapter.setData(bean.getLst());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(pdfPosition -> {
            // The item is looked up through the child adapter, so pdfPosition indexes that
            // category's list.
            MagazineBean.LstBean item = adapter.getItem(pdfPosition);
            // The entry is passed as a JSON string, so the receiving activity must parse it back
            // into the same type.
            String jsonStr = GsonUtil.GsonString(item);
            Intent intent = new Intent(mContext, MagazineImageActivity.class);
            intent.putExtra("strMagImgJson", jsonStr);
            mContext.startActivity(intent);
        });
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_book1));
    }

}
