package cn.sellario.zixun.bean;

/**
 * Plain holder whose capitalised field names match the keys of the data it is filled from, so
 * renaming a field changes which key it maps to.
 */
public class AboutBean {
    private String Content;
    private String Copyright;
    private String CompanyName;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCopyright() {
        return Copyright;
    }

    public void setCopyright(String copyright) {
        Copyright = copyright;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }
}
