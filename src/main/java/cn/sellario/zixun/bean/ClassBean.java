/*
 * Holds a news class entry (news id, title, keywords, description and sort) and implements
 * Parcelable so it can be passed in Bundles. writeToParcel and the Parcel constructor use the same
 * order, four strings and then an int, and CREATOR rebuilds instances through that constructor.
 * Both methods must be changed together.
 */
package cn.sellario.zixun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassBean implements Parcelable{
    private String NewsId;
    private String Title;
    private String Keywords;
    private String Description;
    private int Sort;

    /**
     * Ignores its argument and leaves every string null and Sort at 0; values arrive only through
     * setters afterward.
     */
    public ClassBean(int unused) {
    }

    /**
     * Reads in the order writeToParcel writes; any mismatch would put values in the wrong fields
     * or read a string where an int was written.
     */
    protected ClassBean(Parcel in) {
        NewsId = in.readString();
        Title = in.readString();
        Keywords = in.readString();
        Description = in.readString();
        Sort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(NewsId);
        dest.writeString(Title);
        dest.writeString(Keywords);
        dest.writeString(Description);
        dest.writeInt(Sort);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassBean> CREATOR = new Creator<ClassBean>() {
        @Override
        public ClassBean createFromParcel(Parcel in) {
            return new ClassBean(in);
        }

        @Override
        public ClassBean[] newArray(int size) {
            return new ClassBean[size];
        }
    };

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }
}
