/*
 * Keeps a static coin balance made of level stars, coins from purchased coin products and
 * achievement stars, minus coins already spent. The spent amount is read from preferences once,
 * then kept in memory and written back on each spend, either tied to the current user code or as a
 * plain int. Prices come from a fixed table of product ids. setLevelStats must run first, or the
 * balance reads as zero.
 */
package app.progress;

import app.achievements.Achievements;
import app.locale.PrefsStore;
import app.locale.UserCodeVerifier;
import app.resources.HostActivity;
import shop.ShopPurchases;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CoinManager {

    public static boolean canAfford(String productId) {
        return getAvailableCoins() >= getPriceOf(productId);
    }

    public static int getAvailableCoins() {
        // Before setLevelStats the balance is zero whatever has been bought.
        if (levelStats == null) return 0;
        // Example: 12 level stars + 50 purchased + 4 achievement stars - 30 used = 36; a negative
        // result is clamped to 0.
        int total = levelStats.getTotalCoins() + sumPurchasedCoins() + Achievements.getTotalStars() - getUsedCoins();
        return total >= 0 ? total : 0;
    }

    public static int getPriceOf(String productId) {
        if ("joker_50".equals(productId)) {
            return 3;
        } else if ("joker_time".equals(productId)) {
            return 5;
        } else if ("joker_correct".equals(productId)) {
            return 5;
        } else {
            // Unknown products cost 0, so canAfford is true for them and spendOnProduct spends
            // nothing.
            return 0;
        }
    }

    public static int getDefaultPrice() {
        return 30;
    }

    public static int getCoinsFromProductId(String productId) {
        // find accepts a match anywhere in the id: "product_coins_slot2_coins100" gives 100, and
        // an id that does not match counts as 0.
        Pattern regexp = Pattern.compile("product_coins_slot[0-9]+_coins([0-9]+)");
        Matcher matcher = regexp.matcher(productId);
        if (matcher.find()) {
            return Integer.parseInt(matcher.group(1));
        } else {
            return 0;
        }
    }

    private static int sumPurchasedCoins() {
        int total = 0;
        List products = ShopPurchases.getPurchasedProducts();
        for (int i = 0; i < products.size(); i++) {
            total += getCoinsFromProductId((String) products.get(i));
        }
        return total;
    }

    public static int getUsedCoins() {
        // -1 marks the value as not yet loaded; preferences are read only once, with 0 when the
        // key is absent.
        if (usedCoins == -1) {
            usedCoins = PrefsStore.getPreferences().getInt("UsedCoins", 0);
        }
        return usedCoins;
    }

    public static String getUsedCoinsLabel() {
        return "C".concat(Integer.toString(getUsedCoins()));
    }

    public static void setStore(HostActivity host) {
        store = host;
    }

    public static void setLevelStats(LevelStats stats) {
        levelStats = stats;
    }

    public static void spendDefaultCoins() {
        spendCoins(getDefaultPrice());
    }

    public static void spendCoins(int amount) {
        // Zero or negative amounts are ignored.
        if (amount < 1) return;

        boolean userValid = UserCodeVerifier.isCodeValid();
        usedCoins = getUsedCoins() + amount;

        String currentUserCode = userValid ? UserCodeVerifier.currentUserHash() : "";

        // With a valid code and a non-empty hash the total is saved with that hash; otherwise it
        // is stored as a plain int under the same key.
        if (userValid && !currentUserCode.equals("")) {
            PrefsStore.saveUserCode("UsedCoins", usedCoins, currentUserCode);
        } else {
            PrefsStore.putInt("UsedCoins", usedCoins);
        }
    }

    public static void spendOnProduct(String productId) {
        int price = getPriceOf(productId);

        if (price <= 0) return;

        spendCoins(price);
    }

    private static LevelStats levelStats = null;
    private static int usedCoins = -1;
    private static HostActivity store = null;

}
