/*
 * Holds a brand's fields under capitalized names that match the entity sample in AddBrandResp,
 * with money and count values also kept as strings. The short constructor sets only id and state,
 * and the long one sets every field except OrgId.
 */
package cn.sellario.zixun.vo;

public class BrandEntityBean {
    private String BrandId;
    private String BrandName;
    private String IndustryType;
    private String InvestAmount;
    private String Area;
    private String FranchiseModel;
    private String FranchiseArea;
    private String ContractPeriod;
    /**
     * FranchiseGold, Bond and StoreNum are strings, although the sample entity shows them as
     * numbers.
     */
    private String FranchiseGold;
    private String Bond;
    private String StoreNum;
    private String Comment;
    private String FileId;
    /**
     * Stays "0", since no constructor or setter assigns OrgId.
     */
    private String OrgId = "0";
    private String EntityState;

    /**
     * For requests that need only the id and state; every other field except OrgId stays null.
     */
    public BrandEntityBean(String brandId, String entityState) {
        BrandId = brandId;
        EntityState = entityState;
    }

    /**
     * Parameter order differs from field order: storeNum comes sixth, right after area and before
     * franchiseModel. So (id, name, industry, amount, area, "5", ...) sets StoreNum to "5", not
     * FranchiseModel.
     */
    public BrandEntityBean(String brandId, String brandName, String industryType, String investAmount, String area, String storeNum,String franchiseModel, String franchiseArea, String contractPeriod, String franchiseGold, String bond, String comment, String fileId, String entityState) {
        BrandId = brandId;
        BrandName = brandName;
        IndustryType = industryType;
        InvestAmount = investAmount;
        Area = area;
        FranchiseModel = franchiseModel;
        FranchiseArea = franchiseArea;
        ContractPeriod = contractPeriod;
        FranchiseGold = franchiseGold;
        Bond = bond;
        StoreNum = storeNum;
        Comment = comment;
        FileId = fileId;
        EntityState = entityState;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getIndustryType() {
        return IndustryType;
    }

    public void setIndustryType(String industryType) {
        IndustryType = industryType;
    }

    public String getInvestAmount() {
        return InvestAmount;
    }

    public void setInvestAmount(String investAmount) {
        InvestAmount = investAmount;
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

    public String getStoreNum() {
        return StoreNum;
    }

    public void setStoreNum(String storeNum) {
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

    public String getEntityState() {
        return EntityState;
    }

    public void setEntityState(String entityState) {
        EntityState = entityState;
    }
}
