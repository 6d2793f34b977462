package app.resources;

/**
 * Animation resource ids for switching screens: forward slides the new screen in from the right,
 * back from the left.
 */
public abstract class TransitionAnims {

	public static int forwardEnter = R.anim.slide_in_right;

	public static int forwardExit = R.anim.slide_out_left;

	public static int backEnter = R.anim.slide_in_left;

	public static int backExit = R.anim.slide_out_right;
}
