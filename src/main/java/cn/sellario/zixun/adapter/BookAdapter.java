/*
 * Lists handbook groups: each HandBookBean row shows its type name and hosts a nested RecyclerView
 * whose ItemBookAdapter lists that group's handbooks from getLst. Tapping a handbook builds a PDF
 * download URL from its file id. It then opens ImageHandBookActivity with the url, handbook id and
 * handbook name as extras.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.HandBookBean;
import cn.sellario.zixun.ui.mine.activity.ImageHandBookActivity;

public class BookAdapter extends BaseRecyclerViewAdapter<HandBookBean, BaseRecyclerViewHolder> {


    public BookAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, final int i, HandBookBean listBeans) {
        holder.setText(R.id.tv_book1, listBeans.getHandbookTypeName());


        final RecyclerView itemRecyclerView = holder.getView(R.id.item_recyclerView);
        // A new layout manager and ItemBookAdapter are made on every bind, and nested scrolling is
        // turned off so the inner list does not scroll on its own inside the outer one.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        itemRecyclerView.setNestedScrollingEnabled(false);
        final ItemBookAdapter itemBookAdapter = new ItemBookAdapter(mContext);
        itemBookAdapter.setData(listBeans.getLst());
        itemRecyclerView.setAdapter(itemBookAdapter);
        itemBookAdapter.setOnItemClickListener(new ItemBookAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                String fileId = itemBookAdapter.getItem(position).getFileId();
                // Items without a file id are ignored, so no activity starts for them.
                if (TextUtils.isEmpty(fileId)) {
                    return;
                }
                String file = fileId;
                // The extension is added only when the id lacks .pdf anywhere: "abc" becomes
                // "abc.pdf", while "abc.pdf" is left as is.
                if (!file.contains(".pdf")) {
                    file = file + ".pdf";
                }
                Intent intent = new Intent(mContext, ImageHandBookActivity.class);
                intent.putExtra("url", "http://app-server.example:8087/DownLoad/" + file);
                intent.putExtra("handId", listBeans.getLst().get(position).getHandbookId());
                intent.putExtra("title", itemBookAdapter.getItem(position).getHandbookName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_book1));
    }


}
