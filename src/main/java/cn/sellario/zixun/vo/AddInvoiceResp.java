/*
 * Extends SellerCommonResp. The constructor and setter store the InvoiceResp as passed, so later
 * changes to that object are seen through getEntity.
 */
package cn.sellario.zixun.vo;

/**
 * The invoice fields are nested under "entity".
 */
public class AddInvoiceResp extends SellerCommonResp {

    /**
     * entity : {"InvoiceId":"","InvoiceName":"","InvoiceUnit":"","InvoiceNumber":"","InvoiceAddress":"","InvoiceOpening":"","InvoiceAccount":"","InvoicePhone":"","IsDft":1,"EntityState":"1"}
     */

    private InvoiceResp entity;


    public AddInvoiceResp(InvoiceResp entity) {
        this.entity = entity;
    }

    public InvoiceResp getEntity() {
        return entity;
    }

    public void setEntity(InvoiceResp entity) {
        this.entity = entity;
    }
}
