/*
 * Header block for an exhibition screen that inflates view_ex_header, binds its views with
 * ButterKnife and fills them from data. On construction it sets up a horizontal activity list and
 * builds up to eight category menu tiles from a JSON list stored under the "menu" preference key.
 * The host later pushes data in through setBanner, setItem and setActivity. Clicks on the two
 * "more" links and on the menu tiles all go through onViewClicked, which looks up a tile's
 * BannerBean by view id and opens the matching screen through openActivity.
 */
package cn.sellario.zixun.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.ExActAdapter;
import cn.sellario.zixun.bean.BannerBean;
import cn.sellario.zixun.bean.ClassBean;
import cn.sellario.zixun.bean.NewsBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.ui.exhibition.activity.ActNewsListActivity;
import cn.sellario.zixun.ui.exhibition.activity.IntroWebActivity;
import cn.sellario.zixun.ui.exhibition.activity.MagazineActivity;
import cn.sellario.zixun.ui.home.activity.NewsDetailActivity;
import cn.sellario.zixun.ui.login.activity.LoginChooseActivity;
import cn.sellario.zixun.ui.mine.activity.ExListActivity;
import cn.sellario.zixun.ui.shop.activity.ProductListActivity;
import cn.sellario.zixun.utils.GlideUtil;
import cn.sellario.zixun.utils.SPUtils;
import cn.sellario.zixun.widget.recycleview.divide.ListDecoration;
import cn.sellario.zixun.widget.viewpage.CircleViewPager;
import cn.sellario.zixun.widget.viewpage.SimpleCirclePageAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class ExHeaderView extends LinearLayout {

    @BindView(R.id.vp_banner)
    CircleViewPager vpBanner;
    @BindView(R.id.tv_activity_more)
    TextView tvActivityMore;
    @BindView(R.id.recycler_act)
    RecyclerView recyclerAct;
    @BindView(R.id.tv_activity_info)
    TextView tvActivityInfo;
    @BindView(R.id.tv_ex_news)
    TextView tvExNews;
    @BindView(R.id.tv_news_more)
    TextView tvNewsMore;
    @BindView(R.id.rl_ex_menu_0)
    RelativeLayout rlMenu0;
    @BindView(R.id.rl_ex_menu_1)
    RelativeLayout rlMenu1;
    @BindView(R.id.rl_ex_menu_2)
    RelativeLayout rlMenu2;
    @BindView(R.id.rl_ex_menu_3)
    RelativeLayout rlMenu3;
    @BindView(R.id.rl_ex_menu_4)
    RelativeLayout rlMenu4;
    @BindView(R.id.rl_ex_menu_5)
    RelativeLayout rlMenu5;
    @BindView(R.id.rl_ex_menu_6)
    RelativeLayout rlMenu6;
    @BindView(R.id.rl_ex_menu_7)
    RelativeLayout rlMenu7;
    /**
     * Menu tiles in slot order, so index i of the stored menu list is drawn into listMenu.get(i).
     */
    private List<RelativeLayout> listMenu;

    private ExActAdapter exActAdapter;
    private Context context;
    private Intent intent;
    /**
     * Maps a menu tile's view id to the BannerBean shown in it, and only filled tiles get an
     * entry, which is how onExMenuClick tells filled tiles from unused ones.
     */
    private SparseArray<BannerBean> menuIndexArray;

    public ExHeaderView(Context context) {
        super(context);
        setContentView(context);
    }

    public ExHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public ExHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    private void setContentView(Context context) {
        this.context = context;
        // Binding must come before initRecyclerView and initMenu, since both use fields that
        // ButterKnife assigns here, and with attachToRoot true the inflated children sit directly
        // inside this LinearLayout.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_ex_header, this, true));
        initRecyclerView();
        initMenu();
    }

    private void initMenu() {
        listMenu = new ArrayList<>();
        listMenu.add(0, rlMenu0);
        listMenu.add(1, rlMenu1);
        listMenu.add(2, rlMenu2);
        listMenu.add(3, rlMenu3);
        listMenu.add(4, rlMenu4);
        listMenu.add(5, rlMenu5);
        listMenu.add(6, rlMenu6);
        listMenu.add(7, rlMenu7);
        menuIndexArray = new SparseArray<>();
        // A null or empty result leaves all tiles as the layout declares them, with no entries in
        // menuIndexArray.
        List<BannerBean> items = GsonUtil.jsonToList(SPUtils.getString("menu"), BannerBean.class);
        if (items != null && items.size() > 0) {
            // only as many entries as there are menu slots can be shown
            for (int i = 0; i < items.size() && i < listMenu.size(); i++) {
                // For example, with 10 stored items only slots 0 to 7 are filled, and with 3 items
                // slots 3 to 7 get no entry and keep their layout visibility.
                RelativeLayout relativeLayout = listMenu.get(i);
                // Each tile must hold the image view as child 0 and the name TextView as child 1,
                // and the cast fails if that child order changes.
                View view = relativeLayout.getChildAt(0);
                TextView tvName = (TextView) relativeLayout.getChildAt(1);
                BannerBean item = items.get(i);
                tvName.setText(item.getCategoryName());
                menuIndexArray.put(relativeLayout.getId(), item);
                relativeLayout.setVisibility(VISIBLE);
                // The image goes into a custom target that sets it as the background of child 0,
                // not as image content, and view is effectively final so the callback can capture
                // it.
                Glide.with(context)
                        .load("http://files.example:8087/Account/GetFileImage?fileId=" + item.getImageUrl())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                view.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }
    }

    private void initRecyclerView() {
        exActAdapter = new ExActAdapter(context);

        recyclerAct.addItemDecoration(new ListDecoration(context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerAct.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so this horizontal list does not join a parent's nested
        // scroll.
        recyclerAct.setNestedScrollingEnabled(false);
        recyclerAct.setAdapter(exActAdapter);

        // The click position indexes the adapter's current data list, so it matches only while
        // that list is what is displayed.
        exActAdapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", exActAdapter.getDatas().get(position).getNewsDataId());
            openActivity(NewsDetailActivity.class, bundle);
        });

    }

    @OnClick({R.id.tv_activity_more, R.id.tv_news_more,
            R.id.rl_ex_menu_0, R.id.rl_ex_menu_1,
            R.id.rl_ex_menu_2, R.id.rl_ex_menu_3, R.id.rl_ex_menu_4,
            R.id.rl_ex_menu_5, R.id.rl_ex_menu_6, R.id.rl_ex_menu_7
    })
    public void onViewClicked(View view) {
        Bundle bundle = null;
        // The two "more" links open the same list screen with a different title and type.
        switch (view.getId()) {
            case R.id.tv_activity_more://更多
                bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.act_intro));
                bundle.putString("type", "activity");
                openActivity(ActNewsListActivity.class, bundle);
                break;
            case R.id.tv_news_more:
                bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.expo_news));
                bundle.putString("type", "news");
                openActivity(ActNewsListActivity.class, bundle);
                break;
        }

        // Runs for every click, including the two links, but their ids are never keys in
        // menuIndexArray, so onExMenuClick returns at once for them.
        onExMenuClick(view.getId());

    }

    private void onExMenuClick(int id) {
        // A tile with no stored item, such as an unfilled slot, has no entry and is ignored.
        if (menuIndexArray == null || menuIndexArray.indexOfKey(id) < 0)
            return;
        BannerBean item = menuIndexArray.get(id);
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getCategoryName());
        // Routing depends on the item's category code, not its slot, and an unknown code matches
        // no case, so nothing opens.
        switch (item.getCategoryNo()) {
            case "exh_page"://主页
            case "exh_zwlj":
            case "exh_tpzb"://图片展报
                bundle.putString("url", item.getUrl().toString());
                openActivity(IntroWebActivity.class, bundle);
                break;
            case "exh_regist"://登记参会
                // Without a cached user, the registration and booth items send the user to the
                // login chooser with a fresh Intent that carries no bundle.
                if (UserCache.getUser() == null) {
                    context.startActivity(new Intent(context, LoginChooseActivity.class));
                } else {
                    bundle.putString("type", "ex_register");
                    openActivity(ExListActivity.class, bundle);
                }
                break;
            case "exh_booth"://申请展位
                if (UserCache.getUser() == null) {
                    context.startActivity(new Intent(context, LoginChooseActivity.class));
                } else {
                    bundle.putString("type", "ex_app");
                    openActivity(ExListActivity.class, bundle);
                }
                break;
            case "exh_product"://人气产品
                openActivity(ProductListActivity.class, bundle);
                break;
            case "exh_activity"://热门活动
                bundle.putString("type", "hot_activity");
                openActivity(ActNewsListActivity.class, bundle);
                break;
            case "exh_pdf"://电子杂志
                openActivity(MagazineActivity.class, bundle);
                break;

        }
    }

    /**
     * Creates the shared Intent on first call, merges the bundle into its extras when one is
     * given, then retargets it at pClass and starts it from the stored context.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (intent == null) {
            intent = new Intent();
        }
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        intent.setClass(context, pClass);
        context.startActivity(intent);
    }

    /**
     * Builds one centre-cropped ImageView per banner with a background colour that shows while the
     * image loads, then replaces the pager adapter and starts auto-scrolling.
     */
    public void setBanner(List<BannerBean> items) {
        List<View> views = new ArrayList<>();
        for (BannerBean item : items) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(context.getResources().getColor(R.color.backgound));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.display(context, imageView, "http://files.example:8087/Account/GetFileImage?fileId=" + item.getImageUrl());
            views.add(imageView);
        }

        vpBanner.setAdapter(new SimpleCirclePageAdapter(views));
        vpBanner.startAutoScroll();
    }

    /**
     * Fills at most two text slots, tagging each with its news id, and a null or empty list
     * changes nothing; for example, a one-item list sets only tvActivityInfo and leaves tvExNews
     * as it was, while a third or later item is ignored.
     */
    public void setItem(List<ClassBean> items) {
        if (items == null || items.size() == 0) {
            return;
        } else if (items.size() == 1) {
            tvActivityInfo.setText(items.get(0).getDescription());
            tvActivityInfo.setTag(items.get(0).getNewsId());
        } else {
            tvActivityInfo.setText(items.get(0).getDescription());
            tvActivityInfo.setTag(items.get(0).getNewsId());
            tvExNews.setText(items.get(1).getDescription());
            tvExNews.setTag(items.get(1).getNewsId());
        }

    }

    /**
     * A null list is ignored, but an empty list is still passed to the adapter.
     */
    public void setActivity(List<NewsBean> items) {
        if (items == null)
            return;
        exActAdapter.updateData(items);
    }
}
