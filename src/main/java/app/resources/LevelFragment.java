/*
 * Shows the levels of one category as a RecyclerView list, opens a level when it is tapped, and
 * lets the player buy the next locked level with coins. onCreateView builds the list, the
 * LevelStats and the adapter, and the other methods need those three in place. registerFragment
 * runs when the screen is shown: it sets up the toolbar, refreshes the list, picks either the
 * rating dialog or the help dialog, and carries out any scroll that setMode asked for. A static
 * flag carries that scroll request from setMode to registerFragment. The options menu shows the
 * star and coin counts and adds the sound, music and exit items.
 */
package app.resources;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CompatActionBar;
import app.support.Feedback;
import app.grid.StatsAdapter;
import app.locale.Analytics;
import app.locale.HelpDialogs;
import app.progress.CoinManager;
import app.progress.ItemGroup;
import app.progress.LevelCategory;
import app.progress.LevelManager;
import app.progress.LevelStats;
import app.recycler.DividerItemDecoration;
import app.recycler.RecyclerItemClickListener;
import app.settings.Preferences;

public class LevelFragment extends BaseFragment{

	/**
	 * Static, so the request outlives any single instance. setMode sets it, and registerFragment
	 * clears it after trying the scroll.
	 */
	private static boolean pendingScroll = false;

	private RecyclerView recyclerView = null;
	private LevelStats levels = null;
	private LevelCategory mode = null;

	/**
	 * Only the level right after an open one can be bought. With levels 0 to 3 open, position 4
	 * qualifies but 5 does not, and position 0 never does.
	 */
	private boolean isNextUnlockable(int position) {
		return position > 0 && !levels.isLevelAvailable(position) && levels.isLevelAvailable(position-1);
	}

	/**
	 * This reads recyclerView, so it must run only after onCreateView has built the list.
	 */
	private void notifyAdapterChanged() {
		StatsAdapter adapter = (StatsAdapter) recyclerView.getAdapter();
		// An empty list is not refreshed.
		if (adapter != null && adapter.getItemCount() > 0)
			adapter.notifyDataSetChanged();
	}

	private void setupAdapter() {
		// Each call builds a new adapter over the current stats and replaces the old one.
		recyclerView.setAdapter(new StatsAdapter(activity, levels));
	}

	private void showLevelsHelp(boolean isContextual) {
		// Chooses the help dialog by the stats' current type; any type other than B, A or C gets
		// the chill help.
		if (levels.getCurrentType() == LevelStats.TYPE_B) {
			HelpDialogs.showSpeedLevelsHelp(isContextual);
		} else if (levels.getCurrentType() == LevelStats.TYPE_A) {
			HelpDialogs.showTimeLevelsHelp(isContextual);
		} else if (levels.getCurrentType() == LevelStats.TYPE_C) {
			HelpDialogs.showLearningLevelsHelp(isContextual);
		} else {
			HelpDialogs.showChillLevelsHelp(isContextual);
		}
	}

	/*
	 * Public methods
	 */

	@Override
	public boolean canGoBack() {
		Preferences.getSound().playClick();
		// Handles the move back to the mode screen itself and returns false.
		this.activity.showModeFragment();
		return false;
	}

	@Override
	public void registerFragment() {
		super.registerFragment();
		// Before onCreateView has built the view there are no stats for the toolbar and no list to
		// refresh or scroll, so nothing is set up.
		if (recyclerView == null)
			return;
		setupActionBar();

		// Refresh the level list.
		notifyAdapterChanged();
		// Refreshes the game fragment's menu items.
		activity.getSlideshowFragment().updateMenuItems();

		// Show the rating dialog within 20 seconds of the last win when enough levels are done.
		// Otherwise show the help dialog.
		int elapsedSeconds = activity.getSlideshowFragment().elapsedSeconds();
		// The rating dialog needs 0 to 19 seconds and at least 10 levels. -1 (no win yet), or 20
		// and above, shows help instead.
		if (elapsedSeconds > -1 && elapsedSeconds < 20 && levels.getTotalForPrefix() >= 10)
			HelpDialogs.showRateDialog();
		else
			showLevelsHelp(true);

		// Scroll to the first locked level after a mode change.
		if (pendingScroll) {
			scrollToFirstLocked();
			// The flag is cleared whether or not scrollToFirstLocked actually moved the list.
			pendingScroll = false;
		}
	}

	/**
	 * Returns the first unavailable index. If all levels are open it returns groupCount - 1, and
	 * with groupCount of 0 it returns -1, which scrollToFirstLocked rejects.
	 */
	protected int firstLockedIndex() {
		// With levels 0 to 2 open and level 3 locked, the loop returns 3.
		for (int u = 0; u < ItemGroup.groupCount; u++) {
			if (!levels.isLevelAvailable(u))
				return u;
		}
		return ItemGroup.groupCount - 1;
	}

	public LevelStats getLevels() {
		// Null until onCreateView has created the stats.
		return levels;
	}

	public LevelCategory getMode() {
		return mode;
	}

