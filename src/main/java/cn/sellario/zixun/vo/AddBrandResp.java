/*
 * Wraps a BrandEntityBean as entity on top of SellerCommonResp. The constructor and setter keep
 * the bean by reference, so later changes to it show here.
 */
package cn.sellario.zixun.vo;

public class AddBrandResp extends SellerCommonResp {

    /**
     * entity : {"BrandId":"","BrandName":"","IndustryType":"","InvestAmount":"","Area":"","FranchiseModel":"","FranchiseArea":"","ContractPeriod":"","FranchiseGold":0,"Bond":0,"StoreNum":0,"Comment":"","FileId":"","EntityState":"1"}
     */

    private BrandEntityBean entity;

    public AddBrandResp(BrandEntityBean entity) {
        this.entity = entity;
    }


    public BrandEntityBean getEntity() {
        return entity;
    }

    public void setEntity(BrandEntityBean entity) {
        this.entity = entity;
    }
}
