/*
 * Achievement for reaching minScore on at least languagesRequired entries of the host's
 * per-language score list. isUnlocked counts the entries that qualify. getProgress credits the
 * best languagesRequired entries, each capped at minScore, against languagesRequired * minScore,
 * which is also the threshold. Every list entry is unboxed as an Integer.
 */
package app.achievements.impl;

import app.achievements.Achievement;

import app.resources.HostActivity;
import app.resources.R;

import java.util.Collections;
import java.util.List;

public class LanguageAchievement extends BaseAchievement implements Achievement {

	int languagesRequired;
	int minScore;
	
	public LanguageAchievement(int languagesRequired, int minScore, int reward, int iconRes, String resourceName, String achievementId) {
		super(reward, iconRes, resourceName, achievementId);
		this.languagesRequired = languagesRequired;
		this.minScore = minScore;
	}
	
	private List getLanguageScores() {
		return HostActivity.getInstance().getLevels().getCoinList();
	}
	
	@Override
	public boolean isUnlocked() {
		boolean result = false;
		List scores = getLanguageScores();

		int counter = 0;
		
		for (Object entry : scores) {
			if ((Integer) entry >= this.minScore) 
				counter++;
		}
		
		if (counter >= this.languagesRequired)
			result = true;
		
		return result;
	}

	@Override
	public int getProgress() {
		// The list from getCoinList is sorted in place.
		List scores = getLanguageScores();
		
		// Sort in reverse order
		Collections.sort(scores);
		Collections.reverse(scores);
		
		float score = 0.0f;
		int max = this.languagesRequired * this.minScore;
		
		// E.g. with 2 languages at minScore 30, scores 45 and 12 credit 30 + 12 = 42 of 60, giving
		// 70%. If there are fewer entries than languagesRequired, the missing slots add nothing.
		for (int i = 0; i < this.languagesRequired; i++) {
			if (scores.size() > i) 
				if ((Integer) scores.get(i) >= this.minScore) score += this.minScore; else score += (Integer) scores.get(i);
		}

		return clampPercent((int) (Math.floor(score * 100f / max)));
	}

	@Override
	public String getDescription() {
		return HostActivity.getInstance().
			getString(R.string.languageDescription, Integer.toString(this.minScore), Integer.toString(this.languagesRequired));
	}
	
	public int getThreshold() {
		return this.minScore * this.languagesRequired;
	}
	
}
