/*
 * Shows a vertical list of shop categories and sends taps to the product or brand list screens.
 * init first builds the RecyclerView and its adapter, then asks MainPresenter for banner data with
 * this fragment as the INewsView. The presenter calls back getBannerSuccess, which hands the
 * returned banners to the adapter as its rows.
 */
package cn.sellario.zixun.ui.shop.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.ShopClassAdapter;
import cn.sellario.zixun.base.BaseFragment;
import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.ui.home.interfaces.INewsView;
import cn.sellario.zixun.ui.home.presenter.MainPresenter;
import cn.sellario.zixun.ui.shop.activity.BrandListActivity;
import cn.sellario.zixun.ui.shop.activity.ProductListActivity;
import cn.sellario.zixun.vo.BannerResp;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;

import java.util.List;

public class ShopFragment extends BaseFragment implements INewsView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MainPresenter mainPresenter;
    private ShopClassAdapter classAdapter;

    @Override
    public void initPresenter() {
        mainPresenter = new MainPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter must exist before the request starts, because the success callback writes
        // straight into it.
        initRecyclerView();
        getData();
    }

    private void getData() {
        mainPresenter.getBanner(this, new BannerResp("996"));
    }

    private void initRecyclerView() {
        classAdapter = new ShopClassAdapter(getActivity());
        recyclerView.addItemDecoration(new ListDecoration(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(classAdapter);
        // Row 0 opens the product list and passes that row's category name as the "title" extra.
        // Every other row opens the brand list with no extras.
        classAdapter.setOnItemClickListener(position -> {
            if (position == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("title", classAdapter.getItem(position).getCategoryName());
                openActivity(ProductListActivity.class, bundle);
            } else {
                openActivity(BrandListActivity.class);
            }
        });
    }

    @Override
    public void getBannerSuccess(List<BannerBean> bannerBeans) {
        // Each BannerBean becomes one category row, and the click handler reads the category name
        // back from these items.
        classAdapter.updateData(bannerBeans);
    }

    @Override
    public void getNewsSuccess(List<NewsBean> data) {

    }
}
