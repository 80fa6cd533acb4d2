/*
 * Holds a company card's id, name, phone and entity state. These fields have no accessors, so only
 * the constructor sets them.
 */
package cn.sellario.zixun.vo;

public class AddCardResp {

    /**
     * CompanyCardId :
     * CardName :
     * Phone :
     * EntityState : 1
     */

    private String CompanyCardId;
    private String CardName;
    private String Phone;
    private String EntityState;

    public AddCardResp(String companyCardId, String cardName, String phone, String entityState) {
        CompanyCardId = companyCardId;
        CardName = cardName;
        Phone = phone;
        EntityState = entityState;
    }
}
