/*
 * Gives names to int drawable ids in public static fields that any code can read through the class
 * name, such as DrawableIds.avatarPlaceholder. The numbered fields get fixed integer literals,
 * while the named group below copies the R.drawable values once, when the class is first
 * initialized. Every initializer is self-contained, so reordering declarations never changes a
 * value. Because no field is final, a reassignment made anywhere is visible to all later readers
 * and is not written back to R.
 */
package app.resources;

import com.daldefen.videochat.R;

/**
 * Abstract so that it cannot be instantiated with new; it holds nothing but static fields, though
 * the implicit constructor still permits a subclass.
 */
public abstract class DrawableIds {
    /**
     * The literals alternate between two runs, one starting at 2131231145 and one at 2131231664,
     * and the name suffixes jump to match (53, 104, 56, 105), so a field's number says nothing
     * about its value or position.
     */
    public static int drawableId53 = 2131231145;

    public static int drawableId104 = 2131231664;

    public static int drawableId56 = 2131231146;

    public static int drawableId105 = 2131231666;

    /**
     * drawableId47 holds 2131231160, while drawableId47x further down holds 2131231388; the two
     * are unrelated fields, as is every pair whose names differ only by a trailing x.
     */
    public static int drawableId47 = 2131231160;

    public static int drawableId106 = 2131231668;

    public static int drawableId61 = 2131231171;

    public static int drawableId107 = 2131231670;

    public static int drawableId63 = 2131231173;

    public static int drawableId108 = 2131231672;

    public static int drawableId67 = 2131231177;

    public static int drawableId109 = 2131231674;

    public static int drawableId69 = 2131231179;

    public static int drawableId70 = 2131231675;

    /**
     * drawableId15 follows drawableId70 in the source; the order has no effect because each
     * initializer is a constant that reads no other field.
     */
    public static int drawableId15 = 2131231231;

    public static int drawableId72 = 2131231695;

    public static int drawableId17 = 2131231232;

    public static int drawableId74 = 2131231697;

    public static int drawableId19 = 2131231240;

    public static int drawableId76 = 2131231703;

    public static int drawableId21 = 2131231241;

    public static int drawableId78 = 2131231704;

    public static int drawableId23 = 2131231242;

    public static int drawableId80 = 2131231710;

    public static int drawableId25 = 2131231251;

    public static int drawableId82 = 2131231711;

    public static int drawableId27 = 2131231256;

    public static int drawableId84 = 2131231712;

    public static int drawableId29 = 2131231257;

    public static int drawableId86 = 2131231713;

    public static int drawableId31 = 2131231260;

    public static int drawableId88 = 2131231714;

    public static int drawableId33 = 2131231262;

    public static int drawableId90 = 2131231715;

    public static int drawableId35 = 2131231264;

    public static int drawableId36x = 2131231720;

    public static int drawableId37 = 2131231275;

    public static int drawableId38 = 2131231731;

    public static int drawableId39 = 2131231295;

    public static int drawableId40 = 2131231732;

    public static int drawableId41 = 2131231360;

    public static int drawableId42 = 2131231733;

    public static int drawableId43 = 2131231386;

    public static int drawableId44 = 2131231734;

    public static int drawableId45 = 2131231387;

    public static int drawableId46 = 2131231735;

    public static int drawableId47x = 2131231388;

    public static int drawableId48 = 2131231736;

    public static int drawableId49 = 2131231413;

    public static int drawableId50 = 2131231741;

    public static int drawableId51 = 2131231418;

    public static int drawableId52 = 2131231745;

    /**
     * drawableId53x holds 2131231076, lower than every literal declared above it, so sorting
     * fields by value does not keep an x field next to its unsuffixed name.
     */
    public static int drawableId53x = 2131231076;

    public static int drawableId54 = 2131231431;

    public static int drawableId55 = 2131231755;

    public static int drawableId56x = 2131231108;

    public static int drawableId57 = 2131231446;

    public static int drawableId58 = 2131231756;

    public static int drawableId59 = 2131231110;

    public static int drawableId60 = 2131231449;

    public static int drawableId61x = 2131231757;

    public static int drawableId62 = 2131231112;

    public static int drawableId63x = 2131231461;

    public static int drawableId64 = 2131231758;

