/*
 * Holds one design chart record (exhibition id, booth id, chart id, chart name and file id) and
 * implements Parcelable. The five strings are written and read in the same order, and CREATOR
 * builds instances through the Parcel constructor, so the two sides must be kept in step.
 */
package cn.sellario.zixun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DesignPictureBean implements Parcelable{
    private String ExhibitionId;
    private String BoothId;
    private String DesignChartId;
    private String ChartName;
    private String FileId;

    /**
     * This is the only constructor, so code outside this package and its subclasses gets instances
     * only through CREATOR; the fields can then be changed through setters.
     */
    protected DesignPictureBean(Parcel in) {
        ExhibitionId = in.readString();
        BoothId = in.readString();
        DesignChartId = in.readString();
        ChartName = in.readString();
        FileId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields survive the round trip, because Parcel.writeString and readString both carry
        // null.
        dest.writeString(ExhibitionId);
        dest.writeString(BoothId);
        dest.writeString(DesignChartId);
        dest.writeString(ChartName);
        dest.writeString(FileId);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contains no file descriptors.
        return 0;
    }

    public static final Creator<DesignPictureBean> CREATOR = new Creator<DesignPictureBean>() {
        @Override
        public DesignPictureBean createFromParcel(Parcel in) {
            return new DesignPictureBean(in);
        }

        @Override
        public DesignPictureBean[] newArray(int size) {
            return new DesignPictureBean[size];
        }
    };

    public String getExhibitionId() {
        return ExhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        ExhibitionId = exhibitionId;
    }

    public String getBoothId() {
        return BoothId;
    }

    public void setBoothId(String boothId) {
        BoothId = boothId;
    }

    public String getDesignChartId() {
        return DesignChartId;
    }

    public void setDesignChartId(String designChartId) {
        DesignChartId = designChartId;
    }

    public String getChartName() {
        return ChartName;
    }

    public void setChartName(String chartName) {
        ChartName = chartName;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }
}
