/*
 * Runs the visitor pre-registration form for one exhibition theme, passed in the "themeBean"
 * extra. initView asks MinePresenter for the visit times and, when a theme is present, for its
 * questionnaire. The presenter answers through getVisitTimeSuccess, which fills arrayTimes and the
 * three time spinners, and through getQuestionSuccess, which loads QuestionAdapter. onViewClicked
 * gathers the form fields, the spinner picks and each ticked questionnaire option, then passes
 * them to saveAudienceRegist. That result arrives in saveSuccess, which either opens PayActivity
 * or closes the screen.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.QuestionAdapter;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.AnswerBean;
import cn.sellario.zixun.bean.PreRegisterBean;
import cn.sellario.zixun.bean.QuestionBean;
import cn.sellario.zixun.bean.QuestionChooseBean;
import cn.sellario.zixun.bean.RegisterThemeBean;
import cn.sellario.zixun.bean.SaveRegisterBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.bean.VisitTimeBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.mine.activity.PayActivity;
import cn.sellario.zixun.ui.mine.interfaces.IQuestionView;
import cn.sellario.zixun.ui.mine.interfaces.IVisitTimeView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.ExampleUtil;
import cn.sellario.zixun.utils.GlideUtil;
import cn.sellario.zixun.utils.IdCardUtil;
import cn.sellario.zixun.utils.ToastUtil;

import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class PreRegisterActivity extends BaseActivity implements IQuestionView, IVisitTimeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_booth_theme)
    ImageView ivBoothTheme;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_idcard)
    EditText etIdCard;
    @BindView(R.id.sp_time_01)
    Spinner spinner01;
    @BindView(R.id.sp_time_02)
    Spinner spinner02;
    @BindView(R.id.sp_time_03)
    Spinner spinner03;
    /**
     * Serves the visit-time, questionnaire and save requests. Their results come back to this
     * activity through the IQuestionView and IVisitTimeView callbacks.
     */
    private MinePresenter minePresenter;
    private RegisterThemeBean themeBean;
    private QuestionAdapter questionAdapter;
    /**
     * Visit-time labels in the order the server sent them. The field is null until
     * getVisitTimeSuccess runs, so a submit before that callback sends null times.
     */
    private String[] arrayTimes = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_registration;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The reply arrives in getVisitTimeSuccess, which sets arrayTimes and the spinner
        // adapters.
        minePresenter.getVisitTime(this);

        // Shows the visit guide text from R.string.czzn. Both buttons close the dialog, because an
        // AlertDialog button dismisses it by default.
        new AlertDialog.Builder(this).setTitle("参观指南：").setMessage(getString(R.string.czzn))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();


        // 展会的主题信息
        themeBean = getIntent().getParcelableExtra("themeBean");
        tvTitle.setText(getResources().getString(R.string.pre_register));

        // Without a "themeBean" extra the questionnaire adapter is never created, and a submit
        // then only reports a data error.
        if (themeBean != null) {
            GlideUtil.display(this, ivBoothTheme, "http://www.exhibition-server.example:8087/Account/GetFileImage?fileId=" + themeBean.getFileId());
            // The adapter is created before the questionnaire request, so getQuestionSuccess has
            // an adapter to update.
            initRecyclerView();
            minePresenter.getQuestionnaire(this, themeBean.getExhibitionId(), themeBean.getSubjectNo());
        }

        UserBean user = UserCache.getUser();
        // Prefills the phone number from the cached user and places the cursor after its last
        // character.
        if (user != null && !TextUtils.isEmpty(user.getPhone())) {
            etPhone.setText(user.getPhone());
            etPhone.setSelection(user.getPhone().length());
        }
    }

    private void initRecyclerView() {
        questionAdapter = new QuestionAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(questionAdapter);
    }


    /**
     * Checks run in a fixed order: all fields filled, email format, ID card number. Only the first
     * failure is shown, and the request is sent only if all three pass and a theme was given.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String strName = etName.getText().toString().trim();
        String strPhone = etPhone.getText().toString().trim();
        String strCompany = etCompany.getText().toString().trim();
        String strEmail = etEmail.getText().toString().trim();
        String strIdCard = etIdCard.getText().toString().trim();

        String time01 = null, time02 = null, time03 = null;
        // Spinners only get an adapter when there is at least one visit time
        if (arrayTimes != null && arrayTimes.length != 0) {
            // Each spinner is backed by the adapter built from arrayTimes, so its selected
            // position is a valid index into that array. All three picks may be the same time.
            time01 = arrayTimes[spinner01.getSelectedItemPosition()];
            time02 = arrayTimes[spinner02.getSelectedItemPosition()];
            time03 = arrayTimes[spinner03.getSelectedItemPosition()];

        }

        if (TextUtils.isEmpty(strName) || TextUtils.isEmpty(strPhone) || TextUtils.isEmpty(strCompany) || TextUtils.isEmpty(strEmail) || TextUtils.isEmpty(strIdCard)) {
            ToastUtil.showToast(this, getResources().getString(R.string.improve_content));
            return;
        }

        if (!ExampleUtil.isEmail(strEmail)) {
            ToastUtil.showToast(this, getResources().getString(R.string.improve_email));
            return;
        }

        Log.e("----------", "---------time01:" + time01 + ",time02:" + time02 + ",time03:" + time03);
        if (!IdCardUtil.check(strIdCard)) {
            ToastUtil.showToast(this, getResources().getString(R.string.wrong_id_card_number));
            return;
        }

        if (themeBean == null) {
            ToastUtil.showToast(this, getResources().getString(R.string.data_error));
            return;
        }

        // Builds one AnswerBean per ticked option across all questions. Each carries the
        // question's questionnaire id, the option's dicCode and its isRemark value. A question
        // with two ticked options adds two entries, and one with none adds nothing.
        List<AnswerBean> lstAnswerBeans = new ArrayList<>();
        for (int i = 0; i < questionAdapter.getDatas().size(); i++) {
            QuestionBean bean = questionAdapter.getItem(i);
            List<QuestionChooseBean> lst = bean.getLst();
            for (int j = 0; j < lst.size(); j++) {
                QuestionChooseBean chooseBean = lst.get(j);
                boolean flag = chooseBean.isChoose();
                if (flag) {
                    String dicCode = chooseBean.getDicCode();
                    String remark = chooseBean.getIsRemark();
                    lstAnswerBeans.add(new AnswerBean(bean.getQuestionnaireId(), dicCode, remark));
                }
            }
        }

        // The third argument is always an empty string. The exhibition id and subject number come
        // from the theme, and the rest comes from the trimmed fields and the spinner picks, which
        // may be null.
        PreRegisterBean preRegisterBean = new PreRegisterBean(themeBean.getExhibitionId(), strPhone, "", strCompany, strName, themeBean.getSubjectNo(), strEmail, strIdCard, time01, time02, time03);
        minePresenter.saveAudienceRegist(this, preRegisterBean, lstAnswerBeans);
    }

    @Override
    public void getQuestionSuccess(List<QuestionBean> list) {
        // Replaces the adapter's rows with the questionnaire and logs the list as JSON.
        questionAdapter.updateData(list);
        KLog.json(GsonUtil.GsonString(list));
    }

    @Override
    public void saveSuccess(SaveRegisterBean bean) {
        // A null reply is reported as a data error, and the form stays open so the user can submit
        // again.
        if (bean == null) {
            ToastUtil.showToast(mActivity, getResources().getString(R.string.data_error));
            return;
        }

        // Only an isPay of exactly "1" leads to payment, with the registration id and amount
        // passed as "registerId" and "amount". Any other value, null included, is treated as a
        // finished registration: a success toast is shown and the screen closes.
        if ("1".equals(bean.getIsPay())) {
            Bundle bundle = new Bundle();
            bundle.putString("registerId", bean.getAudienceRegistId());
            bundle.putString("amount", bean.getAmount());
            openActivity(PayActivity.class, bundle);
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.success), true);
            finish();
        }

    }

    @Override
    public void getVisitTimeSuccess(List<VisitTimeBean> list) {
        List<String> listTimes = new ArrayList<>();
        for (VisitTimeBean bean : list) {
            listTimes.add(bean.getDicValue());
        }
        // Converting to an array gives the spinners and onViewClicked the same positions. An empty
        // reply leaves arrayTimes as a zero-length array rather than null.
        arrayTimes = listTimes.toArray(new String[listTimes.size()]);
        if (arrayTimes.length != 0) {
            // 建立Adapter并且绑定数据源
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayTimes);
            // 绑定 Adapter到控件
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // One adapter is shared by all three spinners, so they offer the same choices while
            // each keeps its own selection.
            spinner01.setAdapter(adapter);
            spinner02.setAdapter(adapter);
            spinner03.setAdapter(adapter);
        }
    }
}
