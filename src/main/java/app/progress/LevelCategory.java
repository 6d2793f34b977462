/*
 * Describes a level category by its type, title resource, subtitle resource and icon resource,
 * plus a color chosen from the type. forType builds a fresh value for each known type constant of
 * LevelStats, and any other value falls back to the default category. Every category built here
 * has a subtitle of -1.
 */
package app.progress;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.StringIds;

// One of the four level category types, with its title, icon and color resources.
public class LevelCategory {
    private int type;
    private int titleRes;
    private int subtitleRes;
    private int iconRes;

    public LevelCategory(int _type, int _titleRes, int _subtitleRes, int _iconRes) {
        type = _type;
        titleRes = _titleRes;
        subtitleRes = _subtitleRes;
        iconRes = _iconRes;
    }

    /**
     * Always the default category, whatever state the game is in.
     */
    public static LevelCategory currentCategory() {
        return forType(LevelStats.TYPE_DEFAULT);
    }

    /**
     * Each call builds a new object, so two calls are equal only in content, not by reference.
     */
    public static LevelCategory forType(int type) {
        if (type == LevelStats.TYPE_A) {
            return new LevelCategory(
                    LevelStats.TYPE_A,
                    StringIds.titleTypeA,
                    -1,
                    DrawableIds.iconTypeA
            );
        } else if (type == LevelStats.TYPE_C) {
            return new LevelCategory(
                    LevelStats.TYPE_C,
                    StringIds.titleTypeC,
                    -1,
                    DrawableIds.iconTypeC
            );
        } else if (type == LevelStats.TYPE_B) {
            return new LevelCategory(
                    LevelStats.TYPE_B,
                    StringIds.titleTypeB,
                    -1,
                    DrawableIds.iconTypeB
            );
        } else {
            return new LevelCategory(
                    LevelStats.TYPE_DEFAULT,
                    StringIds.titleDefault,
                    -1,
                    DrawableIds.iconDefault
            );
        }
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getType() {
        return type;
    }

    /**
     * The color is chosen again from the type on each call; unknown types get the same color as
     * the default.
     */
    public int getColorRes() {
        if (getType() == LevelStats.TYPE_A) {
            return ColorIds.colorSix;
        } else if (getType() == LevelStats.TYPE_C) {
            return ColorIds.colorFour;
        } else if (getType() == LevelStats.TYPE_B) {
            return ColorIds.colorFive;
        } else {
            return ColorIds.colorThree;
        }
    }

}
