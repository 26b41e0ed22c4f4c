/*
 * Holds one raw id as an integer literal in a public static, non-final field.
 */
package app.resources;

public abstract class RawIds {
    public static int rawId1 = 2131296257;
}
