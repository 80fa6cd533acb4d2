/*
 * Groups handbook entries under one handbook category: the outer object carries the category code
 * and display name, and lst holds one LstBean per handbook with its file reference and remark. All
 * values are plain strings behind accessors that only store and return, so any of them stays null
 * until set.
 */
package cn.sellario.zixun.bean;

import java.util.List;

public class HandBookBean {
    private String HandbookType;
    private String HandbookTypeName;
    /**
     * Null until setLst is called; getLst returns the stored list itself, so changes made through
     * it affect this object.
     */
    private List<LstBean> lst;

    public String getHandbookType() {
        return HandbookType;
    }

    public void setHandbookType(String HandbookType) {
        this.HandbookType = HandbookType;
    }

    public String getHandbookTypeName() {
        return HandbookTypeName;
    }

    public void setHandbookTypeName(String HandbookTypeName) {
        this.HandbookTypeName = HandbookTypeName;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * Static nested class, so entries can be built without an outer HandBookBean; refer to it as
     * HandBookBean.LstBean where MagazineBean.LstBean, which has the same simple name, is also in
     * scope.
     */
    public static class LstBean {
        private String HandbookName;
        private String FileName;
        private String FileId;
        private String Remark;
        private String HandbookId;

        public String getHandbookName() {
            return HandbookName;
        }

        public void setHandbookName(String HandbookName) {
            this.HandbookName = HandbookName;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getFileId() {
            return FileId;
        }

        public void setFileId(String FileId) {
            this.FileId = FileId;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getHandbookId() {
            return HandbookId;
        }

        public void setHandbookId(String HandbookId) {
            this.HandbookId = HandbookId;
        }
    }
}
