/*
 * Holds one user's profile: ids and names for the user and company, user and theme types, contact
 * details, password, birthday, file id, region, and three int flags for booth, payment and message
 * status. It implements Parcelable so the whole profile, password included, is written into a
 * Parcel and rebuilt from it; the Parcel constructor and writeToParcel must keep the same field
 * order. A public no-argument constructor also lets an instance start empty and be filled through
 * setters.
 */
package cn.sellario.zixun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean implements Parcelable {

    private String UserId;
    private String UserCode;
    private String UserName;
    private String CompanyId;
    private String CompanyName;
    private String UserType;
    private String ThemeType;
    private String Phone;
    private String Password;
    private String Birthday;
    private String FileId;
    private String Email;
    private String Province;
    private String City;
    /**
     * IsBooth, IsPay and MessageStatus are primitive ints, so they default to 0 and are parceled
     * with writeInt after all the Strings.
     */
    private int IsBooth;
    private int IsPay;
    private int MessageStatus;

    /**
     * Leaves every String null and every int 0 until setters fill them.
     */
    public UserBean() {
    }

    /**
     * Reads fourteen Strings then three ints in exactly the order writeToParcel writes them;
     * Parcel values carry no names, so moving or adding a field in only one of the two methods
     * shifts every later value into the wrong field.
     */
    protected UserBean(Parcel in) {
        this.UserId = in.readString();
        this.UserCode = in.readString();
        this.UserName = in.readString();
        this.CompanyId = in.readString();
        this.CompanyName = in.readString();
        this.UserType = in.readString();
        this.ThemeType = in.readString();
        this.Phone = in.readString();
        this.Password = in.readString();
        this.Birthday = in.readString();
        this.FileId = in.readString();
        this.Email = in.readString();
        this.Province = in.readString();
        this.City = in.readString();
        this.IsBooth = in.readInt();
        this.IsPay = in.readInt();
        this.MessageStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UserId);
        dest.writeString(this.UserCode);
        dest.writeString(this.UserName);
        dest.writeString(this.CompanyId);
        dest.writeString(this.CompanyName);
        dest.writeString(this.UserType);
        dest.writeString(this.ThemeType);
        dest.writeString(this.Phone);
        dest.writeString(this.Password);
        dest.writeString(this.Birthday);
        dest.writeString(this.FileId);
        dest.writeString(this.Email);
        dest.writeString(this.Province);
        dest.writeString(this.City);
        dest.writeInt(this.IsBooth);
        dest.writeInt(this.IsPay);
        dest.writeInt(this.MessageStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getBirthDay and setBirthDay use the same Birthday field as getBirthday and setBirthday
     * below, so a change through either pair is seen by the other.
     */
    public String getBirthDay() {
        return Birthday;
    }

    public void setBirthDay(String birthDay) {
        Birthday = birthDay;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String fileId) {
        FileId = fileId;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public String getThemeType() {
        return ThemeType;
    }

    public void setThemeType(String themeType) {
        ThemeType = themeType;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    /**
     * Same field as getBirthDay; the two spellings are interchangeable.
     */
    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public int getIsBooth() {
        return IsBooth;
    }

    public void setIsBooth(int isBooth) {
        IsBooth = isBooth;
    }

    public int getIsPay() {
        return IsPay;
    }

    public void setIsPay(int isPay) {
        IsPay = isPay;
    }

    public int getMessageStatus() {
        return MessageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        MessageStatus = messageStatus;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray returns an array of
     * the given size with every slot null.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
