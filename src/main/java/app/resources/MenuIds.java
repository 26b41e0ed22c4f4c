/*
 * Holds two menu ids as integer literals in public static fields that any code can reassign.
 */
package app.resources;

public abstract class MenuIds {
    public static int menuId1 = 2131034114;

    public static int menuId2 = 2131034118;
}
