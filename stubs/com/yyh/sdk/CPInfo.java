package com.yyh.sdk;

/** Stand-in for the YingYongHui billing SDK. */
public class CPInfo {
	public boolean needAccount;
	public String appid;
	public String privateKey;
	public String publicKey;
	public int orientation;
}
