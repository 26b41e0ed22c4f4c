/*
 * Holds tables of attribute ids as public static int arrays, plus int constants that act as
 * positions within them, so callers read one id as table[constant]. Every field is static and
 * non-final, so a reassignment anywhere is seen by all later lookups. The last two ids come from
 * the generated R class when the class initializes.
 */
package app.resources;

import com.daldefen.videochat.R;

/**
 * Custom stylable attributes
 */
public abstract class AttrIds {
	// index into itemAttrs
	public static int defaultTabCount = 26;
	
	// indices into sizeAttrs
	public static int modeNone = 0x00;
	/**
	 * Named indices cover positions 1, 2, 4, 5 and 6 of the seven-entry sizeAttrs; positions 3 and
	 * 0 go unnamed apart from modeNone.
	 */
	public static int modeOne = 0x01;
	public static int modeTwo = 0x02;
	public static int modeFour = 0x04;
	public static int modeFive = 0x05;
	public static int modeSix = 0x06;
	
	// indices into marginAttrs
	public static int typeNone = 0x00;
	public static int typeOne = 0x01;
	public static int typeTwo = 0x02;
	/**
	 * marginAttrs holds five entries, so index 4 has no name here.
	 */
	public static int typeThree = 0x03;
	
	// indices into iconAttrs
	public static int flagNone = 0x00;
	public static int flagOne = 0x01;
	public static int flagTwo = 0x02;
	
	// indices into colorAttrs
	public static int stateNone = 0;
	public static int stateOne = 1;
	public static int stateTwo = 2;
	
	/**
	 * 47 entries; itemAttrs[defaultTabCount] reads position 26, which holds 2130969713.
	 */
	public static int[] itemAttrs = {
		2130968578, 2130968579, 2130968580, 2130968703, 2130968704, 2130968705, 2130968706,
		2130968707, 2130968708, 2130968791, 2130968813, 2130968917, 2130969050, 2130969051,
		2130969074, 2130969091, 2130969099, 2130969100, 2130969101, 2130969102, 2130969104,
		2130969459, 2130969460, 2130969708, 2130969711, 2130969712, 2130969713, 2130969762,
		2130969880, 2130969904, 2130970072, 2130970079, 2130970080, 2130970081, 2130970082,
		2130970083, 2130970084, 2130970085, 2130970086, 2130970087, 2130970088, 2130970089,
		2130970090, 2130970091, 2130970092, 2130970093, 2130970094
	};
	
	public static int[] iconAttrs = {
		2130969973,
		2130969974,
		2130969975
	};

	public static int[] colorAttrs = {
		2130968671,
		2130969071,
		2130969724
	};
	
	public static int[] sizeAttrs = {
		2130969084,
		2130969085,
		2130969086,
		2130969325,
		2130969754,
		2130969766,
		2130969767
	};
	
	/**
	 * No constant here indexes these eight entries.
	 */
	public static int[] paddingAttrs = {
		2130968818,
		2130969280,
		2130969301,
		2130969480,
		2130969481,
		2130969862,
		2130970009,
		2130970067
	};
	
	public static int[] marginAttrs = {
		2130969561,
		2130969709,
		2130969710,
		2130969716,
		2130969761
	};

	// Named ids, from the generated R.
	public static int avatarBackgroundColor = R.attr.avatarBackgroundColor;
	public static int avatarTextColor = R.attr.avatarTextColor;
}
