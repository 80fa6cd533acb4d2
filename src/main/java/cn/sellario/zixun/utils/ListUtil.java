package cn.sellario.zixun.utils;

import cn.sellario.zixun.bean.BannerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 列表工具类
 */
public class ListUtil {

    /**
     * A copy of the menu items ordered by Sort, lowest first.
     */
    public static List<BannerBean> getMenuItemSortByOrder(List<BannerBean> list) {
        // Null gives an empty list; the caller's list is never reordered.
        List<BannerBean> sorted = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // Collections.sort is stable, so items with equal Sort keep their input order.
        Collections.sort(sorted, (a, b) -> Integer.compare(a.getSort(), b.getSort()));
        return sorted;
    }
}
