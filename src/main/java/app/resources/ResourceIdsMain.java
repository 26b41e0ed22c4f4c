/*
 * Holds int resource ids as public static fields, in two groups: numbered fields whose decimal
 * value is written out and whose name carries the same number in hex, and named fields copied from
 * the imported generated R class when the class is first initialized. There are no methods;
 * callers read a field such as ResourceIdsMain.itemMessage directly and pass it to whichever
 * Android call takes a resource id. Every field is static and none is final, so the table is state
 * shared by the whole process, and any code that reassigns a field changes what every later reader
 * sees.
 */
package app.resources;

import com.daldefen.videochat.R;

/**
 * Declared abstract with nothing but static fields, so it is never instantiated and is always used
 * through the class name; the first read of any field triggers class initialization, which runs
 * the R lookups below in textual order.
 */
public abstract class ResourceIdsMain  {
	/**
	 * Each numbered field's decimal value equals the hex digits in its name read as an int:
	 * 0x7f0d0047 is 0x7f000000 (2130706432) plus 0x0d0000 (851968) plus 0x47 (71), giving
	 * 2131558471. When adding or editing an entry, keep the name and the value in step, because
	 * nothing checks one against the other.
	 */
	public static int resourceId7f0d0047 = 2131558471;
	/**
	 * Consecutive hex suffixes map to consecutive values, so 0048 is one more than 0047; this run
	 * climbs by one up to 0060.
	 */
	public static int resourceId7f0d0048 = 2131558472;
	public static int resourceId7f0d0049 = 2131558473;
	public static int resourceId7f0d004a = 2131558474;
	public static int resourceId7f0d004b = 2131558475;
	public static int resourceId7f0d004c = 2131558476;
	public static int resourceId7f0d004d = 2131558477;
	public static int resourceId7f0d004e = 2131558478;
	public static int resourceId7f0d004f = 2131558479;
	public static int resourceId7f0d0050 = 2131558480;
	public static int resourceId7f0d0051 = 2131558481;
	public static int resourceId7f0d0052 = 2131558482;
	public static int resourceId7f0d0053 = 2131558483;
	public static int resourceId7f0d0054 = 2131558484;
	public static int resourceId7f0d0055 = 2131558485;
	public static int resourceId7f0d0056 = 2131558486;
	public static int resourceId7f0d0057 = 2131558487;
	public static int resourceId7f0d0058 = 2131558488;
	public static int resourceId7f0d0059 = 2131558489;
	public static int resourceId7f0d005a = 2131558490;
	public static int resourceId7f0d005b = 2131558491;
	public static int resourceId7f0d005c = 2131558492;
	public static int resourceId7f0d005d = 2131558493;
	public static int resourceId7f0d005e = 2131558494;
	public static int resourceId7f0d005f = 2131558495;
	public static int resourceId7f0d0060 = 2131558496;
	/**
	 * The listing is not in numeric order: after 0060 it drops back to 001c, which is 2131558400
	 * plus 28, or 2131558428. Order has no effect on lookups because every use goes by field name,
	 * so a new entry can go anywhere, but its value must still match its own name.
	 */
	public static int resourceId7f0d001c = 2131558428;
	public static int resourceId7f0d002b = 2131558443;
	public static int resourceId7f0d002c = 2131558444;
	public static int resourceId7f0d002d = 2131558445;
	public static int resourceId7f0d002e = 2131558446;
	public static int resourceId7f0d002f = 2131558447;
	public static int resourceId7f0d0030 = 2131558448;
	public static int resourceId7f0d0031 = 2131558449;
	public static int resourceId7f0d0032 = 2131558450;
	public static int resourceId7f0d0033 = 2131558451;
	public static int resourceId7f0d0034 = 2131558452;
	public static int resourceId7f0d0035 = 2131558453;
	public static int resourceId7f0d0036 = 2131558454;
	public static int resourceId7f0d0037 = 2131558455;
	/**
	 * A gap in the hex suffix carries straight into the value: 0037 to 003a is a jump of three,
	 * and 2131558455 to 2131558458 is the same jump of three.
	 */
	public static int resourceId7f0d003a = 2131558458;
	public static int resourceId7f0d003b = 2131558459;
	public static int resourceId7f0d003c = 2131558460;
	public static int resourceId7f0d003d = 2131558461;
	public static int resourceId7f0d003e = 2131558462;
	public static int resourceId7f0d0040 = 2131558464;
	public static int resourceId7f0d0041 = 2131558465;
	public static int resourceId7f0d0042 = 2131558466;
	public static int resourceId7f0d0043 = 2131558467;
	public static int resourceId7f0d0044 = 2131558468;
	public static int resourceId7f0d0045 = 2131558469;
	public static int resourceId7f0d0046 = 2131558470;
	/**
	 * From 0046 this block jumps forward to 008e, and later blocks move back again, so finding a
	 * value by eye means scanning the whole list rather than one sorted run.
	 */
	public static int resourceId7f0d008e = 2131558542;
	public static int resourceId7f0d008f = 2131558543;
	public static int resourceId7f0d0090 = 2131558544;
	public static int resourceId7f0d0096 = 2131558550;
	public static int resourceId7f0d0097 = 2131558551;
	public static int resourceId7f0d0098 = 2131558552;
	public static int resourceId7f0d0099 = 2131558553;
	public static int resourceId7f0d009a = 2131558554;
	public static int resourceId7f0d009b = 2131558555;
	public static int resourceId7f0d009c = 2131558556;
	public static int resourceId7f0d009d = 2131558557;
	public static int resourceId7f0d009e = 2131558558;
	public static int resourceId7f0d009f = 2131558559;
	public static int resourceId7f0d00a0 = 2131558560;
	public static int resourceId7f0d00a1 = 2131558561;
	public static int resourceId7f0d00a2 = 2131558562;
	public static int resourceId7f0d00a3 = 2131558563;
	public static int resourceId7f0d00a5 = 2131558565;
	public static int resourceId7f0d00b2 = 2131558578;
	public static int resourceId7f0d00b3 = 2131558579;
	public static int resourceId7f0d00b6 = 2131558582;
	public static int resourceId7f0d00b7 = 2131558583;
	public static int resourceId7f0d00bd = 2131558589;
	/**
	 * Once the suffix passes 0xff, the carry moves into the third hex digit: 0100 is 256, so the
	 * value is 2131558400 plus 256, which is 2131558656.
	 */
	public static int resourceId7f0d0100 = 2131558656;
	public static int resourceId7f0d0103 = 2131558659;
	public static int resourceId7f0d0104 = 2131558660;
	/**
	 * Another backward jump, from 0104 to 0061; the values here continue from where the first run
	 * stopped at 0060.
	 */
	public static int resourceId7f0d0061 = 2131558497;
	public static int resourceId7f0d0062 = 2131558498;
	public static int resourceId7f0d0063 = 2131558499;
	public static int resourceId7f0d0064 = 2131558500;
	public static int resourceId7f0d0065 = 2131558501;
	public static int resourceId7f0d0066 = 2131558502;
	public static int resourceId7f0d0067 = 2131558503;
	public static int resourceId7f0d0068 = 2131558504;
	public static int resourceId7f0d0069 = 2131558505;
	public static int resourceId7f0d006a = 2131558506;
	public static int resourceId7f0d006b = 2131558507;
	public static int resourceId7f0d006c = 2131558508;
	public static int resourceId7f0d006d = 2131558509;
	public static int resourceId7f0d006e = 2131558510;
	public static int resourceId7f0d006f = 2131558511;
	public static int resourceId7f0d0073 = 2131558515;
	public static int resourceId7f0d0084 = 2131558532;
	public static int resourceId7f0d0085 = 2131558533;
	public static int resourceId7f0d0086 = 2131558534;
	public static int resourceId7f0d0087 = 2131558535;
	public static int resourceId7f0d0088 = 2131558536;
	public static int resourceId7f0d0089 = 2131558537;
	public static int resourceId7f0d008a = 2131558538;
	public static int resourceId7f0d008b = 2131558539;
	public static int resourceId7f0d008c = 2131558540;
	public static int resourceId7f0d008d = 2131558541;
	/**
	 * 0130 through 0140 form one unbroken run that steps by one, from 2131558704 up to 2131558720.
	 */
	public static int resourceId7f0d0130 = 2131558704;
	public static int resourceId7f0d0131 = 2131558705;
	public static int resourceId7f0d0132 = 2131558706;
	public static int resourceId7f0d0133 = 2131558707;
	public static int resourceId7f0d0134 = 2131558708;
	public static int resourceId7f0d0135 = 2131558709;
	public static int resourceId7f0d0136 = 2131558710;
	public static int resourceId7f0d0137 = 2131558711;
	public static int resourceId7f0d0138 = 2131558712;
	public static int resourceId7f0d0139 = 2131558713;
	public static int resourceId7f0d013a = 2131558714;
	public static int resourceId7f0d013b = 2131558715;
	public static int resourceId7f0d013c = 2131558716;
	public static int resourceId7f0d013d = 2131558717;
	public static int resourceId7f0d013e = 2131558718;
	public static int resourceId7f0d013f = 2131558719;
	public static int resourceId7f0d0140 = 2131558720;
	public static int resourceId7f0d0143 = 2131558723;
	public static int resourceId7f0d0144 = 2131558724;
	public static int resourceId7f0d0146 = 2131558726;
	public static int resourceId7f0d0147 = 2131558727;
	public static int resourceId7f0d0148 = 2131558728;
	public static int resourceId7f0d0149 = 2131558729;
	public static int resourceId7f0d014b = 2131558731;
	public static int resourceId7f0d014c = 2131558732;
	public static int resourceId7f0d014d = 2131558733;
	/**
	 * Drops back from 014d to 0113, so the values from 2131558675 onward fall between the earlier
	 * blocks that start at 0104 and at 0130.
	 */
	public static int resourceId7f0d0113 = 2131558675;
	public static int resourceId7f0d0114 = 2131558676;
	public static int resourceId7f0d0115 = 2131558677;
	public static int resourceId7f0d0116 = 2131558678;
	public static int resourceId7f0d0117 = 2131558679;
	public static int resourceId7f0d0118 = 2131558680;
	public static int resourceId7f0d0119 = 2131558681;
	public static int resourceId7f0d011a = 2131558682;
	public static int resourceId7f0d011b = 2131558683;
	public static int resourceId7f0d011c = 2131558684;
	public static int resourceId7f0d011d = 2131558685;
	public static int resourceId7f0d011e = 2131558686;
	public static int resourceId7f0d011f = 2131558687;
	public static int resourceId7f0d0120 = 2131558688;
	public static int resourceId7f0d0121 = 2131558689;
	public static int resourceId7f0d0122 = 2131558690;
	public static int resourceId7f0d0123 = 2131558691;
	public static int resourceId7f0d0124 = 2131558692;
	public static int resourceId7f0d0125 = 2131558693;
	public static int resourceId7f0d0129 = 2131558697;
	public static int resourceId7f0d012a = 2131558698;
	public static int resourceId7f0d012b = 2131558699;
	public static int resourceId7f0d012c = 2131558700;
	public static int resourceId7f0d012d = 2131558701;
	public static int resourceId7f0d012e = 2131558702;
	public static int resourceId7f0d012f = 2131558703;
	/**
	 * 0168 through 0179 gives eighteen fields, 2131558760 to 2131558777, which are the largest of
	 * the numbered values.
	 */
	public static int resourceId7f0d0168 = 2131558760;
	public static int resourceId7f0d0169 = 2131558761;
	public static int resourceId7f0d016a = 2131558762;
	public static int resourceId7f0d016b = 2131558763;
	public static int resourceId7f0d016c = 2131558764;
	public static int resourceId7f0d016d = 2131558765;
	public static int resourceId7f0d016e = 2131558766;
	public static int resourceId7f0d016f = 2131558767;
	public static int resourceId7f0d0170 = 2131558768;
	public static int resourceId7f0d0171 = 2131558769;
	public static int resourceId7f0d0172 = 2131558770;
	public static int resourceId7f0d0173 = 2131558771;
	public static int resourceId7f0d0174 = 2131558772;
	public static int resourceId7f0d0175 = 2131558773;
	public static int resourceId7f0d0176 = 2131558774;
	public static int resourceId7f0d0177 = 2131558775;
	public static int resourceId7f0d0178 = 2131558776;
	public static int resourceId7f0d0179 = 2131558777;
	/**
	 * The final numbered block, 014e through 0167, sits numerically between the 014d entry and the
	 * 0168 block and runs from 2131558734 up to 2131558759.
	 */
	public static int resourceId7f0d014e = 2131558734;
	public static int resourceId7f0d014f = 2131558735;
	public static int resourceId7f0d0150 = 2131558736;
	public static int resourceId7f0d0151 = 2131558737;
	public static int resourceId7f0d0152 = 2131558738;
	public static int resourceId7f0d0153 = 2131558739;
	public static int resourceId7f0d0154 = 2131558740;
	public static int resourceId7f0d0155 = 2131558741;
	public static int resourceId7f0d0156 = 2131558742;
	public static int resourceId7f0d0157 = 2131558743;
	public static int resourceId7f0d0158 = 2131558744;
	public static int resourceId7f0d0159 = 2131558745;
	public static int resourceId7f0d015a = 2131558746;
	public static int resourceId7f0d015b = 2131558747;
	public static int resourceId7f0d015c = 2131558748;
	public static int resourceId7f0d015d = 2131558749;
	public static int resourceId7f0d015e = 2131558750;
	public static int resourceId7f0d015f = 2131558751;
	public static int resourceId7f0d0160 = 2131558752;
	public static int resourceId7f0d0161 = 2131558753;
	public static int resourceId7f0d0162 = 2131558754;
	public static int resourceId7f0d0163 = 2131558755;
	public static int resourceId7f0d0164 = 2131558756;
	public static int resourceId7f0d0165 = 2131558757;
	public static int resourceId7f0d0166 = 2131558758;
	/**
	 * This is the last numbered entry; the named fields after it take their values from R instead
	 * of from a literal.
	 */
	public static int resourceId7f0d0167 = 2131558759;

