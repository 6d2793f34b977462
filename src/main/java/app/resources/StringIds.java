/*
 * String ids: string00 is a literal, while the title and tracker entries take their values from
 * R.string.
 */
package app.resources;

public abstract class StringIds {

	public static int string00 = 2131820544;

	public static int titleDefault = R.string.titleDefault;

	public static int titleTypeA = R.string.titleTypeA;

	public static int titleTypeB = R.string.titleTypeB;

	public static int titleTypeC = R.string.titleTypeC;

	public static int trackerConfigId = R.string.trackerConfigId;
}
