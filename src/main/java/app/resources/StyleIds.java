/*
 * Copies eight style resource ids into public static fields on class initialization; they come in
 * alternatives such as selectedOption and unselectedOption, or tab_text_normal and
 * tab_text_selected, for a caller to switch between by state.
 */
package app.resources;

import com.daldefen.videochat.R;

// Named resource ids, from the generated R.
public abstract class StyleIds {
    public static int dialog_style = R.style.dialog_style;
    public static int dialogTheme = R.style.dialogTheme;
    public static int done_text = R.style.done_text;
    public static int ok_text = R.style.ok_text;
    public static int selectedOption = R.style.selectedOption;
    public static int tab_text_normal = R.style.tab_text_normal;
    public static int tab_text_selected = R.style.tab_text_selected;
    public static int unselectedOption = R.style.unselectedOption;

    // Named ids, from the generated R.
}
