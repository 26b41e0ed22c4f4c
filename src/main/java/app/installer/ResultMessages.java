/*
 * Maps code 101 to a fixed text and any other code to "Error " plus the number, so 7 gives "Error
 * 7".
 */
package app.installer;

/** The texts AppInstaller shows for its result codes (101: no browser app to open a link). */
final class ResultMessages {
	String getMessage(int code) {
		if (code == 101) {
			return "No browser app was found.";
		}
		return "Error " + code;
	}
}
