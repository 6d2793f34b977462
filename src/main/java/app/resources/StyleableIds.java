/*
 * Integer constants and attribute-id arrays, all kept as mutable statics.
 */
package app.resources;

public abstract class StyleableIds {

	/**
	 * unsetValue 0 sits below the four mode values, which run from 1 to 4.
	 */
	public static int unsetValue = 0;

	public static int modeOne = 1;

	public static int modeTwo = 2;

	public static int modeThree = 3;

	public static int modeFour = 4;
	
	/**
	 * The value 16842964 appears in four of the five arrays, and styleableSlider ends with the
	 * same value as AttrExtraIds.attrExtra.
	 */
	public static int[] styleableRow = { 16842948, 16842964, 2130903189,
			2130903459, 2130903826, 2130903865, 2130903925, 2130903953,
			2130903954 };

	public static int[] styleableButton = { 16842964, 2130903189, 2130903512,
			2130903683, 2130903897, 2130903954, 2130904138 };

	public static int[] styleableCard = { 16842901, 16842904, 16842964,
			2130903232, 2130903502, 2130903503, 2130903504, 2130903505,
			2130903506, 2130903507, 2130903681, 2130903896, 2130903897,
			2130904101, 2130904115 };

	public static int[] styleableGauge = { 16842964, 2130903451, 2130903452,
			2130903453, 2130903897 };

	public static int[] styleableSlider = { 2130904152, 2130904153, 2130904154,
			2130904155, 2130904156, 2130904157 };
}
