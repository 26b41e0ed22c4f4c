/*
 * Callback receiving an integer result code together with a purchase data string.
 */
package app.installer;

public interface ResultCallback {
	void onResult(int resultCode, String purchaseData);
}
