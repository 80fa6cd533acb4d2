/*
 * Builds or edits a contribution as an ordered list of blocks, each holding text, a picture or
 * both, shown by FileAdapter. Text comes back from TextActivity and pictures from a cropping
 * gallery, and index decides whether a result appends blocks or replaces one. Opening the screen
 * with a "newsBean" extra loads its detail first, filling the title, keywords, newsId, oldBlocks
 * and the list. On submit, uploadPic uploads the local pictures one at a time through the
 * uploadSuccess callback. It then saves the contribution with every stored block sent for deletion
 * and every shown block sent as new.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.FileAdapter;
import cn.sellario.zixun.app.StringConfig;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.ContributionsBean;
import cn.sellario.zixun.bean.FileBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.bean.NewsDetailBean;
import cn.sellario.zixun.ui.mine.interfaces.IEditNewsView;
import cn.sellario.zixun.ui.mine.interfaces.INewsDetailView;
import cn.sellario.zixun.ui.mine.interfaces.IUploadView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.FileChooseUtil;
import cn.sellario.zixun.utils.ImageUtil;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.vo.AddNewsResp;
import cn.sellario.zixun.vo.ImageResp;
import cn.sellario.zixun.vo.LstBean;
import cn.sellario.zixun.vo.NewsEntityBean;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 投稿: a title, keywords and a list of text or image blocks; editing a contribution
 * ("newsBean") loads its blocks first.
 */
public class AddContributeActivity extends BaseActivity implements IEditNewsView, IUploadView, INewsDetailView {

