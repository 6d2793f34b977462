/*
 * Builds and tracks one of thirty numbered item groups, indexed 0 to 29. The constructor fixes the
 * group's index and capacity and resolves its localized label by switching the locale around a
 * string lookup. The static buildItems separately makes a shuffled list of text-and-image entries,
 * trimmed to that same capacity. During a run, begin or restart allocates a fresh array of marks
 * sized to the capacity and then hands control to the imported LevelManager; mark, isMarked and
 * findUnmarked then read and write those marks. setStats must come before begin, begin or restart
 * must come before any mark call, and the static slotCounts table is shared by every group.
 */
package app.progress;

import app.grid.LevelManager;
import app.locale.LanguageManager;
import app.resources.HostActivity;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One group of items, numbered 0 to 29. It builds the group's shuffled item list, resolves its
 * localized label and icon, and tracks which item slots are marked during a run. Each group keeps
 * the size of its own run.
 */
public class ItemGroup {
    /**
     * Set once by the constructor and never reassigned in this class. It selects the group's
     * capacity and label, is passed to LevelManager.setup in begin, and getIndex returns it, which
     * makes it the base of getNumberedLabel. buildItems and getIconRes are given an index as an
     * argument instead, so they only agree with this group when the caller passes this value.
     */
    protected int index;
    /**
     * These constants index slotCounts and the label table and are compared with == in buildItems
     * and getIconRes. They must stay distinct and below groupCount. They are not final, so a change
     * to any of them would reroute every lookup.
     */
    protected static int groupZero = 0;
    protected static int groupOne = 1;
    protected static int groupTwo = 2;
    protected static int groupThree = 3;
    protected static int groupFour = 4;
    protected static int groupFive = 5;
    protected static int groupSix = 6;
    protected static int groupSeven = 7;
    protected static int groupEight = 8;
    protected static int groupNine = 9;
    protected static int groupTen = 10;
    protected static int groupEleven = 11;
    protected static int groupTwelve = 12;
    protected static int groupThirteen = 13;
    protected static int groupFourteen = 14;
    protected static int groupFifteen = 15;
    protected static int groupSixteen = 16;
    protected static int groupSeventeen = 17;
    protected static int groupEighteen = 18;
    protected static int groupNineteen = 19;
    protected static int groupTwenty = 20;
    protected static int groupTwentyOne = 21;
    protected static int groupTwentyTwo = 22;
    protected static int groupTwentyThree = 23;
    protected static int groupTwentyFour = 24;
    protected static int groupTwentyFive = 25;
    protected static int groupTwentySix = 26;
    protected static int groupTwentySeven = 27;
    protected static int groupTwentyEight = 28;
    protected static int groupTwentyNine = 29;
    /**
     * This is read once, when the class is initialised, to size slotCounts. Reassigning it later
     * does not resize that array. capacityFor bounds its lookup by slotCounts.length rather than
     * by this field, so the two can drift apart if this value is changed at runtime.
     */
    public static int groupCount = 30;
    public static int categoryTypeCount = 4;
    /**
     * Set by the constructor from capacityFor(index) and used in begin, restart, findNextUnmarked
     * and getCapacity. Building another group leaves it unchanged.
     */
    protected int capacity = defaultCapacity;
    /**
     * Static fields are initialised before any instance is built, so the capacity field's
     * initialiser sees 20 here even though it is declared earlier. That initial value is replaced
     * in the constructor. This value also survives as the fallback in capacityFor for unlisted,
     * zero or out-of-range indices.
     */
    protected static int defaultCapacity = 20;
    /**
     * One array shared by every ItemGroup instance, with one entry per group index. Every entry is
     * zero until the first capacityFor call, and each call rewrites the same 18 entries with 10 or
     * 15. The other 12 entries (2, 4, 6, 8, 10, 11, 13, 15, 17, 19, 22 and 27) stay zero, and that
     * zero is what sends those groups to the default of 20.
     */
    protected static int[] slotCounts = new int[groupCount];
    /**
     * The only use in this class is as the Activity passed to labelFor, so HostActivity must be
     * assignable to android.app.Activity for this to compile. A null host makes the getString call
     * in labelFor throw NullPointerException during construction, after the locale has been
     * changed and before it is restored.
     */
    protected HostActivity host;
    /**
     * One flag per slot of the current run, true once mark has set it. Both begin and restart
     * replace the whole array with a new one of length capacity, so its length always equals
     * getCapacity once either has run.
     */
    protected boolean[] marked = null;
    /**
     * null until setStats. begin requires it, restart does not.
     */
    protected LevelStats stats = null;
    /**
     * Replaced during construction by refreshLabel, so the empty string is only visible to code
     * that runs inside the constructor before that call. refresh recomputes it, which picks up a
     * changed locale prefix.
     */
    protected String label = "";

    /**
     * Construction already resolves the label, so it switches the locale and builds the label
     * table. The level-count precondition of resourceIdFor therefore applies to every new
     * ItemGroup, not just to later refresh calls.
     */
    public ItemGroup(HostActivity host, int index) {
        // host must be assigned before refreshLabel runs on the line below it, because labelFor
        // reads it. Moving this assignment after that call would pass null and throw.
        this.host = host;
        // The field is stored here, but refreshLabel receives the constructor argument directly.
        // Both hold the same value at this point.
        this.index = index;
        // It runs before refreshLabel, although the label does not depend on it.
        capacity = capacityFor(index);
        // This is the last step, so the field values above are already set if labelFor throws.
        // Because the exception escapes the constructor, though, the half-built object is never
        // handed to the caller.
        refreshLabel(index);
    }

    /**
     * Walks downward from start - 1 to slot 0 and returns the first slot that isMarked reports as
     * false, or -1 if every one is marked. The start slot itself is never tested. Example: with
     * slots 2 and 1 marked and slot 0 unmarked, start 3 tests 2, then 1, then 0 and returns 0. A
     * start of 0 runs no iterations and returns -1.
     */
    private int findPreviousUnmarked(int start) {
        for (int i = start - 1; i >= 0; i--) {
            if (!isMarked(i)) {
                return i;
            }
        }

        // -1 is the "none found" signal that findUnmarked checks for before it tries the other
        // direction.
        return -1;
    }

    /**
     * Returns the first unmarked slot above start, or -1. Example: with capacity 10, slot 8 marked
     * and slot 9 unmarked, start 7 tests 8, then 9, and returns 9. Start 9 runs no iterations,
     * because 10 is not below the capacity, and so returns -1.
     */
    private int findNextUnmarked(int start) {
        // The upper bound is the group's capacity, not marked.length. A start of -1 scans
        // from slot 0, so the forward search can reach the first slot.
        for (int i = start + 1; i < capacity; i++) {
            if (!isMarked(i)) {
                return i;
            }
        }

        // Only this -1, together with findPreviousUnmarked's, can make findUnmarked return -1.
        return -1;
    }

    /**
     * Static, so it can be called without an instance. The constructor and buildItems both call
     * it, which is why the two always agree on a group's size. The result depends only on index
     * and the table values written just below; the table is refreshed on every call, so stale
     * contents from earlier calls cannot leak through for the listed entries.
     */
    public static int capacityFor(int index) {
        // The write order does not matter, because each write targets a different entry. Each
        // entry is either 10 or 15, and the mapping is: 0, 5, 18, 25, 28 and 29 get 10; 1, 3, 7,
        // 9, 12, 14, 16, 20, 21, 23, 24 and 26 get 15.
        slotCounts[groupZero] = 10;
        slotCounts[groupOne] = 15;
        slotCounts[groupThree] = 15;
        slotCounts[groupFive] = 10;
        slotCounts[groupSeven] = 15;
        slotCounts[groupNine] = 15;
        slotCounts[groupTwelve] = 15;
        slotCounts[groupFourteen] = 15;
        slotCounts[groupSixteen] = 15;
        slotCounts[groupEighteen] = 10;
        slotCounts[groupTwenty] = 15;
        slotCounts[groupTwentyOne] = 15;
        slotCounts[groupTwentyThree] = 15;
        slotCounts[groupTwentyFour] = 15;
        slotCounts[groupTwentyFive] = 10;
        slotCounts[groupTwentySix] = 15;
        slotCounts[groupTwentyEight] = 10;
        slotCounts[groupTwentyNine] = 10;
        // Starts at the default so that every path that does not find a positive table entry
        // returns 20 without a separate else branch.
        int mapped = defaultCapacity;
        // Indices outside 0 to groupCount - 1 get the default instead of throwing. Example:
        // capacityFor(-1) and capacityFor(30) both return 20, capacityFor(5) returns 10 and
        // capacityFor(2) returns 20.
        if (index >= 0 && index < slotCounts.length) {
            // This read comes after the bounds check, so it cannot throw for any int index.
            int value = slotCounts[index];
            // Entries that were never written hold 0 and fail this test, so they fall through to
            // the default. A negative value stored by other code would also be ignored. Example:
            // capacityFor(11) reads slotCounts[11] == 0 and returns 20, while capacityFor(12)
            // reads 15 and returns 15.
            if (value > 0) {
                mapped = value;
            }
        }

        // Always positive: either 20, or a positive table value.
        return mapped;
    }

