/*
 * Holds six attribute resource IDs as public static int fields with fixed literal values.
 */
package res;

public abstract class AttrIds 
{
	public static int firstAttrId = 0x7f01001c;
	public static int secondAttrId = 0x7f01001d;
	public static int thirdAttrId = 0x7f01001e;
	public static int fourthAttrId = 0x7f01001f;
	public static int fifthAttrId = 0x7f010021;
	public static int sixthAttrId = 0x7f010022;
}
