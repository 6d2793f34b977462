/*
 * Tests the order of the language list and how a chosen language is stored in preferences and
 * restored by a later AppRun.start. LevelStats.getPrefix reports the language in use.
 */
package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.AppRun;
import app.progress.LevelStats;
import app.resources.HostActivity;

@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    @Config(qualifiers = "fr")
    public void theCurrentLanguageComesFirstAndTheOthersKeepTheirOrder() {
        AppRun.start();
        List<String> codes = new ArrayList<>();
        for (Object language : LanguageManager.getLanguages()) {
            codes.add(((LevelEntry) language).getCode());
        }
        // Eleven languages: the current one first, then the rest in their fixed order with French
        // left out.
        assertEquals(List.of("fr", "en", "de", "es", "it", "pt", "ru", "ja", "ko", "hi", "ar"), codes);
        assertEquals("fr", LevelStats.getPrefix());
    }

    @Test
    public void aChosenLanguageIsKeptForTheNextRun() {
        HostActivity host = AppRun.start();
        String first = LevelStats.getPrefix();
        // Neither out-of-range index, nor reselecting index 0 from the mode screen, changes the
        // language or writes the setting.
        LanguageManager.selectLanguage(-1);
        LanguageManager.selectLanguage(LanguageManager.getLanguageCount());
        host.getModeFragment().onLanguageSelected(0);
        assertEquals(first, LevelStats.getPrefix());
        assertNull(PrefsStore.getPreferences().getString(LanguageManager.settingKey, null));

        AppRun.chooseLanguage("de");
        assertEquals("de", LevelStats.getPrefix());

        // A fresh run restores German from the saved setting, and showing the mode screen keeps
        // it.
        host = AppRun.start();
        host.showModeFragment();
        assertEquals("de", LevelStats.getPrefix());
    }
}
