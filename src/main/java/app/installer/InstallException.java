/*
 * Checked exception carrying only an integer error code, read back with getErrorCode.
 */
package app.installer;

public class InstallException extends Exception {
	private int errorCode;

	public InstallException(int code) {
		super();
		errorCode = code;
	}

	public int getErrorCode(){
		return this.errorCode;
	}
}
