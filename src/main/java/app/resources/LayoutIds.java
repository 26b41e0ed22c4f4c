/*
 * Names int layout ids in public static, non-final fields: the numbered ones get literals, and the
 * named ones copy values from R when the class is first initialized.
 */
package app.resources;

import com.daldefen.videochat.R;

public abstract class LayoutIds {
    public static int layoutId1 = 2130903042;

    public static int layoutId2 = 2130903043;

    public static int layoutId3 = 2130903044;

    public static int layoutId4 = 2130903045;

    public static int layoutId5 = 2130903048;

    public static int layoutId6 = 2130903055;

    public static int layoutId7 = 2130903056;

    public static int layoutId8 = 2130903057;

    public static int layoutId9 = 2130903058;

    // Named ids, from the generated R.
    public static int arr_topic = R.array.arr_topic;
    /**
     * category_channel, like arr_topic before it, reads R.array rather than R.layout, so this
     * class holds array ids as well as layout ids.
     */
    public static int category_channel = R.array.category_channel;
    public static int item_grid = R.layout.item_grid;
    public static int listItemLayout = R.layout.list_item_layout;
    public static int mainFragment = R.layout.main_fragment;
    public static int voip_remote_recording = R.layout.voip_remote_recording;
    public static int voipButtonsOutgoing = R.layout.voip_buttons_outgoing;
}
