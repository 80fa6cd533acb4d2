/*
 * Describes a product for editing: its id, name, comment, main label, file id, entity state and
 * type, plus an org id. The two-argument constructor carries only the id and state, while the
 * seven-argument one fills every field except the org id.
 */
package cn.sellario.zixun.vo;

/* 我的产品编辑 */
public class ProductEntityBean {

    /**
     * Both constructors leave this at "0", and it has no getter or setter, so it stays "0" for the
     * life of the object.
     */
    private String OrgId = "0";    //用户所属分类=0
    private String ProductId;
    private String EntityState;
    private String ProductName;
    private String Comment;
    private String MainLable;
    private String FileId;
    private String ProductType;


    /**
     * Leaves the name, comment, main label, file id and type null; only the id and entity state
     * are set.
     */
    public ProductEntityBean(String productId, String entityState) {
        ProductId = productId;
        EntityState = entityState;
    }

    /**
     * Argument order differs from field order: the entity state comes sixth and the product type
     * last.
     */
    public ProductEntityBean(String productId, String productName, String comment, String mainLable, String fileId, String entityState, String productType) {
        ProductId = productId;
        ProductName = productName;
        Comment = comment;
        MainLable = mainLable;
        FileId = fileId;
        EntityState = entityState;
        ProductType = productType;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getMainLable() {
        return MainLable;
    }

    public void setMainLable(String mainLable) {
        MainLable = mainLable;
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

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

}
