/*
 * Holds one booth record: booth id, number and name, an address, begin and end dates, a sale time
 * and a status. All eight fields are Strings with plain accessors, so dates and status arrive as
 * text and any parsing or comparison happens in the caller.
 */
package cn.sellario.zixun.bean;

public class RecordBean {

    private String BoothId;
    private String BoothNo;
    private String BoothName;
    private String Addr;
    /**
     * BeginDate and EndDate are unparsed text; their order is not checked, so an end before the
     * begin is stored as given.
     */
    private String BeginDate;
    private String EndDate;
    private String SaleTime;
    /**
     * Status is text here, unlike the int status in RegisterActivityBean.
     */
    private String Status;

    public String getBoothId() {
        return BoothId;
    }

    public void setBoothId(String boothId) {
        BoothId = boothId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getBoothName() {
        return BoothName;
    }

    public void setBoothName(String boothName) {
        BoothName = boothName;
    }

    public String getBoothNo() {
        return BoothNo;
    }

    public void setBoothNo(String boothNo) {
        BoothNo = boothNo;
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

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getSaleTime() {
        return SaleTime;
    }

    public void setSaleTime(String saleTime) {
        SaleTime = saleTime;
    }
}
