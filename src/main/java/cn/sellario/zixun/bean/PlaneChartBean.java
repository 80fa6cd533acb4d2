/*
 * Describes one plane chart: its id and number, ids linking it to an exhibition and an org, name,
 * area, status, chart type, width and height, file id, remark, operator, operate time and an
 * entity state. Accessors only store and return, so strings start null and numbers start at 0.
 */
package cn.sellario.zixun.bean;

public class PlaneChartBean {
    private String PlaneChartId;
    private String PlaneChartNo;
    private String ExhibitionId;
    private String OrgId;
    private String PlaneChartName;
    /**
     * Area is an int, so fractional values cannot be stored; 12.5 would have to be rounded before
     * setArea.
     */
    private int Area;
    /**
     * Status and EntityState default to 0 when unset, which reads the same as an explicit 0; this
     * class does not define what each value means.
     */
    private int Status;
    private String ChartType;
    /**
     * DWidth and DHeight are doubles, unlike Area, so fractional sizes are kept; nothing ties Area
     * to their product.
     */
    private double DWidth;
    private double DHeight;
    private String FileId;
    /**
     * Declared as Object, so it accepts any type; callers must cast it or call toString, and must
     * check a null Remark first.
     */
    private Object Remark;
    private String Operator;
    private String OperateTime;
    private int EntityState;

    public String getPlaneChartId() {
        return PlaneChartId;
    }

    public void setPlaneChartId(String PlaneChartId) {
        this.PlaneChartId = PlaneChartId;
    }

    public String getPlaneChartNo() {
        return PlaneChartNo;
    }

    public void setPlaneChartNo(String PlaneChartNo) {
        this.PlaneChartNo = PlaneChartNo;
    }

    public String getExhibitionId() {
        return ExhibitionId;
    }

    public void setExhibitionId(String ExhibitionId) {
        this.ExhibitionId = ExhibitionId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getPlaneChartName() {
        return PlaneChartName;
    }

    public void setPlaneChartName(String PlaneChartName) {
        this.PlaneChartName = PlaneChartName;
    }

    public int getArea() {
        return Area;
    }

    public void setArea(int Area) {
        this.Area = Area;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getChartType() {
        return ChartType;
    }

    public void setChartType(String ChartType) {
        this.ChartType = ChartType;
    }

    public double getDWidth() {
        return DWidth;
    }

    public void setDWidth(double DWidth) {
        this.DWidth = DWidth;
    }

    public double getDHeight() {
        return DHeight;
    }

    public void setDHeight(double DHeight) {
        this.DHeight = DHeight;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String FileId) {
        this.FileId = FileId;
    }

    public Object getRemark() {
        return Remark;
    }

    public void setRemark(Object Remark) {
        this.Remark = Remark;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String OperateTime) {
        this.OperateTime = OperateTime;
    }

    public int getEntityState() {
        return EntityState;
    }

    public void setEntityState(int EntityState) {
        this.EntityState = EntityState;
    }
}
