/*
 * Shows questionnaires as a title over a three-column grid of options and handles choosing options
 * in that grid. Each bind builds a new ProductChooseAdapter for the row and fills it from the
 * bean's option list. A click handler then changes the choose flags on those option beans and
 * redraws the grid. The selection is kept on the beans, not on the views.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseRecyclerViewAdapter;
import cn.sellario.zixun.base.BaseRecyclerViewHolder;
import cn.sellario.zixun.bean.QuestionBean;

public class QuestionAdapter extends BaseRecyclerViewAdapter<QuestionBean, BaseRecyclerViewHolder> {

    public QuestionAdapter(Context context) {
        super(context);
    }


    @Override
    protected void bindDataToItemView(BaseRecyclerViewHolder viewHolder, int position, final QuestionBean item) {
        viewHolder.setText(R.id.tv_type, item.getQuestionnaireName());
        ProductChooseAdapter productChooseAdapter = new ProductChooseAdapter(mContext);
        // Type "1" means single choice; any other value, null included, is treated as multiple
        // choice.
        productChooseAdapter.setSingle("1".equals(item.getQuestionnaireType()));
        RecyclerView recyclerView = viewHolder.getView(R.id.v_recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(productChooseAdapter);
        // Turning nested scrolling off keeps the inner grid from scrolling on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        productChooseAdapter.updateData(item.getLst());
        productChooseAdapter.setOnItemClickListener(pos -> {
            if ("1".equals(item.getQuestionnaireType())) {
                // Single choice sets the clicked option and clears all the others, e.g. clicking
                // index 2 of 4 leaves only index 2 chosen.
                for (int i = 0; i < productChooseAdapter.getItemCount(); i++) {
                    productChooseAdapter.getItem(i).setChoose(i == pos);
                }
                productChooseAdapter.notifyDataSetChanged();
            } else {
                // Multiple choice flips only the clicked option and leaves the rest as they are.
                productChooseAdapter.getItem(pos).setChoose(!productChooseAdapter.getItem(pos).isChoose());
                productChooseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(inflateItemView(parent, R.layout.item_question_type));
    }
}
