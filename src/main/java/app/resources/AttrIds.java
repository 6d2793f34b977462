/*
 * Holds four mutable integer ids whose literal values run consecutively, first through fourth.
 */
package app.resources;

public abstract class AttrIds {

	public static int attrFirst = 2130772006;

	public static int attrSecond = 2130772007;

	public static int attrThird = 2130772008;

	public static int attrFourth = 2130772009;
}
