/*
 * Maps names to int dimension ids through public static fields that callers read by class name,
 * such as DimenIds.avatarSize. The numbered fields get integer literals, and the named group
 * copies values from the R.dimen fields once, when the class is first initialized. No initializer
 * reads another field here, so the order of declarations does not change any stored value. None of
 * the fields is final, so an assignment from any code replaces the value seen by every later
 * reader.
 */
package app.resources;

import com.daldefen.videochat.R;

/**
 * Declared abstract so it cannot be created with new; it declares nothing but static fields, and
 * the implicit constructor would still allow a subclass.
 */
public abstract class DimenIds {
    /**
     * The literal values are fixed in this source and are not linked to any R field, so they stay
     * the same even if the R values change.
     */
    public static int dimenId36 = 2131166158;

    public static int dimenId37 = 2131166159;

    public static int dimenId38 = 2131166160;

    public static int dimenId39 = 2131166161;

    public static int dimenId40 = 2131166162;

    public static int dimenId41 = 2131166163;

    public static int dimenId42 = 2131166164;

    public static int dimenId43 = 2131166169;

    public static int dimenId44 = 2131166170;

    public static int dimenId45 = 2131166172;

    public static int dimenId46 = 2131166174;

    public static int dimenId47 = 2131166175;

    public static int dimenId48 = 2131166178;

    public static int dimenId49 = 2131166182;

    public static int dimenId50 = 2131166183;

    public static int dimenId51 = 2131166184;

    public static int dimenId52 = 2131166189;

    public static int dimenId53 = 2131166190;

    public static int dimenId54 = 2131166191;

    public static int dimenId55 = 2131166192;

    /**
     * Names no longer follow value order from here: dimenId21 holds 2131165311, which is smaller
     * than dimenId36 above at 2131166158, so a field's number gives no hint of its value.
     */
    public static int dimenId21 = 2131165311;

    public static int dimenId22 = 2131165315;

    public static int dimenId23 = 2131165316;

    public static int dimenId24 = 2131165320;

    public static int dimenId25 = 2131165321;

    public static int dimenId26 = 2131165322;

    public static int dimenId27 = 2131165323;

    public static int dimenId28 = 2131165324;

    public static int dimenId29 = 2131165326;

    public static int dimenId30 = 2131165328;

    public static int dimenId31 = 2131165329;

    public static int dimenId32 = 2131165330;

    public static int dimenId33 = 2131165332;

    public static int dimenId34 = 2131165333;

    public static int dimenId35 = 2131165346;

    /**
     * A name ending in x is a separate field from the one without it: dimenId36x holds 2131165349
     * while dimenId36 holds 2131166158, so adding or dropping the suffix silently picks another
     * value.
     */
    public static int dimenId36x = 2131165349;

    public static int dimenId37x = 2131165405;

    public static int dimenId38x = 2131165477;

    public static int dimenId39x = 2131165478;

    public static int dimenId40x = 2131165872;

    public static int dimenId41x = 2131166109;

    public static int dimenId42x = 2131166110;

    public static int dimenId43x = 2131166126;

    public static int dimenId44x = 2131166127;

    public static int dimenId45x = 2131166144;

    public static int dimenId46x = 2131166145;

    // Named ids, from the generated R.
    public static int alternateTextSize = R.dimen.alternateTextSize;
    /**
     * Each initializer runs once, during class initialization, and stores an int copy, so
     * reassigning a field in this class later does not change the R field it came from.
     */
    public static int avatarSize = R.dimen.avatarSize;
    public static int avatarTextSize = R.dimen.avatarTextSize;
    public static int baseSpacing = R.dimen.baseSpacing;
    public static int collapsed_margin = R.dimen.collapsed_margin;
    public static int compactTextSize = R.dimen.compactTextSize;
    public static int container_margin_end = R.dimen.container_margin_end;
    public static int container_margin_start = R.dimen.container_margin_start;
    public static int cornerRadius = R.dimen.cornerRadius;
    public static int defaultOffset = R.dimen.defaultOffset;
    public static int defaultTextSize = R.dimen.defaultTextSize;
    /**
     * dimenId3 takes its value from chat_list_margin_toolbar_visible, so searching the R names for
     * dimenId3 finds nothing.
     */
    public static int dimenId3 = R.dimen.chat_list_margin_toolbar_visible;
    public static int dividerSizeHidden = R.dimen.dividerSizeHidden;
    public static int dividerSizeShown = R.dimen.dividerSizeShown;
    public static int dotsSpacing = R.dimen.dotsSpacing;
    public static int imageCornerRadius = R.dimen.imageCornerRadius;
    public static int imageDimen = R.dimen.imageDimen;
    public static int imagePadding = R.dimen.imagePadding;
    public static int incomingMargin = R.dimen.incomingMargin;
    public static int incomingOffset = R.dimen.incomingOffset;
    public static int line_offset_large = R.dimen.line_offset_large;
    public static int line_offset_small = R.dimen.line_offset_small;
    public static int nameSpacingCompact = R.dimen.nameSpacingCompact;
    public static int outgoingMargin = R.dimen.outgoingMargin;
    public static int outgoingOffset = R.dimen.outgoingOffset;
    public static int overlay_margin_panel_hidden = R.dimen.overlay_margin_panel_hidden;
    public static int overlay_margin_panel_visible = R.dimen.overlay_margin_panel_visible;
    public static int panelSpacing = R.dimen.panelSpacing;
    public static int panelSpacingSingle = R.dimen.panelSpacingSingle;
    public static int recordingOffset = R.dimen.recordingOffset;
    public static int regularTextSize = R.dimen.regularTextSize;
    public static int root_margin = R.dimen.root_margin;
    public static int root_padding = R.dimen.root_padding;
    public static int rootMarginDefault = R.dimen.rootMarginDefault;
    public static int rootPaddingDefault = R.dimen.rootPaddingDefault;
    public static int selectionMargin = R.dimen.selectionMargin;
    public static int spacing_none = R.dimen.spacing_none;
    public static int spacingDefault = R.dimen.spacingDefault;
    /**
     * spacingNone reads the same R.dimen.spacing_none as spacing_none, so both start equal; since
     * neither is final, an assignment to one leaves the other unchanged.
     */
    public static int spacingNone = R.dimen.spacing_none;
    public static int statusOffset = R.dimen.statusOffset;
    public static int title_margin_compact = R.dimen.title_margin_compact;
    public static int title_offset = R.dimen.title_offset;
    public static int videoCornerRadius = R.dimen.videoCornerRadius;
    public static int videoPadding = R.dimen.videoPadding;
    public static int videoSpacing = R.dimen.videoSpacing;
    public static int videoTopMargin = R.dimen.videoTopMargin;
}
