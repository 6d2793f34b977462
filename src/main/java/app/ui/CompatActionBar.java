package app.ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;

/**
 * The activity's title bar as the screens use it: title and subtitle from a resource or a text,
 * the Up arrow and the background. Hands each call on to the support action bar.
 */
public class CompatActionBar {

	private final ActionBar actionBar;

	public CompatActionBar(ActionBar actionBar) {
		this.actionBar = actionBar;
	}

	public void setTitleRes(int resId) {
		actionBar.setTitle(resId);
	}

	public void setTitleText(CharSequence title) {
		actionBar.setTitle(title);
	}

	public void setSubtitleRes(int resId) {
		actionBar.setSubtitle(resId);
	}

	public void setSubtitleText(CharSequence subtitle) {
		actionBar.setSubtitle(subtitle);
	}

	public void setHomeAsUpEnabled(boolean enabled) {
		actionBar.setDisplayHomeAsUpEnabled(enabled);
	}

	public void setBackground(Drawable background) {
		actionBar.setBackgroundDrawable(background);
	}
}
