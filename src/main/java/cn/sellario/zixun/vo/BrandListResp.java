/*
 * Filters a paged brand list by search text, theme type, industry type and investment amount, with
 * paging held in a PagerBean.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.PagerBean;

public class BrandListResp {

    /**
     * condition :
     * industryType : 1
     * investAmount : 1
     * pager : {"pageIndex":1,"pageSize":20,"orderBy":"","orgID":""}
     */

    private String condition;
    /**
     * themeType has no getter or setter, so only the constructor sets it.
     */
    private String themeType;
    private String industryType;
    private String investAmount;
    private PagerBean pager;

    /**
     * Arguments are stored as given, so a null filter stays null rather than becoming empty.
     */
    public BrandListResp(String condition,String themeType,String industryType, String investAmount, PagerBean pager) {
        this.condition = condition;
        this.themeType = themeType;
        this.industryType = industryType;
        this.investAmount = investAmount;
        // The pager is kept by reference, so changing it later changes this request too.
        this.pager = pager;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }


}
