/*
 * Copies fourteen string resource ids into public static int fields on class initialization, in
 * sets a caller picks from by state: locked or unlocked labels, checked or unchecked hints, and
 * checked, unchecked or locked status texts.
 */
package app.resources;

import com.daldefen.videochat.R;

// Named resource ids, from the generated R.
public abstract class StringResources {
    /**
     * countFormat takes the id of sign_up_age_format, not of a string with its own name.
     */
    public static int countFormat = R.string.sign_up_age_format;
    public static int defaultText = R.string.defaultText;
    public static int firstCheckLabelLocked = R.string.firstCheckLabelLocked;
    public static int firstCheckLabelUnlocked = R.string.firstCheckLabelUnlocked;
    public static int following = R.string.following;
    public static int like = R.string.like;
    public static int linkLabel = R.string.link_label;
    public static int secondCheckLabelLocked = R.string.secondCheckLabelLocked;
    public static int secondCheckLabelUnlocked = R.string.secondCheckLabelUnlocked;
    public static int secondEditHintChecked = R.string.secondEditHintChecked;
    public static int secondEditHintUnchecked = R.string.secondEditHintUnchecked;
    public static int statusTextChecked = R.string.statusTextChecked;
    public static int statusTextLocked = R.string.statusTextLocked;
    public static int statusTextUnchecked = R.string.statusTextUnchecked;

    // Named ids, from the generated R.
}
