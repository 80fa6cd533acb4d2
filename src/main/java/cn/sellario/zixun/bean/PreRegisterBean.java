/*
 * Holds pre-registration data for an exhibition: exhibition id, phone, country, company, contact
 * name, theme type, email, id card and three visit times. The only constructor takes all eleven
 * values, so an instance is fully populated at creation, and the setters adjust single fields
 * afterwards.
 */
package cn.sellario.zixun.bean;

public class PreRegisterBean {
	private String ExhibitionId;
	private String Phone;
	private String Country;
	private String CompanyName;
	private String LinkName;
	private String ThemeType;
	private String Email;
	private String IdCard;
	/**
	 * There are three separate visit time fields rather than a list, so a fourth time needs a new
	 * field, an accessor pair and a constructor parameter.
	 */
	private String VisitTime1;
	private String VisitTime2;
	private String VisitTime3;
	
	public String getIdCard() {
		return IdCard;
	}
	
	public void setIdCard(String IdCard) {
		this.IdCard = IdCard;
	}
	
	public String getVisitTime1() {
		return VisitTime1;
	}
	
	public void setVisitTime1(String VisitTime1) {
		this.VisitTime1 = VisitTime1;
	}
	
	public String getVisitTime2() {
		return VisitTime2;
	}
	
	public void setVisitTime2(String VisitTime2) {
		this.VisitTime2 = VisitTime2;
	}
	
	public String getVisitTime3() {
		return VisitTime3;
	}
	
	public void setVisitTime3(String VisitTime3) {
		this.VisitTime3 = VisitTime3;
	}
	
	public String getExhibitionId() {
		return ExhibitionId;
	}
	
	public void setExhibitionId(String ExhibitionId) {
		this.ExhibitionId = ExhibitionId;
	}
	
	public String getPhone() {
		return Phone;
	}
	
	public void setPhone(String Phone) {
		this.Phone = Phone;
	}
	
	public String getCountry() {
		return Country;
	}
	
	public void setCountry(String Country) {
		this.Country = Country;
	}
	
	public String getCompanyName() {
		return CompanyName;
	}
	
	public void setCompanyName(String CompanyName) {
		this.CompanyName = CompanyName;
	}
	
	public String getLinkName() {
		return LinkName;
	}
	
	public void setLinkName(String LinkName) {
		this.LinkName = LinkName;
	}
	
	public String getThemeType() {
		return ThemeType;
	}
	
	public void setThemeType(String ThemeType) {
		this.ThemeType = ThemeType;
	}
	
	public String getEmail() {
		return Email;
	}
	
	public void setEmail(String Email) {
		this.Email = Email;
	}
	
	/**
	 * All eleven parameters are Strings in a fixed order, so swapping two of them, such as phone
	 * and email, still compiles and silently stores the values in the wrong fields. There is no
	 * no-arg constructor, so new PreRegisterBean() does not compile.
	 */
	public PreRegisterBean(String exhibitionId, String phone, String country, String companyName, String linkName, String themeType, String email, String idCard, String visitTime1, String visitTime2, String visitTime3) {
		ExhibitionId = exhibitionId;
		Phone = phone;
		Country = country;
		CompanyName = companyName;
		LinkName = linkName;
		ThemeType = themeType;
		Email = email;
		IdCard = idCard;
		VisitTime1 = visitTime1;
		VisitTime2 = visitTime2;
		VisitTime3 = visitTime3;
	}
	
	
}
