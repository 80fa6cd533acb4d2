/*
 * Holds an exhibition id, booth id, chart name and file id, and AddDesignResp takes it as its
 * entity.
 */
package cn.sellario.zixun.vo;

/**
 * Capitalized field names match the server keys listed below.
 */
public class DesignBean {


    /**
     * ExhibitionId :
     * BoothId :
     * ChartName :
     * FileId :
     */

    private String ExhibitionId;
    private String BoothId;
    private String ChartName;
    private String FileId;

    /**
     * The constructor's parameters are lowercase, so it can assign the fields without this.
     */
    public DesignBean(String exhibitionId, String boothId, String chartName, String fileId) {
        ExhibitionId = exhibitionId;
        BoothId = boothId;
        ChartName = chartName;
        FileId = fileId;
    }

    public String getExhibitionId() {
        return ExhibitionId;
    }

    /**
     * Each setter's parameter has the same name as its field, so the assignment needs this. to
     * reach the field instead of the parameter.
     */
    public void setExhibitionId(String ExhibitionId) {
        this.ExhibitionId = ExhibitionId;
    }

    public String getBoothId() {
        return BoothId;
    }

    public void setBoothId(String BoothId) {
        this.BoothId = BoothId;
    }

    public String getChartName() {
        return ChartName;
    }

    public void setChartName(String ChartName) {
        this.ChartName = ChartName;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String FileId) {
        this.FileId = FileId;
    }
}
