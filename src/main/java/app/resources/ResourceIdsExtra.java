/*
 * Holds one resource id, 0x7f110004, written in decimal as a public static int.
 */
package app.resources;

public abstract class ResourceIdsExtra  {
	public static int resourceId7f110004 = 2131820548;


}
