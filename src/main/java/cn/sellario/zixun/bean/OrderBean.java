/*
 * Carries one order's payment record as strings: ids, account type, amount, status, contact name,
 * registration time, subject, address, a date range and a file id. It is Parcelable: writeToParcel
 * emits the twelve strings in declaration order, and the protected Parcel constructor, called by
 * CREATOR, reads them back in the same order.
 */
package cn.sellario.zixun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderBean implements Parcelable {
	
	private String OrderPayId;
	private String OrderPayNo;
	private String AccountType;
	/**
	 * Amount is text, so no rounding happens here; "12.50" keeps both decimals, whereas a double
	 * would print it as 12.5.
	 */
	private String Amount;
	private String Status;
	private String LinkName;
	private String RegistTime;
	private String SubjectName;
	private String Addr;
	/**
	 * BeginDate and EndDate are kept as given, and nothing checks that BeginDate precedes EndDate.
	 */
	private String BeginDate;
	private String EndDate;
	private String FileId;
	
	/**
	 * The only constructor, and protected, so code outside this package and its subclasses cannot
	 * write new OrderBean(...) and obtains instances through CREATOR.
	 */
	protected OrderBean(Parcel in) {
		OrderPayId = in.readString();
		OrderPayNo = in.readString();
		AccountType = in.readString();
		Amount = in.readString();
		Status = in.readString();
		LinkName = in.readString();
		RegistTime = in.readString();
		SubjectName = in.readString();
		Addr = in.readString();
		BeginDate = in.readString();
		EndDate = in.readString();
		FileId = in.readString();
	}
	
	/**
	 * Android finds this static CREATOR field by name to rebuild OrderBean from a Parcel; newArray
	 * supplies typed arrays of the requested size.
	 */
	public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
		@Override
		public OrderBean createFromParcel(Parcel in) {
			return new OrderBean(in);
		}
		
		@Override
		public OrderBean[] newArray(int size) {
			return new OrderBean[size];
		}
	};
	
	public String getOrderPayId() {
		return OrderPayId;
	}
	
	public void setOrderPayId(String OrderPayId) {
		this.OrderPayId = OrderPayId;
	}
	
	public String getOrderPayNo() {
		return OrderPayNo;
	}
	
	public void setOrderPayNo(String OrderPayNo) {
		this.OrderPayNo = OrderPayNo;
	}
	
	public String getAccountType() {
		return AccountType;
	}
	
	public void setAccountType(String AccountType) {
		this.AccountType = AccountType;
	}
	
	public String getAmount() {
		return Amount;
	}
	
	public void setAmount(String Amount) {
		this.Amount = Amount;
	}
	
	public String getStatus() {
		return Status;
	}
	
	public void setStatus(String Status) {
		this.Status = Status;
	}
	
	public String getLinkName() {
		return LinkName;
	}
	
	public void setLinkName(String LinkName) {
		this.LinkName = LinkName;
	}
	
	public String getRegistTime() {
		return RegistTime;
	}
	
	public void setRegistTime(String RegistTime) {
		this.RegistTime = RegistTime;
	}
	
	public String getSubjectName() {
		return SubjectName;
	}
	
	public void setSubjectName(String SubjectName) {
		this.SubjectName = SubjectName;
	}
	
	public String getAddr() {
		return Addr;
	}
	
	public void setAddr(String Addr) {
		this.Addr = Addr;
	}
	
	public String getBeginDate() {
		return BeginDate;
	}
	
	public void setBeginDate(String BeginDate) {
		this.BeginDate = BeginDate;
	}
	
	public String getEndDate() {
		return EndDate;
	}
	
	public void setEndDate(String EndDate) {
		this.EndDate = EndDate;
	}
	
	public String getFileId() {
		return FileId;
	}
	
	public void setFileId(String FileId) {
		this.FileId = FileId;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in the Parcel constructor field for field;
		// inserting a field on one side only shifts every later value.
		dest.writeString(OrderPayId);
		dest.writeString(OrderPayNo);
		dest.writeString(AccountType);
		dest.writeString(Amount);
		dest.writeString(Status);
		dest.writeString(LinkName);
		dest.writeString(RegistTime);
		dest.writeString(SubjectName);
		dest.writeString(Addr);
		dest.writeString(BeginDate);
		dest.writeString(EndDate);
		dest.writeString(FileId);
	}
}
