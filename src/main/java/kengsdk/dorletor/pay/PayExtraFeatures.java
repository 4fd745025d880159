/*
 * Optional channel features; the boxed Boolean lets an implementation return null.
 */
package kengsdk.dorletor.pay;

public interface PayExtraFeatures {
	Boolean openMoreGame();

	Boolean exit();

	Boolean login();
}
