/*
 * Edits the logged-in user's profile, starting from the UserBean in UserCache. The avatar is
 * picked from the camera or gallery with a circle crop, shown at once and uploaded as Base64; the
 * returned file id is stored on the bean. Birthday comes from a date picker, and city comes from a
 * two-level picker built lazily from the province.json asset, written as "province-city". Save
 * copies the fields into the bean and sends it to the presenter. On success, saveSuccess copies
 * them again, caches the bean and returns RESULT_OK.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.DateUtil;
import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.JsonBean;
import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.mine.interfaces.IUploadView;
import cn.sellario.zixun.ui.mine.interfaces.IUserEditView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.ExampleUtil;
import cn.sellario.zixun.utils.FileChooseUtil;
import cn.sellario.zixun.utils.GlideUtil;
import cn.sellario.zixun.utils.ImageUtil;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.vo.ImageResp;
import cn.sellario.zixun.vo.UserResp;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements IUserEditView, IUploadView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;

    @BindView(R.id.iv_head_port)
    ImageView ivHeadPort;

    @BindView(R.id.et_nickname)
    EditText etNickname;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_birth)
    TextView tvBirth;

    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * The bean from UserCache that save, avatar upload and saveSuccess all modify; it is null when
     * no user is cached.
     */
    private UserBean userBean;

    private MinePresenter minePresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.user_info));
        tvRightBar.setText(getString(R.string.save));

        userBean = UserCache.getUser();
        // With no cached user the screen stays empty, and save asks for a log-in again.
        if (userBean == null) {
            ToastUtil.showToast(this, "请登录");
            return;
        }

        // The avatar is requested only when the user already has a file id, at 246x246.
        if (!TextUtils.isEmpty(userBean.getFileId()))
            GlideUtil.display_circle(this, ivHeadPort, "http://www.server.example:8087/Account/GetFileImage?fileId=" + userBean.getFileId(), 246, 246);

        etNickname.setText("" + userBean.getUserName());
        // Null or empty values are shown as blank fields.
        etEmail.setText(TextUtils.isEmpty(userBean.getEmail()) ? "" : userBean.getEmail());
        tvPhone.setText(TextUtils.isEmpty(userBean.getPhone()) ? "" : userBean.getPhone());
        tvBirth.setText(TextUtils.isEmpty(userBean.getBirthDay()) ? "" : userBean.getBirthDay());
        tvCity.setText(!TextUtils.isEmpty(userBean.getCity()) ? userBean.getCity() : "");


        String nickname = etNickname.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // Puts the cursor at the end of the pre-filled nickname and email.
        etNickname.setSelection(TextUtils.isEmpty(nickname) ? 0 : nickname.length());
        etEmail.setSelection(!TextUtils.isEmpty(email) ? email.length() : 0);

    }

    @OnClick({R.id.iv_head_port, R.id.tv_birth, R.id.tv_city, R.id.tv_right_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_port:
                // The same list is passed to the picker each time, emptied before a new choice.
                if (list == null) {
                    list = new ArrayList<>();
                } else {
                    list.clear();
                }
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(getResources().getString(R.string.select_picture))
                        .setItems(new String[]{getResources().getString(R.string.camera), getResources().getString(R.string.gallery)},
                                (dialog, which) -> {
                                    // which is the item's position in the array above: 0 is
                                    // camera, 1 is gallery.
                                    switch (which) {
                                        case 1:
                                            FileChooseUtil.openGalleryWithCircleCrop(UserInfoActivity.this, list);
                                            break;
                                        case 0:
                                            FileChooseUtil.openCameraWithCircleCrop(UserInfoActivity.this, list);
                                            break;
                                    }
                                }).create();
                alertDialog.show();
                break;

            case R.id.tv_birth:
                hideKeyboard();
                // The chosen date is formatted by DateUtil into tvBirth, and save stores that text
                // as is.
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> tvBirth.setText(DateUtil.parseString(date)));
                timePickerBuilder.build().show();
                break;
            case R.id.tv_city:
                hideKeyboard();
                loadAddressPicker();
                break;


            case R.id.tv_right_bar:
                if (userBean == null) {
                    ToastUtil.showToast(this, "请登录");
                    return;
                }
                String email = etEmail.getText().toString();
                userBean.setUserName(etNickname.getText().toString().trim());
                // A blank or malformed email leaves the bean's previous email in the request, and
                // no message is shown.
                if (!TextUtils.isEmpty(email) && ExampleUtil.isEmail(email)) {
                    userBean.setEmail(email);
                }
                userBean.setBirthDay(tvBirth.getText().toString().trim());


                String city = tvCity.getText().toString().trim();
                // The city must read "province-city". For example, "Guangdong-Shenzhen" gives
                // province Guangdong and city Shenzhen, while text with no "-" leaves both fields
                // unchanged.
                if (TextUtils.isEmpty(city) || city.split("-").length <= 1) {
                } else {

                    userBean.setProvince(city.split("-")[0]);
                    userBean.setCity(city.split("-")[1]);
                }
                // The result arrives in saveSuccess. An avatar upload that finished earlier has
                // already put its file id on the bean.
                minePresenter.editUserInfo(UserInfoActivity.this, new UserResp(userBean));
                break;
        }
    }


    /**
     * Reused media list handed to FileChooseUtil for each avatar pick.
     */
    private List<LocalMedia> list;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or failed picks are ignored.
        if (resultCode == RESULT_OK) {

            // FileChooseUtil starts the picker with this request code.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // An empty selection changes nothing.
                if (selectList.isEmpty()) {
                    return;
                }
                // The cropped file is shown right away, before the upload finishes.
                GlideUtil.display_circle(this, ivHeadPort, selectList.get(0).getCutPath(), 246, 246);

                // The cropped image is sent as Base64, and its file id returns through
                // uploadSuccess(String).
                minePresenter.uploadImage(this, new ImageResp("", "", ImageUtil.imageToBase64(selectList.get(0).getCutPath())));

            }
        }
    }


    /**
     * Built on the first picker open and reused afterwards. Entry i of provinces and of citys
     * belongs to adrs entry i, so picker positions index all three.
     */
    private List<JsonBean> adrs;
    private List<String> provinces;
    private List<List<String>> citys;

    public void loadAddressPicker() {

        // The asset is read and parsed only once per activity instance.
        if (adrs == null) {
            StringBuilder stringBuilder = new StringBuilder();
            try {
                InputStream inputStream = getResources().getAssets().open("province.json");
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String s;
                // Lines are joined without separators, which still forms valid JSON text.
                while ((s = reader.readLine()) != null) {
                    stringBuilder.append(s);
                }
                reader.close();
                inputStreamReader.close();
                inputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            adrs = GsonUtil.jsonToList(stringBuilder.toString(), JsonBean.class);


            provinces = new ArrayList<>();
            citys = new ArrayList<>();
            //获取adrs中所有的Name属性，并添加到provinces中
            for (int i = 0; i < adrs.size(); i++) {
                provinces.add(adrs.get(i).getName());

                List<String> cityList = new ArrayList<>();
                // City names keep their asset order, so the picker's second-level position indexes
                // this list directly.
                for (int c = 0; c < adrs.get(i).getCityList().size(); c++) {
                    cityList.add(adrs.get(i).getCityList().get(c).getName());
                }

                citys.add(cityList);
            }
        }
        // 绑定选择器
        OptionsPickerView cityPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) ->
                //返回的分别是三个级别的选中位置
                tvCity.setText(adrs.get(options1).getPickerViewText() + "-" + citys.get(options1).get(options2))).setTitleText("选择城市")
                .setTitleColor(getResources().getColor(R.color.theme))
                .setCyclic(false, false, false)
                .setDividerColor(getResources().getColor(R.color.backgound))
                .setTextColorCenter(getResources().getColor(R.color.theme))   //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        /*二级选择器使用选择器，仅设置一，二级数据即可，第三级数据为null*/
        cityPicker.setPicker(provinces, citys);
        // The picker callback writes "province-city" from the first- and second-level positions,
        // the same form the save code splits on "-".
        cityPicker.show();


    }

    @Override
    public void uploadSuccess(String data, int index) {

    }

    @Override
    public void uploadSuccess(String fileId) {
        // The file id is stored only on the in-memory bean and reaches UserCache only through a
        // later successful save.
        if (userBean != null) userBean.setFileId(fileId);
    }

    @Override
    public void editSuccess(String data, int type) {

    }

    @Override
    public void saveSuccess(UserBean userBean) {

        String city = tvCity.getText().toString().trim();

        this.userBean.setUserName(etNickname.getText().toString().trim());
        // The full city text is set first. When it contains "-", it is replaced below by the part
        // after the dash.
        this.userBean.setCity(tvCity.getText().toString().trim());
        // Like the save request, the cached user keeps its stored email when the typed one fails the check.
        if (ExampleUtil.isEmail(etEmail.getText().toString())) this.userBean.setEmail(etEmail.getText().toString().trim());
        this.userBean.setBirthDay(tvBirth.getText().toString().trim());

        if (!TextUtils.isEmpty(city) && city.split("-").length > 1) {

            this.userBean.setProvince(city.split("-")[0]);
            this.userBean.setCity(city.split("-")[1]);
        }

        // The cache is updated only after the server reports success, so a failed save leaves the
        // cached user as it was.
        UserCache.putUserInfo(this.userBean);
        ToastUtil.showToast(this, getString(R.string.success));

        // RESULT_OK tells the caller the profile changed before this screen closes.
        setResult(RESULT_OK);
        finish();

    }
}
