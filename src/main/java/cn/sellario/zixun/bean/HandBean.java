/*
 * Groups handbook entries under one type: a type code, a type name and a list of LstBean entries,
 * each holding a handbook name, file name, file id and remark. All of it is plain storage through
 * getters and setters.
 */
package cn.sellario.zixun.bean;

import java.util.List;

public class HandBean {
    private String HandbookType;
    private String HandbookTypeName;
    /**
     * Null until setLst is called; getLst returns this same list rather than a copy, so edits
     * through it change this bean.
     */
    private List<LstBean> lst;

    public String getHandbookType() {
        return HandbookType;
    }

    public void setHandbookType(String handbookType) {
        HandbookType = handbookType;
    }

    public String getHandbookTypeName() {
        return HandbookTypeName;
    }

    public void setHandbookTypeName(String handbookTypeName) {
        HandbookTypeName = handbookTypeName;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * Declared static, so entries can be created without a HandBean instance. Its setter
     * parameters share the field names, which is why each assignment goes through this.
     */
    public static class LstBean {
        private String HandbookName;
        private String FileName;
        private String FileId;
        private String Remark;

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
    }
}
