/*
 * Holds one mutable integer id, also the last styleableSlider entry.
 */
package app.resources;

public abstract class AttrExtraIds {

	public static int attrExtra = 2130904157;
}