    /**
     * Returns a new list of TierValues for the group in random order, trimmed to the group's
     * capacity. An index outside 0 to 29 matches no block, so the result is an empty list.
     * Shuffling an empty list and the size check are both no-ops in that case.
     */
    public static List buildItems(int index) {
        // Each call allocates a new ArrayList and new TierValues objects, so callers may change
        // the returned list without affecting later calls. The list is a raw type, so callers must
        // cast each element to TierValues.
        List items = new ArrayList();
        // This block runs only when index equals groupZero. Because the group constants are all
        // different, at most one of the thirty blocks adds entries, and the order of entries
        // inside a block does not matter, because the list is shuffled right after the last block.
        if (index == groupZero) {
            // Each TierValues keeps item n's text id from ResourceIds2 together with the image and
            // alt image ids from ResourceIds. Since the three ids travel as one object, the
            // shuffle and the trimming below keep each text with its own images.
            items.add(new TierValues(ResourceIds2.group0Item1Text, ResourceIds.group0Item1Image, ResourceIds.group0Item1AltImage));
            items.add(new TierValues(ResourceIds2.group0Item2Text, ResourceIds.group0Item2Image, ResourceIds.group0Item2AltImage));
            items.add(new TierValues(ResourceIds2.group0Item3Text, ResourceIds.group0Item3Image, ResourceIds.group0Item3AltImage));
            items.add(new TierValues(ResourceIds2.group0Item4Text, ResourceIds.group0Item4Image, ResourceIds.group0Item4AltImage));
            items.add(new TierValues(ResourceIds2.group0Item5Text, ResourceIds.group0Item5Image, ResourceIds.group0Item5AltImage));
            items.add(new TierValues(ResourceIds2.group0Item6Text, ResourceIds.group0Item6Image, ResourceIds.group0Item6AltImage));
            items.add(new TierValues(ResourceIds2.group0Item7Text, ResourceIds.group0Item7Image, ResourceIds.group0Item7AltImage));
            items.add(new TierValues(ResourceIds2.group0Item8Text, ResourceIds.group0Item8Image, ResourceIds.group0Item8AltImage));
            items.add(new TierValues(ResourceIds2.group0Item9Text, ResourceIds.group0Item9Image, ResourceIds.group0Item9AltImage));
            items.add(new TierValues(ResourceIds2.group0Item10Text, ResourceIds.group0Item10Image, ResourceIds.group0Item10AltImage));
            items.add(new TierValues(ResourceIds2.group0Item11Text, ResourceIds.group0Item11Image, ResourceIds.group0Item11AltImage));
            items.add(new TierValues(ResourceIds2.group0Item12Text, ResourceIds.group0Item12Image, ResourceIds.group0Item12AltImage));
            items.add(new TierValues(ResourceIds2.group0Item13Text, ResourceIds.group0Item13Image, ResourceIds.group0Item13AltImage));
            items.add(new TierValues(ResourceIds2.group0Item14Text, ResourceIds.group0Item14Image, ResourceIds.group0Item14AltImage));
            items.add(new TierValues(ResourceIds2.group0Item15Text, ResourceIds.group0Item15Image, ResourceIds.group0Item15AltImage));
            items.add(new TierValues(ResourceIds2.group0Item16Text, ResourceIds.group0Item16Image, ResourceIds.group0Item16AltImage));
            items.add(new TierValues(ResourceIds2.group0Item17Text, ResourceIds.group0Item17Image, ResourceIds.group0Item17AltImage));
            items.add(new TierValues(ResourceIds2.group0Item18Text, ResourceIds.group0Item18Image, ResourceIds.group0Item18AltImage));
            items.add(new TierValues(ResourceIds2.group0Item19Text, ResourceIds.group0Item19Image, ResourceIds.group0Item19AltImage));
            items.add(new TierValues(ResourceIds2.group0Item20Text, ResourceIds.group0Item20Image, ResourceIds.group0Item20AltImage));
            items.add(new TierValues(ResourceIds2.group0Item21Text, ResourceIds.group0Item21Image, ResourceIds.group0Item21AltImage));
            items.add(new TierValues(ResourceIds2.group0Item22Text, ResourceIds.group0Item22Image, ResourceIds.group0Item22AltImage));
            items.add(new TierValues(ResourceIds2.group0Item23Text, ResourceIds.group0Item23Image, ResourceIds.group0Item23AltImage));
            items.add(new TierValues(ResourceIds2.group0Item24Text, ResourceIds.group0Item24Image, ResourceIds.group0Item24AltImage));
            items.add(new TierValues(ResourceIds2.group0Item25Text, ResourceIds.group0Item25Image, ResourceIds.group0Item25AltImage));
            items.add(new TierValues(ResourceIds2.group0Item26Text, ResourceIds.group0Item26Image, ResourceIds.group0Item26AltImage));
            items.add(new TierValues(ResourceIds2.group0Item27Text, ResourceIds.group0Item27Image, ResourceIds.group0Item27AltImage));
            items.add(new TierValues(ResourceIds2.group0Item28Text, ResourceIds.group0Item28Image, ResourceIds.group0Item28AltImage));
            items.add(new TierValues(ResourceIds2.group0Item29Text, ResourceIds.group0Item29Image, ResourceIds.group0Item29AltImage));
            items.add(new TierValues(ResourceIds2.group0Item30Text, ResourceIds.group0Item30Image, ResourceIds.group0Item30AltImage));
        }

        // Group 1 has 17 entries. slotCounts[1] is 15, so trimming drops 2 of them and a different
        // 15 may be kept on each call.
        if (index == groupOne) {
            items.add(new TierValues(ResourceIds2.group1Item1Text, ResourceIds.group1Item1Image, ResourceIds.group1Item1AltImage));
            items.add(new TierValues(ResourceIds2.group1Item2Text, ResourceIds.group1Item2Image, ResourceIds.group1Item2AltImage));
            items.add(new TierValues(ResourceIds2.group1Item3Text, ResourceIds.group1Item3Image, ResourceIds.group1Item3AltImage));
            items.add(new TierValues(ResourceIds2.group1Item4Text, ResourceIds.group1Item4Image, ResourceIds.group1Item4AltImage));
            items.add(new TierValues(ResourceIds2.group1Item5Text, ResourceIds.group1Item5Image, ResourceIds.group1Item5AltImage));
            items.add(new TierValues(ResourceIds2.group1Item6Text, ResourceIds.group1Item6Image, ResourceIds.group1Item6AltImage));
            items.add(new TierValues(ResourceIds2.group1Item7Text, ResourceIds.group1Item7Image, ResourceIds.group1Item7AltImage));
            items.add(new TierValues(ResourceIds2.group1Item8Text, ResourceIds.group1Item8Image, ResourceIds.group1Item8AltImage));
            items.add(new TierValues(ResourceIds2.group1Item9Text, ResourceIds.group1Item9Image, ResourceIds.group1Item9AltImage));
            items.add(new TierValues(ResourceIds2.group1Item10Text, ResourceIds.group1Item10Image, ResourceIds.group1Item10AltImage));
            items.add(new TierValues(ResourceIds2.group1Item11Text, ResourceIds.group1Item11Image, ResourceIds.group1Item11AltImage));
            items.add(new TierValues(ResourceIds2.group1Item12Text, ResourceIds.group1Item12Image, ResourceIds.group1Item12AltImage));
            items.add(new TierValues(ResourceIds2.group1Item13Text, ResourceIds.group1Item13Image, ResourceIds.group1Item13AltImage));
            items.add(new TierValues(ResourceIds2.group1Item14Text, ResourceIds.group1Item14Image, ResourceIds.group1Item14AltImage));
            items.add(new TierValues(ResourceIds2.group1Item15Text, ResourceIds.group1Item15Image, ResourceIds.group1Item15AltImage));
            items.add(new TierValues(ResourceIds2.group1Item16Text, ResourceIds.group1Item16Image, ResourceIds.group1Item16AltImage));
            items.add(new TierValues(ResourceIds2.group1Item17Text, ResourceIds.group1Item17Image, ResourceIds.group1Item17AltImage));
        }

        // Group 2 has 30 entries. capacityFor never writes slotCounts[2], so the capacity is the
        // default 20 and 10 entries are removed after shuffling.
        if (index == groupTwo) {
            items.add(new TierValues(ResourceIds2.group2Item1Text, ResourceIds.group2Item1Image, ResourceIds.group2Item1AltImage));
            items.add(new TierValues(ResourceIds2.group2Item2Text, ResourceIds.group2Item2Image, ResourceIds.group2Item2AltImage));
            items.add(new TierValues(ResourceIds2.group2Item3Text, ResourceIds.group2Item3Image, ResourceIds.group2Item3AltImage));
            items.add(new TierValues(ResourceIds2.group2Item4Text, ResourceIds.group2Item4Image, ResourceIds.group2Item4AltImage));
            items.add(new TierValues(ResourceIds2.group2Item5Text, ResourceIds.group2Item5Image, ResourceIds.group2Item5AltImage));
            items.add(new TierValues(ResourceIds2.group2Item6Text, ResourceIds.group2Item6Image, ResourceIds.group2Item6AltImage));
            items.add(new TierValues(ResourceIds2.group2Item7Text, ResourceIds.group2Item7Image, ResourceIds.group2Item7AltImage));
            items.add(new TierValues(ResourceIds2.group2Item8Text, ResourceIds.group2Item8Image, ResourceIds.group2Item8AltImage));
            items.add(new TierValues(ResourceIds2.group2Item9Text, ResourceIds.group2Item9Image, ResourceIds.group2Item9AltImage));
            items.add(new TierValues(ResourceIds2.group2Item10Text, ResourceIds.group2Item10Image, ResourceIds.group2Item10AltImage));
            items.add(new TierValues(ResourceIds2.group2Item11Text, ResourceIds.group2Item11Image, ResourceIds.group2Item11AltImage));
            items.add(new TierValues(ResourceIds2.group2Item12Text, ResourceIds.group2Item12Image, ResourceIds.group2Item12AltImage));
            items.add(new TierValues(ResourceIds2.group2Item13Text, ResourceIds.group2Item13Image, ResourceIds.group2Item13AltImage));
            items.add(new TierValues(ResourceIds2.group2Item14Text, ResourceIds.group2Item14Image, ResourceIds.group2Item14AltImage));
            items.add(new TierValues(ResourceIds2.group2Item15Text, ResourceIds.group2Item15Image, ResourceIds.group2Item15AltImage));
            items.add(new TierValues(ResourceIds2.group2Item16Text, ResourceIds.group2Item16Image, ResourceIds.group2Item16AltImage));
            items.add(new TierValues(ResourceIds2.group2Item17Text, ResourceIds.group2Item17Image, ResourceIds.group2Item17AltImage));
            items.add(new TierValues(ResourceIds2.group2Item18Text, ResourceIds.group2Item18Image, ResourceIds.group2Item18AltImage));
            items.add(new TierValues(ResourceIds2.group2Item19Text, ResourceIds.group2Item19Image, ResourceIds.group2Item19AltImage));
            items.add(new TierValues(ResourceIds2.group2Item20Text, ResourceIds.group2Item20Image, ResourceIds.group2Item20AltImage));
            items.add(new TierValues(ResourceIds2.group2Item21Text, ResourceIds.group2Item21Image, ResourceIds.group2Item21AltImage));
            items.add(new TierValues(ResourceIds2.group2Item22Text, ResourceIds.group2Item22Image, ResourceIds.group2Item22AltImage));
            items.add(new TierValues(ResourceIds2.group2Item23Text, ResourceIds.group2Item23Image, ResourceIds.group2Item23AltImage));
            items.add(new TierValues(ResourceIds2.group2Item24Text, ResourceIds.group2Item24Image, ResourceIds.group2Item24AltImage));
            items.add(new TierValues(ResourceIds2.group2Item25Text, ResourceIds.group2Item25Image, ResourceIds.group2Item25AltImage));
            items.add(new TierValues(ResourceIds2.group2Item26Text, ResourceIds.group2Item26Image, ResourceIds.group2Item26AltImage));
            items.add(new TierValues(ResourceIds2.group2Item27Text, ResourceIds.group2Item27Image, ResourceIds.group2Item27AltImage));
            items.add(new TierValues(ResourceIds2.group2Item28Text, ResourceIds.group2Item28Image, ResourceIds.group2Item28AltImage));
            items.add(new TierValues(ResourceIds2.group2Item29Text, ResourceIds.group2Item29Image, ResourceIds.group2Item29AltImage));
            items.add(new TierValues(ResourceIds2.group2Item30Text, ResourceIds.group2Item30Image, ResourceIds.group2Item30AltImage));
        }

        // Group 3 has 30 entries against a capacity of 15. Trimming runs 15 passes, each removing
        // the element at position 15.
        if (index == groupThree) {
            items.add(new TierValues(ResourceIds2.group3Item1Text, ResourceIds.group3Item1Image, ResourceIds.group3Item1AltImage));
            items.add(new TierValues(ResourceIds2.group3Item2Text, ResourceIds.group3Item2Image, ResourceIds.group3Item2AltImage));
            items.add(new TierValues(ResourceIds2.group3Item3Text, ResourceIds.group3Item3Image, ResourceIds.group3Item3AltImage));
            items.add(new TierValues(ResourceIds2.group3Item4Text, ResourceIds.group3Item4Image, ResourceIds.group3Item4AltImage));
            items.add(new TierValues(ResourceIds2.group3Item5Text, ResourceIds.group3Item5Image, ResourceIds.group3Item5AltImage));
            items.add(new TierValues(ResourceIds2.group3Item6Text, ResourceIds.group3Item6Image, ResourceIds.group3Item6AltImage));
            items.add(new TierValues(ResourceIds2.group3Item7Text, ResourceIds.group3Item7Image, ResourceIds.group3Item7AltImage));
            items.add(new TierValues(ResourceIds2.group3Item8Text, ResourceIds.group3Item8Image, ResourceIds.group3Item8AltImage));
            items.add(new TierValues(ResourceIds2.group3Item9Text, ResourceIds.group3Item9Image, ResourceIds.group3Item9AltImage));
            items.add(new TierValues(ResourceIds2.group3Item10Text, ResourceIds.group3Item10Image, ResourceIds.group3Item10AltImage));
            items.add(new TierValues(ResourceIds2.group3Item11Text, ResourceIds.group3Item11Image, ResourceIds.group3Item11AltImage));
            items.add(new TierValues(ResourceIds2.group3Item12Text, ResourceIds.group3Item12Image, ResourceIds.group3Item12AltImage));
            items.add(new TierValues(ResourceIds2.group3Item13Text, ResourceIds.group3Item13Image, ResourceIds.group3Item13AltImage));
            items.add(new TierValues(ResourceIds2.group3Item14Text, ResourceIds.group3Item14Image, ResourceIds.group3Item14AltImage));
            items.add(new TierValues(ResourceIds2.group3Item15Text, ResourceIds.group3Item15Image, ResourceIds.group3Item15AltImage));
            items.add(new TierValues(ResourceIds2.group3Item16Text, ResourceIds.group3Item16Image, ResourceIds.group3Item16AltImage));
            items.add(new TierValues(ResourceIds2.group3Item17Text, ResourceIds.group3Item17Image, ResourceIds.group3Item17AltImage));
            items.add(new TierValues(ResourceIds2.group3Item18Text, ResourceIds.group3Item18Image, ResourceIds.group3Item18AltImage));
            items.add(new TierValues(ResourceIds2.group3Item19Text, ResourceIds.group3Item19Image, ResourceIds.group3Item19AltImage));
            items.add(new TierValues(ResourceIds2.group3Item20Text, ResourceIds.group3Item20Image, ResourceIds.group3Item20AltImage));
            items.add(new TierValues(ResourceIds2.group3Item21Text, ResourceIds.group3Item21Image, ResourceIds.group3Item21AltImage));
            items.add(new TierValues(ResourceIds2.group3Item22Text, ResourceIds.group3Item22Image, ResourceIds.group3Item22AltImage));
            items.add(new TierValues(ResourceIds2.group3Item23Text, ResourceIds.group3Item23Image, ResourceIds.group3Item23AltImage));
            items.add(new TierValues(ResourceIds2.group3Item24Text, ResourceIds.group3Item24Image, ResourceIds.group3Item24AltImage));
            items.add(new TierValues(ResourceIds2.group3Item25Text, ResourceIds.group3Item25Image, ResourceIds.group3Item25AltImage));
            items.add(new TierValues(ResourceIds2.group3Item26Text, ResourceIds.group3Item26Image, ResourceIds.group3Item26AltImage));
            items.add(new TierValues(ResourceIds2.group3Item27Text, ResourceIds.group3Item27Image, ResourceIds.group3Item27AltImage));
            items.add(new TierValues(ResourceIds2.group3Item28Text, ResourceIds.group3Item28Image, ResourceIds.group3Item28AltImage));
            items.add(new TierValues(ResourceIds2.group3Item29Text, ResourceIds.group3Item29Image, ResourceIds.group3Item29AltImage));
            items.add(new TierValues(ResourceIds2.group3Item30Text, ResourceIds.group3Item30Image, ResourceIds.group3Item30AltImage));
        }

        // Group 4 has 30 entries. It has no slotCounts entry, so it gets the default capacity of
        // 20, and 10 entries are discarded on each call.
        if (index == groupFour) {
            items.add(new TierValues(ResourceIds2.group4Item1Text, ResourceIds.group4Item1Image, ResourceIds.group4Item1AltImage));
            items.add(new TierValues(ResourceIds2.group4Item2Text, ResourceIds.group4Item2Image, ResourceIds.group4Item2AltImage));
            items.add(new TierValues(ResourceIds2.group4Item3Text, ResourceIds.group4Item3Image, ResourceIds.group4Item3AltImage));
            items.add(new TierValues(ResourceIds2.group4Item4Text, ResourceIds.group4Item4Image, ResourceIds.group4Item4AltImage));
            items.add(new TierValues(ResourceIds2.group4Item5Text, ResourceIds.group4Item5Image, ResourceIds.group4Item5AltImage));
            items.add(new TierValues(ResourceIds2.group4Item6Text, ResourceIds.group4Item6Image, ResourceIds.group4Item6AltImage));
            items.add(new TierValues(ResourceIds2.group4Item7Text, ResourceIds.group4Item7Image, ResourceIds.group4Item7AltImage));
            items.add(new TierValues(ResourceIds2.group4Item8Text, ResourceIds.group4Item8Image, ResourceIds.group4Item8AltImage));
            items.add(new TierValues(ResourceIds2.group4Item9Text, ResourceIds.group4Item9Image, ResourceIds.group4Item9AltImage));
            items.add(new TierValues(ResourceIds2.group4Item10Text, ResourceIds.group4Item10Image, ResourceIds.group4Item10AltImage));
            items.add(new TierValues(ResourceIds2.group4Item11Text, ResourceIds.group4Item11Image, ResourceIds.group4Item11AltImage));
            items.add(new TierValues(ResourceIds2.group4Item12Text, ResourceIds.group4Item12Image, ResourceIds.group4Item12AltImage));
            items.add(new TierValues(ResourceIds2.group4Item13Text, ResourceIds.group4Item13Image, ResourceIds.group4Item13AltImage));
            items.add(new TierValues(ResourceIds2.group4Item14Text, ResourceIds.group4Item14Image, ResourceIds.group4Item14AltImage));
            items.add(new TierValues(ResourceIds2.group4Item15Text, ResourceIds.group4Item15Image, ResourceIds.group4Item15AltImage));
            items.add(new TierValues(ResourceIds2.group4Item16Text, ResourceIds.group4Item16Image, ResourceIds.group4Item16AltImage));
            items.add(new TierValues(ResourceIds2.group4Item17Text, ResourceIds.group4Item17Image, ResourceIds.group4Item17AltImage));
            items.add(new TierValues(ResourceIds2.group4Item18Text, ResourceIds.group4Item18Image, ResourceIds.group4Item18AltImage));
            items.add(new TierValues(ResourceIds2.group4Item19Text, ResourceIds.group4Item19Image, ResourceIds.group4Item19AltImage));
            items.add(new TierValues(ResourceIds2.group4Item20Text, ResourceIds.group4Item20Image, ResourceIds.group4Item20AltImage));
            items.add(new TierValues(ResourceIds2.group4Item21Text, ResourceIds.group4Item21Image, ResourceIds.group4Item21AltImage));
            items.add(new TierValues(ResourceIds2.group4Item22Text, ResourceIds.group4Item22Image, ResourceIds.group4Item22AltImage));
            items.add(new TierValues(ResourceIds2.group4Item23Text, ResourceIds.group4Item23Image, ResourceIds.group4Item23AltImage));
            items.add(new TierValues(ResourceIds2.group4Item24Text, ResourceIds.group4Item24Image, ResourceIds.group4Item24AltImage));
            items.add(new TierValues(ResourceIds2.group4Item25Text, ResourceIds.group4Item25Image, ResourceIds.group4Item25AltImage));
            items.add(new TierValues(ResourceIds2.group4Item26Text, ResourceIds.group4Item26Image, ResourceIds.group4Item26AltImage));
            items.add(new TierValues(ResourceIds2.group4Item27Text, ResourceIds.group4Item27Image, ResourceIds.group4Item27AltImage));
            items.add(new TierValues(ResourceIds2.group4Item28Text, ResourceIds.group4Item28Image, ResourceIds.group4Item28AltImage));
            items.add(new TierValues(ResourceIds2.group4Item29Text, ResourceIds.group4Item29Image, ResourceIds.group4Item29AltImage));
            items.add(new TierValues(ResourceIds2.group4Item30Text, ResourceIds.group4Item30Image, ResourceIds.group4Item30AltImage));
        }

        // Group 5 has 13 entries and a capacity of 10, so 3 random entries are left out of each
        // list.
        if (index == groupFive) {
            items.add(new TierValues(ResourceIds2.group5Item1Text, ResourceIds.group5Item1Image, ResourceIds.group5Item1AltImage));
            items.add(new TierValues(ResourceIds2.group5Item2Text, ResourceIds.group5Item2Image, ResourceIds.group5Item2AltImage));
            items.add(new TierValues(ResourceIds2.group5Item3Text, ResourceIds.group5Item3Image, ResourceIds.group5Item3AltImage));
            items.add(new TierValues(ResourceIds2.group5Item4Text, ResourceIds.group5Item4Image, ResourceIds.group5Item4AltImage));
            items.add(new TierValues(ResourceIds2.group5Item5Text, ResourceIds.group5Item5Image, ResourceIds.group5Item5AltImage));
            items.add(new TierValues(ResourceIds2.group5Item6Text, ResourceIds.group5Item6Image, ResourceIds.group5Item6AltImage));
            items.add(new TierValues(ResourceIds2.group5Item7Text, ResourceIds.group5Item7Image, ResourceIds.group5Item7AltImage));
            items.add(new TierValues(ResourceIds2.group5Item8Text, ResourceIds.group5Item8Image, ResourceIds.group5Item8AltImage));
            items.add(new TierValues(ResourceIds2.group5Item9Text, ResourceIds.group5Item9Image, ResourceIds.group5Item9AltImage));
            items.add(new TierValues(ResourceIds2.group5Item10Text, ResourceIds.group5Item10Image, ResourceIds.group5Item10AltImage));
            items.add(new TierValues(ResourceIds2.group5Item11Text, ResourceIds.group5Item11Image, ResourceIds.group5Item11AltImage));
            items.add(new TierValues(ResourceIds2.group5Item12Text, ResourceIds.group5Item12Image, ResourceIds.group5Item12AltImage));
            items.add(new TierValues(ResourceIds2.group5Item13Text, ResourceIds.group5Item13Image, ResourceIds.group5Item13AltImage));
        }

        // Group 6 has 21 entries against the default capacity of 20. Exactly one random entry is
        // dropped per call.
        if (index == groupSix) {
            items.add(new TierValues(ResourceIds2.group6Item1Text, ResourceIds.group6Item1Image, ResourceIds.group6Item1AltImage));
            items.add(new TierValues(ResourceIds2.group6Item2Text, ResourceIds.group6Item2Image, ResourceIds.group6Item2AltImage));
            items.add(new TierValues(ResourceIds2.group6Item3Text, ResourceIds.group6Item3Image, ResourceIds.group6Item3AltImage));
            items.add(new TierValues(ResourceIds2.group6Item4Text, ResourceIds.group6Item4Image, ResourceIds.group6Item4AltImage));
            items.add(new TierValues(ResourceIds2.group6Item5Text, ResourceIds.group6Item5Image, ResourceIds.group6Item5AltImage));
            items.add(new TierValues(ResourceIds2.group6Item6Text, ResourceIds.group6Item6Image, ResourceIds.group6Item6AltImage));
            items.add(new TierValues(ResourceIds2.group6Item7Text, ResourceIds.group6Item7Image, ResourceIds.group6Item7AltImage));
            items.add(new TierValues(ResourceIds2.group6Item8Text, ResourceIds.group6Item8Image, ResourceIds.group6Item8AltImage));
            items.add(new TierValues(ResourceIds2.group6Item9Text, ResourceIds.group6Item9Image, ResourceIds.group6Item9AltImage));
            items.add(new TierValues(ResourceIds2.group6Item10Text, ResourceIds.group6Item10Image, ResourceIds.group6Item10AltImage));
            items.add(new TierValues(ResourceIds2.group6Item11Text, ResourceIds.group6Item11Image, ResourceIds.group6Item11AltImage));
            items.add(new TierValues(ResourceIds2.group6Item12Text, ResourceIds.group6Item12Image, ResourceIds.group6Item12AltImage));
            items.add(new TierValues(ResourceIds2.group6Item13Text, ResourceIds.group6Item13Image, ResourceIds.group6Item13AltImage));
            items.add(new TierValues(ResourceIds2.group6Item14Text, ResourceIds.group6Item14Image, ResourceIds.group6Item14AltImage));
            items.add(new TierValues(ResourceIds2.group6Item15Text, ResourceIds.group6Item15Image, ResourceIds.group6Item15AltImage));
            items.add(new TierValues(ResourceIds2.group6Item16Text, ResourceIds.group6Item16Image, ResourceIds.group6Item16AltImage));
            items.add(new TierValues(ResourceIds2.group6Item17Text, ResourceIds.group6Item17Image, ResourceIds.group6Item17AltImage));
            items.add(new TierValues(ResourceIds2.group6Item18Text, ResourceIds.group6Item18Image, ResourceIds.group6Item18AltImage));
            items.add(new TierValues(ResourceIds2.group6Item19Text, ResourceIds.group6Item19Image, ResourceIds.group6Item19AltImage));
            items.add(new TierValues(ResourceIds2.group6Item20Text, ResourceIds.group6Item20Image, ResourceIds.group6Item20AltImage));
            items.add(new TierValues(ResourceIds2.group6Item21Text, ResourceIds.group6Item21Image, ResourceIds.group6Item21AltImage));
        }

        // Group 7 has 27 entries but a capacity of only 15, so 12 are removed. This is the largest
        // cut among the blocks that do not hold 30 entries.
        if (index == groupSeven) {
            items.add(new TierValues(ResourceIds2.group7Item1Text, ResourceIds.group7Item1Image, ResourceIds.group7Item1AltImage));
            items.add(new TierValues(ResourceIds2.group7Item2Text, ResourceIds.group7Item2Image, ResourceIds.group7Item2AltImage));
            items.add(new TierValues(ResourceIds2.group7Item3Text, ResourceIds.group7Item3Image, ResourceIds.group7Item3AltImage));
            items.add(new TierValues(ResourceIds2.group7Item4Text, ResourceIds.group7Item4Image, ResourceIds.group7Item4AltImage));
            items.add(new TierValues(ResourceIds2.group7Item5Text, ResourceIds.group7Item5Image, ResourceIds.group7Item5AltImage));
            items.add(new TierValues(ResourceIds2.group7Item6Text, ResourceIds.group7Item6Image, ResourceIds.group7Item6AltImage));
            items.add(new TierValues(ResourceIds2.group7Item7Text, ResourceIds.group7Item7Image, ResourceIds.group7Item7AltImage));
            items.add(new TierValues(ResourceIds2.group7Item8Text, ResourceIds.group7Item8Image, ResourceIds.group7Item8AltImage));
            items.add(new TierValues(ResourceIds2.group7Item9Text, ResourceIds.group7Item9Image, ResourceIds.group7Item9AltImage));
            items.add(new TierValues(ResourceIds2.group7Item10Text, ResourceIds.group7Item10Image, ResourceIds.group7Item10AltImage));
            items.add(new TierValues(ResourceIds2.group7Item11Text, ResourceIds.group7Item11Image, ResourceIds.group7Item11AltImage));
            items.add(new TierValues(ResourceIds2.group7Item12Text, ResourceIds.group7Item12Image, ResourceIds.group7Item12AltImage));
            items.add(new TierValues(ResourceIds2.group7Item13Text, ResourceIds.group7Item13Image, ResourceIds.group7Item13AltImage));
            items.add(new TierValues(ResourceIds2.group7Item14Text, ResourceIds.group7Item14Image, ResourceIds.group7Item14AltImage));
            items.add(new TierValues(ResourceIds2.group7Item15Text, ResourceIds.group7Item15Image, ResourceIds.group7Item15AltImage));
            items.add(new TierValues(ResourceIds2.group7Item16Text, ResourceIds.group7Item16Image, ResourceIds.group7Item16AltImage));
            items.add(new TierValues(ResourceIds2.group7Item17Text, ResourceIds.group7Item17Image, ResourceIds.group7Item17AltImage));
            items.add(new TierValues(ResourceIds2.group7Item18Text, ResourceIds.group7Item18Image, ResourceIds.group7Item18AltImage));
            items.add(new TierValues(ResourceIds2.group7Item19Text, ResourceIds.group7Item19Image, ResourceIds.group7Item19AltImage));
            items.add(new TierValues(ResourceIds2.group7Item20Text, ResourceIds.group7Item20Image, ResourceIds.group7Item20AltImage));
            items.add(new TierValues(ResourceIds2.group7Item21Text, ResourceIds.group7Item21Image, ResourceIds.group7Item21AltImage));
            items.add(new TierValues(ResourceIds2.group7Item22Text, ResourceIds.group7Item22Image, ResourceIds.group7Item22AltImage));
            items.add(new TierValues(ResourceIds2.group7Item23Text, ResourceIds.group7Item23Image, ResourceIds.group7Item23AltImage));
            items.add(new TierValues(ResourceIds2.group7Item24Text, ResourceIds.group7Item24Image, ResourceIds.group7Item24AltImage));
            items.add(new TierValues(ResourceIds2.group7Item25Text, ResourceIds.group7Item25Image, ResourceIds.group7Item25AltImage));
            items.add(new TierValues(ResourceIds2.group7Item26Text, ResourceIds.group7Item26Image, ResourceIds.group7Item26AltImage));
            items.add(new TierValues(ResourceIds2.group7Item27Text, ResourceIds.group7Item27Image, ResourceIds.group7Item27AltImage));
        }

        // Group 8 has 23 entries. With no slotCounts write its capacity is 20, so 3 entries are
        // trimmed.
        if (index == groupEight) {
            items.add(new TierValues(ResourceIds2.group8Item1Text, ResourceIds.group8Item1Image, ResourceIds.group8Item1AltImage));
            items.add(new TierValues(ResourceIds2.group8Item2Text, ResourceIds.group8Item2Image, ResourceIds.group8Item2AltImage));
            items.add(new TierValues(ResourceIds2.group8Item3Text, ResourceIds.group8Item3Image, ResourceIds.group8Item3AltImage));
            items.add(new TierValues(ResourceIds2.group8Item4Text, ResourceIds.group8Item4Image, ResourceIds.group8Item4AltImage));
            items.add(new TierValues(ResourceIds2.group8Item5Text, ResourceIds.group8Item5Image, ResourceIds.group8Item5AltImage));
            items.add(new TierValues(ResourceIds2.group8Item6Text, ResourceIds.group8Item6Image, ResourceIds.group8Item6AltImage));
            items.add(new TierValues(ResourceIds2.group8Item7Text, ResourceIds.group8Item7Image, ResourceIds.group8Item7AltImage));
            items.add(new TierValues(ResourceIds2.group8Item8Text, ResourceIds.group8Item8Image, ResourceIds.group8Item8AltImage));
            items.add(new TierValues(ResourceIds2.group8Item9Text, ResourceIds.group8Item9Image, ResourceIds.group8Item9AltImage));
            items.add(new TierValues(ResourceIds2.group8Item10Text, ResourceIds.group8Item10Image, ResourceIds.group8Item10AltImage));
            items.add(new TierValues(ResourceIds2.group8Item11Text, ResourceIds.group8Item11Image, ResourceIds.group8Item11AltImage));
            items.add(new TierValues(ResourceIds2.group8Item12Text, ResourceIds.group8Item12Image, ResourceIds.group8Item12AltImage));
            items.add(new TierValues(ResourceIds2.group8Item13Text, ResourceIds.group8Item13Image, ResourceIds.group8Item13AltImage));
            items.add(new TierValues(ResourceIds2.group8Item14Text, ResourceIds.group8Item14Image, ResourceIds.group8Item14AltImage));
            items.add(new TierValues(ResourceIds2.group8Item15Text, ResourceIds.group8Item15Image, ResourceIds.group8Item15AltImage));
            items.add(new TierValues(ResourceIds2.group8Item16Text, ResourceIds.group8Item16Image, ResourceIds.group8Item16AltImage));
            items.add(new TierValues(ResourceIds2.group8Item17Text, ResourceIds.group8Item17Image, ResourceIds.group8Item17AltImage));
            items.add(new TierValues(ResourceIds2.group8Item18Text, ResourceIds.group8Item18Image, ResourceIds.group8Item18AltImage));
            items.add(new TierValues(ResourceIds2.group8Item19Text, ResourceIds.group8Item19Image, ResourceIds.group8Item19AltImage));
            items.add(new TierValues(ResourceIds2.group8Item20Text, ResourceIds.group8Item20Image, ResourceIds.group8Item20AltImage));
            items.add(new TierValues(ResourceIds2.group8Item21Text, ResourceIds.group8Item21Image, ResourceIds.group8Item21AltImage));
            items.add(new TierValues(ResourceIds2.group8Item22Text, ResourceIds.group8Item22Image, ResourceIds.group8Item22AltImage));
            items.add(new TierValues(ResourceIds2.group8Item23Text, ResourceIds.group8Item23Image, ResourceIds.group8Item23AltImage));
        }

        // Group 9 has 19 entries and a capacity of 15, which leaves a margin of 4 for the trimming
        // loop to remove.
        if (index == groupNine) {
            items.add(new TierValues(ResourceIds2.group9Item1Text, ResourceIds.group9Item1Image, ResourceIds.group9Item1AltImage));
            items.add(new TierValues(ResourceIds2.group9Item2Text, ResourceIds.group9Item2Image, ResourceIds.group9Item2AltImage));
            items.add(new TierValues(ResourceIds2.group9Item3Text, ResourceIds.group9Item3Image, ResourceIds.group9Item3AltImage));
            items.add(new TierValues(ResourceIds2.group9Item4Text, ResourceIds.group9Item4Image, ResourceIds.group9Item4AltImage));
            items.add(new TierValues(ResourceIds2.group9Item5Text, ResourceIds.group9Item5Image, ResourceIds.group9Item5AltImage));
            items.add(new TierValues(ResourceIds2.group9Item6Text, ResourceIds.group9Item6Image, ResourceIds.group9Item6AltImage));
            items.add(new TierValues(ResourceIds2.group9Item7Text, ResourceIds.group9Item7Image, ResourceIds.group9Item7AltImage));
            items.add(new TierValues(ResourceIds2.group9Item8Text, ResourceIds.group9Item8Image, ResourceIds.group9Item8AltImage));
            items.add(new TierValues(ResourceIds2.group9Item9Text, ResourceIds.group9Item9Image, ResourceIds.group9Item9AltImage));
            items.add(new TierValues(ResourceIds2.group9Item10Text, ResourceIds.group9Item10Image, ResourceIds.group9Item10AltImage));
            items.add(new TierValues(ResourceIds2.group9Item11Text, ResourceIds.group9Item11Image, ResourceIds.group9Item11AltImage));
            items.add(new TierValues(ResourceIds2.group9Item12Text, ResourceIds.group9Item12Image, ResourceIds.group9Item12AltImage));
            items.add(new TierValues(ResourceIds2.group9Item13Text, ResourceIds.group9Item13Image, ResourceIds.group9Item13AltImage));
            items.add(new TierValues(ResourceIds2.group9Item14Text, ResourceIds.group9Item14Image, ResourceIds.group9Item14AltImage));
            items.add(new TierValues(ResourceIds2.group9Item15Text, ResourceIds.group9Item15Image, ResourceIds.group9Item15AltImage));
            items.add(new TierValues(ResourceIds2.group9Item16Text, ResourceIds.group9Item16Image, ResourceIds.group9Item16AltImage));
            items.add(new TierValues(ResourceIds2.group9Item17Text, ResourceIds.group9Item17Image, ResourceIds.group9Item17AltImage));
            items.add(new TierValues(ResourceIds2.group9Item18Text, ResourceIds.group9Item18Image, ResourceIds.group9Item18AltImage));
            items.add(new TierValues(ResourceIds2.group9Item19Text, ResourceIds.group9Item19Image, ResourceIds.group9Item19AltImage));
        }

        // Group 10 has 22 entries and the default capacity of 20, so 2 are removed.
        if (index == groupTen) {
            items.add(new TierValues(ResourceIds2.group10Item1Text, ResourceIds.group10Item1Image, ResourceIds.group10Item1AltImage));
            items.add(new TierValues(ResourceIds2.group10Item2Text, ResourceIds.group10Item2Image, ResourceIds.group10Item2AltImage));
            items.add(new TierValues(ResourceIds2.group10Item3Text, ResourceIds.group10Item3Image, ResourceIds.group10Item3AltImage));
            items.add(new TierValues(ResourceIds2.group10Item4Text, ResourceIds.group10Item4Image, ResourceIds.group10Item4AltImage));
            items.add(new TierValues(ResourceIds2.group10Item5Text, ResourceIds.group10Item5Image, ResourceIds.group10Item5AltImage));
            items.add(new TierValues(ResourceIds2.group10Item6Text, ResourceIds.group10Item6Image, ResourceIds.group10Item6AltImage));
            items.add(new TierValues(ResourceIds2.group10Item7Text, ResourceIds.group10Item7Image, ResourceIds.group10Item7AltImage));
            items.add(new TierValues(ResourceIds2.group10Item8Text, ResourceIds.group10Item8Image, ResourceIds.group10Item8AltImage));
            items.add(new TierValues(ResourceIds2.group10Item9Text, ResourceIds.group10Item9Image, ResourceIds.group10Item9AltImage));
            items.add(new TierValues(ResourceIds2.group10Item10Text, ResourceIds.group10Item10Image, ResourceIds.group10Item10AltImage));
            items.add(new TierValues(ResourceIds2.group10Item11Text, ResourceIds.group10Item11Image, ResourceIds.group10Item11AltImage));
            items.add(new TierValues(ResourceIds2.group10Item12Text, ResourceIds.group10Item12Image, ResourceIds.group10Item12AltImage));
            items.add(new TierValues(ResourceIds2.group10Item13Text, ResourceIds.group10Item13Image, ResourceIds.group10Item13AltImage));
            items.add(new TierValues(ResourceIds2.group10Item14Text, ResourceIds.group10Item14Image, ResourceIds.group10Item14AltImage));
            items.add(new TierValues(ResourceIds2.group10Item15Text, ResourceIds.group10Item15Image, ResourceIds.group10Item15AltImage));
            items.add(new TierValues(ResourceIds2.group10Item16Text, ResourceIds.group10Item16Image, ResourceIds.group10Item16AltImage));
            items.add(new TierValues(ResourceIds2.group10Item17Text, ResourceIds.group10Item17Image, ResourceIds.group10Item17AltImage));
            items.add(new TierValues(ResourceIds2.group10Item18Text, ResourceIds.group10Item18Image, ResourceIds.group10Item18AltImage));
            items.add(new TierValues(ResourceIds2.group10Item19Text, ResourceIds.group10Item19Image, ResourceIds.group10Item19AltImage));
            items.add(new TierValues(ResourceIds2.group10Item20Text, ResourceIds.group10Item20Image, ResourceIds.group10Item20AltImage));
            items.add(new TierValues(ResourceIds2.group10Item21Text, ResourceIds.group10Item21Image, ResourceIds.group10Item21AltImage));
            items.add(new TierValues(ResourceIds2.group10Item22Text, ResourceIds.group10Item22Image, ResourceIds.group10Item22AltImage));
        }

        // Group 11 has 30 entries. slotCounts[11] is never set, so the capacity is 20 and 10
        // entries are removed.
        if (index == groupEleven) {
            items.add(new TierValues(ResourceIds2.group11Item1Text, ResourceIds.group11Item1Image, ResourceIds.group11Item1AltImage));
            items.add(new TierValues(ResourceIds2.group11Item2Text, ResourceIds.group11Item2Image, ResourceIds.group11Item2AltImage));
            items.add(new TierValues(ResourceIds2.group11Item3Text, ResourceIds.group11Item3Image, ResourceIds.group11Item3AltImage));
            items.add(new TierValues(ResourceIds2.group11Item4Text, ResourceIds.group11Item4Image, ResourceIds.group11Item4AltImage));
            items.add(new TierValues(ResourceIds2.group11Item5Text, ResourceIds.group11Item5Image, ResourceIds.group11Item5AltImage));
            items.add(new TierValues(ResourceIds2.group11Item6Text, ResourceIds.group11Item6Image, ResourceIds.group11Item6AltImage));
            items.add(new TierValues(ResourceIds2.group11Item7Text, ResourceIds.group11Item7Image, ResourceIds.group11Item7AltImage));
            items.add(new TierValues(ResourceIds2.group11Item8Text, ResourceIds.group11Item8Image, ResourceIds.group11Item8AltImage));
            items.add(new TierValues(ResourceIds2.group11Item9Text, ResourceIds.group11Item9Image, ResourceIds.group11Item9AltImage));
            items.add(new TierValues(ResourceIds2.group11Item10Text, ResourceIds.group11Item10Image, ResourceIds.group11Item10AltImage));
            items.add(new TierValues(ResourceIds2.group11Item11Text, ResourceIds.group11Item11Image, ResourceIds.group11Item11AltImage));
            items.add(new TierValues(ResourceIds2.group11Item12Text, ResourceIds.group11Item12Image, ResourceIds.group11Item12AltImage));
            items.add(new TierValues(ResourceIds2.group11Item13Text, ResourceIds.group11Item13Image, ResourceIds.group11Item13AltImage));
            items.add(new TierValues(ResourceIds2.group11Item14Text, ResourceIds.group11Item14Image, ResourceIds.group11Item14AltImage));
            items.add(new TierValues(ResourceIds2.group11Item15Text, ResourceIds.group11Item15Image, ResourceIds.group11Item15AltImage));
            items.add(new TierValues(ResourceIds2.group11Item16Text, ResourceIds.group11Item16Image, ResourceIds.group11Item16AltImage));
            items.add(new TierValues(ResourceIds2.group11Item17Text, ResourceIds.group11Item17Image, ResourceIds.group11Item17AltImage));
            items.add(new TierValues(ResourceIds2.group11Item18Text, ResourceIds.group11Item18Image, ResourceIds.group11Item18AltImage));
            items.add(new TierValues(ResourceIds2.group11Item19Text, ResourceIds.group11Item19Image, ResourceIds.group11Item19AltImage));
            items.add(new TierValues(ResourceIds2.group11Item20Text, ResourceIds.group11Item20Image, ResourceIds.group11Item20AltImage));
            items.add(new TierValues(ResourceIds2.group11Item21Text, ResourceIds.group11Item21Image, ResourceIds.group11Item21AltImage));
            items.add(new TierValues(ResourceIds2.group11Item22Text, ResourceIds.group11Item22Image, ResourceIds.group11Item22AltImage));
            items.add(new TierValues(ResourceIds2.group11Item23Text, ResourceIds.group11Item23Image, ResourceIds.group11Item23AltImage));
            items.add(new TierValues(ResourceIds2.group11Item24Text, ResourceIds.group11Item24Image, ResourceIds.group11Item24AltImage));
            items.add(new TierValues(ResourceIds2.group11Item25Text, ResourceIds.group11Item25Image, ResourceIds.group11Item25AltImage));
            items.add(new TierValues(ResourceIds2.group11Item26Text, ResourceIds.group11Item26Image, ResourceIds.group11Item26AltImage));
            items.add(new TierValues(ResourceIds2.group11Item27Text, ResourceIds.group11Item27Image, ResourceIds.group11Item27AltImage));
            items.add(new TierValues(ResourceIds2.group11Item28Text, ResourceIds.group11Item28Image, ResourceIds.group11Item28AltImage));
            items.add(new TierValues(ResourceIds2.group11Item29Text, ResourceIds.group11Item29Image, ResourceIds.group11Item29AltImage));
            items.add(new TierValues(ResourceIds2.group11Item30Text, ResourceIds.group11Item30Image, ResourceIds.group11Item30AltImage));
        }

        // Group 12 has 20 entries, and its slotCounts value of 15 cuts 5 of them from each list.
        if (index == groupTwelve) {
            items.add(new TierValues(ResourceIds2.group12Item1Text, ResourceIds.group12Item1Image, ResourceIds.group12Item1AltImage));
            items.add(new TierValues(ResourceIds2.group12Item2Text, ResourceIds.group12Item2Image, ResourceIds.group12Item2AltImage));
            items.add(new TierValues(ResourceIds2.group12Item3Text, ResourceIds.group12Item3Image, ResourceIds.group12Item3AltImage));
            items.add(new TierValues(ResourceIds2.group12Item4Text, ResourceIds.group12Item4Image, ResourceIds.group12Item4AltImage));
            items.add(new TierValues(ResourceIds2.group12Item5Text, ResourceIds.group12Item5Image, ResourceIds.group12Item5AltImage));
            items.add(new TierValues(ResourceIds2.group12Item6Text, ResourceIds.group12Item6Image, ResourceIds.group12Item6AltImage));
            items.add(new TierValues(ResourceIds2.group12Item7Text, ResourceIds.group12Item7Image, ResourceIds.group12Item7AltImage));
            items.add(new TierValues(ResourceIds2.group12Item8Text, ResourceIds.group12Item8Image, ResourceIds.group12Item8AltImage));
            items.add(new TierValues(ResourceIds2.group12Item9Text, ResourceIds.group12Item9Image, ResourceIds.group12Item9AltImage));
            items.add(new TierValues(ResourceIds2.group12Item10Text, ResourceIds.group12Item10Image, ResourceIds.group12Item10AltImage));
            items.add(new TierValues(ResourceIds2.group12Item11Text, ResourceIds.group12Item11Image, ResourceIds.group12Item11AltImage));
            items.add(new TierValues(ResourceIds2.group12Item12Text, ResourceIds.group12Item12Image, ResourceIds.group12Item12AltImage));
            items.add(new TierValues(ResourceIds2.group12Item13Text, ResourceIds.group12Item13Image, ResourceIds.group12Item13AltImage));
            items.add(new TierValues(ResourceIds2.group12Item14Text, ResourceIds.group12Item14Image, ResourceIds.group12Item14AltImage));
            items.add(new TierValues(ResourceIds2.group12Item15Text, ResourceIds.group12Item15Image, ResourceIds.group12Item15AltImage));
            items.add(new TierValues(ResourceIds2.group12Item16Text, ResourceIds.group12Item16Image, ResourceIds.group12Item16AltImage));
            items.add(new TierValues(ResourceIds2.group12Item17Text, ResourceIds.group12Item17Image, ResourceIds.group12Item17AltImage));
            items.add(new TierValues(ResourceIds2.group12Item18Text, ResourceIds.group12Item18Image, ResourceIds.group12Item18AltImage));
            items.add(new TierValues(ResourceIds2.group12Item19Text, ResourceIds.group12Item19Image, ResourceIds.group12Item19AltImage));
            items.add(new TierValues(ResourceIds2.group12Item20Text, ResourceIds.group12Item20Image, ResourceIds.group12Item20AltImage));
        }

        // Group 13 has 23 entries and the default capacity of 20, so 3 are trimmed after the
        // shuffle.
        if (index == groupThirteen) {
            items.add(new TierValues(ResourceIds2.group13Item1Text, ResourceIds.group13Item1Image, ResourceIds.group13Item1AltImage));
            items.add(new TierValues(ResourceIds2.group13Item2Text, ResourceIds.group13Item2Image, ResourceIds.group13Item2AltImage));
            items.add(new TierValues(ResourceIds2.group13Item3Text, ResourceIds.group13Item3Image, ResourceIds.group13Item3AltImage));
            items.add(new TierValues(ResourceIds2.group13Item4Text, ResourceIds.group13Item4Image, ResourceIds.group13Item4AltImage));
            items.add(new TierValues(ResourceIds2.group13Item5Text, ResourceIds.group13Item5Image, ResourceIds.group13Item5AltImage));
            items.add(new TierValues(ResourceIds2.group13Item6Text, ResourceIds.group13Item6Image, ResourceIds.group13Item6AltImage));
            items.add(new TierValues(ResourceIds2.group13Item7Text, ResourceIds.group13Item7Image, ResourceIds.group13Item7AltImage));
            items.add(new TierValues(ResourceIds2.group13Item8Text, ResourceIds.group13Item8Image, ResourceIds.group13Item8AltImage));
            items.add(new TierValues(ResourceIds2.group13Item9Text, ResourceIds.group13Item9Image, ResourceIds.group13Item9AltImage));
            items.add(new TierValues(ResourceIds2.group13Item10Text, ResourceIds.group13Item10Image, ResourceIds.group13Item10AltImage));
            items.add(new TierValues(ResourceIds2.group13Item11Text, ResourceIds.group13Item11Image, ResourceIds.group13Item11AltImage));
            items.add(new TierValues(ResourceIds2.group13Item12Text, ResourceIds.group13Item12Image, ResourceIds.group13Item12AltImage));
            items.add(new TierValues(ResourceIds2.group13Item13Text, ResourceIds.group13Item13Image, ResourceIds.group13Item13AltImage));
            items.add(new TierValues(ResourceIds2.group13Item14Text, ResourceIds.group13Item14Image, ResourceIds.group13Item14AltImage));
            items.add(new TierValues(ResourceIds2.group13Item15Text, ResourceIds.group13Item15Image, ResourceIds.group13Item15AltImage));
            items.add(new TierValues(ResourceIds2.group13Item16Text, ResourceIds.group13Item16Image, ResourceIds.group13Item16AltImage));
            items.add(new TierValues(ResourceIds2.group13Item17Text, ResourceIds.group13Item17Image, ResourceIds.group13Item17AltImage));
            items.add(new TierValues(ResourceIds2.group13Item18Text, ResourceIds.group13Item18Image, ResourceIds.group13Item18AltImage));
            items.add(new TierValues(ResourceIds2.group13Item19Text, ResourceIds.group13Item19Image, ResourceIds.group13Item19AltImage));
            items.add(new TierValues(ResourceIds2.group13Item20Text, ResourceIds.group13Item20Image, ResourceIds.group13Item20AltImage));
            items.add(new TierValues(ResourceIds2.group13Item21Text, ResourceIds.group13Item21Image, ResourceIds.group13Item21AltImage));
            items.add(new TierValues(ResourceIds2.group13Item22Text, ResourceIds.group13Item22Image, ResourceIds.group13Item22AltImage));
            items.add(new TierValues(ResourceIds2.group13Item23Text, ResourceIds.group13Item23Image, ResourceIds.group13Item23AltImage));
        }

        // Group 14 has 20 entries and a capacity of 15, so 5 are removed.
        if (index == groupFourteen) {
            items.add(new TierValues(ResourceIds2.group14Item1Text, ResourceIds.group14Item1Image, ResourceIds.group14Item1AltImage));
            items.add(new TierValues(ResourceIds2.group14Item2Text, ResourceIds.group14Item2Image, ResourceIds.group14Item2AltImage));
            items.add(new TierValues(ResourceIds2.group14Item3Text, ResourceIds.group14Item3Image, ResourceIds.group14Item3AltImage));
            items.add(new TierValues(ResourceIds2.group14Item4Text, ResourceIds.group14Item4Image, ResourceIds.group14Item4AltImage));
            items.add(new TierValues(ResourceIds2.group14Item5Text, ResourceIds.group14Item5Image, ResourceIds.group14Item5AltImage));
            items.add(new TierValues(ResourceIds2.group14Item6Text, ResourceIds.group14Item6Image, ResourceIds.group14Item6AltImage));
            items.add(new TierValues(ResourceIds2.group14Item7Text, ResourceIds.group14Item7Image, ResourceIds.group14Item7AltImage));
            items.add(new TierValues(ResourceIds2.group14Item8Text, ResourceIds.group14Item8Image, ResourceIds.group14Item8AltImage));
            items.add(new TierValues(ResourceIds2.group14Item9Text, ResourceIds.group14Item9Image, ResourceIds.group14Item9AltImage));
            items.add(new TierValues(ResourceIds2.group14Item10Text, ResourceIds.group14Item10Image, ResourceIds.group14Item10AltImage));
            items.add(new TierValues(ResourceIds2.group14Item11Text, ResourceIds.group14Item11Image, ResourceIds.group14Item11AltImage));
            items.add(new TierValues(ResourceIds2.group14Item12Text, ResourceIds.group14Item12Image, ResourceIds.group14Item12AltImage));
            items.add(new TierValues(ResourceIds2.group14Item13Text, ResourceIds.group14Item13Image, ResourceIds.group14Item13AltImage));
            items.add(new TierValues(ResourceIds2.group14Item14Text, ResourceIds.group14Item14Image, ResourceIds.group14Item14AltImage));
            items.add(new TierValues(ResourceIds2.group14Item15Text, ResourceIds.group14Item15Image, ResourceIds.group14Item15AltImage));
            items.add(new TierValues(ResourceIds2.group14Item16Text, ResourceIds.group14Item16Image, ResourceIds.group14Item16AltImage));
            items.add(new TierValues(ResourceIds2.group14Item17Text, ResourceIds.group14Item17Image, ResourceIds.group14Item17AltImage));
            items.add(new TierValues(ResourceIds2.group14Item18Text, ResourceIds.group14Item18Image, ResourceIds.group14Item18AltImage));
            items.add(new TierValues(ResourceIds2.group14Item19Text, ResourceIds.group14Item19Image, ResourceIds.group14Item19AltImage));
            items.add(new TierValues(ResourceIds2.group14Item20Text, ResourceIds.group14Item20Image, ResourceIds.group14Item20AltImage));
        }

        // Group 15 has 21 entries. With the default capacity of 20, one random entry is dropped.
        if (index == groupFifteen) {
            items.add(new TierValues(ResourceIds2.group15Item1Text, ResourceIds.group15Item1Image, ResourceIds.group15Item1AltImage));
            items.add(new TierValues(ResourceIds2.group15Item2Text, ResourceIds.group15Item2Image, ResourceIds.group15Item2AltImage));
            items.add(new TierValues(ResourceIds2.group15Item3Text, ResourceIds.group15Item3Image, ResourceIds.group15Item3AltImage));
            items.add(new TierValues(ResourceIds2.group15Item4Text, ResourceIds.group15Item4Image, ResourceIds.group15Item4AltImage));
            items.add(new TierValues(ResourceIds2.group15Item5Text, ResourceIds.group15Item5Image, ResourceIds.group15Item5AltImage));
            items.add(new TierValues(ResourceIds2.group15Item6Text, ResourceIds.group15Item6Image, ResourceIds.group15Item6AltImage));
            items.add(new TierValues(ResourceIds2.group15Item7Text, ResourceIds.group15Item7Image, ResourceIds.group15Item7AltImage));
            items.add(new TierValues(ResourceIds2.group15Item8Text, ResourceIds.group15Item8Image, ResourceIds.group15Item8AltImage));
            items.add(new TierValues(ResourceIds2.group15Item9Text, ResourceIds.group15Item9Image, ResourceIds.group15Item9AltImage));
            items.add(new TierValues(ResourceIds2.group15Item10Text, ResourceIds.group15Item10Image, ResourceIds.group15Item10AltImage));
            items.add(new TierValues(ResourceIds2.group15Item11Text, ResourceIds.group15Item11Image, ResourceIds.group15Item11AltImage));
            items.add(new TierValues(ResourceIds2.group15Item12Text, ResourceIds.group15Item12Image, ResourceIds.group15Item12AltImage));
            items.add(new TierValues(ResourceIds2.group15Item13Text, ResourceIds.group15Item13Image, ResourceIds.group15Item13AltImage));
            items.add(new TierValues(ResourceIds2.group15Item14Text, ResourceIds.group15Item14Image, ResourceIds.group15Item14AltImage));
            items.add(new TierValues(ResourceIds2.group15Item15Text, ResourceIds.group15Item15Image, ResourceIds.group15Item15AltImage));
            items.add(new TierValues(ResourceIds2.group15Item16Text, ResourceIds.group15Item16Image, ResourceIds.group15Item16AltImage));
            items.add(new TierValues(ResourceIds2.group15Item17Text, ResourceIds.group15Item17Image, ResourceIds.group15Item17AltImage));
            items.add(new TierValues(ResourceIds2.group15Item18Text, ResourceIds.group15Item18Image, ResourceIds.group15Item18AltImage));
            items.add(new TierValues(ResourceIds2.group15Item19Text, ResourceIds.group15Item19Image, ResourceIds.group15Item19AltImage));
            items.add(new TierValues(ResourceIds2.group15Item20Text, ResourceIds.group15Item20Image, ResourceIds.group15Item20AltImage));
            items.add(new TierValues(ResourceIds2.group15Item21Text, ResourceIds.group15Item21Image, ResourceIds.group15Item21AltImage));
        }

        // Group 16 has 16 entries and a capacity of 15, so exactly one entry is removed per call.
        if (index == groupSixteen) {
            items.add(new TierValues(ResourceIds2.group16Item1Text, ResourceIds.group16Item1Image, ResourceIds.group16Item1AltImage));
            items.add(new TierValues(ResourceIds2.group16Item2Text, ResourceIds.group16Item2Image, ResourceIds.group16Item2AltImage));
            items.add(new TierValues(ResourceIds2.group16Item3Text, ResourceIds.group16Item3Image, ResourceIds.group16Item3AltImage));
            items.add(new TierValues(ResourceIds2.group16Item4Text, ResourceIds.group16Item4Image, ResourceIds.group16Item4AltImage));
            items.add(new TierValues(ResourceIds2.group16Item5Text, ResourceIds.group16Item5Image, ResourceIds.group16Item5AltImage));
            items.add(new TierValues(ResourceIds2.group16Item6Text, ResourceIds.group16Item6Image, ResourceIds.group16Item6AltImage));
            items.add(new TierValues(ResourceIds2.group16Item7Text, ResourceIds.group16Item7Image, ResourceIds.group16Item7AltImage));
            items.add(new TierValues(ResourceIds2.group16Item8Text, ResourceIds.group16Item8Image, ResourceIds.group16Item8AltImage));
            items.add(new TierValues(ResourceIds2.group16Item9Text, ResourceIds.group16Item9Image, ResourceIds.group16Item9AltImage));
            items.add(new TierValues(ResourceIds2.group16Item10Text, ResourceIds.group16Item10Image, ResourceIds.group16Item10AltImage));
            items.add(new TierValues(ResourceIds2.group16Item11Text, ResourceIds.group16Item11Image, ResourceIds.group16Item11AltImage));
            items.add(new TierValues(ResourceIds2.group16Item12Text, ResourceIds.group16Item12Image, ResourceIds.group16Item12AltImage));
            items.add(new TierValues(ResourceIds2.group16Item13Text, ResourceIds.group16Item13Image, ResourceIds.group16Item13AltImage));
            items.add(new TierValues(ResourceIds2.group16Item14Text, ResourceIds.group16Item14Image, ResourceIds.group16Item14AltImage));
            items.add(new TierValues(ResourceIds2.group16Item15Text, ResourceIds.group16Item15Image, ResourceIds.group16Item15AltImage));
            items.add(new TierValues(ResourceIds2.group16Item16Text, ResourceIds.group16Item16Image, ResourceIds.group16Item16AltImage));
        }

        // Group 17 has 20 entries, exactly the default capacity of 20. The trimming loop never
        // runs, so the shuffle only reorders the full set. Deleting a line here would leave the
        // list shorter than getCapacity and the marks array.
        if (index == groupSeventeen) {
            items.add(new TierValues(ResourceIds2.group17Item1Text, ResourceIds.group17Item1Image, ResourceIds.group17Item1AltImage));
            items.add(new TierValues(ResourceIds2.group17Item2Text, ResourceIds.group17Item2Image, ResourceIds.group17Item2AltImage));
            items.add(new TierValues(ResourceIds2.group17Item3Text, ResourceIds.group17Item3Image, ResourceIds.group17Item3AltImage));
            items.add(new TierValues(ResourceIds2.group17Item4Text, ResourceIds.group17Item4Image, ResourceIds.group17Item4AltImage));
            items.add(new TierValues(ResourceIds2.group17Item5Text, ResourceIds.group17Item5Image, ResourceIds.group17Item5AltImage));
            items.add(new TierValues(ResourceIds2.group17Item6Text, ResourceIds.group17Item6Image, ResourceIds.group17Item6AltImage));
            items.add(new TierValues(ResourceIds2.group17Item7Text, ResourceIds.group17Item7Image, ResourceIds.group17Item7AltImage));
            items.add(new TierValues(ResourceIds2.group17Item8Text, ResourceIds.group17Item8Image, ResourceIds.group17Item8AltImage));
            items.add(new TierValues(ResourceIds2.group17Item9Text, ResourceIds.group17Item9Image, ResourceIds.group17Item9AltImage));
            items.add(new TierValues(ResourceIds2.group17Item10Text, ResourceIds.group17Item10Image, ResourceIds.group17Item10AltImage));
            items.add(new TierValues(ResourceIds2.group17Item11Text, ResourceIds.group17Item11Image, ResourceIds.group17Item11AltImage));
            items.add(new TierValues(ResourceIds2.group17Item12Text, ResourceIds.group17Item12Image, ResourceIds.group17Item12AltImage));
            items.add(new TierValues(ResourceIds2.group17Item13Text, ResourceIds.group17Item13Image, ResourceIds.group17Item13AltImage));
            items.add(new TierValues(ResourceIds2.group17Item14Text, ResourceIds.group17Item14Image, ResourceIds.group17Item14AltImage));
            items.add(new TierValues(ResourceIds2.group17Item15Text, ResourceIds.group17Item15Image, ResourceIds.group17Item15AltImage));
            items.add(new TierValues(ResourceIds2.group17Item16Text, ResourceIds.group17Item16Image, ResourceIds.group17Item16AltImage));
            items.add(new TierValues(ResourceIds2.group17Item17Text, ResourceIds.group17Item17Image, ResourceIds.group17Item17AltImage));
            items.add(new TierValues(ResourceIds2.group17Item18Text, ResourceIds.group17Item18Image, ResourceIds.group17Item18AltImage));
            items.add(new TierValues(ResourceIds2.group17Item19Text, ResourceIds.group17Item19Image, ResourceIds.group17Item19AltImage));
            items.add(new TierValues(ResourceIds2.group17Item20Text, ResourceIds.group17Item20Image, ResourceIds.group17Item20AltImage));
        }

        // Group 18 has 12 entries and a capacity of 10, so 2 are trimmed.
        if (index == groupEighteen) {
            items.add(new TierValues(ResourceIds2.group18Item1Text, ResourceIds.group18Item1Image, ResourceIds.group18Item1AltImage));
            items.add(new TierValues(ResourceIds2.group18Item2Text, ResourceIds.group18Item2Image, ResourceIds.group18Item2AltImage));
            items.add(new TierValues(ResourceIds2.group18Item3Text, ResourceIds.group18Item3Image, ResourceIds.group18Item3AltImage));
            items.add(new TierValues(ResourceIds2.group18Item4Text, ResourceIds.group18Item4Image, ResourceIds.group18Item4AltImage));
            items.add(new TierValues(ResourceIds2.group18Item5Text, ResourceIds.group18Item5Image, ResourceIds.group18Item5AltImage));
            items.add(new TierValues(ResourceIds2.group18Item6Text, ResourceIds.group18Item6Image, ResourceIds.group18Item6AltImage));
            items.add(new TierValues(ResourceIds2.group18Item7Text, ResourceIds.group18Item7Image, ResourceIds.group18Item7AltImage));
            items.add(new TierValues(ResourceIds2.group18Item8Text, ResourceIds.group18Item8Image, ResourceIds.group18Item8AltImage));
            items.add(new TierValues(ResourceIds2.group18Item9Text, ResourceIds.group18Item9Image, ResourceIds.group18Item9AltImage));
            items.add(new TierValues(ResourceIds2.group18Item10Text, ResourceIds.group18Item10Image, ResourceIds.group18Item10AltImage));
            items.add(new TierValues(ResourceIds2.group18Item11Text, ResourceIds.group18Item11Image, ResourceIds.group18Item11AltImage));
            items.add(new TierValues(ResourceIds2.group18Item12Text, ResourceIds.group18Item12Image, ResourceIds.group18Item12AltImage));
        }

        // Group 19 has 20 entries, which equals its default capacity of 20. Every entry is
        // returned, in random order.
        if (index == groupNineteen) {
            items.add(new TierValues(ResourceIds2.group19Item1Text, ResourceIds.group19Item1Image, ResourceIds.group19Item1AltImage));
            items.add(new TierValues(ResourceIds2.group19Item2Text, ResourceIds.group19Item2Image, ResourceIds.group19Item2AltImage));
            items.add(new TierValues(ResourceIds2.group19Item3Text, ResourceIds.group19Item3Image, ResourceIds.group19Item3AltImage));
            items.add(new TierValues(ResourceIds2.group19Item4Text, ResourceIds.group19Item4Image, ResourceIds.group19Item4AltImage));
            items.add(new TierValues(ResourceIds2.group19Item5Text, ResourceIds.group19Item5Image, ResourceIds.group19Item5AltImage));
            items.add(new TierValues(ResourceIds2.group19Item6Text, ResourceIds.group19Item6Image, ResourceIds.group19Item6AltImage));
            items.add(new TierValues(ResourceIds2.group19Item7Text, ResourceIds.group19Item7Image, ResourceIds.group19Item7AltImage));
            items.add(new TierValues(ResourceIds2.group19Item8Text, ResourceIds.group19Item8Image, ResourceIds.group19Item8AltImage));
            items.add(new TierValues(ResourceIds2.group19Item9Text, ResourceIds.group19Item9Image, ResourceIds.group19Item9AltImage));
            items.add(new TierValues(ResourceIds2.group19Item10Text, ResourceIds.group19Item10Image, ResourceIds.group19Item10AltImage));
            items.add(new TierValues(ResourceIds2.group19Item11Text, ResourceIds.group19Item11Image, ResourceIds.group19Item11AltImage));
            items.add(new TierValues(ResourceIds2.group19Item12Text, ResourceIds.group19Item12Image, ResourceIds.group19Item12AltImage));
            items.add(new TierValues(ResourceIds2.group19Item13Text, ResourceIds.group19Item13Image, ResourceIds.group19Item13AltImage));
            items.add(new TierValues(ResourceIds2.group19Item14Text, ResourceIds.group19Item14Image, ResourceIds.group19Item14AltImage));
            items.add(new TierValues(ResourceIds2.group19Item15Text, ResourceIds.group19Item15Image, ResourceIds.group19Item15AltImage));
            items.add(new TierValues(ResourceIds2.group19Item16Text, ResourceIds.group19Item16Image, ResourceIds.group19Item16AltImage));
            items.add(new TierValues(ResourceIds2.group19Item17Text, ResourceIds.group19Item17Image, ResourceIds.group19Item17AltImage));
            items.add(new TierValues(ResourceIds2.group19Item18Text, ResourceIds.group19Item18Image, ResourceIds.group19Item18AltImage));
            items.add(new TierValues(ResourceIds2.group19Item19Text, ResourceIds.group19Item19Image, ResourceIds.group19Item19AltImage));
            items.add(new TierValues(ResourceIds2.group19Item20Text, ResourceIds.group19Item20Image, ResourceIds.group19Item20AltImage));
        }

        // Group 20 has 16 entries and a capacity of 15, so one entry is removed.
        if (index == groupTwenty) {
            items.add(new TierValues(ResourceIds2.group20Item1Text, ResourceIds.group20Item1Image, ResourceIds.group20Item1AltImage));
            items.add(new TierValues(ResourceIds2.group20Item2Text, ResourceIds.group20Item2Image, ResourceIds.group20Item2AltImage));
            items.add(new TierValues(ResourceIds2.group20Item3Text, ResourceIds.group20Item3Image, ResourceIds.group20Item3AltImage));
            items.add(new TierValues(ResourceIds2.group20Item4Text, ResourceIds.group20Item4Image, ResourceIds.group20Item4AltImage));
            items.add(new TierValues(ResourceIds2.group20Item5Text, ResourceIds.group20Item5Image, ResourceIds.group20Item5AltImage));
            items.add(new TierValues(ResourceIds2.group20Item6Text, ResourceIds.group20Item6Image, ResourceIds.group20Item6AltImage));
            items.add(new TierValues(ResourceIds2.group20Item7Text, ResourceIds.group20Item7Image, ResourceIds.group20Item7AltImage));
            items.add(new TierValues(ResourceIds2.group20Item8Text, ResourceIds.group20Item8Image, ResourceIds.group20Item8AltImage));
            items.add(new TierValues(ResourceIds2.group20Item9Text, ResourceIds.group20Item9Image, ResourceIds.group20Item9AltImage));
            items.add(new TierValues(ResourceIds2.group20Item10Text, ResourceIds.group20Item10Image, ResourceIds.group20Item10AltImage));
            items.add(new TierValues(ResourceIds2.group20Item11Text, ResourceIds.group20Item11Image, ResourceIds.group20Item11AltImage));
            items.add(new TierValues(ResourceIds2.group20Item12Text, ResourceIds.group20Item12Image, ResourceIds.group20Item12AltImage));
            items.add(new TierValues(ResourceIds2.group20Item13Text, ResourceIds.group20Item13Image, ResourceIds.group20Item13AltImage));
            items.add(new TierValues(ResourceIds2.group20Item14Text, ResourceIds.group20Item14Image, ResourceIds.group20Item14AltImage));
            items.add(new TierValues(ResourceIds2.group20Item15Text, ResourceIds.group20Item15Image, ResourceIds.group20Item15AltImage));
            items.add(new TierValues(ResourceIds2.group20Item16Text, ResourceIds.group20Item16Image, ResourceIds.group20Item16AltImage));
        }

        // Group 21 has 18 entries against a capacity of 15, which leaves 3 for trimming.
        if (index == groupTwentyOne) {
            items.add(new TierValues(ResourceIds2.group21Item1Text, ResourceIds.group21Item1Image, ResourceIds.group21Item1AltImage));
            items.add(new TierValues(ResourceIds2.group21Item2Text, ResourceIds.group21Item2Image, ResourceIds.group21Item2AltImage));
            items.add(new TierValues(ResourceIds2.group21Item3Text, ResourceIds.group21Item3Image, ResourceIds.group21Item3AltImage));
            items.add(new TierValues(ResourceIds2.group21Item4Text, ResourceIds.group21Item4Image, ResourceIds.group21Item4AltImage));
            items.add(new TierValues(ResourceIds2.group21Item5Text, ResourceIds.group21Item5Image, ResourceIds.group21Item5AltImage));
            items.add(new TierValues(ResourceIds2.group21Item6Text, ResourceIds.group21Item6Image, ResourceIds.group21Item6AltImage));
            items.add(new TierValues(ResourceIds2.group21Item7Text, ResourceIds.group21Item7Image, ResourceIds.group21Item7AltImage));
            items.add(new TierValues(ResourceIds2.group21Item8Text, ResourceIds.group21Item8Image, ResourceIds.group21Item8AltImage));
            items.add(new TierValues(ResourceIds2.group21Item9Text, ResourceIds.group21Item9Image, ResourceIds.group21Item9AltImage));
            items.add(new TierValues(ResourceIds2.group21Item10Text, ResourceIds.group21Item10Image, ResourceIds.group21Item10AltImage));
            items.add(new TierValues(ResourceIds2.group21Item11Text, ResourceIds.group21Item11Image, ResourceIds.group21Item11AltImage));
            items.add(new TierValues(ResourceIds2.group21Item12Text, ResourceIds.group21Item12Image, ResourceIds.group21Item12AltImage));
            items.add(new TierValues(ResourceIds2.group21Item13Text, ResourceIds.group21Item13Image, ResourceIds.group21Item13AltImage));
            items.add(new TierValues(ResourceIds2.group21Item14Text, ResourceIds.group21Item14Image, ResourceIds.group21Item14AltImage));
            items.add(new TierValues(ResourceIds2.group21Item15Text, ResourceIds.group21Item15Image, ResourceIds.group21Item15AltImage));
            items.add(new TierValues(ResourceIds2.group21Item16Text, ResourceIds.group21Item16Image, ResourceIds.group21Item16AltImage));
            items.add(new TierValues(ResourceIds2.group21Item17Text, ResourceIds.group21Item17Image, ResourceIds.group21Item17AltImage));
            items.add(new TierValues(ResourceIds2.group21Item18Text, ResourceIds.group21Item18Image, ResourceIds.group21Item18AltImage));
        }

        // Group 22 has 21 entries. slotCounts[22] stays zero, so the capacity is 20 and one entry
        // is dropped.
        if (index == groupTwentyTwo) {
            items.add(new TierValues(ResourceIds2.group22Item1Text, ResourceIds.group22Item1Image, ResourceIds.group22Item1AltImage));
            items.add(new TierValues(ResourceIds2.group22Item2Text, ResourceIds.group22Item2Image, ResourceIds.group22Item2AltImage));
            items.add(new TierValues(ResourceIds2.group22Item3Text, ResourceIds.group22Item3Image, ResourceIds.group22Item3AltImage));
            items.add(new TierValues(ResourceIds2.group22Item4Text, ResourceIds.group22Item4Image, ResourceIds.group22Item4AltImage));
            items.add(new TierValues(ResourceIds2.group22Item5Text, ResourceIds.group22Item5Image, ResourceIds.group22Item5AltImage));
            items.add(new TierValues(ResourceIds2.group22Item6Text, ResourceIds.group22Item6Image, ResourceIds.group22Item6AltImage));
            items.add(new TierValues(ResourceIds2.group22Item7Text, ResourceIds.group22Item7Image, ResourceIds.group22Item7AltImage));
            items.add(new TierValues(ResourceIds2.group22Item8Text, ResourceIds.group22Item8Image, ResourceIds.group22Item8AltImage));
            items.add(new TierValues(ResourceIds2.group22Item9Text, ResourceIds.group22Item9Image, ResourceIds.group22Item9AltImage));
            items.add(new TierValues(ResourceIds2.group22Item10Text, ResourceIds.group22Item10Image, ResourceIds.group22Item10AltImage));
            items.add(new TierValues(ResourceIds2.group22Item11Text, ResourceIds.group22Item11Image, ResourceIds.group22Item11AltImage));
            items.add(new TierValues(ResourceIds2.group22Item12Text, ResourceIds.group22Item12Image, ResourceIds.group22Item12AltImage));
            items.add(new TierValues(ResourceIds2.group22Item13Text, ResourceIds.group22Item13Image, ResourceIds.group22Item13AltImage));
            items.add(new TierValues(ResourceIds2.group22Item14Text, ResourceIds.group22Item14Image, ResourceIds.group22Item14AltImage));
            items.add(new TierValues(ResourceIds2.group22Item15Text, ResourceIds.group22Item15Image, ResourceIds.group22Item15AltImage));
            items.add(new TierValues(ResourceIds2.group22Item16Text, ResourceIds.group22Item16Image, ResourceIds.group22Item16AltImage));
            items.add(new TierValues(ResourceIds2.group22Item17Text, ResourceIds.group22Item17Image, ResourceIds.group22Item17AltImage));
            items.add(new TierValues(ResourceIds2.group22Item18Text, ResourceIds.group22Item18Image, ResourceIds.group22Item18AltImage));
            items.add(new TierValues(ResourceIds2.group22Item19Text, ResourceIds.group22Item19Image, ResourceIds.group22Item19AltImage));
            items.add(new TierValues(ResourceIds2.group22Item20Text, ResourceIds.group22Item20Image, ResourceIds.group22Item20AltImage));
            items.add(new TierValues(ResourceIds2.group22Item21Text, ResourceIds.group22Item21Image, ResourceIds.group22Item21AltImage));
        }

        // Group 23 has 18 entries and a capacity of 15, so 3 are removed.
        if (index == groupTwentyThree) {
            items.add(new TierValues(ResourceIds2.group23Item1Text, ResourceIds.group23Item1Image, ResourceIds.group23Item1AltImage));
            items.add(new TierValues(ResourceIds2.group23Item2Text, ResourceIds.group23Item2Image, ResourceIds.group23Item2AltImage));
            items.add(new TierValues(ResourceIds2.group23Item3Text, ResourceIds.group23Item3Image, ResourceIds.group23Item3AltImage));
            items.add(new TierValues(ResourceIds2.group23Item4Text, ResourceIds.group23Item4Image, ResourceIds.group23Item4AltImage));
            items.add(new TierValues(ResourceIds2.group23Item5Text, ResourceIds.group23Item5Image, ResourceIds.group23Item5AltImage));
            items.add(new TierValues(ResourceIds2.group23Item6Text, ResourceIds.group23Item6Image, ResourceIds.group23Item6AltImage));
            items.add(new TierValues(ResourceIds2.group23Item7Text, ResourceIds.group23Item7Image, ResourceIds.group23Item7AltImage));
            items.add(new TierValues(ResourceIds2.group23Item8Text, ResourceIds.group23Item8Image, ResourceIds.group23Item8AltImage));
            items.add(new TierValues(ResourceIds2.group23Item9Text, ResourceIds.group23Item9Image, ResourceIds.group23Item9AltImage));
            items.add(new TierValues(ResourceIds2.group23Item10Text, ResourceIds.group23Item10Image, ResourceIds.group23Item10AltImage));
            items.add(new TierValues(ResourceIds2.group23Item11Text, ResourceIds.group23Item11Image, ResourceIds.group23Item11AltImage));
            items.add(new TierValues(ResourceIds2.group23Item12Text, ResourceIds.group23Item12Image, ResourceIds.group23Item12AltImage));
            items.add(new TierValues(ResourceIds2.group23Item13Text, ResourceIds.group23Item13Image, ResourceIds.group23Item13AltImage));
            items.add(new TierValues(ResourceIds2.group23Item14Text, ResourceIds.group23Item14Image, ResourceIds.group23Item14AltImage));
            items.add(new TierValues(ResourceIds2.group23Item15Text, ResourceIds.group23Item15Image, ResourceIds.group23Item15AltImage));
            items.add(new TierValues(ResourceIds2.group23Item16Text, ResourceIds.group23Item16Image, ResourceIds.group23Item16AltImage));
            items.add(new TierValues(ResourceIds2.group23Item17Text, ResourceIds.group23Item17Image, ResourceIds.group23Item17AltImage));
            items.add(new TierValues(ResourceIds2.group23Item18Text, ResourceIds.group23Item18Image, ResourceIds.group23Item18AltImage));
        }

        // Group 24 has 15 entries, exactly its capacity of 15, so no entry is removed. Removing
        // any line here would make buildItems return 14 items while getCapacity and the marks
        // array still report 15.
        if (index == groupTwentyFour) {
            items.add(new TierValues(ResourceIds2.group24Item1Text, ResourceIds.group24Item1Image, ResourceIds.group24Item1AltImage));
            items.add(new TierValues(ResourceIds2.group24Item2Text, ResourceIds.group24Item2Image, ResourceIds.group24Item2AltImage));
            items.add(new TierValues(ResourceIds2.group24Item3Text, ResourceIds.group24Item3Image, ResourceIds.group24Item3AltImage));
            items.add(new TierValues(ResourceIds2.group24Item4Text, ResourceIds.group24Item4Image, ResourceIds.group24Item4AltImage));
            items.add(new TierValues(ResourceIds2.group24Item5Text, ResourceIds.group24Item5Image, ResourceIds.group24Item5AltImage));
            items.add(new TierValues(ResourceIds2.group24Item6Text, ResourceIds.group24Item6Image, ResourceIds.group24Item6AltImage));
            items.add(new TierValues(ResourceIds2.group24Item7Text, ResourceIds.group24Item7Image, ResourceIds.group24Item7AltImage));
            items.add(new TierValues(ResourceIds2.group24Item8Text, ResourceIds.group24Item8Image, ResourceIds.group24Item8AltImage));
            items.add(new TierValues(ResourceIds2.group24Item9Text, ResourceIds.group24Item9Image, ResourceIds.group24Item9AltImage));
            items.add(new TierValues(ResourceIds2.group24Item10Text, ResourceIds.group24Item10Image, ResourceIds.group24Item10AltImage));
            items.add(new TierValues(ResourceIds2.group24Item11Text, ResourceIds.group24Item11Image, ResourceIds.group24Item11AltImage));
            items.add(new TierValues(ResourceIds2.group24Item12Text, ResourceIds.group24Item12Image, ResourceIds.group24Item12AltImage));
            items.add(new TierValues(ResourceIds2.group24Item13Text, ResourceIds.group24Item13Image, ResourceIds.group24Item13AltImage));
            items.add(new TierValues(ResourceIds2.group24Item14Text, ResourceIds.group24Item14Image, ResourceIds.group24Item14AltImage));
            items.add(new TierValues(ResourceIds2.group24Item15Text, ResourceIds.group24Item15Image, ResourceIds.group24Item15AltImage));
        }

        // Group 25 has 11 entries and a capacity of 10, so one random entry is left out.
        if (index == groupTwentyFive) {
            items.add(new TierValues(ResourceIds2.group25Item1Text, ResourceIds.group25Item1Image, ResourceIds.group25Item1AltImage));
            items.add(new TierValues(ResourceIds2.group25Item2Text, ResourceIds.group25Item2Image, ResourceIds.group25Item2AltImage));
            items.add(new TierValues(ResourceIds2.group25Item3Text, ResourceIds.group25Item3Image, ResourceIds.group25Item3AltImage));
            items.add(new TierValues(ResourceIds2.group25Item4Text, ResourceIds.group25Item4Image, ResourceIds.group25Item4AltImage));
            items.add(new TierValues(ResourceIds2.group25Item5Text, ResourceIds.group25Item5Image, ResourceIds.group25Item5AltImage));
            items.add(new TierValues(ResourceIds2.group25Item6Text, ResourceIds.group25Item6Image, ResourceIds.group25Item6AltImage));
            items.add(new TierValues(ResourceIds2.group25Item7Text, ResourceIds.group25Item7Image, ResourceIds.group25Item7AltImage));
            items.add(new TierValues(ResourceIds2.group25Item8Text, ResourceIds.group25Item8Image, ResourceIds.group25Item8AltImage));
            items.add(new TierValues(ResourceIds2.group25Item9Text, ResourceIds.group25Item9Image, ResourceIds.group25Item9AltImage));
            items.add(new TierValues(ResourceIds2.group25Item10Text, ResourceIds.group25Item10Image, ResourceIds.group25Item10AltImage));
            items.add(new TierValues(ResourceIds2.group25Item11Text, ResourceIds.group25Item11Image, ResourceIds.group25Item11AltImage));
        }

        // Group 26 has 16 entries and a capacity of 15, so one is removed.
        if (index == groupTwentySix) {
            items.add(new TierValues(ResourceIds2.group26Item1Text, ResourceIds.group26Item1Image, ResourceIds.group26Item1AltImage));
            items.add(new TierValues(ResourceIds2.group26Item2Text, ResourceIds.group26Item2Image, ResourceIds.group26Item2AltImage));
            items.add(new TierValues(ResourceIds2.group26Item3Text, ResourceIds.group26Item3Image, ResourceIds.group26Item3AltImage));
            items.add(new TierValues(ResourceIds2.group26Item4Text, ResourceIds.group26Item4Image, ResourceIds.group26Item4AltImage));
            items.add(new TierValues(ResourceIds2.group26Item5Text, ResourceIds.group26Item5Image, ResourceIds.group26Item5AltImage));
            items.add(new TierValues(ResourceIds2.group26Item6Text, ResourceIds.group26Item6Image, ResourceIds.group26Item6AltImage));
            items.add(new TierValues(ResourceIds2.group26Item7Text, ResourceIds.group26Item7Image, ResourceIds.group26Item7AltImage));
            items.add(new TierValues(ResourceIds2.group26Item8Text, ResourceIds.group26Item8Image, ResourceIds.group26Item8AltImage));
            items.add(new TierValues(ResourceIds2.group26Item9Text, ResourceIds.group26Item9Image, ResourceIds.group26Item9AltImage));
            items.add(new TierValues(ResourceIds2.group26Item10Text, ResourceIds.group26Item10Image, ResourceIds.group26Item10AltImage));
            items.add(new TierValues(ResourceIds2.group26Item11Text, ResourceIds.group26Item11Image, ResourceIds.group26Item11AltImage));
            items.add(new TierValues(ResourceIds2.group26Item12Text, ResourceIds.group26Item12Image, ResourceIds.group26Item12AltImage));
            items.add(new TierValues(ResourceIds2.group26Item13Text, ResourceIds.group26Item13Image, ResourceIds.group26Item13AltImage));
            items.add(new TierValues(ResourceIds2.group26Item14Text, ResourceIds.group26Item14Image, ResourceIds.group26Item14AltImage));
            items.add(new TierValues(ResourceIds2.group26Item15Text, ResourceIds.group26Item15Image, ResourceIds.group26Item15AltImage));
            items.add(new TierValues(ResourceIds2.group26Item16Text, ResourceIds.group26Item16Image, ResourceIds.group26Item16AltImage));
        }

        // Group 27 has 22 entries and the default capacity of 20, so 2 are trimmed.
        if (index == groupTwentySeven) {
            items.add(new TierValues(ResourceIds2.group27Item1Text, ResourceIds.group27Item1Image, ResourceIds.group27Item1AltImage));
            items.add(new TierValues(ResourceIds2.group27Item2Text, ResourceIds.group27Item2Image, ResourceIds.group27Item2AltImage));
            items.add(new TierValues(ResourceIds2.group27Item3Text, ResourceIds.group27Item3Image, ResourceIds.group27Item3AltImage));
            items.add(new TierValues(ResourceIds2.group27Item4Text, ResourceIds.group27Item4Image, ResourceIds.group27Item4AltImage));
            items.add(new TierValues(ResourceIds2.group27Item5Text, ResourceIds.group27Item5Image, ResourceIds.group27Item5AltImage));
            items.add(new TierValues(ResourceIds2.group27Item6Text, ResourceIds.group27Item6Image, ResourceIds.group27Item6AltImage));
            items.add(new TierValues(ResourceIds2.group27Item7Text, ResourceIds.group27Item7Image, ResourceIds.group27Item7AltImage));
            items.add(new TierValues(ResourceIds2.group27Item8Text, ResourceIds.group27Item8Image, ResourceIds.group27Item8AltImage));
            items.add(new TierValues(ResourceIds2.group27Item9Text, ResourceIds.group27Item9Image, ResourceIds.group27Item9AltImage));
            items.add(new TierValues(ResourceIds2.group27Item10Text, ResourceIds.group27Item10Image, ResourceIds.group27Item10AltImage));
            items.add(new TierValues(ResourceIds2.group27Item11Text, ResourceIds.group27Item11Image, ResourceIds.group27Item11AltImage));
            items.add(new TierValues(ResourceIds2.group27Item12Text, ResourceIds.group27Item12Image, ResourceIds.group27Item12AltImage));
            items.add(new TierValues(ResourceIds2.group27Item13Text, ResourceIds.group27Item13Image, ResourceIds.group27Item13AltImage));
            items.add(new TierValues(ResourceIds2.group27Item14Text, ResourceIds.group27Item14Image, ResourceIds.group27Item14AltImage));
            items.add(new TierValues(ResourceIds2.group27Item15Text, ResourceIds.group27Item15Image, ResourceIds.group27Item15AltImage));
            items.add(new TierValues(ResourceIds2.group27Item16Text, ResourceIds.group27Item16Image, ResourceIds.group27Item16AltImage));
            items.add(new TierValues(ResourceIds2.group27Item17Text, ResourceIds.group27Item17Image, ResourceIds.group27Item17AltImage));
            items.add(new TierValues(ResourceIds2.group27Item18Text, ResourceIds.group27Item18Image, ResourceIds.group27Item18AltImage));
            items.add(new TierValues(ResourceIds2.group27Item19Text, ResourceIds.group27Item19Image, ResourceIds.group27Item19AltImage));
            items.add(new TierValues(ResourceIds2.group27Item20Text, ResourceIds.group27Item20Image, ResourceIds.group27Item20AltImage));
            items.add(new TierValues(ResourceIds2.group27Item21Text, ResourceIds.group27Item21Image, ResourceIds.group27Item21AltImage));
            items.add(new TierValues(ResourceIds2.group27Item22Text, ResourceIds.group27Item22Image, ResourceIds.group27Item22AltImage));
        }

        // Group 28 has 12 entries and a capacity of 10, so 2 are trimmed.
        if (index == groupTwentyEight) {
            items.add(new TierValues(ResourceIds2.group28Item1Text, ResourceIds.group28Item1Image, ResourceIds.group28Item1AltImage));
            items.add(new TierValues(ResourceIds2.group28Item2Text, ResourceIds.group28Item2Image, ResourceIds.group28Item2AltImage));
            items.add(new TierValues(ResourceIds2.group28Item3Text, ResourceIds.group28Item3Image, ResourceIds.group28Item3AltImage));
            items.add(new TierValues(ResourceIds2.group28Item4Text, ResourceIds.group28Item4Image, ResourceIds.group28Item4AltImage));
            items.add(new TierValues(ResourceIds2.group28Item5Text, ResourceIds.group28Item5Image, ResourceIds.group28Item5AltImage));
            items.add(new TierValues(ResourceIds2.group28Item6Text, ResourceIds.group28Item6Image, ResourceIds.group28Item6AltImage));
            items.add(new TierValues(ResourceIds2.group28Item7Text, ResourceIds.group28Item7Image, ResourceIds.group28Item7AltImage));
            items.add(new TierValues(ResourceIds2.group28Item8Text, ResourceIds.group28Item8Image, ResourceIds.group28Item8AltImage));
            items.add(new TierValues(ResourceIds2.group28Item9Text, ResourceIds.group28Item9Image, ResourceIds.group28Item9AltImage));
            items.add(new TierValues(ResourceIds2.group28Item10Text, ResourceIds.group28Item10Image, ResourceIds.group28Item10AltImage));
            items.add(new TierValues(ResourceIds2.group28Item11Text, ResourceIds.group28Item11Image, ResourceIds.group28Item11AltImage));
            items.add(new TierValues(ResourceIds2.group28Item12Text, ResourceIds.group28Item12Image, ResourceIds.group28Item12AltImage));
        }

        // Group 29 has 12 entries and capacity 10, so 2 are dropped. This is the last block: a new
        // group would need its own block, capacity entry, label slot and icon branch, plus a
        // larger groupCount.
        if (index == groupTwentyNine) {
            items.add(new TierValues(ResourceIds2.group29Item1Text, ResourceIds.group29Item1Image, ResourceIds.group29Item1AltImage));
            items.add(new TierValues(ResourceIds2.group29Item2Text, ResourceIds.group29Item2Image, ResourceIds.group29Item2AltImage));
            items.add(new TierValues(ResourceIds2.group29Item3Text, ResourceIds.group29Item3Image, ResourceIds.group29Item3AltImage));
            items.add(new TierValues(ResourceIds2.group29Item4Text, ResourceIds.group29Item4Image, ResourceIds.group29Item4AltImage));
            items.add(new TierValues(ResourceIds2.group29Item5Text, ResourceIds.group29Item5Image, ResourceIds.group29Item5AltImage));
            items.add(new TierValues(ResourceIds2.group29Item6Text, ResourceIds.group29Item6Image, ResourceIds.group29Item6AltImage));
            items.add(new TierValues(ResourceIds2.group29Item7Text, ResourceIds.group29Item7Image, ResourceIds.group29Item7AltImage));
            items.add(new TierValues(ResourceIds2.group29Item8Text, ResourceIds.group29Item8Image, ResourceIds.group29Item8AltImage));
            items.add(new TierValues(ResourceIds2.group29Item9Text, ResourceIds.group29Item9Image, ResourceIds.group29Item9AltImage));
            items.add(new TierValues(ResourceIds2.group29Item10Text, ResourceIds.group29Item10Image, ResourceIds.group29Item10AltImage));
            items.add(new TierValues(ResourceIds2.group29Item11Text, ResourceIds.group29Item11Image, ResourceIds.group29Item11AltImage));
            items.add(new TierValues(ResourceIds2.group29Item12Text, ResourceIds.group29Item12Image, ResourceIds.group29Item12AltImage));
        }

        // Keep a random selection of at most capacity items
        Collections.shuffle(items);
        // The limit is capacityFor(index), this group's own capacity. Every block above
        // holds at least that many entries, so the result has exactly capacity items. Example:
        // group 0 has 30 entries and capacity 10, so 20 are removed.
        int capacity = capacityFor(index);
        // Each pass calls remove with an int argument, which selects List.remove(int index) and so
        // removes by position, not by value. The element at position capacity is removed each
        // time, which shortens the tail until the size equals capacity. Example: group 7 has 27
        // entries and a capacity of 15, so the loop runs 12 times and keeps positions 0 to 14 of
        // the shuffled list.
        if (items.size() > capacity) {
            while (items.size() > capacity) {
                items.remove(capacity);
            }
        }

        // An index outside 0 to 29 reaches here with an empty list. The list is never trimmed
        // below the capacity for any index, so its size is the smaller of the block's entry count
        // and the capacity.
        return items;
    }

