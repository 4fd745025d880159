package com.yyh.sdk;

/** Stand-in for the YingYongHui billing SDK. */
public class PayParams {
	public int waresid;
	public String cporderid;

	public PayParams buildWaresid(int waresid) {
		this.waresid = waresid;
		return this;
	}

	public PayParams buildCporderid(String cporderid) {
		this.cporderid = cporderid;
		return this;
	}
}
