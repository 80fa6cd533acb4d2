/*
 * Lists policy sections as title and content rows, followed by one closing row holding an
 * agreement checkbox and a confirm button. getItemViewType picks the row kind from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in text or wires up
 * the tail's controls. The checkbox handler restyles and enables or disables the confirm button,
 * then passes the change on to the listener given to the constructor; confirm clicks are passed on
 * the same way.
 */
package cn.sellario.zixun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.R;

import java.util.List;

public class PrivacyPolicyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //定义三种不同的条目类型
    private static final int EMPTY_VIEW = 0;

    private static final int CONTENT_VIEW = 1;

    /**
     * Row type for the closing agreement row, placed right after the last content entry.
     */
    private static final int TAIL_VIEW = 2;

    private Context mContext;
    /**
     * Titles and contents are read by the same index, so the two lists are expected to line up.
     */
    private List<String> mPolicyTitles;
    private List<String> mPolicyContents;

    // 存储checkbox选中状态改变事件
    private CompoundButton.OnCheckedChangeListener mCheckBoxListener;
    // 存储确认按钮的点击事件
    private View.OnClickListener mBtnConfirmListener;


    public PrivacyPolicyAdapter(Context context, List<String> policyTitles, List<String> policyContents,
                                CompoundButton.OnCheckedChangeListener checkBoxListener,
                                View.OnClickListener btnConfirmListener) {
        mContext = context;
        mPolicyTitles = policyTitles;
        mPolicyContents = policyContents;
        mCheckBoxListener = checkBoxListener;
        mBtnConfirmListener = btnConfirmListener;
    }

    /**
     * 判断当前位置的条目是文本内容、底部条目还是空的条目。
     */
    @Override
    public int getItemViewType(int position) {

        //判断当前显示的条目是一条空的条目，还是文本内容
        if (mPolicyContents != null && position < mPolicyTitles.size() && mPolicyContents.get(position) != null) {
            // With three titles and three non-null contents, positions 0 to 2 are content rows,
            // and position 3, equal to the content count, is the tail. A null content entry, or a
            // title list that is shorter, makes that position an empty row.
            return CONTENT_VIEW;
        } else if (position == mPolicyContents.size()) {
            return TAIL_VIEW;
        } else {
            return EMPTY_VIEW;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == CONTENT_VIEW) {
            // 根据item布局文件创建view
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_privacy_policy_content, parent, false);
            return new ContentViewHolder(view);
        } else if (viewType == TAIL_VIEW) {
            // 根据item布局文件创建view
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_privacy_policy_tail, parent, false);
            return new TailViewHolder(view);
        }

        return null;
    }

    /**
     * 对RecyclerView子项的数据进行赋值，针对不同的ViewHolder执行不同的逻辑。
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ContentViewHolder) {
            // 给主体条例布局赋值
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Both lists are indexed by the adapter position directly, since the content rows come
            // first and start at 0.
            contentViewHolder.tvPrivacyTitle.setText(mPolicyTitles.get(position));
            contentViewHolder.tvPrivacyContent.setText(mPolicyContents.get(position));
        } else if (holder instanceof TailViewHolder) {
            TailViewHolder tailViewHolder = (TailViewHolder) holder;

            // checkbox选中状态改变时更新确认按钮
            tailViewHolder.cbPrivacyAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Restyling happens only when a checkbox listener was supplied; without one,
                    // the confirm button is never restyled or enabled here.
                    if (mCheckBoxListener != null) {
                        // 改变按钮背景色
                        changeBtnComfirmBackground(tailViewHolder.tvPrivacyComfirm, isChecked);
                        mCheckBoxListener.onCheckedChanged(compoundButton, isChecked);
                    }
                }
            });

            // 确认按钮的点击事件
            tailViewHolder.tvPrivacyComfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBtnConfirmListener != null) {
                        mBtnConfirmListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * A null content list yields no rows at all, which also keeps getItemViewType from being
     * called while that list is null.
     */
    @Override
    public int getItemCount() {
        // 须留出一个item显示底部view
        return mPolicyContents == null ? 0 : mPolicyContents.size() + 1;
    }

    /**
     * 定义一个ContentViewHolder用于缓存子项布局的View实例，避免每次加载View实例，提升性能。
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPrivacyTitle, tvPrivacyContent;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPrivacyTitle = itemView.findViewById(R.id.tv_privacy_title);
            tvPrivacyContent = itemView.findViewById(R.id.tv_privacy_content);
        }
    }

    /**
     * 定义一个ViewHolder用于缓存子项布局的View实例，避免每次加载View实例，提升性能。
     */
    public class TailViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbPrivacyAgreement;
        private TextView tvPrivacyComfirm;

        public TailViewHolder(@NonNull View itemView) {
            super(itemView);
            cbPrivacyAgreement = itemView.findViewById(R.id.cb_privacy_agreement);
            tvPrivacyComfirm = itemView.findViewById(R.id.tv_privacy_comfirm);
        }
    }

    /**
     * 改变确认按钮的背景色及可用状态
     */
    private void changeBtnComfirmBackground(TextView tvPrivacyComfirm, boolean isChecked) {
        // Checked gives the blue background and enables the button; unchecked gives the outlined
        // background and disables it, so confirm clicks only go through while the box is ticked.
        if (isChecked) {
            tvPrivacyComfirm.setBackground(mContext.getResources().getDrawable(R.drawable.bg_common_blue));
            tvPrivacyComfirm.setEnabled(true);
        } else {
            tvPrivacyComfirm.setBackground(mContext.getResources().getDrawable(R.drawable.bg_edittext_stroke));
            tvPrivacyComfirm.setEnabled(false);
        }
    }
}