    /**
     * This is static so a label can be resolved without building an ItemGroup. refreshLabel uses
     * it with host as the Activity.
     */
    public static String labelFor(int index, Activity activity) {
        // The locale comes from LevelStats.getPrefix(), so the label is always resolved in that
        // language, whatever locale was active before. The lookup on the next line must stay
        // between this call and restoreLocale for the switch to affect it.
        LanguageManager.changeLocale(LevelStats.getPrefix());
        // resourceIdFor throws when the level count is below 30. In that case the
        // restore on the next line is not reached.
        String label = activity.getString(resourceIdFor(index));
        LanguageManager.restoreLocale();
        // The returned string was resolved while the switched locale was active, so a later
        // refresh is needed to pick up a changed prefix.
        return label;
    }

    /**
     * Builds the whole label table again on every call and returns a single entry from it. The
     * level count comes from app.progress.LevelManager, which is a different class from the
     * imported app.grid.LevelManager that begin and restart call.
     */
    private static int resourceIdFor(int index) {
        // The level count sets the table length, and slots 0 to 29 are all written below
        // without a check. The count must therefore be at least 30. A smaller count throws
        // ArrayIndexOutOfBoundsException at the first assignment past the end, before the range
        // check on the return line is reached.
        int count = app.progress.LevelManager.getLevelCount();
        // Slots that are not written below stay 0. A count of 0 gives a zero-length array, so the
        // first write, to slot 0, already throws.
        int[] values = new int[count];
        // These thirty writes use the group constants as slots, so each groupNLabel id lands at
        // index N. They are the only non-zero entries below 30.
        values[groupZero] = ResourceIds2.group0Label;
        values[groupOne] = ResourceIds2.group1Label;
        values[groupTwo] = ResourceIds2.group2Label;
        values[groupThree] = ResourceIds2.group3Label;
        values[groupFour] = ResourceIds2.group4Label;
        values[groupFive] = ResourceIds2.group5Label;
        values[groupSix] = ResourceIds2.group6Label;
        values[groupSeven] = ResourceIds2.group7Label;
        values[groupEight] = ResourceIds2.group8Label;
        values[groupNine] = ResourceIds2.group9Label;
        values[groupTen] = ResourceIds2.group10Label;
        values[groupEleven] = ResourceIds2.group11Label;
        values[groupTwelve] = ResourceIds2.group12Label;
        values[groupThirteen] = ResourceIds2.group13Label;
        values[groupFourteen] = ResourceIds2.group14Label;
        values[groupFifteen] = ResourceIds2.group15Label;
        values[groupSixteen] = ResourceIds2.group16Label;
        values[groupSeventeen] = ResourceIds2.group17Label;
        values[groupEighteen] = ResourceIds2.group18Label;
        values[groupNineteen] = ResourceIds2.group19Label;
        values[groupTwenty] = ResourceIds2.group20Label;
        values[groupTwentyOne] = ResourceIds2.group21Label;
        values[groupTwentyTwo] = ResourceIds2.group22Label;
        values[groupTwentyThree] = ResourceIds2.group23Label;
        values[groupTwentyFour] = ResourceIds2.group24Label;
        values[groupTwentyFive] = ResourceIds2.group25Label;
        values[groupTwentySix] = ResourceIds2.group26Label;
        values[groupTwentySeven] = ResourceIds2.group27Label;
        values[groupTwentyEight] = ResourceIds2.group28Label;
        // With a count of exactly 30, this is the last slot of the array.
        values[groupTwentyNine] = ResourceIds2.group29Label;
        // The bounds come from count, not groupCount. An index below 0, or at count or above, gets
        // defaultGroupLabel. Slots from 30 up to count - 1 are never written and keep 0. Example:
        // with a count of 30, both -1 and 30 map to defaultGroupLabel, and 29 maps to
        // group29Label.
        return index >= 0 && index < count ? values[index] : ResourceIds2.defaultGroupLabel;
    }

