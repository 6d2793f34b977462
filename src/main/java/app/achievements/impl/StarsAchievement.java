/*
 * Achievement that unlocks when the host levels' getTotalCoins value reaches target. Its progress
 * is that value as a floored percentage of target, clamped to 0–100.
 */
package app.achievements.impl;

import app.achievements.Achievement;

import app.resources.HostActivity;
import app.resources.R;

public class StarsAchievement extends BaseAchievement implements Achievement {

	int target;
	
	public StarsAchievement(int target, int reward, int iconRes, String resourceName, String achievementId) {
		super(reward, iconRes, resourceName, achievementId);
		this.target = target;
	}
	
	private int getStarCount() {
		return HostActivity.getInstance().getLevels().getTotalCoins();
	}
	
	@Override
	public boolean isUnlocked() {
		return getStarCount() >= target;
	}

	@Override
	public int getProgress() {
		// E.g. 37 toward a target of 50 gives floor(74.0) = 74. Reaching 60 gives 120, which is
		// clamped to 100.
		return clampPercent((int) Math.floor(getStarCount() * 100f / target));
	}

	@Override
	public String getDescription() {
		return HostActivity.getInstance().getString(R.string.starsDescription, Integer.toString(this.target));
	}

	public int getThreshold() {
		return target;
	}
	
}
