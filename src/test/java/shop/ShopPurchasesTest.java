/*
 * Checks how ShopPurchases reads the purchase list saved under SHOP_PURCHASED_PRODUCTS, through a
 * new AppRun.start after each write. Per the assertions, empty entries and non-product entries
 * such as coins_b are dropped, order is kept, and a bare "pr" gives an empty list.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppRun;
import app.locale.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class ShopPurchasesTest {

    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void theSavedListKeepsOnlyProductEntries() {
        // A fresh run with nothing saved gives an empty list.
        AppRun.start();
        assertTrue(ShopPurchases.getPurchasedProducts().isEmpty());

        PrefsStore.putString("SHOP_PURCHASED_PRODUCTS", "product_a,,coins_b,product_c,");
        AppRun.start();
        assertEquals(List.of("product_a", "product_c"), ShopPurchases.getPurchasedProducts());

        PrefsStore.putString("SHOP_PURCHASED_PRODUCTS", "pr");
        AppRun.start();
        assertTrue(ShopPurchases.getPurchasedProducts().isEmpty());
    }
}
