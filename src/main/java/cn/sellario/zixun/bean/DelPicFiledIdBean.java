/*
 * Pairs a file id with a deletion flag; both are set by the constructor and can be changed later.
 * Its fields are lowercase, unlike the other beans.
 */
package cn.sellario.zixun.bean;

public class DelPicFiledIdBean {
    private String fileId;
    private boolean isDel;

    public DelPicFiledIdBean(String fileId, boolean isDel) {
        this.fileId = fileId;
        this.isDel = isDel;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }
}