	// Named ids, from the generated R.
	public static int activity_smsdetail = R.layout.activity_smsdetail;
	/**
	 * Named fields are filled from R when the class initializes, so their values follow whatever
	 * the build generated for each layout file; unlike the numbered fields, none of these needs
	 * its literal updated when resources change.
	 */
	public static int addressItem = R.layout.address_item;
	public static int attachmentItem = R.layout.attachment_item;
	public static int bottomItem = R.layout.bottom_item;
	public static int callOverlay = R.layout.call_overlay;
	public static int card_item = R.layout.card_item;
	public static int cardPanelLayout = R.layout.card_panel_layout;
	public static int chatMessageReplyBubble = R.layout.chat_message_reply_bubble;
	public static int chatRoomSending = R.layout.chat_room_sending;
	public static int chipItem = R.layout.chip_item;
	public static int coinPackLayout = R.layout.coin_pack_layout;
	public static int conferenceFragment = R.layout.conference_fragment;
	public static int conferenceSchedulingSummaryFragment = R.layout.conference_scheduling_summary_fragment;
	public static int contentItem = R.layout.content_item;
	public static int conversation_card = R.layout.conversation_card;
	/**
	 * The field keeps its capitalized spelling, CScenterFragment, while the layout is
	 * cs_center_fragment, so callers must use the exact field name.
	 */
	public static int CScenterFragment = R.layout.cs_center_fragment;
	public static int fragment_setting = R.layout.fragment_setting;
	public static int fragment_sign_up = R.layout.fragment_sign_up;
	public static int fragmentFaq = R.layout.fragment_faq;
	public static int fragmentFriend = R.layout.fragment_friend;
	public static int fragmentInApp = R.layout.fragment_in_app;
	public static int fragmentNotice = R.layout.fragment_notice;
	public static int fragmentQna = R.layout.fragment_qna;
	public static int fragmentVideo = R.layout.fragment_video;
	public static int friendsLayout = R.layout.friends_layout;
	public static int grid_item = R.layout.grid_item;
	public static int homeFragmentLayout = R.layout.home_fragment_layout;
	public static int iconLabel = R.layout.icon_label;
	public static int iconListItem = R.layout.icon_list_item;
	public static int inAppItem = R.layout.in_app_item;
	public static int inputListLayout = R.layout.input_list_layout;
	public static int item_card = R.layout.item_card;
	public static int item_row = R.layout.item_row;
	public static int itemCallLog = R.layout.item_call_log;
	public static int itemMessage = R.layout.item_message;
	public static int itemParticipant = R.layout.item_participant;
	public static int itemParticipantMuted = R.layout.item_participant_muted;
	public static int itemTab = R.layout.item_tab;
	/**
	 * None of these fields is final, so none is a constant expression, and a switch case label
	 * cannot use one; compare with if instead.
	 */
	public static int list_item = R.layout.list_item;
	public static int loginFragmentLayout = R.layout.login_fragment_layout;
	public static int mediaItem = R.layout.media_item;
	public static int notificationLayout = R.layout.notification_layout;
	public static int optionItem = R.layout.option_item;
	public static int overlay_picker = R.layout.overlay_picker;
	public static int participantItem = R.layout.participant_item;
	public static int pdfViewerLayout = R.layout.pdf_viewer_layout;
	public static int popupMenuList = R.layout.popup_menu_list;
	public static int purchaseHistoryFragment = R.layout.purchase_history_fragment;
	public static int radioFormLayout = R.layout.radio_form_layout;
	public static int recyclerListLayout = R.layout.recycler_list_layout;
	/**
	 * These layout names begin with resource_id, which makes them look like the numbered fields,
	 * but they are read from R like every other named field.
	 */
	public static int resourceIdActionItem = R.layout.resource_id_action_item;
	public static int resourceIdListItem = R.layout.resource_id_list_item;
	public static int resourceIdSmallB1 = R.layout.resource_id_small_b1;
	public static int resourceIdSmallC1 = R.layout.resource_id_small_c1;
	public static int settingLayout = R.layout.setting_layout;
	public static int settings_list_item = R.layout.settings_list_item;
	public static int settings_widget_basic = R.layout.settings_widget_basic;
	public static int settings_widget_switch = R.layout.settings_widget_switch;
	public static int settings_widget_text = R.layout.settings_widget_text;
	public static int settingsWidgetList = R.layout.settings_widget_list;
	public static int tab_pager = R.layout.tab_pager;
	public static int tabLayout = R.layout.tab_layout;
	public static int tagItem = R.layout.tag_item;
	public static int textActions = R.layout.text_actions;
	public static int textInputDialog = R.layout.text_input_dialog;
	public static int textViewerLayout = R.layout.text_viewer_layout;
	/**
	 * This field and yesterday come from R.string, not R.layout, so they identify text rather than
	 * a layout; they suit a call such as getString, not layout inflation.
	 */
	public static int today = R.string.today;
	public static int tool_item = R.layout.tool_item;
	public static int userListItem = R.layout.user_list_item;
	/**
	 * voip_remote_recording and voipRemoteRecording both read R.layout.voip_remote_recording, so
	 * they start out equal; because neither is final, reassigning one later leaves the other at
	 * the R value.
	 */
	public static int voip_remote_recording = R.layout.voip_remote_recording;
	public static int voipDialogInfo = R.layout.voip_dialog_info;
	public static int voipRemoteRecording = R.layout.voip_remote_recording;
	/**
	 * The same pairing applies here: wait_layout and waitLayout both start as R.layout.wait_layout
	 * and change independently after that.
	 */
	public static int wait_layout = R.layout.wait_layout;
	public static int waitLayout = R.layout.wait_layout;
	public static int webViewLayout = R.layout.web_view_layout;
	public static int webViewPopupLayout = R.layout.web_view_popup_layout;
	/**
	 * This is the last field set during class initialization; a new named field that depends on
	 * another field must be placed after it, because static initializers run from top to bottom.
	 */
	public static int yesterday = R.string.yesterday;
}