    /**
     * Private and used only by the constructor and refresh, which both pass the group's own index
     * field. The result replaces label completely, and nothing else in this class writes that
     * field.
     */
    private void refreshLabel(int index) {
        label = labelFor(index, host);
    }

    /**
     * Searches first in the chosen direction and, if nothing is found, falls back to the other
     * one. start itself is never returned. Example: with capacity 10 and slots 5 to 9 marked,
     * start 4 with reversed false finds nothing above, then scans down from 3 and returns 3. The
     * result is -1 only when every in-range slot other than start is marked.
     */
    public int findUnmarked(int start, boolean reversed) {
        int next;
        // reversed only changes which direction is tried first; both directions are searched
        // before -1 is returned.
        if (reversed) {
            next = findPreviousUnmarked(start);
            // findPreviousUnmarked returns -1 when there is no unmarked slot below start,
            // including when start is 0.
            if (next == -1) {
                next = findNextUnmarked(start);
            }
        } else {
            next = findNextUnmarked(start);
            // findNextUnmarked returns -1 when there is no unmarked slot above start, including
            // when start is capacity - 1.
            if (next == -1) {
                next = findPreviousUnmarked(start);
            }
        }

        // Callers that index with this value must handle -1 first.
        return next;
    }

    /**
     * Fixed at construction from capacityFor(index).
     */
    public int getCapacity() {
        // This is the number of slots that mark and isMarked accept after begin or restart, and it
        // matches the size of the list buildItems returns for this group's index.
        return capacity;
    }

