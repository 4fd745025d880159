/*
 * Looks up pay codes in the kengsdk.dorletor.pay.paycode bundle under the key "channel.id", so
 * ("X", 3) reads "X.3". A missing key gives null instead of throwing.
 */
package kengsdk.dorletor.pay;

import java.util.ResourceBundle;

public class PayCodeManager {

	private static final ResourceBundle mPayCodes = ResourceBundle.getBundle("kengsdk.dorletor.pay.paycode");

	public static String getStringPayCode(String payString, int id) {
		String key = payString + "." + id;
		return mPayCodes.containsKey(key) ? mPayCodes.getString(key) : null;
	}

	public static String getUnicomPayCode(int id) {
		return getStringPayCode("Unicom", id);
	}
}
