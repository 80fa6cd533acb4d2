/*
 * Holds the full detail of one brand: ids and names, the company, the investment amount and its
 * name, a collection flag, area, franchise model and area, contract period, fee, bond, store
 * count, comment, file id, industry, product, and a list of shop pictures. It only stores values
 * through getters and setters and converts nothing. DiscussBean can hold one of these to tie a
 * comment to a brand.
 */
package cn.sellario.zixun.bean;

import java.util.List;

public class BrandDetailBean {
    private String BrandId;
    private String BrandNo;
    private String BrandName;
    private String CompanyId;
    private String CompanyName;
    /**
     * InvestAmount and InvestAmountName are separate strings, and setting one never updates the
     * other, so the two can disagree if only one is set.
     */
    private String InvestAmount;
    private String InvestAmountName;
    /**
     * IsCollection is a String, not a boolean; this class neither parses nor checks its value.
     */
    private String IsCollection;
    private String Area;
    /**
     * FranchiseModel and FranchiseModelName are likewise independent strings, as are IndustryType
     * with IndustryName and ProductType with ProductName.
     */
    private String FranchiseModel;
    private String FranchiseModelName;
    private String FranchiseArea;
    private String ContractPeriod;
    private String FranchiseGold;
    private String Bond;
    /**
     * StoreNum is the only numeric field and defaults to 0 when never set.
     */
    private int StoreNum;
    private String Comment;
    private String FileId;
    private String IndustryType;
    private String IndustryName;
    private String ProductName;
    private String ProductType;

    public String getInvestAmountName() {
        return InvestAmountName;
    }

    public void setInvestAmountName(String investAmountName) {
        InvestAmountName = investAmountName;
    }

    /**
     * This field is declared after the first getter pair, which has no effect on behavior. The
     * list stays null until setShopPic is called.
     */
    private List<PicBean> ShopPic;

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    public String getBrandNo() {
        return BrandNo;
    }

    public void setBrandNo(String brandNo) {
        BrandNo = brandNo;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getInvestAmount() {
        return InvestAmount;
    }

    public void setInvestAmount(String investAmount) {
        InvestAmount = investAmount;
    }

    public String getIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(String isCollection) {
        IsCollection = isCollection;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getFranchiseModel() {
        return FranchiseModel;
    }

    public void setFranchiseModel(String franchiseModel) {
        FranchiseModel = franchiseModel;
    }

    public String getFranchiseModelName() {
        return FranchiseModelName;
    }

    public void setFranchiseModelName(String franchiseModelName) {
        FranchiseModelName = franchiseModelName;
    }

    public String getFranchiseArea() {
        return FranchiseArea;
    }

    public void setFranchiseArea(String franchiseArea) {
        FranchiseArea = franchiseArea;
    }

    public String getContractPeriod() {
        return ContractPeriod;
    }

    public void setContractPeriod(String contractPeriod) {
        ContractPeriod = contractPeriod;
    }

    public String getFranchiseGold() {
        return FranchiseGold;
    }

    public void setFranchiseGold(String franchiseGold) {
        FranchiseGold = franchiseGold;
    }

    public String getBond() {
        return Bond;
    }

    public void setBond(String bond) {
        Bond = bond;
    }

    public int getStoreNum() {
        return StoreNum;
    }

    public void setStoreNum(int storeNum) {
        StoreNum = storeNum;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getIndustryType() {
        return IndustryType;
    }

    public void setIndustryType(String industryType) {
        IndustryType = industryType;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String industryName) {
        IndustryName = industryName;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list are seen by this
     * bean.
     */
    public List<PicBean> getShopPic() {
        return ShopPic;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setShopPic(List<PicBean> shopPic) {
        ShopPic = shopPic;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

}
