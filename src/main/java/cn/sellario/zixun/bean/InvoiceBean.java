/*
 * Holds the details for invoicing a company (name, contact, invoice type, duty code, address,
 * account name, bank account, bank name and legal person) as plain strings with unchecked
 * accessors, on top of what ChooseBean supplies.
 */
package cn.sellario.zixun.bean;

/**
 * Extends ChooseBean, so an InvoiceBean can be handed to any code that takes a ChooseBean.
 */
public class InvoiceBean extends ChooseBean{
    private String CompanyName;
    private String LinkMan;
    /**
     * Kept as free-form text; no set of allowed invoice types is enforced here.
     */
    private String InvoiceType;
    private String DutyCode;
    private String Addr;
    private String AccountName;
    /**
     * A string keeps leading zeros and digit runs too long for a number; for example, a 20-digit
     * account exceeds the range of long.
     */
    private String BankAccount;
    private String BankName;
    private String LegalPerson;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String LinkMan) {
        this.LinkMan = LinkMan;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String InvoiceType) {
        this.InvoiceType = InvoiceType;
    }

    public String getDutyCode() {
        return DutyCode;
    }

    public void setDutyCode(String DutyCode) {
        this.DutyCode = DutyCode;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String BankAccount) {
        this.BankAccount = BankAccount;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getLegalPerson() {
        return LegalPerson;
    }

    public void setLegalPerson(String LegalPerson) {
        this.LegalPerson = LegalPerson;
    }
}
