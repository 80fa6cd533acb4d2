/*
 * Stores a single file id string, which is null until setFileId is called.
 */
package cn.sellario.zixun.bean;

public class FileIdBean {
    private String FileId;

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }
}
