/*
 * Wraps a BoothInputBean as entity on top of SellerCommonResp. The bean is kept by reference, so
 * changes made to it after the constructor or setter runs are seen here.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.bean.BoothInputBean;

public class BoothRegisterResp extends SellerCommonResp {
    /**
     * entity : {"BoothId":"","CompanyId":"","LinkMan":"","Telephone":"","Email":"","BoothType":"","BoothNum":"","BoothArea":"","ExhibitCategory":"","ExhibitNames":"","OtherRequire":"","FileId":"","EntityState":"1"}
     */

    private BoothInputBean entity;

    public BoothRegisterResp(BoothInputBean entity) {
        this.entity = entity;
    }

    public BoothInputBean getEntity() {
        return entity;
    }

    public void setEntity(BoothInputBean entity) {
        this.entity = entity;
    }


}