    public static int drawableId65 = 2131231113;

    public static int drawableId66 = 2131231463;

    /**
     * drawableId67x holds 2131231808, the largest literal in this class, and sits between
     * drawableId66 (2131231463) and drawableId69x (2131231464), which step by one around it.
     */
    public static int drawableId67x = 2131231808;

    public static int drawableId68 = 2131231114;

    public static int drawableId69x = 2131231464;

    public static int drawableId70x = 2131231117;

    public static int drawableId71 = 2131231465;

    public static int drawableId72x = 2131231118;

    public static int drawableId73 = 2131231466;

    public static int drawableId74x = 2131231119;

    public static int drawableId75 = 2131231467;

    public static int drawableId76x = 2131231120;

    public static int drawableId77 = 2131231468;

    public static int drawableId78x = 2131231121;

    public static int drawableId79 = 2131231471;

    public static int drawableId80x = 2131231122;

    public static int drawableId81 = 2131231563;

    public static int drawableId82x = 2131231123;

    public static int drawableId83 = 2131231564;

    public static int drawableId84x = 2131231124;

    public static int drawableId85 = 2131231590;

    public static int drawableId86x = 2131231131;

    public static int drawableId87 = 2131231593;

    public static int drawableId88x = 2131231132;

    public static int drawableId89 = 2131231646;

    public static int drawableId90x = 2131231133;

    public static int drawableId91 = 2131231647;

    /**
     * From here the names climb in steps of one while the two value runs keep alternating:
     * drawableId92 holds 2131231134 and drawableId93 holds 2131231648.
     */
    public static int drawableId92 = 2131231134;

    public static int drawableId93 = 2131231648;

    public static int drawableId94 = 2131231135;

    public static int drawableId95 = 2131231649;

    public static int drawableId96 = 2131231136;

    public static int drawableId97 = 2131231650;

    public static int drawableId98 = 2131231137;

    public static int drawableId99 = 2131231651;

    public static int drawableId100 = 2131231138;

    public static int drawableId101 = 2131231652;

    public static int drawableId102 = 2131231139;

    public static int drawableId103 = 2131231653;

    /**
     * The last six fields reuse the names 104 to 109 with an x suffix; each differs from its
     * earlier unsuffixed field, as drawableId104x holds 2131231140 and drawableId104 holds
     * 2131231664.
     */
    public static int drawableId104x = 2131231140;

    public static int drawableId105x = 2131231658;

    public static int drawableId106x = 2131231143;

    public static int drawableId107x = 2131231660;

    public static int drawableId108x = 2131231144;

    public static int drawableId109x = 2131231662;

