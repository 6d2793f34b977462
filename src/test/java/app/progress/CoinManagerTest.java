/*
 * Tests the coin balance: a flat 20 from achievements, one coin per star, achievement rewards and
 * coins from purchased products, less everything spent. Spending is stored and survives a restart,
 * and the balance shown never drops below zero.
 */
package app.progress;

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
import app.locale.CounterStore;
import app.locale.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class CoinManagerTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void coinsAreStarsAndRewardsAndPurchasesLessWhatWasSpent() {
        LevelStats levels = AppRun.start().getLevels();
        // No stars yet: only the flat 20 of the achievements.
        assertEquals(20, CoinManager.getAvailableCoins());
        win(levels, TYPE_DEFAULT, 0, 3);
        win(levels, TYPE_DEFAULT, 1, 3);
        win(levels, TYPE_DEFAULT, 2, 3);
        // Nine stars give 20 + 9 = 29.
        assertEquals(29, CoinManager.getAvailableCoins());
        // The tenth star unlocks the ten-star achievement (reward 10), ten games won another.
        win(levels, TYPE_DEFAULT, 3, 1);
        // Ten stars give 20 + 10 + 10 reward = 40.
        assertEquals(40, CoinManager.getAvailableCoins());
        CounterStore.setCount("GAMES_WON", 10);
        assertEquals(50, CoinManager.getAvailableCoins());

        CoinManager.spendDefaultCoins();
        // The default spend takes 30: 50 - 30 = 20.
        assertEquals(20, CoinManager.getAvailableCoins());
        CoinManager.spendOnProduct("joker_50");
        CoinManager.spendOnProduct("joker_correct");
        CoinManager.spendOnProduct("joker_other");
        CoinManager.spendCoins(0);
        CoinManager.spendCoins(-5);
        // Together these five calls take 8 coins.
        assertEquals(12, CoinManager.getAvailableCoins());
        CoinManager.spendOnProduct("joker_time");
        // A joker_time costs 5.
        assertEquals(7, CoinManager.getAvailableCoins());
        assertTrue(CoinManager.canAfford("joker_time"));
        CoinManager.spendOnProduct("joker_time");
        // Only 2 coins are left, which is not enough for joker_50.
        assertFalse(CoinManager.canAfford("joker_50"));
        CoinManager.spendDefaultCoins();
        // Spending stands at 30 + 8 + 5 + 5 + 30 = 78 against 50 earned, yet the balance shows 0.
        assertEquals(0, CoinManager.getAvailableCoins());

        // Products bought are counted by the coins their id names; spending is kept across runs.
        PrefsStore.putString("SHOP_PURCHASED_PRODUCTS", "product_coins_slot2_coins0050,"
                + "store_product_coins_slot12_coins1500,product_coins_slotX_coins0100,product_coins_slot4_coins");
        AppRun.start();
        // Only well-formed ids count, including the one with a prefix: 50 + 1500 = 1550. The
        // malformed slot and the empty amount add nothing.
        assertEquals(50 + 1550 - 78, CoinManager.getAvailableCoins());
    }
}
