/*
 * A SellerCommonResp subclass that adds no fields or methods.
 */
package cn.sellario.zixun.vo;

public class CompanyCardResp extends SellerCommonResp {
}
