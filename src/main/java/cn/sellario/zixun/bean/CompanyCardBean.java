/*
 * Holds a company card id, a card name and a phone number, and implements Parcelable.
 * writeToParcel writes the three strings in order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. Changing either order alone would swap the values.
 */
package cn.sellario.zixun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyCardBean implements Parcelable {

    private String CompanyCardId;
    private String CardName;
    private String Phone;

    /**
     * Leaves all three fields null until setters fill them.
     */
    public CompanyCardBean() {
    }

    protected CompanyCardBean(Parcel in) {
        CompanyCardId = in.readString();
        CardName = in.readString();
        Phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so fields that were never set round-trip as null.
        dest.writeString(CompanyCardId);
        dest.writeString(CardName);
        dest.writeString(Phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompanyCardBean> CREATOR = new Creator<CompanyCardBean>() {
        @Override
        public CompanyCardBean createFromParcel(Parcel in) {
            return new CompanyCardBean(in);
        }

        @Override
        public CompanyCardBean[] newArray(int size) {
            return new CompanyCardBean[size];
        }
    };

    public String getCompanyCardId() {
        return CompanyCardId;
    }

    public void setCompanyCardId(String companyCardId) {
        CompanyCardId = companyCardId;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        CardName = cardName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
