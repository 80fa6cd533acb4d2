/*
 * Carries a page index and a page size; the one-argument constructor takes the size from
 * StringConfig.PAGE_SIZE.
 */
package cn.sellario.zixun.bean;

import cn.sellario.zixun.app.StringConfig;

public class PagerBean {
    private int PageIndex;
    private int PageSize;

    /**
     * Neither constructor checks its values, so a negative or zero index or size is stored as
     * given.
     */
    public PagerBean(int pageIndex) {
        PageIndex = pageIndex;
        PageSize = StringConfig.PAGE_SIZE;
    }

    public PagerBean(int pageIndex, int pageSize) {
        PageIndex = pageIndex;
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
