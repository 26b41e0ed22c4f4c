/*
 * Holds one resource id, 0x7f100000, stored as the decimal 2131755008 in a public static int.
 */
package app.resources;

public abstract class ResourceIdsSingle  {
	public static int resourceId7f100000 = 2131755008;


}
