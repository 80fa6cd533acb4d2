/*
 * Shows a magazine as a vertical list of page images and lets the user open its PDF in another
 * app. initView parses the JSON extra "strMagImgJson" into a MagazineBean.LstBean. It sets the
 * title and the download label, keeps the download URL in pdfUrl, and builds one image URL per
 * page from the cover image URL through getImageList. That list is handed to MagazineImageAdapter.
 * The download button reads pdfUrl, so the URL is only filled when that extra was present and
 * non-empty.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.MagazineImageAdapter;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.MagazineBean;

import com.socks.library.KLog;

import java.util.ArrayList;

public class MagazineImageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_bar)
    TextView tvRightBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MagazineImageAdapter imageAdapter;
    private String pdfUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_handbook;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String strMagImgJson = getIntent().getStringExtra("strMagImgJson");
        // A null or empty extra leaves the title, the button label, the list and pdfUrl untouched.
        if (strMagImgJson != null && strMagImgJson.length() > 0) {
            MagazineBean.LstBean lstBean = GsonUtil.GsonToBean(strMagImgJson, MagazineBean.LstBean.class);
            String exhibitionPDFName = lstBean.getExhibitionPDFName();
            pdfUrl = lstBean.getDownloadUrl();
            int pageSize = lstBean.getPageSize();
            String imageUrl = lstBean.getImageUrl();

            tvTitle.setText(exhibitionPDFName);
            tvRightBar.setText("PDF" + " " + getString(R.string.download));
            initRecyclerView(getImageList(pageSize, imageUrl));
        }

    }

    private void initRecyclerView(ArrayList<String> lst_paths) {
        imageAdapter = new MagazineImageAdapter(this);
        imageAdapter.setData(lst_paths);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(imageAdapter);
    }


    @OnClick(R.id.tv_right_bar)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Any app that handles a VIEW intent for this URI can open the PDF. resolveActivity checks
        // that at least one such app exists, so the toast covers the no-handler case instead of
        // starting the chooser.
        intent.setData(Uri.parse(pdfUrl));

        if (intent.resolveActivity(getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(getPackageManager());
            KLog.d(TAG, "componentName = " + componentName.getClassName());
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(getApplicationContext(), "没有匹配的程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 数组切面集合地址
     * @param pageSize 数组长度
     * @param strCoverImgPath 图片地址
     */
    private ArrayList<String> getImageList(int pageSize, String strCoverImgPath) {
        ArrayList<String> lst_paths = new ArrayList<>();

        // An empty cover path, or a pageSize of zero or less, gives an empty list.
        if (strCoverImgPath.length() > 0) {
            StringBuilder sb = new StringBuilder(strCoverImgPath);
            int dotIndex = sb.lastIndexOf(".");
            int replaceIndex = dotIndex - 1;
            for (int i = 0; i < pageSize; i++) {
                // Resetting the builder to the original path on every pass keeps dotIndex and
                // replaceIndex pointing at the same characters, even after an earlier two-digit
                // index would have shifted the dot.
                sb.delete(0, sb.length());
                sb.append(strCoverImgPath);
                // Replaces the single character just before the last dot with the page index. For
                // example, "cover/page1.jpg" with pageSize 3 gives page0.jpg, page1.jpg and
                // page2.jpg. From index 10 on, that one character becomes two digits, as in
                // page10.jpg.
                sb.replace(replaceIndex, dotIndex, String.valueOf(i));
                lst_paths.add(sb.toString());
            }
        }
        return lst_paths;
    }


}
