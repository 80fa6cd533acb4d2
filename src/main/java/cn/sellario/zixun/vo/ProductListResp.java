package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.PagerBean;

/**
 * The shop's product list request: a search text, the theme and product type filters, and the
 * pager. Empty filters ask for everything.
 */
public class ProductListResp {

    private String condition;
    private String themeType;
    private String productType;
    private String isNew;
    private PagerBean pager;

    /**
     * Argument order matches the fields; themeType and productType are both Strings, so swapping
     * them still compiles.
     */
    public ProductListResp(String condition, String themeType, String productType, String isNew, PagerBean pager) {
        this.condition = condition;
        this.themeType = themeType;
        this.productType = productType;
        this.isNew = isNew;
        this.pager = pager;
    }
}
