/*
 * Maps colour names to integer ids; both fragments read colorOne as their toolbar background, and
 * jokerCountText takes its value from R.color.
 */
package app.resources;

public abstract class ColorIds {

	public static int colorOne = 2131034139;

	public static int colorTwo = 2131034185;

	public static int colorThree = 2131034690;

	public static int colorFour = 2131034694;

	public static int colorFive = 2131034698;

	public static int colorSix = 2131034702;

	public static int colorSeven = 2131034794;
	
	public static int colorEight = 2131034795;	

	public static int jokerCountText = R.color.jokerCountText;
}
