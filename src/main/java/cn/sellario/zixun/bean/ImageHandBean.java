/*
 * Pairs an image file id with its sort key; Sort is a String, so ordering by it compares text,
 * where "10" comes before "9".
 */
package cn.sellario.zixun.bean;

public class ImageHandBean {
    private String FileId;
    private String Sort;

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String FileId) {
        this.FileId = FileId;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }
}
