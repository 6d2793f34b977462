/*
 * Gives static access to levels, building a new ItemGroup from the stored host each time one is
 * asked for. setStore must run first, because each ItemGroup receives that host.
 */
package app.progress;

import app.resources.HostActivity;

import java.util.ArrayList;

public abstract class LevelManager {

    public static int getLevelsPerWorld() {
        // Example: 5 groups give 15 levels per world.
        return ItemGroup.groupCount * 3;
    }

    public static int getLevelsPerChapter() {
        return getLevelsPerWorld() * ItemGroup.categoryTypeCount;
    }

    public static int getMaxLevelIndex() {
        return getLevelCount() - 1;
    }

    public static void setStore(HostActivity host) {
        store = host;
    }

    public static int getLevelCount() {
        return ItemGroup.groupCount;
    }

    public static ItemGroup getLevel(int index) {
        // Out-of-range indices give null, which callers must check.
        if (index < 0 || index > getMaxLevelIndex()) {
            return null;
        } else {
            return new ItemGroup(store, index);
        }
    }

    public static ArrayList getAllLevels() {
        ArrayList ret = new ArrayList();
        for (int i = 0; i <= getMaxLevelIndex(); i++) {
            ret.add(new ItemGroup(store, i));
        }
        return ret;
    }

    private static HostActivity store = null;

}
