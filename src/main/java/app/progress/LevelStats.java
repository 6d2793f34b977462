/*
 * Tracks star ratings, from 1 to 3, for each language prefix, category type and level index.
 * Values are cached in nested maps (prefix to a SparseArray by type to a SparseIntArray by level)
 * and stored in preferences under "default_<prefix>-<type>-<level>". Unlocked levels are kept as
 * one comma-separated preference string of "<prefix>-<type>-<level>-" entries. Per-language totals
 * are cached and cleared whenever setStars records a better rating. The static prefix is shared by
 * every instance and picks whose progress is read and written.
 */
package app.progress;

import app.locale.LanguageManager;
import app.locale.LevelEntry;
import app.locale.PrefsStore;
import app.locale.UserCodeVerifier;
import app.resources.HostActivity;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LevelStats {

    /**
     * countsByKey starts empty and is filled lazily by getCachedStars.
     */
    public LevelStats(HostActivity host, LevelCategory category) {
        store = host;
        levelType = category;
        countsByKey = new HashMap<>();
    }

    public static void setPrefix(String key) {
        prefix = key;
    }

    public static String getPrefix() {
        return prefix;
    }

    public static int TYPE_DEFAULT = 0;
    public static int TYPE_A = 1;
    public static int TYPE_B = 2;
    public static int TYPE_C = 3;

    public static int MODE_DEFAULT = 0;

    public static int MODE_SHOW_ANSWER = 1;

    // Stars needed to unlock tiers 1 and 2.
    public static int UNLOCK_THRESHOLD_1 = 3;
    public static int UNLOCK_THRESHOLD_2 = 6;


    public int getMode() { return mode; }


    /**
     * Example: language "en", prefix "x", type 1 and level 4 give "en_x_m1_l4"; a level must have
     * been selected first.
     */
    public String getLevelKey() {
        return LanguageManager.getCurrentLanguage()
                .concat("_")
                .concat(prefix)
                .concat("_m")
                .concat(Integer.toString(getLevelType().getType()))
                .concat("_l")
                .concat(Integer.toString(currentLevel.getIndex()));
    }

    public void selectLevel(int index) {
        currentLevel = null;

        // getLevel returns null for an out-of-range index, and the next line then throws.
        currentLevel = LevelManager.getLevel(index);
        currentLevel.setStats(this);
        currentLevel.begin();
    }


    public static String prefix = "";
    protected int cachedTotal = -1;
    protected List cachedCoinList = null;
    protected final String keyPrefix = "default_";
    protected int mode = MODE_DEFAULT;
    protected HashMap countsByKey = null;
    protected ItemGroup currentLevel = null;
    protected String unlockedLevelsCache = null;
    protected String unlockedLevelsPrefKey = "UNLOCKED_LEVELS";
    protected HostActivity store;
    protected LevelCategory levelType;

    /**
     * Creates the outer entry and the inner array only when missing, so existing counts are kept.
     */
    private void ensureSparseArrays(String prefix, int categoryType, int levelIndex) {
        // Manage existence of map containers.
        if (!countsByKey.containsKey(prefix)) {
            countsByKey.put(prefix, new SparseArray());
        }
        if (((SparseArray) countsByKey.get(prefix)).get(categoryType) == null) {
            ((SparseArray) countsByKey.get(prefix)).put(categoryType, new SparseIntArray());
        }
    }

    /**
     * The trailing "-" keeps the containment check exact: "p-1-1-" is not found inside "p-1-12-".
     */
    protected String keyWithSeparator(String prefix, int categoryType, int levelIndex) {
        return buildKey(prefix, categoryType, levelIndex).concat("-");
    }

    /**
     * Example: prefix "en", type 2 and level 5 give "en-2-5".
     */
    protected String buildKey(String prefix, int categoryType, int levelIndex) {
        return prefix
                .concat("-")
                .concat(Integer.toString(categoryType))
                .concat("-")
                .concat(Integer.toString(levelIndex));
    }

    public boolean isTierUnlocked(int categoryType) {
        // TYPE_A needs default plus C stars; TYPE_B also counts A stars. B stars never count, and
        // TYPE_C and above never unlock.
        if (categoryType == TYPE_DEFAULT) return true;

        int typeCStars = getStarsOfType(TYPE_C);
        int typeDefaultStars = getStarsOfType(TYPE_DEFAULT);

        // Example: 2 default stars plus 1 C star reaches the threshold of 3.
        if (categoryType == TYPE_A && typeDefaultStars + typeCStars >= UNLOCK_THRESHOLD_1) {
            return true;
        }

        int typeAStars = getStarsOfType(TYPE_A);

        // Example: 3 default + 1 C + 2 A stars makes 6, enough for TYPE_B.
        return categoryType == TYPE_B && typeDefaultStars + typeCStars + typeAStars >= UNLOCK_THRESHOLD_2;
    }

    public boolean isLevelUnlocked(int levelIndex) {
        return isUnlockedFor(levelType.getType(), levelIndex);
    }

    public boolean isUnlockedFor(int categoryType, int levelIndex) {
        return isUnlockedForPrefix(prefix, categoryType, levelIndex);
    }

    public boolean isUnlockedForPrefix(String prefix, int categoryType, int levelIndex) {
        // Levels below 1 are never reported unlocked; isLevelAvailable treats level 0 on its own.
        if (levelIndex < 1) {
            return false;
        }

        // Loaded once; appendUnlocked keeps this copy and the preference in step afterwards.
        if (unlockedLevelsCache == null) {
            unlockedLevelsCache = PrefsStore.getPreferences().getString(unlockedLevelsPrefKey, "");
        }

        return unlockedLevelsCache.contains(keyWithSeparator(prefix, categoryType, levelIndex));
    }

    public void unlockLevel(int levelIndex) {
        unlockFor(levelType.getType(), levelIndex);
    }

    public void unlockFor(int categoryType, int levelIndex) {
        appendUnlocked(prefix, categoryType, levelIndex);
    }

    /**
     * A key already present is appended again.
     */
    public void appendUnlocked(String prefix, int categoryType, int levelIndex) {
        if (unlockedLevelsCache == null) {
            unlockedLevelsCache = PrefsStore.getPreferences().getString(unlockedLevelsPrefKey, "");
        }

        String value = keyWithSeparator(prefix, categoryType, levelIndex);

        // Commas go only between entries, so the first entry has none in front.
        if (unlockedLevelsCache.length() > 0) {
            unlockedLevelsCache = unlockedLevelsCache.concat(",");
        }
        unlockedLevelsCache = unlockedLevelsCache.concat(value);
        // The whole string is written back on each unlock.
        PrefsStore.putString(unlockedLevelsPrefKey, unlockedLevelsCache);
    }

    /**
     * Only the last level is checked, and TYPE_C stars are not needed.
     */
    public boolean isComplete() {
        int maxLevel = LevelManager.getMaxLevelIndex();
        return getStarsFor(TYPE_DEFAULT, maxLevel) > 0 &&
                getStarsFor(TYPE_A, maxLevel) > 0 &&
                getStarsFor(TYPE_B, maxLevel) > 0;

    }

    public boolean isLevelAvailable(int index) {
        // Level 0 is always available; other levels need stars on the previous level of the
        // current type, or an explicit unlock.
        return index == 0 || getStarsAt(index - 1) > 0 || isLevelUnlocked(index);
    }

    public void setLevelType(LevelCategory levelType) {
        this.levelType = levelType;
    }

    /**
     * Stays cached until setStars clears it; each language adds the stars of all four types.
     */
    public int getTotalCoins() {
        if (cachedTotal != -1) {
            return cachedTotal;
        }

        // Total across all languages.
        int total = 0;
        List items = LanguageManager.getLanguages();
        for (int i = 0; i < items.size(); i++) {
            String itemKey = ((LevelEntry) items.get(i)).getCode();
            total += sumAll(itemKey);
        }

        cachedTotal = total;
        return total;
    }

    public List getCoinList() {
        // The cached list itself is returned, so a caller that changes it changes later results.
        if (cachedCoinList != null) {
            return cachedCoinList;
        }

        // Per-language star totals, skipping empty ones
        cachedCoinList = new ArrayList();
        List items = LanguageManager.getLanguages();
        for (int i = 0; i < items.size(); i++) {
            String itemKey = ((LevelEntry)items.get(i)).getCode();
            int totalForLang = sumAll(itemKey);
            // Languages with zero stars are left out, so list positions do not line up with the
            // language list.
            if (totalForLang > 0) {
                cachedCoinList.add(totalForLang);
            }
        }

        return cachedCoinList;
    }

    /**
     * Not cached; it rebuilds the string from every language on each call.
     */
    public String getCoinString() {
        String ret = "";
        List items = LanguageManager.getLanguages();
        for (int i = 0; i < items.size(); i++) {
            String itemKey = ((LevelEntry)items.get(i)).getCode();
            ret = ret.concat(serialize(itemKey));
        }
        return ret;
    }

    public ItemGroup getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentStars(int numStars) {
        // Does nothing while no level is selected.
        if (currentLevel != null) {
            setStars(prefix, levelType.getType(), currentLevel.getIndex(), numStars);
        }
    }

    protected void setStars(String prefix, int categoryType, int levelIndex, int numStars) {
        // Validate range.
        if (numStars < 1 || numStars > 3) return;

        // Only an improvement is stored: an existing 2 ignores a new 2, and a new 3 replaces it.
        int existing = getCachedStars(prefix, categoryType, levelIndex);
        if (numStars <= existing) return;

        boolean userValid = UserCodeVerifier.isCodeValid();

        ensureSparseArrays(prefix, categoryType, levelIndex);

        ((SparseIntArray)((SparseArray)countsByKey.get(prefix)).get(categoryType)).put(levelIndex, numStars);
        // The code is taken from the progress with the new stars, as spendCoins does.
        String currentUserCode = userValid ? UserCodeVerifier.currentUserHash() : "";

        // The key is built with the static prefix.
        String key = prefKey(LevelStats.prefix, categoryType, levelIndex);
        // The code branch matches CoinManager.spendCoins: hashed save when a user code is valid,
        // plain int otherwise.
        if (userValid && !currentUserCode.equals("")) {
            PrefsStore.saveUserCode(key, numStars, currentUserCode);
        } else {
            PrefsStore.putInt(key, numStars);
        }

        // Invalidate total caches to prevent stale sums
        cachedTotal = -1;
        cachedCoinList = null;
    }

    public int getCurrentLevelStars() {
        return getStarsFor(levelType.getType(), currentLevel.getIndex());
    }

    public int getStarsAt(int index) {
        return getStarsFor(levelType.getType(), index);
    }

    public int getStarsFor(int categoryType, int levelIndex) {
        return getCachedStars(prefix, categoryType, levelIndex);
    }

    /**
     * A cached 0 counts as missing, so a level without stars is read from preferences on every
     * call.
     */
    public int getCachedStars(String prefix, int categoryType, int levelIndex) {
        if (!countsByKey.containsKey(prefix) ||
            ((SparseArray)countsByKey.get(prefix)).get(categoryType) == null ||
            ((SparseIntArray)((SparseArray)countsByKey.get(prefix)).get(categoryType)).get(levelIndex) == 0 ) {
            // Re-load from PrefsStore and re-fill these arrays
            int loadedVal = loadStars(prefix, categoryType, levelIndex);
            ensureSparseArrays(prefix, categoryType, levelIndex);
            ((SparseIntArray)((SparseArray)countsByKey.get(prefix)).get(categoryType)).put(levelIndex, loadedVal);
        }

        return ((SparseIntArray)((SparseArray)countsByKey.get(prefix)).get(categoryType)).get(levelIndex);
    }

    public int loadStars(String prefix, int categoryType, int levelIndex) {
        String key = prefKey(prefix, categoryType, levelIndex);
        // A missing key reads as 0 stars.
        return PrefsStore.getPreferences().getInt(key, 0);
    }

    public LevelCategory getLevelType() {
        return levelType;
    }

    public int getCurrentType() {
        return levelType.getType();
    }

    public int getCurrentTypeStars() {
        return getStarsOfType(levelType.getType());
    }

    public int getStarsOfType(int categoryType) {
        return sumStars(prefix, categoryType);
    }

    public int sumStars(String prefix, int categoryType) {
        int total = 0;
        // Covers level indices 0 through getLevelCount() - 1.
        for (int i = 0; i < LevelManager.getLevelCount(); i++) {
            total += getCachedStars(prefix, categoryType, i);
        }
        return total;
    }

    public String starsAsString(String prefix, int categoryType) {
        List starList = new ArrayList();
        for (int i = 0; i < LevelManager.getLevelCount(); i++) {
            int stars = getCachedStars(prefix, categoryType, i);
            starList.add(stars);
        }
        // Values are joined without a separator: four levels with 3, 0, 2, 1 stars give "3021".
        return TextUtils.join("", starList);
    }

    protected String prefKey(String prefix, int categoryType, int levelIndex) {
        // Example: prefix "en", type 1 and level 3 give "default_en-1-3".
        return keyPrefix.concat(buildKey(prefix, categoryType, levelIndex));
    }

    public int getTotalForPrefix() {
        return sumAll(prefix);
    }

    public int sumAll(String prefix) {
        // Adds all four category types for the given prefix.
        return sumStars(prefix, TYPE_DEFAULT) +
                sumStars(prefix, TYPE_A) +
                sumStars(prefix, TYPE_B) +
                sumStars(prefix, TYPE_C);
    }

    public String serialize(String prefix) {
        // Example: prefix "en" with two levels gives "en" followed by four two-character strings,
        // in the order default, A, B, C.
        return prefix
                .concat(starsAsString(prefix, TYPE_DEFAULT))
                .concat(starsAsString(prefix, TYPE_A))
                .concat(starsAsString(prefix, TYPE_B))
                .concat(starsAsString(prefix, TYPE_C));
    }
}
