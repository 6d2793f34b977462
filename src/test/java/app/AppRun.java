package app;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import app.locale.HelpDialogs;
import app.locale.JokerTimers;
import app.locale.LanguageManager;
import app.progress.CoinManager;
import app.progress.LevelCategory;
import app.progress.LevelStats;
import app.resources.HostActivity;
import app.resources.MainActivity;
import shop.ShopPurchases;

/**
 * Runs the app as a new process would. Robolectric gives every test fresh preferences but keeps
 * the static fields of app classes, so the caches the app fills once per process are emptied
 * before the launcher activity is built (preferences written earlier in the same test stay) and
 * again after each test, as a rule, so no later test inherits them.
 */
public final class AppRun extends ExternalResource {

    @Override
    protected void after() {
        forgetCaches();
    }

    public static HostActivity start() {
        forgetCaches();
        Robolectric.buildActivity(MainActivity.class).setup();
        return HostActivity.getInstance();
    }

    public static void forgetCaches() {
        set(CoinManager.class, "usedCoins", -1);
        set(ShopPurchases.class, "purchasedCache", null);
        set(LanguageManager.class, "languages", null);
        ((Map<?, ?>) get(JokerTimers.class, "lastUsed")).clear();
        ((Map<?, ?>) get(HelpDialogs.class, "shownHelp")).clear();
    }

    /** Plays a level to a win with the given stars, as the level list and the game do. */
    public static void win(LevelStats levels, int type, int level, int stars) {
        levels.setLevelType(LevelCategory.forType(type));
        levels.selectLevel(level);
        levels.setCurrentStars(stars);
    }

    /** Picks a language by its code at its position in the language list, as the dialog does. */
    public static void chooseLanguage(String code) {
        HostActivity.getInstance().getModeFragment()
                .onLanguageSelected(LanguageManager.getLanguages().indexOf(LanguageManager.findLanguage(code)));
    }

    private static Object get(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
