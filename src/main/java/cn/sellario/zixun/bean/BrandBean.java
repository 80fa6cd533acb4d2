/*
 * Holds a brand summary (ids, names, industry, investment amount, area, store count, file id and
 * status) and implements Parcelable so it can be passed in Android Bundles and Intents.
 * writeToParcel writes the ten fields in a fixed order, the Parcel constructor reads them back in
 * that same order, and CREATOR calls that constructor. A field that is added or moved must be
 * changed in both methods together, or values land in the wrong fields or a string is read where
 * an int was written.
 */
package cn.sellario.zixun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandBean implements Parcelable {

    private String BrandId;
    private String BrandNo;
    private String CompanyName;
    private String BrandName;
    private String IndustryName;
    private String InvestAmount;
    private String Area;
    /**
     * StoreNum and Status are ints and default to 0 when never set; the other fields are strings
     * and may be null.
     */
    private int StoreNum;
    private String FileId;
    private int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getBrandId() {
        return BrandId;
    }

    public void setBrandId(String brandId) {
        BrandId = brandId;
    }

    public String getBrandNo() {
        return BrandNo;
    }

    public void setBrandNo(String brandNo) {
        BrandNo = brandNo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String industryName) {
        IndustryName = industryName;
    }

    public String getInvestAmount() {
        return InvestAmount;
    }

    public void setInvestAmount(String investAmount) {
        InvestAmount = investAmount;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public int getStoreNum() {
        return StoreNum;
    }

    public void setStoreNum(int storeNum) {
        StoreNum = storeNum;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: seven strings, an int, a
     * string, then an int. It is the only constructor, so code outside this package and its
     * subclasses gets instances through CREATOR.
     */
    protected BrandBean(Parcel in) {
        BrandId = in.readString();
        BrandNo = in.readString();
        CompanyName = in.readString();
        BrandName = in.readString();
        IndustryName = in.readString();
        InvestAmount = in.readString();
        Area = in.readString();
        StoreNum = in.readInt();
        FileId = in.readString();
        Status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, because Parcel.writeString and readString both
        // carry null.
        dest.writeString(BrandId);
        dest.writeString(BrandNo);
        dest.writeString(CompanyName);
        dest.writeString(BrandName);
        dest.writeString(IndustryName);
        dest.writeString(InvestAmount);
        dest.writeString(Area);
        dest.writeInt(StoreNum);
        dest.writeString(FileId);
        dest.writeInt(Status);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<BrandBean> CREATOR = new Creator<BrandBean>() {
        @Override
        public BrandBean createFromParcel(Parcel in) {
            return new BrandBean(in);
        }

        @Override
        public BrandBean[] newArray(int size) {
            return new BrandBean[size];
        }
    };
}
