/*
 * Wraps a DesignBean as entity on top of SellerCommonResp, and sets it through the constructor or
 * the setter.
 */
package cn.sellario.zixun.vo;

public class AddDesignResp extends SellerCommonResp {

    /**
     * entity : {"ExhibitionId":"","BoothId":"","ChartName":"","FileId":""}
     */

    private DesignBean entity;

    public AddDesignResp(DesignBean entity) {
        this.entity = entity;
    }

    public DesignBean getEntity() {
        return entity;
    }

    public void setEntity(DesignBean entity) {
        this.entity = entity;
    }
}
