package app.resources;

/**
 * String resource id; this must match the packaged resources.
 */
public abstract class StringIds {

	public static int string00 = 2131820544;
}
