package cn.sellario.zixun.vo;

/**
 * A sign-up of the cached user (SellerCommonResp's fields) for an activity, a news item of the
 * activities category.
 */
public class ActivityResp extends SellerCommonResp {

    private String dataId;

    public ActivityResp(String dataId) {
        // The user and company ids come from SellerCommonResp and are read from UserCache when
        // this is built.
        this.dataId = dataId;
    }
}
