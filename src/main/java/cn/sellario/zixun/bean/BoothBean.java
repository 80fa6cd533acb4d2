/*
 * Stores three string identifiers, a booth id, a file id and a file code, with getters and
 * setters; every field stays null until it is set.
 */
package cn.sellario.zixun.bean;

public class BoothBean {
    private String BoothId;
    private String FileId;
    private String FileCode;

    public String getBoothId() {
        return BoothId;
    }

    public void setBoothId(String boothId) {
        BoothId = boothId;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getFileCode() {
        return FileCode;
    }

    public void setFileCode(String fileCode) {
        FileCode = fileCode;
    }
}
