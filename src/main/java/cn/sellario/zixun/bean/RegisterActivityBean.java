/*
 * Holds one activity registration: the activity's number, name, address and start date, the
 * registrant's name and phone, a file id, an int status and an operation time. Values are stored
 * and returned unchanged through plain accessors.
 */
package cn.sellario.zixun.bean;

public class RegisterActivityBean {

    private String ActivityNo;
    private String ActivityName;
    private String Addr;
    private String BeginDate;
    private String RegistName;
    private String Phone;
    private String FileId;
    /**
     * Status is a primitive int, so an unset instance reports 0; callers cannot tell an unset
     * status from a real 0.
     */
    private int Status;
    /**
     * OperateTime stays text, with no parsing or format check.
     */
    private String OperateTime;

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getActivityNo() {
        return ActivityNo;
    }

    public void setActivityNo(String activityNo) {
        ActivityNo = activityNo;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getRegistName() {
        return RegistName;
    }

    public void setRegistName(String registName) {
        RegistName = registName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }
}
