/*
 * Pairs a file id with a product name, both strings with plain accessors that leave unset values
 * null.
 */
package cn.sellario.zixun.bean;

public class PicBean {
    private String FileId;
    private String ProductName;

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String FileId) {
        this.FileId = FileId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }
}
