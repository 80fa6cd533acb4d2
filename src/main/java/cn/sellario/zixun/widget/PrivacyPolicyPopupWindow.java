/*
 * Builds a full-screen, non-focusable popup that lists ten privacy-policy chapters in a
 * RecyclerView, inside a centre panel sized from the screen dimensions. The constructor inflates
 * and sizes the views first and fills the list second, because the list step needs the
 * RecyclerView found during inflation. Chapter titles and bodies come from string resources as two
 * parallel lists that the adapter pairs by index. The adapter receives the caller's checkbox
 * listener unchanged, and a wrapped confirm listener that runs the caller's handler and then
 * dismisses the popup.
 */
package cn.sellario.zixun.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.PrivacyPolicyAdapter;
import cn.sellario.zixun.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPolicyPopupWindow extends PopupWindow {
    private Context mContext;
    private LayoutInflater mInflater;

    private LinearLayout llRootView;
    private RelativeLayout rlParent;
    private ImageView ivClose;

    private TextView tvTitle;
    private RecyclerView recycler;

    private PrivacyPolicyAdapter adapter;
    private List<String> mPolicyTitles;
    private List<String> mPolicyContents;
    private CompoundButton.OnCheckedChangeListener mCheckBoxListener;
    private View.OnClickListener mBtnComfirmListener;

    /**
     * Both listeners go to the adapter. The confirm listener is invoked with no null check when
     * the adapter's confirm click fires, so it must be non-null.
     */
    public PrivacyPolicyPopupWindow(Context context, CompoundButton.OnCheckedChangeListener checkBoxListener,
                                    View.OnClickListener btnComfirmListener) {
        this.mContext = context;
        this.mCheckBoxListener = checkBoxListener;
        this.mBtnComfirmListener = btnComfirmListener;
        mInflater = LayoutInflater.from(context);
        // initPopup must run first, because initPrivacyData calls methods on recycler, which is
        // only assigned here.
        initPopup();

        initPrivacyData();
    }

    private void initPopup() {
        View view = mInflater.inflate(R.layout.popupwindow_multi_function, null);
        setContentView(view);
        llRootView = view.findViewById(R.id.ll_root_view);
        rlParent = view.findViewById(R.id.rl_parent);
        ivClose = view.findViewById(R.id.iv_close);
        tvTitle = view.findViewById(R.id.tv_title);
        recycler = view.findViewById(R.id.recycler);

        // With the close icon hidden, the adapter's confirm click is the only dismiss path this
        // class sets up.
        ivClose.setVisibility(View.GONE);
        tvTitle.setText(mContext.getText(R.string.policy_policy));

        // The popup window itself covers the whole screen area. Only rlParent is shrunk below, so
        // the space around the panel is still part of the popup.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        setFocusable(false);

        //设置显示大小
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlParent.getLayoutParams();
        layoutParams.width = (int) (0.70 * ScreenUtil.getScreenWidth(mContext));
        layoutParams.height = (int) (0.80 * ScreenUtil.getScreenHeight(mContext));
        rlParent.setLayoutParams(layoutParams);
    }

    private void initPrivacyData() {
        mPolicyTitles = generateTitleData();
        mPolicyContents = generateContentData();

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Index i of the title list and index i of the content list describe the same chapter, so
        // both lists must keep the same length and order.
        adapter = new PrivacyPolicyAdapter(mContext, mPolicyTitles, mPolicyContents, mCheckBoxListener, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's handler runs while the popup is still showing. The popup is
                // dismissed only after the handler returns.
                mBtnComfirmListener.onClick(v);
                PrivacyPolicyPopupWindow.this.dismiss();
            }
        });
        recycler.setAdapter(adapter);
    }

    private List<String> generateTitleData() {
        List<String> titles = new ArrayList<>();
        // Of the titles, only the first is indented with eight leading spaces.
        titles.add("        " + mContext.getResources().getString(R.string.policy_chap_one_title));
        titles.add(mContext.getResources().getString(R.string.policy_chap_two_title));
        titles.add(mContext.getResources().getString(R.string.policy_chap_three_title));
        titles.add(mContext.getResources().getString(R.string.policy_chap_four_title));
        titles.add(mContext.getResources().getString(R.string.policy_chap_five_title));
        titles.add(mContext.getResources().getString(R.string.policy_chap_six_title));
        titles.add(mContext.getResources().getString(R.string.policy_chap_seven_title));
        titles.add(mContext.getResources().getString(R.string.policy_chap_eight_title));
        titles.add(mContext.getResources().getString(R.string.policy_chap_nine_title));
        titles.add(mContext.getResources().getString(R.string.policy_chap_ten_title));

        return titles;
    }

    private List<String> generateContentData() {
        List<String> contants = new ArrayList<>();
        // Every content entry gets the same eight-space indent, so each chapter body starts like
        // an indented paragraph.
        contants.add("        " + mContext.getResources().getString(R.string.policy_chap_one_content));
        contants.add("        " + mContext.getResources().getString(R.string.policy_chap_two_content));
        contants.add("        " + mContext.getResources().getString(R.string.policy_chap_three_content));
        contants.add("        " + mContext.getResources().getString(R.string.policy_chap_four_content));
        contants.add("        " + mContext.getResources().getString(R.string.policy_chap_five_content));
        contants.add("        " + mContext.getResources().getString(R.string.policy_chap_six_content));
        contants.add("        " + mContext.getResources().getString(R.string.policy_chap_seven_content));
        contants.add("        " + mContext.getResources().getString(R.string.policy_chap_eight_content));
        contants.add("        " + mContext.getResources().getString(R.string.policy_chap_nine_content));
        contants.add("        " + mContext.getResources().getString(R.string.policy_chap_ten_content));

        return contants;
    }
}
