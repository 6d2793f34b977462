/*
 * Maps layout names to integer ids for an inflater; ModeFragment inflates layoutMode and
 * SplashFragment inflates layoutSplash, each cast to LinearLayout. The fields are static but not
 * final, so they are not compile-time constants and cannot serve as switch case labels.
 */
package app.resources;

public abstract class LayoutIds {

	public static int layout1C = 2131427356;

	public static int layout1D = 2131427357;

	public static int layout1E = 2131427358;

	public static int layout30 = 2131427376;

	public static int layout33 = 2131427379;

	public static int layoutMode = 2131427380;

	public static int layout38 = 2131427384;

	public static int layoutSplash = 2131427385;

	public static int layout3A = 2131427386;

	public static int layout3B = 2131427387;

	public static int layout3C = 2131427388;

	public static int layout78 = 2131427448;

	public static int layout79 = 2131427449;

	public static int layout7A = 2131427450;

	/**
	 * From here on the values come from the generated R.layout class rather than literals, so they
	 * follow that class.
	 */
	public static int layoutLevels = R.layout.layoutLevels;

	public static int slideshowFragment = R.layout.slideshowFragment;

	public static int levelWonDialog = R.layout.levelWonDialog;

	public static int dialog_languages_view = R.layout.dialog_languages_view;

	public static int layoutGridItem = R.layout.layoutGridItem;

	public static int b = R.layout.b;

	public static int c = R.layout.c;

	public static int j = R.layout.j;

	public static int k = R.layout.k;

	public static int m = R.layout.m;

	public static int n = R.layout.n;
}