    /**
     * Zero-based. getNumberedLabel adds one to it when it displays the number.
     */
    public int getIndex() {
        return index;
    }

    /**
     * The parameter shadows the index field, so the result depends only on the argument, never on
     * this group's own index. The chain compares the argument against groupZero to groupTwentyNine
     * in order and returns the first match. Any other value, such as -1 or 30, falls through to
     * -1.
     */
    public int getIconRes(int index) {
        return index == groupZero
                ? ResourceIds.group0Icon : index == groupOne
                ? ResourceIds.group1Icon : index == groupTwo
                ? ResourceIds.group2Icon : index == groupThree
                ? ResourceIds.group3Icon : index == groupFour
                ? ResourceIds.group4Icon : index == groupFive
                ? ResourceIds.group5Icon : index == groupSix
                ? ResourceIds.group6Icon : index == groupSeven
                ? ResourceIds.group7Icon : index == groupEight
                ? ResourceIds.group8Icon : index == groupNine
                ? ResourceIds.group9Icon : index == groupTen
                ? ResourceIds.group10Icon : index == groupEleven
                ? ResourceIds.group11Icon : index == groupTwelve
                ? ResourceIds.group12Icon : index == groupThirteen
                ? ResourceIds.group13Icon : index == groupFourteen
                ? ResourceIds.group14Icon : index == groupFifteen
                ? ResourceIds.group15Icon : index == groupSixteen
                ? ResourceIds.group16Icon : index == groupSeventeen
                ? ResourceIds.group17Icon : index == groupEighteen
                ? ResourceIds.group18Icon : index == groupNineteen
                ? ResourceIds.group19Icon : index == groupTwenty
                ? ResourceIds.group20Icon : index == groupTwentyOne
                ? ResourceIds.group21Icon : index == groupTwentyTwo
                ? ResourceIds.group22Icon : index == groupTwentyThree
                ? ResourceIds.group23Icon : index == groupTwentyFour
                ? ResourceIds.group24Icon : index == groupTwentyFive
                ? ResourceIds.group25Icon : index == groupTwentySix
                ? ResourceIds.group26Icon : index == groupTwentySeven
                ? ResourceIds.group27Icon : index == groupTwentyEight
                ? ResourceIds.group28Icon : index == groupTwentyNine ? ResourceIds.group29Icon : -1;
    }

