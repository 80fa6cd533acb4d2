/*
 * Shows one handbook's pages as a vertical list of images and lets the user open its PDF in
 * another app. The caller supplies the PDF address, the title and the handbook id as the extras
 * "url", "title" and "handId". initView asks MinePresenter for the page images by that id, and
 * getImageListSuccess gives them to the adapter.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.HandImageAdapter;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.ImageHandBean;
import cn.sellario.zixun.ui.mine.interfaces.IImageHandView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.ToastUtil;

import java.util.List;

/**
 * @Description: 手册阅读: the handbook's pages as images; the right bar opens the PDF ("url") in a
 * browser.
 */
public class ImageHandBookActivity extends BaseActivity implements IImageHandView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HandImageAdapter handImageAdapter;
    private MinePresenter minePresenter;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_handbook;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read once here and used later by the right-bar click.
        url = getIntent().getStringExtra("url");
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvRightBar.setText("PDF" + " " + getString(R.string.download));
        handImageAdapter = new HandImageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(handImageAdapter);
        minePresenter.getHandbookPDFImage(this, getIntent().getStringExtra("handId"));
    }

    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        // ACTION_VIEW on the address lets any app that handles it open the PDF, and the chooser
        // asks the user to pick one each time.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With no app able to take the intent, startActivity would throw
        // ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtil.showToast(this, "没有匹配的程序");
        }
    }

    @Override
    public void getImageListSuccess(List<ImageHandBean> list) {
        handImageAdapter.updateData(list);
    }
}
