/*
 * Groups exhibition PDF items under one type: the outer object holds the type code and its display
 * name, and lst holds one LstBean per PDF with its names, URLs, page count and remark. Accessors
 * only store and return, so every field stays at its default (null, or 0 for PageSize) until set.
 */
package cn.sellario.zixun.bean;

import java.util.List;

public class MagazineBean {
    private String ExhibitionPDFType;
    private String ExhibitionPDFTypeName;

    /**
     * Null until setLst is called; getLst hands out the stored reference itself.
     */
    private List<LstBean> lst;

    public String getExhibitionPDFType() {
        return ExhibitionPDFType;
    }

    public void setExhibitionPDFType(String ExhibitionPDFType) {
        this.ExhibitionPDFType = ExhibitionPDFType;
    }

    public String getExhibitionPDFTypeName() {
        return ExhibitionPDFTypeName;
    }

    public void setExhibitionPDFTypeName(String ExhibitionPDFTypeName) {
        this.ExhibitionPDFTypeName = ExhibitionPDFTypeName;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * Distinct from HandBookBean.LstBean despite the same simple name; qualify it as
     * MagazineBean.LstBean where both are in scope.
     */
    public static class LstBean {
        private String ExhibitionPDFId;
        private String ExhibitionPDFName;
        private String FileName;
        /**
         * DownloadUrl, ImageUrl and ThumUrl are stored exactly as given, and no URL format is
         * checked here.
         */
        private String DownloadUrl;
        private String ImageUrl;
        private String ThumUrl;
        /**
         * The only numeric field in the item; it reads 0 when never set, which cannot be told
         * apart from a real zero.
         */
        private int PageSize;
        private String Remark;

        public String getExhibitionPDFId() {
            return ExhibitionPDFId;
        }

        public void setExhibitionPDFId(String ExhibitionPDFId) {
            this.ExhibitionPDFId = ExhibitionPDFId;
        }

        public String getExhibitionPDFName() {
            return ExhibitionPDFName;
        }

        public void setExhibitionPDFName(String ExhibitionPDFName) {
            this.ExhibitionPDFName = ExhibitionPDFName;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getDownloadUrl() {
            return DownloadUrl;
        }

        public void setDownloadUrl(String DownloadUrl) {
            this.DownloadUrl = DownloadUrl;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getThumUrl() {
            return ThumUrl;
        }

        public void setThumUrl(String ThumUrl) {
            this.ThumUrl = ThumUrl;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