	public void onLevelClick(View view, final int position) {
		Preferences.getSound().playClick();
		if (levels.isLevelAvailable(position)) {
			// The stats get this fragment's mode before the game opens, because showSlideshow
			// reads the level type from them for its title.
			levels.setLevelType(mode);
			activity.showSlideshow(position);
		} else if (isNextUnlockable(position)) {
			// The message shows the default price, formatted as text.
			AlertDialog.Builder alert = new AlertDialog.Builder(activity).setIcon(ResourceIds.unlockIcon)
					.setTitle(ResourceIds2.unlockTitle)
					.setMessage(getBaseActivity().getString(ResourceIds2.unlockMessage, Integer.toString(CoinManager.getDefaultPrice())))
					.setNegativeButton(ResourceIds2.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							Preferences.getSound().playClick();
						}
					});

			// The Unlock button is offered only when the coins cover the price; otherwise the
			// dialog has just Cancel.
			if (CoinManager.getAvailableCoins() >= CoinManager.getDefaultPrice()) {
				alert.setPositiveButton(ResourceIds2.unlock, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						Preferences.getSound().playClick();
						// The checks are repeated when the button is tapped, so a level already
						// unlocked by then costs no coins.
						if (position > 0 && !levels.isLevelAvailable(position)) {
							levels.unlockLevel(position);
							CoinManager.spendDefaultCoins();
							Analytics.trackActionDetail("Game", "Level", "Unlock");
							notifyAdapterChanged();
						}
					}
				});
			}

			alert.show();
		} else {
			// A level more than one past the last open one gets an error dialog with only OK.
			new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(ResourceIds2.errorTitle)
					.setMessage(ResourceIds2.errorMessage)
					.setNegativeButton(ResourceIds2.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							Preferences.getSound().playClick();
						}
					}).show();
		}
	}

	public void refreshAdapter() {
		// Does nothing before the list and its adapter exist.
		if (recyclerView != null && recyclerView.getAdapter() != null)
			((StatsAdapter) recyclerView.getAdapter()).refreshEntries();
	}

	protected void scrollToFirstLocked() {
		int target = firstLockedIndex();
		StatsAdapter adapter = (StatsAdapter) recyclerView.getAdapter();
		// Before layout the measured height is 0 and nothing is scrolled.
		if (recyclerView.getMeasuredHeight() <= 0 || adapter == null)
			return;
		// Also rejects the -1 that firstLockedIndex returns when groupCount is 0.
		if (target < 0 || target >= adapter.getItemCount())
			return;
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		// The offset puts the item's top edge halfway down the list: in an 800 px tall list it
		// lands 400 px below the top.
		layoutManager.scrollToPositionWithOffset(target, recyclerView.getMeasuredHeight() / 2);
	}

	public void setMode(LevelCategory mode) {
		this.mode = mode;
		// Uses the stats, so this must not run before onCreateView.
		levels.setLevelType(mode);
		pendingScroll = true;
	}

	protected void setupActionBar() {
		CompatActionBar actionBar = getToolbar();
		// The title and the toolbar colour both follow the stats' current level type.
		actionBar.setTitleRes(levels.getLevelType().getTitleRes());
		actionBar.setSubtitleRes(ResourceIds2.levelTitle);
		actionBar.setHomeAsUpEnabled(true);
		actionBar.setBackground(new ColorDrawable(getResources().getColor(levels.getLevelType().getColorRes())));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Shows the earned stars against the level count times three, e.g. "57 / 120 " with 40
		// levels.
		String starsText = Integer.toString(levels.getCurrentTypeStars()).concat(" / ").concat(Integer.toString(LevelManager.getLevelCount() * 3)).concat(" ");
		MenuItem starsItem = menu.add(starsText);
		starsItem.setEnabled(false);
		MenuItemCompat.setShowAsAction(starsItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

		// An icon-only item with no title, disabled so it only displays.
		MenuItem coinsMenu = menu.add(null);
		coinsMenu.setIcon(ResourceIds.coinIcon);
		coinsMenu.setEnabled(false);
		MenuItemCompat.setShowAsAction(coinsMenu, MenuItem.SHOW_AS_ACTION_ALWAYS);

		addExitMenuItem(menu);
		addSoundMenuItem(menu);
		addMusicMenuItem(menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		title = "Level Fragment";
		position = 2;

		recyclerView = (RecyclerView) inflater.inflate(LayoutIds.layoutLevels, container, false);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
		recyclerView.setHasFixedSize(true);

		RecyclerItemClickListener listener = new RecyclerItemClickListener(getBaseActivity(), new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				onLevelClick(view, position);
			}
		});
		recyclerView.addOnItemTouchListener(listener);

		recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

		// The stats are built for the current category and handed to CoinManager before the
		// adapter reads them.
		mode = LevelCategory.currentCategory();
		levels = new LevelStats(this.activity, mode);
		CoinManager.setLevelStats(levels);
		setupAdapter();
		return recyclerView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 7: // sound toggle
			// Each toggle flips the stored setting and then calls Feedback.refresh with the
			// activity.
			Preferences.getSound().setEnabled(!Preferences.getSound().isEnabled());
			Preferences.getSound().playClick();
			Feedback.refresh(getBaseActivity());
			return true;
		case 8: // music toggle
			Preferences.getMusic().setEnabled(!Preferences.getMusic().isEnabled());
			Preferences.getSound().playClick();
			Feedback.refresh(getBaseActivity());
			return true;
		case 5: // help
			Preferences.getSound().playClick();
			showLevelsHelp(false);
			return true;
		case android.R.id.home:
			// The false result from canGoBack is ignored; returning true marks the event handled.
			canGoBack();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

}
