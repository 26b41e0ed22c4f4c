package app.resources;

/**
 * The numbers in the field names do not follow value order. For example, stringId14 and stringId15
 * are 662 apart.
 */
public abstract class StringIds {
    /**
     * These are plain static ints, not constants. Code that compares them in switch statements
     * must use if chains instead.
     */
    public static int stringId1 = 2131099711;

    public static int stringId2 = 2131099733;

    public static int stringId3 = 2131099734;

    public static int stringId4 = 2131099735;

    public static int stringId5 = 2131099736;

    public static int stringId6 = 2131099752;

    public static int stringId7 = 2131099754;

    public static int stringId8 = 2131099800;

    public static int stringId9 = 2131099807;

    public static int stringId10 = 2131099808;

    public static int stringId11 = 2131099837;

    public static int stringId12 = 2131099838;

    public static int stringId13 = 2131099841;

    public static int stringId14 = 2131099842;

    /**
     * Values from here on lie in a higher range than stringId1 to stringId14. Do not assume IDs
     * are contiguous.
     */
    public static int stringId15 = 2131100504;

    public static int stringId16 = 2131100506;

    public static int stringId17 = 2131100508;

    public static int stringId18 = 2131100519;

    public static int stringId19 = 2131100522;

    public static int stringId20 = 2131100540;

    public static int stringId21 = 2131100545;

    public static int stringId22 = 2131100558;

    public static int stringId23 = 2131100563;

    public static int stringId24 = 2131100570;
}
