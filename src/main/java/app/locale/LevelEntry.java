package app.locale;

/**
 * One quiz language: its code (also the stats prefix), its display name, its flag and its round
 * icon, which the mode screen shows as the language's progress drawable.
 */
public class LevelEntry {

	private final String code;
	private final String name;
	private final int imageRes;
	private final int progressDrawableRes;

	public LevelEntry(String code, String name, int imageRes, int progressDrawableRes) {
		this.code = code;
		this.name = name;
		this.imageRes = imageRes;
		this.progressDrawableRes = progressDrawableRes;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public int getImageRes() {
		return imageRes;
	}

	public int getProgressDrawableRes() {
		return progressDrawableRes;
	}
}
