/*
 * Holds one mutable static integer id under a single name.
 */
package app.resources;

public abstract class AttrSingleIds {

	public static int attrSingle = 2130968583;
}
