/*
 * Lists magazines. initView sets the title from the "title" intent extra, builds the list, and
 * asks ExPresenter for magazines with argument 0. getSuccess then replaces the adapter's contents
 * with the result. There is no paging or refresh, so the list loads once each time the activity is
 * created.
 */
package cn.sellario.zixun.ui.exhibition.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.MagazineAdapter;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.MagazineBean;
import cn.sellario.zixun.ui.exhibition.interfaces.IMagazineView;
import cn.sellario.zixun.ui.exhibition.presenter.ExPresenter;

import java.util.List;

public class MagazineActivity extends BaseActivity implements IMagazineView {
    private MagazineAdapter magazineAdapter;
    private ExPresenter exPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initPresenter() {
        exPresenter = new ExPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The adapter has to exist before the request is sent, since getSuccess writes straight
        // into it.
        initRecyclerView();
        exPresenter.getMagazine(this, 0);
    }

    private void initRecyclerView() {
        magazineAdapter = new MagazineAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(magazineAdapter);
    }

    @Override
    public void getSuccess(List<MagazineBean> magazineBeans) {
        magazineAdapter.updateData(magazineBeans);
    }
}
