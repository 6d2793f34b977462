/*
 * Holds the current level list and its adapters as shared static state. setup builds the levels
 * for a group and reloads them: it creates a new image session and pager adapter from two tiers of
 * values, then builds an alphabetical order of the first-tier names. That order feeds the name
 * adapter and two index maps between list positions and sorted positions. refresh and shuffle need
 * setup to have run first.
 */
package app.grid;

import app.locale.LanguageManager;
import app.progress.ItemGroup;
import app.progress.LevelStats;
import app.progress.TierValues;
import app.resources.HostActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Manages the available levels.
 */
public abstract class LevelManager {

	/**
	 * originalIndices maps a sorted position to a list position, and sortedIndices maps a list
	 * position to its sorted position.
	 */
	protected static Integer[] originalIndices;
	protected static Integer[] sortedIndices;
	static NameListAdapter gridAdapter = null;
	static ImageGridAdapter levelSession = null;
	static LevelPagerAdapter pagerAdapter = null;
	static List levels = null;
	static boolean showPrimaryImages = false;

	private static void reloadLevels() {
		List imageIds = getImageIds();
		List altImageIds = getAltImageIds();

		createSession(altImageIds, imageIds, showPrimaryImages);

		// Keep track of what the sorted order is for a natural-order list
		buildSortedOrder();
	}

	private static void buildSortedOrder() {
		List ids = getOrderedIds();

		originalIndices = new Integer[ids.size()];
		sortedIndices = new Integer[ids.size()];

		List sorted = new ArrayList(ids);
		// Names are resolved under the locale given by the level stats prefix, and the default
		// locale is restored afterwards, so these two calls must stay paired.
		LanguageManager.changeLocale(LevelStats.getPrefix());

		// Tree map has sorted values
		TreeMap stringMap = new TreeMap();
		// The map is keyed by the resolved string, so its values come out as IDs in string order.
		// Two IDs with the same string keep only the later one, which leaves trailing null entries
		// that the index getters report as -1.
		for (int i = 0; i < sorted.size(); i++) {
			stringMap.put(HostActivity.getInstance().getResources().getString((Integer)sorted.get(i)), (Integer)sorted.get(i));
		}

		// Replace the unsorted list here
		sorted = new ArrayList(stringMap.values());

		LanguageManager.restoreLocale();

		Integer[] ints = (Integer[])sorted.toArray(new Integer[sorted.size()]);
		// For names Pear, Apple and Fig at positions 0, 1 and 2, the sorted order is 1, 2, 0,
		// giving originalIndices [1, 2, 0] and sortedIndices [2, 0, 1].
		for (int i = 0; i < sorted.size(); i++)
		{
			originalIndices[i] = ids.indexOf(sorted.get(i));
			sortedIndices[originalIndices[i]] = i;
		}

		if (gridAdapter == null)
		{
			gridAdapter = new NameListAdapter(HostActivity.getInstance(), ints);
		}
		else
		{
			gridAdapter.updateNames(ints);
		}
	}

	public static LevelPagerAdapter getPagerAdapter() {
		return pagerAdapter;
	}

	// Gathers a list of requested values from the level list
	private static List collectValues(int tier) {
		if (levels == null) return new ArrayList();

		List values = new ArrayList();

		for (int i = 0; i < levels.size(); i++) {
			values.add(Integer.valueOf(((TierValues)levels.get(i)).getValueForTier(tier)));
		}

		return values;
	}

	private static List getOrderedIds() {
		return collectValues(TierValues.TIER_ONE);
	}

	public static NameListAdapter getGridAdapter() {
		return gridAdapter;
	}

	public static int getSortedIndex(int index) {
		if ((sortedIndices == null) || (index < 0) || (sortedIndices.length <= index) || (sortedIndices[index] == null)) {
			return -1;
		}

		return sortedIndices[index].intValue();
	}

	public static int getOriginalIndex(int index) {
		if ((index < 0) || (originalIndices.length <= index) || (originalIndices[index] == null)) return -1;
		return originalIndices[index].intValue();
	}

	private static List getAltImageIds() {
		return collectValues(TierValues.TIER_THREE);
	}

	private static List getImageIds() {
		return collectValues(TierValues.TIER_TWO);
	}

	public static ImageGridAdapter getLevelSession() {
		return levelSession;
	}

	public static void setup(int group, boolean showPrimary) {
		levels = ItemGroup.buildItems(group);
		showPrimaryImages = showPrimary;
		reloadLevels();
	}

	public static void refresh() {
		levelSession.notifyDataSetChanged();
		pagerAdapter.notifyDataSetChanged();
	}

	public static void createSession(List altImageIds, List imageIds, boolean showPrimary) {
		levelSession = new ImageGridAdapter(altImageIds, imageIds, showPrimary);
		pagerAdapter = new LevelPagerAdapter(levelSession);
	}

	/**
	 * Reorders the levels by a random permutation and hands the same permutation to the session so
	 * it can follow. The sorted order is then rebuilt because every list position has changed.
	 */
	public static void shuffle() {
		List shuffle = new ArrayList();
		for (int i = 0; i < levels.size(); i++) {
			shuffle.add(Integer.valueOf(i));
		}

		Collections.shuffle(shuffle);

		List items = new ArrayList();
		for (int i = 0; i < shuffle.size(); i++) {
			int j = ((Integer)shuffle.get(i)).intValue();
			items.add(levels.get(j));
		}
		levels = items;

		levelSession.keepIndices(shuffle);
		buildSortedOrder();
	}
}
