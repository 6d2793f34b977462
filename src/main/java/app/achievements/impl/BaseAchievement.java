/*
 * Shared base that stores the reward, icon, resource name and id, and orders achievements by how
 * much work remains. Subclasses supply unlock state, a progress value and a threshold.
 * getWeightedRemaining scales the threshold by the missing percentage; compareTo sorts on that
 * value and falls back to the threshold when both sides are zero.
 */
package app.achievements.impl;

import app.achievements.Achievement;

public abstract class BaseAchievement implements Achievement, Comparable {
	
	int reward;
	int iconRes;
	String resourceName;
	String achievementId;
	
	public abstract boolean isUnlocked();
	public abstract int getProgress();
	
	public abstract int getThreshold();
	
	public BaseAchievement(int reward, int iconRes, String resourceName, String achievementId) {
		this.reward = reward;
		this.iconRes = iconRes;
		this.resourceName = resourceName;
		this.achievementId = achievementId;
	}
	
	public int getIconRes() {
		return this.iconRes;
	}
		
	@Override
	public int compareTo(Object another) {
		return compareProgress((BaseAchievement) another);
	}
	
	public int getReward() {
		return this.reward;
	}
	
	public int compareProgress(BaseAchievement another) {
		float c1 = getWeightedRemaining();
		float c2 = another.getWeightedRemaining();
		
		// Nothing left to do on either side: order by the threshold instead.
		if (c1 == c2 && c1 == 0) {
			c1 = getThreshold();
			c2 = another.getThreshold();
		}
		
		return Float.compare(c1, c2);
	}
	
	public String getResourceName() {
		return this.resourceName;
	}
	
	/**
	 * E.g. a threshold of 50 at 40% progress gives 50 * (100 - 40) / 100 = 30; at 100% it gives 0.
	 */
	public float getWeightedRemaining() {
		float progress = getProgress();
		progress = 100 - progress;
		return getThreshold() * progress / 100;
	}
	
	/**
	 * Subclasses pass raw ratios here, so overshooting is capped: 120 becomes 100, and negatives
	 * become 0.
	 */
	protected int clampPercent(int value) {
		if (value > 100) value = 100; else 
		if (value < 0) value = 0;
		
		return value;
	}

}
