package app.resources;

/**
 * Raw resource ids; these must match the packaged resources.
 */
public abstract class RawIds {

	public static int raw00 = 2131558400;

	public static int raw01 = 2131558401;

	public static int raw02 = 2131558402;

	public static int raw03 = 2131558403;

	public static int raw04 = 2131558404;

	public static int raw05 = 2131558405;
}
