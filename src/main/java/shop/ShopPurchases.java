/*
 * Reads the purchased product IDs from PrefsStore, where they are stored as one comma-separated
 * string under SHOP_PURCHASED_PRODUCTS. The parsed list is cached in a static field and returned
 * on later calls.
 */
package shop;

import app.locale.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public abstract class ShopPurchases 
{
	private static String purchasedKey = "SHOP_PURCHASED_PRODUCTS";	
	private static String separator = ",";
	private static String[] coinProductIds = { "product_coins_slot2_coins0050", "product_coins_slot2_coins0055", "product_coins_slot2_coins0060", "product_coins_slot2_coins0065", "product_coins_slot2_coins0070",
											   "product_coins_slot4_coins0150", "product_coins_slot4_coins0160", "product_coins_slot4_coins0170", "product_coins_slot4_coins0180", "product_coins_slot4_coins0190",
											   "product_coins_slot6_coins0500", "product_coins_slot6_coins0520", "product_coins_slot6_coins0540", "product_coins_slot6_coins0560", "product_coins_slot6_coins0580",
											   "product_coins_slot8_coins1500", "product_coins_slot8_coins1600", "product_coins_slot8_coins1700", "product_coins_slot8_coins1800", "product_coins_slot8_coins1900"};
	private static String productPattern = "product_coins_slot[0-9]+";
	/**
	 * Filled on the first call and returned as the same list object afterwards; later changes to
	 * the preference are not re-read.
	 */
	private static List purchasedCache = null;	
	
	public static List getPurchasedProducts()
	{
		if (purchasedCache == null)
		{
			String tmp = PrefsStore.getPreferences().getString(purchasedKey, "");
			purchasedCache = new ArrayList();
			// A stored string of two characters or fewer gives an empty list, and that empty list
			// stays cached.
			if (tmp.equals("") || tmp.length() <= 2) return purchasedCache;
			// Example: "product_a,,x,product_b" keeps product_a and product_b, because elements
			// that do not contain "product" are dropped.
			String[] elements = tmp.split(separator);
			for (int i = 0; i < elements.length; i++)
				if (elements[i] != null && elements[i].contains("product"))
					purchasedCache.add(elements[i]);
		}
		
		return purchasedCache;		
	}
}
