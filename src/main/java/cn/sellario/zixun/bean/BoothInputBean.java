/*
 * Gathers eleven string values for one booth entry: exhibition id, theme type, LinkName, Position,
 * company name, address, phone, email, tel, product scope and booth type. The constructor sets
 * them all together, and setters can change them one by one afterward. Nothing here checks their
 * format or whether they are empty.
 */
package cn.sellario.zixun.bean;

public class BoothInputBean {

    private String ExhibitionId;
    private String ThemeType;
    private String LinkName;
    private String Position;
    private String CompanyName;
    private String Addr;
    private String Phone;
    private String Email;
    /**
     * Tel is kept apart from Phone; each has its own getter and setter, and neither is derived
     * from the other.
     */
    private String Tel;
    private String ProductScope;
    private String BoothType;
    /**
     * This is the only constructor, so every instance needs all eleven values. Because every
     * parameter is a String, passing two of them in the wrong order still compiles but stores each
     * value in the wrong field; null is accepted for any of them.
     */
    public BoothInputBean(String exhibitionId, String themeType, String linkName, String position, String companyName, String addr, String phone, String email, String tel, String productScope, String boothType) {
        ExhibitionId = exhibitionId;
        ThemeType = themeType;
        LinkName = linkName;
        Position = position;
        CompanyName = companyName;
        Addr = addr;
        Phone = phone;
        Email = email;
        Tel = tel;
        ProductScope = productScope;
        BoothType = boothType;
    }

    public String getExhibitionId() {
        return ExhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        ExhibitionId = exhibitionId;
    }

    public String getThemeType() {
        return ThemeType;
    }

    public void setThemeType(String themeType) {
        ThemeType = themeType;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        LinkName = linkName;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getProductScope() {
        return ProductScope;
    }

    public void setProductScope(String productScope) {
        ProductScope = productScope;
    }

    public String getBoothType() {
        return BoothType;
    }

    public void setBoothType(String boothType) {
        BoothType = boothType;
    }
}