    /**
     * Reflects the label as resolved at construction or at the last refresh call, not the current
     * locale prefix.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Example: a group with index 4 and label "Colours" gives "5. Colours". getIndex and getLabel
     * are called rather than the fields, so a subclass that overrides either one also changes this
     * text.
     */
    public String getNumberedLabel() {
        return Integer.toString(getIndex() + 1).concat(". ").concat(getLabel());
    }

    /**
     * Example: with capacity 10 after begin, isMarked(-1) and isMarked(10) both return false,
     * while isMarked(3) returns whatever mark(3) last left there. Because out-of-range slots read
     * as unmarked, the search helpers treat anything past the ends as free.
     */
    public boolean isMarked(int slot) {
        // marked is null until begin or restart has run, so calling this earlier throws
        // NullPointerException. Any slot outside the array reads as unmarked.
        return slot < 0 || slot >= marked.length ? false : marked[slot];
    }

    /**
     * Starts a run: it allocates the marks and then calls LevelManager.setup from the imported
     * app.grid package. Calling begin again part-way through a run discards all current marks.
     */
    public void begin() {
        // A fresh array sized from the group's capacity, with every slot false. All marks from an
        // earlier run are dropped.
        marked = new boolean[capacity];
        // stats is null until setStats is called, and it is dereferenced here, so
        // setStats must come first. The second argument is true only when the stats'
        // current type equals TYPE_C. The marks are reset on the line above before
        // LevelManager.setup runs.
        LevelManager.setup(index, stats.getCurrentType() == LevelStats.TYPE_C);
    }

