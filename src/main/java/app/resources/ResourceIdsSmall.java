/*
 * Holds three numbered resource ids that match their hex names, such as 0x7f0f0000 as 2131689472,
 * plus one menu id read from R.
 */
package app.resources;

import com.daldefen.videochat.R;

public abstract class ResourceIdsSmall  {
	public static int resourceId7f0f0000 = 2131689472;
	public static int resourceId7f0f0005 = 2131689477;
	public static int resourceId7f0f0003 = 2131689475;

	// Named ids, from the generated R.
	public static int userListMenu = R.menu.user_list_menu;
}
