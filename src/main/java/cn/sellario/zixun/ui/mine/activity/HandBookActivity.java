/*
 * Lists the exhibition handbooks. initView sets up the list and asks MinePresenter once for the
 * handbooks, and getSuccess passes the whole result to BookAdapter.updateData. There is no paging
 * and no refresh, so the list loads once each time the screen is created.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.BookAdapter;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.HandBookBean;
import cn.sellario.zixun.ui.mine.interfaces.IBookView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;

import java.util.List;

/**
 * @Description: 参展手册: handbooks grouped by type; BookAdapter opens the chosen one.
 */
public class HandBookActivity extends BaseActivity implements IBookView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BookAdapter bookAdapter;
    private MinePresenter minePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.label_manual));
        bookAdapter = new BookAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bookAdapter);
        // One request with no page number; the answer arrives in getSuccess.
        minePresenter.getHandbookPager(this);
    }

    @Override
    public void getSuccess(List<HandBookBean> list) {
        bookAdapter.updateData(list);
    }
}
