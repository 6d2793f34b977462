/*
 * Six mutable integer ids whose literal values run consecutively from click to music.
 */
package app.resources;

public abstract class RawIds {

	public static int click = 2131558400;

	public static int correctAnswer = 2131558401;

	public static int miss = 2131558402;

	public static int levelLost = 2131558403;

	public static int levelWon = 2131558404;

	public static int music = 2131558405;
}
