/*
 * Gets a purchase's outcome with the item id; each Pay is given one at construction.
 */
package kengsdk.dorletor.pay;

public interface OnPayListener {
	void onPostPay(boolean isSuccess, int id);
}
