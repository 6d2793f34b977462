/*
 * Integer resource ids; ModeFragment reads columnCount to size its row icons.
 */
package app.resources;

public abstract class IntegerIds {

	public static int integerOne = 2131296265;

	public static int integerTwo = 2131296266;

	public static int columnCount = 2131296270;
}
