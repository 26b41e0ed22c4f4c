/*
 * Names int string ids, along with some color ids, in public static fields read through the class
 * name. Numbered and labelled fields get integer literals, and the named groups copy R values
 * once, at class initialization. No initializer reads another field, so splitting the named
 * entries into two groups around the literals changes no value. None of the fields is final, so
 * any assignment is seen by all later readers.
 */
package app.resources;

import com.daldefen.videochat.R;

/**
 * Abstract and made only of static fields, so it is used through the class name rather than
 * through instances.
 */
public abstract class StringIds {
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

    // Named ids, from the generated R.
    public static int address = R.string.address;
    public static int all = R.string.all;
    public static int cancel = R.string.cancel;
    /**
     * colorSelected and colorUnselected, like disabledText, enabledText and recordProgress below,
     * read R.color rather than R.string, so they are color ids stored in a string id class.
     */
    public static int colorSelected = R.color.colorSelected;
    public static int colorUnselected = R.color.colorUnselected;
    public static int defaultTitle = R.string.defaultTitle;
    public static int delete = R.string.delete;
    public static int delete_label = R.string.delete_label;
    public static int dialogInfoTitle = R.string.dialogInfoTitle;
    public static int disabledText = R.color.disabledText;
    public static int enabledText = R.color.enabledText;
    public static int flipCameraOffDescription = R.string.flipCameraOffDescription;
    public static int flipCameraOnDescription = R.string.flipCameraOnDescription;
    public static int holdOffDescription = R.string.holdOffDescription;
    public static int holdOnDescription = R.string.holdOnDescription;
    public static int inputHintActive = R.string.inputHintActive;
    public static int inputHintDefault = R.string.inputHintDefault;
    /**
     * label_sex_one and label_sex_other read labelSexOne and labelSexOther, so the field names use
     * snake_case while their sources use camelCase.
     */
    public static int label_sex_one = R.string.labelSexOne;
    public static int label_sex_other = R.string.labelSexOther;
    public static int nicknameFormat = R.string.nicknameFormat;
    public static int ok = R.string.ok;
    public static int recordProgress = R.color.recordProgress;
    public static int speakerOffDescription = R.string.speaker_off_description;
    public static int speakerOnDescription = R.string.speaker_on_description;
    public static int strFemale = R.string.strFemale;
    public static int strMale = R.string.strMale;

    /**
     * These labelled fields hold literals not tied to R, so deleteLabel, delete_label and delete
     * are three different fields and only the last two follow R; cancelLabel and cancel split the
     * same way.
     */
    public static int titleLabel = 2132082733;
    public static int subtitleLabel = 2132083063;
    public static int errorMessage = 2132083883;
    public static int retryMessage = 2132083886;
    public static int cancelLabel = 2132083957;
    public static int confirmLabel = 2132083985;
    public static int closeLabel = 2132083986;
    public static int openLabel = 2132083988;
    public static int saveLabel = 2132083994;
    public static int deleteLabel = 2132083996;
    public static int searchHint = 2132083999;
    public static int emptyMessage = 2132084000;

    // Named ids, from the generated R.
    public static int block_description = R.string.block_description;
    public static int block_success = R.string.block_success;
    /**
     * Stores the int id of the authority string, not the authority text itself.
     */
    public static int file_provider_authority = R.string.file_provider_authority;
    public static int post_create_description = R.string.post_create_description;
    public static int post_create_title = R.string.post_create_title;
}
