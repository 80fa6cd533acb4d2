/*
 * Edits one piece of text for a calling screen. The current value arrives in the "text" extra and
 * is pre-filled with the cursor at its end. Save trims the input and returns it under the same key
 * with RESULT_OK. A blank value finishes without setting a result, and leaving through the back
 * view or the back key hides the keyboard.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.widget.BackView;

public class TextActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;

    @BindView(R.id.et_label)
    EditText etLabel;

    @BindView(R.id.v_back)
    BackView vBack;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.edit_text));
        tvRightBar.setText(getResources().getString(R.string.save));

        // A missing or empty extra leaves the field blank.
        String  msg=getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(msg)){
            etLabel.setText(msg);
            // Moves the cursor to the end of the pre-filled text.
            etLabel.setSelection(msg.length());
        }


        // The back view hides the keyboard before closing, so it does not stay open over the
        // previous screen.
        vBack.setClickRun(()->{
            hideKeyboard();
            finish();
        });
    }

    @OnClick({R.id.tv_right_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_right_bar:
                hideKeyboard();
                String msg = etLabel.getText().toString().trim();
                // Blank input after trimming finishes with no result set, so the caller gets no
                // text back.
                if (TextUtils.isEmpty(msg)) {
                    finish();
                } else {
                    // The result uses the same "text" key as the incoming extra.
                    setResult(RESULT_OK, new Intent().putExtra("text", msg));
                    finish();
                }
                break;


        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard();
    }



}
