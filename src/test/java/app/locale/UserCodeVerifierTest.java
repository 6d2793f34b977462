/*
 * Tests the saved user code, which is checked against a hash of the current progress. Spending
 * coins or winning a level saves the matching hash. When the stored progress has been edited so
 * the saved code no longer matches, the code is refused and later changes do not replace it.
 */
package app.locale;

import static app.AppRun.win;
import static app.progress.LevelStats.TYPE_DEFAULT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppRun;
import app.progress.CoinManager;
import app.resources.HostActivity;

@RunWith(RobolectricTestRunner.class)
public class UserCodeVerifierTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void aSavedCodeThatNoLongerMatchesTheProgressIsRefusedAndNotRenewed() {
        AppRun.start();
        assertTrue(UserCodeVerifier.isCodeValid());
        CoinManager.spendCoins(5);
        // Spending saves the new hash at once.
        assertEquals(UserCodeVerifier.currentUserHash(), PrefsStore.getUserCode());
        assertTrue(UserCodeVerifier.isCodeValid());
        AppRun.start();
        assertTrue(UserCodeVerifier.isCodeValid());

        // The spent coins are edited back in the saved file.
        PrefsStore.putInt("UsedCoins", 0);
        // The restart reloads the edited count, so the hash no longer matches the saved code.
        AppRun.start();
        assertFalse(UserCodeVerifier.isCodeValid());
        String refused = PrefsStore.getUserCode();
        CoinManager.spendCoins(1);
        // Spending again leaves the refused code in place instead of writing a fresh hash.
        assertEquals(refused, PrefsStore.getUserCode());
        assertFalse(UserCodeVerifier.isCodeValid());

        // An unlock flag saved without any code is refused as well.
        PrefsStore.putString("UserCode", "");
        assertFalse(UserCodeVerifier.isCodeValid());
    }

    @Test
    public void aWonLevelSavesACodeThatMatchesTheNewProgress() {
        AppRun.start();
        // A two-star win on default level 0.
        win(HostActivity.getInstance().getLevels(), TYPE_DEFAULT, 0, 2);
        assertEquals(UserCodeVerifier.currentUserHash(), PrefsStore.getUserCode());
        assertTrue(UserCodeVerifier.isCodeValid());
    }
}
