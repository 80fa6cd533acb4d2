package cn.sellario.zixun.vo;

/**
 * The request body for a product add, edit or delete. The product fields are nested under
 * "entity".
 */
public class AddProductResp extends SellerCommonResp {

    private ProductEntityBean entity;

    public AddProductResp(ProductEntityBean entity) {
        // Stores the given entity itself, not a copy.
        this.entity = entity;
    }
}
