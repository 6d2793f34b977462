/*
 * Sets a view's alpha directly through View.setAlpha.
 */
package app.locale;

import android.view.View;

public abstract class ViewUtils {

	public static void setAlpha(View view, float alpha) {
		view.setAlpha(alpha);
	}
}
