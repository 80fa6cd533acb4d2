/*
 * Holds a company's invoicing details as nine strings: company name, contact, invoice type, duty
 * code, address, account name, bank, bank account and legal person. The single constructor fills
 * every field in one call, in that fixed order, and each field also has a matching getter and
 * setter for later changes.
 */
package cn.sellario.zixun.vo;

public class InvoiceResp {
    /**
     * Field names start with a capital letter, so they differ from the constructor's parameters in
     * case alone, which lets the constructor assign them without a this prefix.
     */
    private String CompanyName;
    private String LinkMan;
    private String InvoiceType;
    private String DutyCode;
    private String Addr;
    private String AccountName;
    private String BankName;
    private String BankAccount;
    private String LegalPerson;

    /**
     * All nine parameters are Strings, so swapping two arguments still compiles; callers must keep
     * the order shown here.
     */
    public InvoiceResp(String companyName, String linkMan, String invoiceType, String dutyCode, String addr, String accountName, String bankName, String bankAccount, String legalPerson) {
        CompanyName = companyName;
        LinkMan = linkMan;
        InvoiceType = invoiceType;
        DutyCode = dutyCode;
        Addr = addr;
        AccountName = accountName;
        BankName = bankName;
        BankAccount = bankAccount;
        LegalPerson = legalPerson;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getDutyCode() {
        return DutyCode;
    }

    public void setDutyCode(String dutyCode) {
        DutyCode = dutyCode;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public String getLegalPerson() {
        return LegalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        LegalPerson = legalPerson;
    }
}
