/*
 * Adds nothing to BaseResp; it only gives that type its own name.
 */
package cn.sellario.zixun.vo;

public class ThemeListResp extends BaseResp {
}
