/*
 * Lets the user pick one picture by camera or gallery, preview it, and upload it as a booth design
 * chart through MinePresenter. A tap on the thumbnail opens a chooser dialog, onActivityResult
 * stores the picked media in list and shows it, and the close button clears that selection. Submit
 * Base64-encodes the first picked item and uploads it. uploadSuccess either saves a new chart
 * through saveDesignChart or closes the screen at once, depending on the file id of the
 * designPictureBean passed in by the caller; both endings return RESULT_OK.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.DesignPictureBean;
import cn.sellario.zixun.ui.mine.interfaces.IDesignView;
import cn.sellario.zixun.ui.mine.interfaces.IUploadView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.FileChooseUtil;
import cn.sellario.zixun.utils.GlideUtil;
import cn.sellario.zixun.utils.ImageUtil;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.vo.ImageResp;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Discribe 添加展位图
 */
public class AddDesignActivity extends BaseActivity implements IUploadView, IDesignView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.v_close)
    ImageButton vClose;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private MinePresenter minePresenter;
    /**
     * Holds the picker result, and only its first item is shown and uploaded. It stays null until
     * the first thumbnail tap or pick, and the thumbnail and close handlers empty it.
     */
    private List<LocalMedia> list;
    /**
     * Read from the launching intent and may be null. When present, its file id goes with the
     * upload and decides what uploadSuccess does, and its exhibition and booth ids are passed to
     * the save.
     */
    private DesignPictureBean designPictureBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_design;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.design));
        designPictureBean = getIntent().getParcelableExtra("designPictureBean");
    }

    @OnClick({R.id.iv_thumb, R.id.v_close, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_thumb:
                // The list is emptied before the dialog opens, and a completed pick later replaces
                // it in onActivityResult. A pick that never comes back therefore leaves nothing
                // for submit to send.
                if (list == null) {
                    list = new ArrayList<>();
                } else {
                    list.clear();
                }
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(getResources().getString(R.string.select_picture))
                        .setItems(new String[]{getResources().getString(R.string.camera), getResources().getString(R.string.gallery)}, (dialog, which) -> {
                            // which is the index into the two-item array, 0 for camera and 1 for
                            // gallery; both helper calls pass 1.
                            switch (which) {
                                case 0:
                                    FileChooseUtil.openCamera(this, 1);
                                    break;
                                case 1:
                                    FileChooseUtil.openGallery(this, 1);
                                    break;
                                default:
                                    break;
                            }
                        })
                        .create();
                alertDialog.show();
                break;
            case R.id.v_close:
                // Hiding the close button and emptying list undo a pick, so submit then returns
                // early until a new picture is chosen.
                if (vClose.getVisibility() == View.VISIBLE) {
                    vClose.setVisibility(View.GONE);
                }

                if (list != null)
                    list.clear();

                GlideUtil.display(this, ivThumb, "drawable://" + R.drawable.ic_design_default);
                break;
            case R.id.tv_submit:
                // Submit needs a picked image; otherwise it does nothing.
                if (list == null || list.size() == 0) return;

                if (designPictureBean == null) {
                    // Only the first item is sent, encoded from its getPath() file. The first
                    // argument is empty without a bean and the bean's file id otherwise.
                    minePresenter.uploadImage(this, new ImageResp("", "", ImageUtil.imageToBase64(list.get(0).getPath())));
                } else {
                    minePresenter.uploadImage(this, new ImageResp(designPictureBean.getFileId(), "", ImageUtil.imageToBase64(list.get(0).getPath())));
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks must pass. A cancelled pick or another request code leaves list and the
        // preview unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode != PictureConfig.CHOOSE_REQUEST) return;

        // Replaces list outright rather than adding to it.
        list = PictureSelector.obtainMultipleResult(data);

        // An empty result returns before the preview or the close button change.
        if (list.isEmpty())
            return;

        KLog.d(GsonUtil.GsonString(list));

        // The preview loads the compressed path, while submit encodes getPath().
        GlideUtil.display(this, ivThumb, list.get(0).getCompressPath());

        if (vClose.getVisibility() == View.GONE) {
            vClose.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void uploadSuccess(String fileId) {
        // The picker cache is cleared before branching, so it happens on both outcomes.
        FileChooseUtil.clearCache(this);
        // An empty file id means a new chart, so fileId, the upload result, is saved through
        // saveDesignChart. With a file id, the upload alone finishes the job and the screen closes
        // with RESULT_OK.
        if (designPictureBean == null || TextUtils.isEmpty(designPictureBean.getFileId())) {
            // Without a bean, both ids are null. The title is a fixed string, and fileId is the id
            // the upload returned.
            minePresenter.saveDesignChart(this,
                    designPictureBean == null ? null : designPictureBean.getExhibitionId(),
                    designPictureBean == null ? null : designPictureBean.getBoothId(),
                    "光地展位设计图", fileId);
        } else {
            ToastUtil.showToast(this, getString(R.string.success), true);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getSuccess(List<DesignPictureBean> list) {

    }

    /**
     * A new chart is saved; RESULT_OK lets the caller show it.
     */
    @Override
    public void saveSuccess() {
        ToastUtil.showToast(this, getString(R.string.success), true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadSuccess(String str, int flag) {

    }

    @Override
    public void editSuccess(String str, int flag) {

    }
}