    // Named ids, from the generated R.
    public static int alertIcon = R.drawable.alert_icon;
    /**
     * Field names here are camelCase versions of their sources, as avatarPlaceholder reads
     * avatar_placeholder, except for fields such as default_indicator that keep the source
     * spelling; callers need the exact field name.
     */
    public static int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static int badgeDrawable = R.drawable.badge_drawable;
    public static int callBackgroundActive = R.drawable.call_background_active;
    public static int callBackgroundInactive = R.drawable.call_background_inactive;
    public static int callItemBackground = R.drawable.call_item_background;
    public static int callItemBackgroundAlt = R.drawable.call_item_background_alt;
    public static int default_indicator = R.drawable.default_indicator;
    public static int defaultAvatar = R.drawable.default_avatar;
    public static int defaultIcon = R.drawable.default_icon;
    public static int defaultProfile = R.drawable.default_profile;
    public static int deleteButtonIcon = R.drawable.delete_button_icon;
    public static int disabledDrawable = R.drawable.disabled_drawable;
    public static int enabledDrawable = R.drawable.enabled_drawable;
    public static int favorite_indicator = R.drawable.favorite_indicator;
    public static int highlightedItemBackground = R.drawable.highlighted_item_background;
    public static int hyperlinkIcon = R.drawable.hyperlink_icon;
    /**
     * The ic_settings_ fields keep their source names unchanged, so they cannot be reached by the
     * camelCase form used by most neighbors.
     */
    public static int ic_settings_backup = R.drawable.ic_settings_backup;
    public static int ic_settings_blocked = R.drawable.ic_settings_blocked;
    public static int ic_settings_migrate = R.drawable.ic_settings_migrate;
    public static int ic_settings_provider = R.drawable.ic_settings_provider;
    public static int ic_settings_server_location = R.drawable.ic_settings_server_location;
    public static int ic_settings_subscription = R.drawable.ic_settings_subscription;
    public static int ic_settings_upload = R.drawable.ic_settings_upload;
    public static int ic_settings_wallpaper = R.drawable.ic_settings_wallpaper;
    /**
     * icon_missed16, icon_sound_off16 and icon_sound_wave16 also keep their source names, digits
     * included.
     */
    public static int icon_missed16 = R.drawable.icon_missed16;
    public static int icon_sound_off16 = R.drawable.icon_sound_off16;
    public static int icon_sound_wave16 = R.drawable.icon_sound_wave16;
    public static int iconActive = R.drawable.icon_active;
    public static int iconCollapsed = R.drawable.icon_collapsed;
    public static int iconExpanded = R.drawable.icon_expanded;
    public static int iconHighPriority = R.drawable.icon_high_priority;
    public static int iconInactive = R.drawable.icon_inactive;
    public static int iconLowPriority = R.drawable.icon_low_priority;
    public static int iconMediumPriority = R.drawable.icon_medium_priority;
    public static int iconPrimary = R.drawable.icon_primary;
    public static int icons_24_outline_cross = R.drawable.icons_24_outline_cross;
    public static int icons_24_outline_more = R.drawable.icons_24_outline_more;
    public static int iconSecondary = R.drawable.icon_secondary;
    public static int iconTopPriority = R.drawable.icon_top_priority;
    public static int iconVisibleDrawable = R.drawable.icon_visible_drawable;
    public static int idleIcon = R.drawable.idle_icon;
    public static int incomingBackground = R.drawable.incoming_background;
    public static int invalidIcon = R.drawable.invalid_icon;
    public static int itemBackground = R.drawable.item_background;
    /**
     * layoutActiveSpeaker, layoutAudioOnly and layoutDefault read layout_ sources, while
     * modeActiveSpeaker, modeAudioOnly and modeDefault below read mode_ sources; they are separate
     * fields, so changing one set leaves the other as it was.
     */
    public static int layoutActiveSpeaker = R.drawable.layout_active_speaker;
    public static int layoutAudioOnly = R.drawable.layout_audio_only;
    public static int layoutDefault = R.drawable.layout_default;
    public static int modeActiveSpeaker = R.drawable.mode_active_speaker;
    public static int modeAudioOnly = R.drawable.mode_audio_only;
    public static int modeDefault = R.drawable.mode_default;
    public static int muted_indicator = R.drawable.muted_indicator;
    public static int officialAvatar = R.drawable.official_avatar;
    /**
     * ok_item_bottom_layer and ok_item_top_layer keep snake_case and are two separate ids.
     */
    public static int ok_item_bottom_layer = R.drawable.ok_item_bottom_layer;
    public static int ok_item_top_layer = R.drawable.ok_item_top_layer;
    public static int outgoingBackground = R.drawable.outgoing_background;
    public static int recordingIcon = R.drawable.recording_icon;
    public static int selected_indicator = R.drawable.selected_indicator;
    public static int selectedBackground = R.drawable.selected_background;
    public static int selectedDrawable = R.drawable.selected_drawable;
    public static int statusActive = R.drawable.status_active;
    public static int statusAlert = R.drawable.status_alert;
    public static int statusImage = R.drawable.status_image;
    public static int statusInactive = R.drawable.status_inactive;
    public static int statusOverlay = R.drawable.status_overlay;
    public static int subscriptionIcon = R.drawable.subscription_icon;
    public static int subtitleDrawable = R.drawable.subtitle_drawable;
    public static int subtitleIcon = R.drawable.subtitle_icon;
    public static int unreadCountBackground = R.drawable.unread_count_background;
    /**
     * unreadCountEmptyBackground reads unread_count_empty_background, a different source from
     * unreadCountBackground above.
     */
    public static int unreadCountEmptyBackground = R.drawable.unread_count_empty_background;
    public static int unselectedBackground = R.drawable.unselected_background;
    public static int validIcon = R.drawable.valid_icon;
}
