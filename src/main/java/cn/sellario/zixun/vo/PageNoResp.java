/*
 * Adds one page number, kept as a string, to BaseResp.
 */
package cn.sellario.zixun.vo;

/*目录*/
public class PageNoResp extends BaseResp {

    private String pageNo;       // 页数

    public PageNoResp(String pageNo) {
        this.pageNo = pageNo;
    }
}
