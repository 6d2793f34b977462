/*
 * Tests item groups 0 to 29. Each has the capacity listed in CAPACITIES, and buildItems returns
 * exactly that many items with distinct tier-one values. Indices outside the table fall back to
 * capacity 20, an empty item list and no level. Further tests cover the mark and search helpers
 * and the group labels.
 */
package app.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppRun;
import app.resources.HostActivity;
import app.resources.ResourceIds2;

@RunWith(RobolectricTestRunner.class)
public class ItemGroupTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Expected capacity of each group, 0 to 29 in order.
     */
    private static final int[] CAPACITIES = {10, 15, 20, 15, 20, 10, 20, 15, 20, 15, 20, 20, 15, 20, 15,
            20, 15, 20, 10, 20, 15, 15, 20, 15, 15, 10, 15, 20, 10, 10};

    private HostActivity host;

    @Before
    public void start() {
        host = AppRun.start();
    }

    /**
     * Counts distinct tier-one values, so a repeated name shows up as fewer than the capacity.
     */
    private static int distinctNames(List items) {
        Set<Integer> names = new HashSet<>();
        for (Object item : items) {
            names.add(((TierValues) item).getValueForTier(TierValues.TIER_ONE));
        }
        return names.size();
    }

    @Test
    public void eachGroupHoldsItsOwnCapacityWhicheverWasBuiltLast() {
        for (int group = 0; group < CAPACITIES.length; group++) {
            ItemGroup level = LevelManager.getLevel(group);
            assertEquals("group " + group, CAPACITIES[group], level.getCapacity());
            List items = ItemGroup.buildItems(group);
            assertEquals("group " + group, CAPACITIES[group], items.size());
            assertEquals("group " + group, CAPACITIES[group], distinctNames(items));
        }
        assertEquals(20, ItemGroup.capacityFor(-1));
        assertEquals(20, ItemGroup.capacityFor(30));
        assertTrue(ItemGroup.buildItems(30).isEmpty());
        // Index 30 is past the last group: capacity 20, no items and no level.
        assertNull(LevelManager.getLevel(30));

        // Each group keeps its own capacity: group 0 (10) built before group 2 (20) still has 10.
        ItemGroup first = LevelManager.getLevel(0);
        // Building groups 2 and 5 later leaves group 0 at 10, and group 2 still builds 20 items.
        LevelManager.getLevel(2);
        assertEquals(10, first.getCapacity());
        assertEquals(10, distinctNames(ItemGroup.buildItems(0)));
        LevelManager.getLevel(5);
        assertEquals(20, ItemGroup.buildItems(2).size());
    }

    @Test
    public void findUnmarkedPrefersItsDirectionAndFallsBackToTheOther() {
        LevelStats levels = host.getLevels();
        levels.selectLevel(0);
        ItemGroup group = levels.getCurrentLevel();
        group.mark(3);
        group.mark(4);
        // Marks at 3 and 4. Searching upward from 3 finds 5, downward finds 2, and upward from -1
        // finds 0. The starting index itself is skipped.
        assertEquals(5, group.findUnmarked(3, false));
        assertEquals(2, group.findUnmarked(3, true));
        assertEquals(0, group.findUnmarked(-1, false));

        for (int slot = 0; slot < 10; slot++) {
            if (slot != 7) {
                group.mark(slot);
            }
        }
        // Only 7 is unmarked. Below 2 everything is marked and above 9 there is no slot, so each
        // search falls back to the other direction and finds 7.
        assertEquals(7, group.findUnmarked(2, true));
        assertEquals(7, group.findUnmarked(9, false));
        // Starting on the only unmarked slot gives -1, because the start is never returned.
        assertEquals(-1, group.findUnmarked(7, false));
        assertEquals(-1, group.findUnmarked(7, true));

        // A new round clears every mark.
        group.restart();
        assertFalse(group.isMarked(3));
        // With no marks, searching upward from 0 gives 1, since the start is skipped.
        assertEquals(1, group.findUnmarked(0, false));
    }

    @Test
    public void groupsOutsideTheTableGetTheDefaultLabel() {
        String fallback = host.getString(ResourceIds2.defaultGroupLabel);
        String last = host.getString(ResourceIds2.group29Label);
        assertEquals(fallback, ItemGroup.labelFor(-1, host));
        assertEquals(fallback, ItemGroup.labelFor(30, host));
        assertEquals(last, ItemGroup.labelFor(29, host));
        assertNotEquals(fallback, last);
        // The numbered label puts the 1-based group number before the label.
        assertEquals("30. " + last, LevelManager.getLevel(29).getNumberedLabel());
    }
}
