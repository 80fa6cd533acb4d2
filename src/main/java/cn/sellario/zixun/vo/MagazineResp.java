/*
 * Adds one integer paging value to BaseResp, set only by the constructor.
 */
package cn.sellario.zixun.vo;

public class MagazineResp extends BaseResp {

    private int pager;      // 分页

    public MagazineResp(int pager) {
        this.pager = pager;
    }

}
