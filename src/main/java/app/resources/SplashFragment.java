/*
 * Shows the start screen and decides where the start button leads. onSplashTap sends a player with
 * at least one coin, or one who has already tapped once during this fragment's life, to the mode
 * screen; otherwise it sets the default mode on the level fragment and opens slideshow 0.
 * registerFragment resets the toolbar to the app name with no subtitle or up arrow. The menu
 * offers invite and privacy plus the base restart, sound and music items.
 */
package app.resources;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.MenuItemCompat;

import app.settings.Preferences;
import app.ui.CompatActionBar;
import app.locale.Analytics;
import app.locale.CounterStore;
import app.locale.HelpDialogs;
import app.locale.PrivacyPolicy;
import app.locale.ShareHelper;
import app.progress.LevelCategory;
import app.progress.LevelStats;
import app.support.Feedback;

public class SplashFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Becomes true after the first tap and is never reset, so only a fresh player's first tap goes
	 * to the first level.
	 */
	private boolean started = false;


	private void onSplashTap() {
		
		// Example: a new player with 0 coins and started false gets startFirstLevel; on returning
		// and tapping again, the player goes to the mode screen even with 0 coins.
		if (started || activity.getLevels().getTotalCoins() >= 1) {
			activity.showModeFragment();
		} else {
			startFirstLevel();
		}
		
		started = true;
	}

	private void startFirstLevel() {

		activity.getLevelFragment().setMode(
			LevelCategory.forType(LevelStats.TYPE_DEFAULT));
		
		activity.showSlideshow(0);
	}

	@Override
	public void registerFragment() {
		
		super.registerFragment();
		setupSplashActionBar();
	}

	protected void setupSplashActionBar() {
		
		CompatActionBar bar;

		bar = getToolbar();
		
		bar.setTitleRes(ResourceIds2.app_name);
		// ModeFragment sets a subtitle and an up arrow, so both are reset here.
		bar.setSubtitleText(null);
		bar.setHomeAsUpEnabled(false);

		bar.setBackground(new ColorDrawable(getResources().getColor(
				ColorIds.colorOne)));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		MenuItem item;

		// Ids 1 (invite) and 3 (privacy, overflow only) match the cases in onOptionsItemSelected.
		item = menu.add(0, 1, 0, null);

		item.setTitle(ResourceIds2.menu_invite);
		item.setIcon(ResourceIds.inviteIcon);
		MenuItemCompat.setShowAsAction(item,
				MenuItem.SHOW_AS_ACTION_IF_ROOM);

		item = menu.add(0, 3, 0, null);

		item.setTitle(ResourceIds2.menu_privacy);
		MenuItemCompat.setShowAsAction(item,
				MenuItem.SHOW_AS_ACTION_NEVER);

		addRestartMenuItem(menu);
		addSoundMenuItem(menu);
		addMusicMenuItem(menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View result;
		ImageView image;
		
		super.onCreate(savedInstanceState);

		title = "Splash Fragment";
		position = 0;
		result = (LinearLayout) inflater.inflate(
				LayoutIds.layoutSplash,
				container, false);

		image = result.findViewById(ViewIds.icon);
		
		image.setImageResource(ResourceIds.splashImage);

		result.findViewById(ViewIds.startButton)
				.setOnClickListener(this);

		return result;
	}

	@Override
	public void onClick(View view) {

		// Only the start button registers this listener, so any other id is ignored.
		if (view.getId() == ViewIds.startButton) {

			Preferences.getSound().playClick();
			onSplashTap();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each handled id plays a click and returns true, and any other id goes to the base class.
		// The sound and music toggles flip the setting before the click and the Feedback refresh.
		switch (item.getItemId()) {

			case 1:
				
				Preferences.getSound().playClick();
				Analytics.trackAction("Invite", "Click");
				ShareHelper.shareApp();
				return true;
	
			case 6:
				
				Preferences.getSound().playClick();
				ShareHelper.sendFeedbackEmail();
				return true;
	
			case 3:
				
				Preferences.getSound().playClick();
				PrivacyPolicy.showPrivacyDialog(getActivity());
				return true;
	
			case 9:
				
				Preferences.getSound().playClick();
				Analytics.trackAction("Rate", "Menu");
				HelpDialogs.rateApp();
				CounterStore.increment("STATISTICS_VOTE");
				return true;
	
			case 7:
				
				Preferences.getSound().setEnabled(!Preferences.getSound().isEnabled());
				Preferences.getSound().playClick();
				Feedback.refresh(getBaseActivity());
				return true;
	
			case 8:
				
				Preferences.getMusic().setEnabled(!Preferences.getMusic().isEnabled());
				Preferences.getSound().playClick();
				Feedback.refresh(getBaseActivity());
				return true;
	
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
}