    /**
     * Separates picture results from StringConfig.TEXT_REQUEST text results in onActivityResult.
     */
    private static final int IMAGE_REQUEST = 876;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_keywords)
    EditText etKeywords;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MinePresenter minePresenter;
    private FileAdapter fileAdapter;
    /**
     * Blocks in display order. The position of a block is its adapter position, and position plus
     * one becomes its sort value on save.
     */
    private List<FileBean> fileBeanList = new ArrayList<>();
    private NewsBean newsBean;
    /**
     * When editing, getNewsDetailSuccess overwrites this with the loaded detail's news id. A new
     * contribution is saved with this value.
     */
    private String newsId = "4";
    /**
     * Blocks stored with the contribution being edited; on save they are replaced by the list shown.
     */
    private List<ContributionsBean> oldBlocks = new ArrayList<>();
    /**
     * The block being edited or replaced, -1 to append.
     */
    private int index = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contribute;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.contributing));
        tvRightBar.setText(getString(R.string.label_submit));
        fileAdapter = new FileAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fileAdapter);
        // Tapping a block offers edit (which == 0) or delete. Editing a block with empty text
        // reopens the gallery to replace its picture; otherwise it opens the text editor with the
        // current text. Deleting takes effect in the list at once and sends no request.
        fileAdapter.setOnItemClickListener(position -> new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.label_edit), getString(R.string.label_delete)}, (dialog, which) -> {
                    if (which == 0) {
                        index = position;
                        FileBean fileBean = fileBeanList.get(position);
                        if (TextUtils.isEmpty(fileBean.getText())) {
                            FileChooseUtil.openGalleryWithRectCrop(mActivity, 1, null, 450, 318, IMAGE_REQUEST);
                        } else {
                            openText(fileBean.getText());
                        }
                    } else {
                        fileBeanList.remove(position);
                        fileAdapter.updateData(fileBeanList);
                    }
                })
                .show());
        // Without the extra the screen starts empty and saves a new contribution.
        newsBean = getIntent().getParcelableExtra("newsBean");
        if (newsBean != null) {
            etTitle.setText(newsBean.getTitle());
            minePresenter.getNewsDetail(this, newsBean.getNewsDataId());
        }
    }

    /**
     * The edited text returns through onActivityResult under StringConfig.TEXT_REQUEST in the
     * "text" extra.
     */
    private void openText(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        openActivityForResult(TextActivity.class, StringConfig.TEXT_REQUEST, bundle);
    }

    @OnClick({R.id.tv_right_bar, R.id.tv_add_text, R.id.tv_add_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_text:
                // Both add buttons reset index, so their results are appended after the last
                // block.
                index = -1;
                openText("");
                break;
            case R.id.tv_add_image:
                index = -1;
                FileChooseUtil.openGalleryWithRectCrop(mActivity, 9, null, 450, 318, IMAGE_REQUEST);
                break;
            case R.id.tv_right_bar:
                // A title and at least one block are required; keywords may be empty.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim()) || fileBeanList.isEmpty()) {
                    ToastUtil.showToast(this, getString(R.string.improve_content));
                    return;
                }
                uploadPic();
                break;
        }
    }

    /**
     * Uploads the first picked picture that has no server id yet; each success comes back here, and
     * once every picture has an id the contribution is saved.
     */
    private void uploadPic() {
        // Each call rescans from the start and acts only on a block with a local path but no
        // server url. Blocks loaded from the server carry a url and no path, so they are never
        // uploaded again.
        for (int i = 0; i < fileBeanList.size(); i++) {
            FileBean fileBean = fileBeanList.get(i);
            if (!TextUtils.isEmpty(fileBean.getImgPath()) && TextUtils.isEmpty(fileBean.getImgUrl())) {
                // Passes the block position, so uploadSuccess knows which block receives the
                // returned url.
                minePresenter.uploadImageWithIndex(this, new ImageResp("", "", ImageUtil.imageToBase64(fileBean.getImgPath())), i);
                return;
            }
        }
        // An empty id goes with a new contribution. When editing, the existing id ties every block
        // to it.
        String newsDataId = newsBean == null ? "" : newsBean.getNewsDataId();
        // Editing a contribution that had 2 stored blocks and now shows 3 sends 5 entries. The 2
        // stored blocks go with their ids and state "8", and the 3 shown blocks go with empty ids,
        // sort "1" to "3" and state "4".
        List<LstBean> lst = new ArrayList<>();
        // EntityState: 4 new, 16 changed, 8 deleted.
        for (ContributionsBean old : oldBlocks) {
            lst.add(new LstBean(old.getNewsContributionsId(), newsDataId, old.getContent(), old.getFileId(), String.valueOf(old.getSort()), "8"));
        }
        for (int i = 0; i < fileBeanList.size(); i++) {
            FileBean fileBean = fileBeanList.get(i);
            lst.add(new LstBean("", newsDataId, fileBean.getText(), fileBean.getImgUrl(), String.valueOf(i + 1), "4"));
        }
        // The contribution itself is sent as new ("4") or changed ("16"), depending on whether
        // newsBean was given.
        minePresenter.addNews(this, new AddNewsResp(new NewsEntityBean(newsDataId, newsId, etTitle.getText().toString().trim(),
                etKeywords.getText().toString().trim(), newsBean == null ? "4" : "16"), lst), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result returns before index is reset.
        if (resultCode != RESULT_OK) return;
        if (requestCode == StringConfig.TEXT_REQUEST) {
            String text = data.getStringExtra("text");
            if (index < 0) {
                fileBeanList.add(new FileBean(text, "", "", "", ""));
            } else {
                // A block may hold a picture as well; it keeps it.
                FileBean old = fileBeanList.get(index);
                fileBeanList.set(index, new FileBean(text, old.getImgPath(), "", old.getImgUrl(), ""));
            }
        } else if (requestCode == IMAGE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty pick changes nothing and also returns before index is reset.
            if (list.isEmpty()) return;
            if (index < 0) {
                for (LocalMedia media : list) {
                    // Each picked picture becomes its own block, in pick order, holding the
                    // cropped file's path and no url, so the next submit uploads it.
                    fileBeanList.add(new FileBean("", media.getCutPath(), "", "", ""));
                }
            } else {
                // Replacing uses only the first picture and builds a fresh block, which drops that
                // block's text and any earlier url.
                fileBeanList.set(index, new FileBean("", list.get(0).getCutPath(), "", "", ""));
            }
        }
        // Reset after every handled result, so the next result appends unless edit is chosen
        // again.
        index = -1;
        fileAdapter.updateData(fileBeanList);
    }

    @Override
    public void getNewsDetailSuccess(NewsDetailBean bean) {
        // A null detail leaves the form empty.
        if (bean == null) return;
        etTitle.setText(bean.getTitle());
        etKeywords.setText(bean.getKeywords());
        newsId = bean.getNewsId();
        if (bean.getContributions() != null) {
            // Kept so that the save can send each of these blocks back for deletion.
            oldBlocks = bean.getContributions();
            for (ContributionsBean block : oldBlocks) {
                // Stored content goes in as text and the file id takes the url slot, with no local
                // path.
                fileBeanList.add(new FileBean(block.getContent(), "", "", block.getFileId(), ""));
            }
        }
        fileAdapter.updateData(fileBeanList);
    }

    @Override
    public void uploadSuccess(String url, int index) {
        // Records the url and then continues the scan. Each success starts the next upload, so the
        // pictures go up one at a time in list order and the save follows the last one.
        fileBeanList.get(index).setImgUrl(url);
        uploadPic();
    }

    @Override
    public void uploadSuccess(String url) {
    }

    @Override
    public void editSuccess(String url, int code) {
    }

    @Override
    public void addNewsSuccess() {
        // The screen closes only after the save has succeeded.
        ToastUtil.showToast(this, getString(R.string.success), true);
        finish();
    }

    @Override
    public void delNewsSuccess(int type) {
    }
}
