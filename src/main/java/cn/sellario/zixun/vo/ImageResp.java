/*
 * Carries an image record's file id, file group id and picture value, plus an optional deletion
 * flag; the first three have getters and setters.
 */
package cn.sellario.zixun.vo;

public class ImageResp {

    private String fileId;
    private String fileGroupId;
    private String pic;
    /**
     * Only the four-argument constructor sets this, and it has no getter or setter; the
     * three-argument constructor leaves it null.
     */
    private String isDel;

    public ImageResp(String fileId, String fileGroupId, String pic) {
        this.fileId = fileId;
        this.fileGroupId = fileGroupId;
        this.pic = pic;
    }

    public ImageResp(String fileId, String fileGroupId, String pic, String isDel) {
        this.fileId = fileId;
        this.fileGroupId = fileGroupId;
        this.pic = pic;
        this.isDel = isDel;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileGroupId() {
        return fileGroupId;
    }

    public void setFileGroupId(String fileGroupId) {
        this.fileGroupId = fileGroupId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