    /**
     * Resolves the label again through labelFor, so it switches and restores the locale and needs
     * the same level count of at least 30 that construction needed. The marks, capacity and stats
     * are left untouched.
     */
    public void refresh() {
        refreshLabel(index);
    }

    /**
     * Clearing the marks does not depend on begin having run. This is the lighter alternative to
     * begin when only a reshuffle is wanted.
     */
    public void restart() {
        // This clears the marks exactly as begin does. It calls LevelManager.shuffle instead of
        // setup and never reads stats, so it works before setStats has been called. It also
        // serves as the first allocation of marked if begin has not run.
        marked = new boolean[capacity];
        // This is app.grid.LevelManager.shuffle, which is called with no arguments, so unlike
        // setup it does not receive this group's index.
        LevelManager.shuffle();
    }

    /**
     * The value is stored as given, with no null check. Passing null is accepted here, but the
     * next begin then throws NullPointerException when it reads the current type.
     */
    public void setStats(LevelStats stats) {
        // This must be called before begin, which reads the current type from the stats.
        // Replacing it later only affects later begin calls, because restart never reads it.
        this.stats = stats;
    }

    /**
     * The bound is marked.length, which equals capacity, so valid slots run from 0 to
     * getCapacity() - 1. Example: with capacity 15, mark(14) sets the last flag and mark(15) is
     * ignored.
     */
    public void mark(int slot) {
        // Negative and out-of-range slots are ignored rather than thrown. Marking a slot twice
        // leaves it true. Before begin or restart, marked is null and this throws
        // NullPointerException.
        if (slot >= 0 && slot < marked.length) {
            // Slots can only be set to true here. Nothing in this class clears a single mark; only
            // begin or restart reset them all.
            marked[slot] = true;
        }
    }
}
