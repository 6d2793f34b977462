/*
 * Holds public static ints and int arrays of attribute IDs in a fixed order. defaultZero and
 * emptyFlag share the value 0, and flagOne and enabledFlag share the value 1. Nothing is final, so
 * any code can reassign these values.
 */
package res;

public abstract class StyleableIds 
{
	public static int defaultZero = 0;
	public static int flagOne = 1;
	public static int flagTwo = 2;
	public static int emptyFlag = 0;
	public static int enabledFlag = 1;
	public static int[] attrsOne = { 16843173, 16843551, 0x7f03002a };
	public static int[] attrsTwo = { 0x7f0301c4, 0x7f0301c5, 0x7f0301c6, 0x7f0301c7, 0x7f0301c8, 0x7f0301c9, 0x7f0301ca };
	public static int[] attrsThree = { 16844082, 16844083, 16844095, 16844143, 16844144, 0x7f0301c2, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f030449 };
	public static int[] attrsFour = { 16842755, 16842960, 16842961 };
	public static int[] attrsEight = { 16842755, 16842961 };
	public static int[] attrsEleven = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	public static int[] attrsTwelve = { 16843173, 16844052 };
}
