/*
 * Lists magazine PDF entries by name in item_book2 rows and reports a tapped row's position
 * through OnItemClickListener. MagazineAdapter creates one of these for each category as its inner
 * list.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.MagazineBean;

public class ItemMagazineAdapter extends BaseRecyclerViewAdapter<MagazineBean.LstBean, BaseRecyclerViewHolder> {


    private OnItemClickListener onItemClickListener;

    /**
     * Casts the view's tag to int, so it works only on tagged views and after a listener is
     * registered.
     */
    public View.OnClickListener onClickListener = v -> onItemClickListener.itemClick((int) v.getTag());

    public ItemMagazineAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder holder, int position, MagazineBean.LstBean bean) {
        holder.setText(R.id.tv_book2,bean.getExhibitionPDFName());
        // The position indexes this adapter's own list, which is what MagazineAdapter passes to
        // getItem.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_book2));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
