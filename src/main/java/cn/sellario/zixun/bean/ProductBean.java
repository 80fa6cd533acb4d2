/*
 * Describes a product by file id, name, main label, comment, status and product id, with accessors
 * that only store and return.
 */
package cn.sellario.zixun.bean;

public class ProductBean {
    private String FileId;
    private String ProductName;
    private String MainLable;
    private String Comment;
    /**
     * The only int field; an unset Status reads 0, the same as an explicitly set 0.
     */
    private int Status;
    private String ProductId;

    public int getStatus() {
        return Status;
    }

    /**
     * The lower-case parameter names let this setter and setProductId assign without this, unlike
     * the rest of the class.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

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

    public String getMainLable() {
        return MainLable;
    }

    public void setMainLable(String MainLable) {
        this.MainLable = MainLable;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }
}
