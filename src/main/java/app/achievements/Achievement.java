/*
 * Contract each achievement fulfils: icon resource, unlock state, progress, description text and
 * reward.
 */
package app.achievements;

public interface Achievement {

	public int getIconRes();

	public boolean isUnlocked();

	public int getProgress();

	public String getDescription();

	public int getReward();
}
