/*
 * Names a data item and collection type for the cached user, with an optional isDel flag.
 */
package cn.sellario.zixun.vo;

import cn.sellario.zixun.cache.UserCache;

public class CollectionResp {

    /**
     * userId :
     * dataId :
     * collectionType :
     * isDel: "1"
     */

    private String userId;
    private String dataId;
    private String collectionType;
    /**
     * isDel has no getter or setter, so only the three-argument constructor sets it.
     */
    private String isDel;

    /**
     * Leaves isDel null; a caller that wants an explicit state uses the three-argument form.
     */
    public CollectionResp(String dataId, String collectionType) {
        this.userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
        this.dataId = dataId;
        this.collectionType = collectionType;
    }

    /**
     * @param isDel 0:是取消 1：是收藏
     */
    public CollectionResp(String dataId, String collectionType,String isDel) {

        // userId falls back to "" when no user is cached.
        this.userId = UserCache.getUser() == null ? "" : UserCache.getUser().getUserId();
        this.dataId = dataId;
        this.collectionType = collectionType;
        this.isDel = isDel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }
}
