/*
 * Holds one theme offered for registration (subject number and name, exhibition id, file id, begin
 * date, a registered flag and a message) and implements Parcelable so an instance can be written
 * into a Parcel and rebuilt from one. writeToParcel and the Parcel constructor must write and read
 * the same fields in the same order, and CREATOR is the static entry Android uses to rebuild
 * instances.
 */
package cn.sellario.zixun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterThemeBean implements Parcelable {

    private String SubjectNo;
    private String ExhibitionId;
    private String SubjectName;
    private String FileId;
    private String BeginDate;
    private int IsRegist;//0 未登记 1 已登记
    private String Msg;

    /**
     * Reads in exactly the order writeToParcel writes: four Strings, BeginDate, the int IsRegist,
     * then Msg. Parcel values carry no names, so adding a field in only one of the two methods
     * shifts every later value into the wrong field. This is the only constructor, so code outside
     * the package gets instances through CREATOR.
     */
    protected RegisterThemeBean(Parcel in) {
        this.SubjectNo = in.readString();
        this.ExhibitionId = in.readString();
        this.SubjectName = in.readString();
        this.FileId = in.readString();
        this.BeginDate = in.readString();
        this.IsRegist = in.readInt();
        this.Msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SubjectNo);
        dest.writeString(this.ExhibitionId);
        dest.writeString(this.SubjectName);
        dest.writeString(this.FileId);
        dest.writeString(this.BeginDate);
        dest.writeInt(this.IsRegist);
        dest.writeString(this.Msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSubjectNo() {
        return SubjectNo;
    }

    public void setSubjectNo(String subjectNo) {
        this.SubjectNo = subjectNo;
    }

    public String getExhibitionId() {
        return ExhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.ExhibitionId = exhibitionId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public int getIsRegist() {
        return IsRegist;
    }

    public void setIsRegist(int isRegist) {
        IsRegist = isRegist;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Parcelable requires this public static CREATOR; newArray returns an array of the given size
     * whose slots are all null.
     */
    public static final Parcelable.Creator<RegisterThemeBean> CREATOR = new Parcelable.Creator<RegisterThemeBean>() {
        @Override
        public RegisterThemeBean createFromParcel(Parcel in) {
            return new RegisterThemeBean(in);
        }

        @Override
        public RegisterThemeBean[] newArray(int size) {
            return new RegisterThemeBean[size];
        }
    };
}
