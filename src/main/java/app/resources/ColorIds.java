/*
 * Copies eleven color resource ids into public static int fields when the class is first
 * initialized; because they are not final, each read is a field load rather than an inlined
 * constant, and any code can overwrite them. Being abstract, the class cannot be instantiated and
 * has only static members.
 */
package app.resources;

import com.daldefen.videochat.R;

// Named resource ids, from the generated R.
public abstract class ColorIds {
    public static int default_background = R.color.default_background;
    public static int favorite_background = R.color.favorite_background;
    public static int highlightedTextColor = R.color.highlightedTextColor;
    public static int iconTint = R.color.iconTint;
    public static int idleColor = R.color.idleColor;
    public static int post_text_fm = R.color.post_text_fm;
    public static int post_text_ml = R.color.post_text_ml;
    public static int recordingColor = R.color.recordingColor;
    public static int tabSelected = R.color.tabSelected;
    public static int tabUnselected = R.color.tabUnselected;
    public static int textColor = R.color.textColor;

    // Named ids, from the generated R.
}
