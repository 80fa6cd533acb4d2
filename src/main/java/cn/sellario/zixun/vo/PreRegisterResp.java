/*
 * Declares no members of its own; it is a named BaseResp with nothing added.
 */
package cn.sellario.zixun.vo;

public class PreRegisterResp extends BaseResp {

}
