/*
 * Holds a lazily built static registry of achievements and derives views from it: locked and
 * unlocked subsets, the one to aim for next, and a star total. Each subset is a new list filtered
 * from getAll and sorted by BaseAchievement's remaining-work order, so callers may change it
 * without touching the registry. The registry list is created on the first getAll call and reused
 * afterwards.
 */
package app.achievements;

import app.achievements.impl.BaseAchievement;
import app.achievements.impl.GamesAchievement;
import app.achievements.impl.LanguageAchievement;
import app.achievements.impl.StarsAchievement;

import app.resources.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Achievements {
	
	/**
	 * Stays null until getAll first runs, and count reads it directly, so getAll (or any method
	 * that calls it) must run before count.
	 */
	private static List all;

	public static int count() {
		return all.size();
	}
	
	public static int unlockedCount() {
		return getUnlocked().size();
	}
	
	/**
	 * Entries are grouped by kind, with thresholds and rewards rising within each group.
	 * StarsAchievement and GamesAchievement take target, reward, icon, resource name and id;
	 * LanguageAchievement takes the language count and minimum score before these.
	 */
	public static List getAll() {
		if (all == null) {
			all = new ArrayList();
			
			all.add(new StarsAchievement(10, 10, R.drawable.ribbon_yellow_3, "achievement_stars_10", "CgkI6seSh8kJEAIQAg"));
			all.add(new StarsAchievement(50, 20, R.drawable.ribbon_yellow_2, "achievement_stars_50", "CgkI6seSh8kJEAIQAw"));
			all.add(new StarsAchievement(100, 30, R.drawable.ribbon_yellow_1, "achievement_stars_100", "CgkI6seSh8kJEAIQBA"));
			all.add(new StarsAchievement(200, 40, R.drawable.ribbon_gold_3, "achievement_stars_200", "CgkI6seSh8kJEAIQBQ"));
			all.add(new StarsAchievement(500, 50, R.drawable.ribbon_gold_2, "achievement_stars_500", "CgkI6seSh8kJEAIQBg"));

			// Three language tiers, for 2, 3 and 5 languages, each asking for a minimum score per
			// language of 3, 30 or 100.
			all.add(new LanguageAchievement(2, 3, 10, R.drawable.ribbon_red_3, "achievement_language_2_stars_3", "CgkI6seSh8kJEAIQBw"));
			all.add(new LanguageAchievement(2, 30, 20, R.drawable.ribbon_red_2, "achievement_language_2_stars_30", "CgkI6seSh8kJEAIQCA"));
			all.add(new LanguageAchievement(2, 100, 30, R.drawable.ribbon_red_1, "achievement_language_2_stars_100", "CgkI6seSh8kJEAIQCQ"));

			all.add(new LanguageAchievement(3, 3, 10, R.drawable.ribbon_blue_3, "achievement_language_3_stars_3", "CgkI6seSh8kJEAIQCg"));
			all.add(new LanguageAchievement(3, 30, 20, R.drawable.ribbon_blue_2, "achievement_language_3_stars_30", "CgkI6seSh8kJEAIQCw"));
			all.add(new LanguageAchievement(3, 100, 30, R.drawable.ribbon_blue_1, "achievement_language_3_stars_100", "CgkI6seSh8kJEAIQDA"));

			all.add(new LanguageAchievement(5, 3, 10, R.drawable.ribbon_green_3, "achievement_language_5_stars_3", "CgkI6seSh8kJEAIQDQ"));
			all.add(new LanguageAchievement(5, 30, 20, R.drawable.ribbon_green_2, "achievement_language_5_stars_30", "CgkI6seSh8kJEAIQDg"));
			all.add(new LanguageAchievement(5, 100, 30, R.drawable.ribbon_green_1, "achievement_language_5_stars_100", "CgkI6seSh8kJEAIQDw"));

			all.add(new GamesAchievement(10, 10, R.drawable.flowers_3, "achievement_games_10", "CgkI6seSh8kJEAIQEA"));
			all.add(new GamesAchievement(50, 20, R.drawable.flowers_2, "achievement_games_50", "CgkI6seSh8kJEAIQEQ"));
			all.add(new GamesAchievement(200, 30, R.drawable.flowers_1, "achievement_games_200", "CgkI6seSh8kJEAIQEg"));
			all.add(new GamesAchievement(500, 40, R.drawable.trophy_3, "achievement_games_500", "CgkI6seSh8kJEAIQEw"));
			all.add(new GamesAchievement(1000, 50, R.drawable.trophy_2, "achievement_games_1000", "CgkI6seSh8kJEAIQFA"));
		}
		
		return all;		
	}
	
	/**
	 * Returns the locked achievement with the least weighted work left, which is the first after
	 * sorting. When nothing is locked, it returns the last unlocked one, which is the one with the
	 * highest threshold.
	 */
	public static BaseAchievement getCurrent() {
		List locked = getLocked();
		if (locked.size() > 0) 
			return (BaseAchievement) locked.get(0);
		
		List unlocked = getUnlocked();
		if (unlocked.size() >= 0) 
			return (BaseAchievement) unlocked.get(unlocked.size() - 1);
		
		return null;
	}
	
	/**
	 * The flag picks the subset. Sorting goes through BaseAchievement.compareTo, so every entry
	 * must be a BaseAchievement. Unlocked entries all have progress 100 and therefore zero
	 * weighted remaining, so they end up ordered by threshold.
	 */
	private static List filter(boolean isUnlocked) {
		List list = getAll();
		List result = new ArrayList();

		for (Object entry : list) {
			Achievement achievement = (Achievement) entry;
			if (isUnlocked && achievement.isUnlocked()) result.add(entry);
			if (!isUnlocked && !achievement.isUnlocked()) result.add(entry);
		}
		
		Collections.sort(result);
		
		return result;
	}
	
	/**
	 * Sums the rewards of the unlocked achievements plus a constant 20 that is always added. E.g.
	 * with stars_10 (reward 10) and stars_50 (reward 20) unlocked, the total is 10 + 20 + 20 = 50.
	 */
	public static int getTotalStars() {
		int stars = 0;
		List unlocked = getUnlocked();
		
		for (Object entry : unlocked) {
			Achievement achievement = (Achievement) entry;
			stars += achievement.getReward();
		}
		stars += 20;

		return stars;
	}

	public static List getUnlocked() {
		return filter(true);
	}

	public static List getLocked() {
		return filter(false);
	}

}
