/*
 * Holds drawable resource IDs in public static fields: two fixed literals and four copied from
 * R.drawable when the class loads.
 */
package app.resources;

public abstract class DrawableIds 
{
	public static int firstDrawableId = 0x7f0800de;
	public static int secondDrawableId = 0x7f080224;
	/**
	 * Mode icons, one per level category (LevelCategory).
	 */
	public static int iconDefault = R.drawable.iconDefault;
	public static int iconTypeA = R.drawable.iconTypeA;
	public static int iconTypeB = R.drawable.iconTypeB;
	public static int iconTypeC = R.drawable.iconTypeC;
}
