/*
 * Holds one product's details as plain mutable fields: ids and names for the product, its type and
 * its company, a collection flag, a comment, a file id, a main label and a list of pictures. Every
 * field starts as null until its setter runs, and no method checks or converts a value. Each
 * getter returns the field as stored, so the picture list is shared with the caller rather than
 * copied.
 */
package cn.sellario.zixun.bean;

import java.util.List;

public class ProductDetailBean {

    /**
     * Field names keep their leading capitals; any code that fills fields by name depends on that
     * exact spelling, so renaming a field changes which value reaches it.
     */
    private String ProductId;
    private String ProductNo;
    private String ProductType;
    private String ProductTypeName;
    private String ProductName;
    private String CompanyId;
    private String CompanyName;
    /**
     * IsCollection is a String rather than a boolean, so callers compare its text.
     */
    private String IsCollection;
    private String Comment;
    private String FileId;
    private String MainLable;
    /**
     * Stays null until setProductPic runs; the setter keeps the caller's list reference.
     */
    private List<PicBean> ProductPic;

    public String getProductTypeName() {
        return ProductTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        ProductTypeName = productTypeName;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductNo() {
        return ProductNo;
    }

    public void setProductNo(String productNo) {
        ProductNo = productNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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

    public String getIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(String isCollection) {
        IsCollection = isCollection;
    }

    public String getMainLable() {
        return MainLable;
    }

    public void setMainLable(String mainLable) {
        MainLable = mainLable;
    }

    public List<PicBean> getProductPic() {
        return ProductPic;
    }

    public void setProductPic(List<PicBean> productPic) {
        ProductPic = productPic;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }
}
