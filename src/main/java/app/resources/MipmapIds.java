/*
 * Holds four mipmap ids as integer literals in public static, non-final fields.
 */
package app.resources;

public abstract class MipmapIds {
    public static int mipmapId1 = 2130969713;

    public static int mipmapId2 = 2130969762;

    public static int mipmapId3 = 2130970080;

    public static int mipmapId4 = 2130970091;
}
