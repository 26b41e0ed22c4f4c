/*
 * Holds seven resource ids as public static ints, listed out of numeric order, and each decimal
 * value matches the hex in its name; for example, 0x7f120004 is 2131886084.
 */
package app.resources;

public abstract class ResourceIdsSeven  {
	public static int resourceId7f120004 = 2131886084;
	public static int resourceId7f120003 = 2131886083;
	public static int resourceId7f120002 = 2131886082;
	public static int resourceId7f120008 = 2131886088;
	public static int resourceId7f120007 = 2131886087;
	public static int resourceId7f120006 = 2131886086;
	public static int resourceId7f120005 = 2131886085;


}
