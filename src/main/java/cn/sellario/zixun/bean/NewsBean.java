/*
 * Represents a news item (ids, title, thumbnail, author, time, view and like counts, status) that
 * can also carry nested lists of banners, classes and further NewsBean items. It implements
 * Parcelable so it can be passed between Android components: writeToParcel flattens fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package cn.sellario.zixun.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsBean implements Parcelable {
    private String NewsDataId;
    private String Title;
    private String Thumb;
    private String Newsman;
    private String NewsTime;
    private String NewsId;
    private String NewsName;
    private int ViewNum;
    private int LikedNum;
    private int Status;
    private List<BannerBean> bannerBeans;
    private List<ClassBean> classBeans;
    /**
     * Self-referencing list, so a NewsBean can hold child news items; parcelling recurses through
     * NewsBean.CREATOR for each child.
     */
    private List<NewsBean> newsBeans;

    /**
     * Public no-arg constructor for building instances through setters; the Parcel constructor is
     * protected and is reached from outside through CREATOR.
     */
    public NewsBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: seven strings, three ints, then the two
     * typed lists. Reading any field out of place shifts every later value.
     */
    protected NewsBean(Parcel in) {
        NewsDataId = in.readString();
        Title = in.readString();
        Thumb = in.readString();
        Newsman = in.readString();
        NewsTime = in.readString();
        NewsId = in.readString();
        NewsName = in.readString();
        ViewNum = in.readInt();
        LikedNum = in.readInt();
        Status = in.readInt();
        // createTypedArrayList returns null when the list was written as null, so classBeans and
        // newsBeans may be null after unparcelling.
        classBeans = in.createTypedArrayList(ClassBean.CREATOR);
        newsBeans = in.createTypedArrayList(NewsBean.CREATOR);
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel; newArray
     * supplies typed arrays of the requested size.
     */
    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel in) {
            return new NewsBean(in);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };

    public List<NewsBean> getNewsBeans() {
        return newsBeans;
    }

    public void setNewsBeans(List<NewsBean> newsBeans) {
        this.newsBeans = newsBeans;
    }

    public String getNewsDataId() {
        return NewsDataId;
    }

    public void setNewsDataId(String NewsDataId) {
        this.NewsDataId = NewsDataId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getThumb() {
        return Thumb;
    }

    public void setThumb(String Thumb) {
        this.Thumb = Thumb;
    }

    public String getNewsman() {
        return Newsman;
    }

    public void setNewsman(String Newsman) {
        this.Newsman = Newsman;
    }

    public String getNewsTime() {
        return NewsTime;
    }

    public void setNewsTime(String NewsTime) {
        this.NewsTime = NewsTime;
    }

    public int getViewNum() {
        return ViewNum;
    }

    public void setViewNum(int ViewNum) {
        this.ViewNum = ViewNum;
    }

    public int getLikedNum() {
        return LikedNum;
    }

    public void setLikedNum(int LikedNum) {
        this.LikedNum = LikedNum;
    }

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String NewsId) {
        this.NewsId = NewsId;
    }

    public String getNewsName() {
        return NewsName;
    }

    public void setNewsName(String NewsName) {
        this.NewsName = NewsName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public List<ClassBean> getClassBeans() {
        return classBeans;
    }

    public void setClassBeans(List<ClassBean> classBeans) {
        this.classBeans = classBeans;
    }

    @Override
    public int describeContents() {
        // Returning 0 signals that the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(NewsDataId);
        dest.writeString(Title);
        dest.writeString(Thumb);
        dest.writeString(Newsman);
        dest.writeString(NewsTime);
        dest.writeString(NewsId);
        dest.writeString(NewsName);
        dest.writeInt(ViewNum);
        dest.writeInt(LikedNum);
        dest.writeInt(Status);
        // writeTypedList requires Parcelable elements, so ClassBean must implement Parcelable; a
        // null list is written as a marker and read back as null.
        dest.writeTypedList(classBeans);
        dest.writeTypedList(newsBeans);
    }
}
