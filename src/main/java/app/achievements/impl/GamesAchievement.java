/*
 * Achievement that unlocks once the persisted GAMES_WON counter reaches gamesRequired. Its
 * progress is that counter as a floored percentage of gamesRequired, clamped to 0–100.
 */
package app.achievements.impl;

import app.achievements.Achievement;

import app.locale.CounterStore;

import app.resources.HostActivity;
import app.resources.R;

public class GamesAchievement extends BaseAchievement implements Achievement {

	int gamesRequired;

	public GamesAchievement(int gamesRequired, int reward, int iconRes, String resourceName, String achievementId) {
		super(reward, iconRes, resourceName, achievementId);
		this.gamesRequired = gamesRequired;
	}
	
	private int getGamesWon() {
		return CounterStore.getCount("GAMES_WON");
	}

	@Override
	public boolean isUnlocked() {
		return getGamesWon() >= gamesRequired;
	}

	@Override
	public int getProgress() {
		// E.g. 7 wins toward 10 gives floor(70.0) = 70. 12 wins gives 120, which is clamped to
		// 100.
		return clampPercent((int) (Math.floor(getGamesWon() * 100f / gamesRequired)));
	}

	@Override
	public String getDescription() {
		return HostActivity.getInstance().
			getString(R.string.gamesDescription, Integer.toString(gamesRequired));
	}

	@Override
	public int getThreshold() {
		return this.gamesRequired;
	}
}
