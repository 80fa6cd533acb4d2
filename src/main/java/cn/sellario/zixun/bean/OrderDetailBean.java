/*
 * Holds a registration number, a file id and a message as strings; the accessors only store and
 * return, so unset values read as null.
 */
package cn.sellario.zixun.bean;

public class OrderDetailBean {
    private String RegistNo;
    private String FileId;
    private String Msg;

    public String getRegistNo() {
        return RegistNo;
    }

    public void setRegistNo(String RegistNo) {
        this.RegistNo = RegistNo;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String FileId) {
        this.FileId = FileId;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
