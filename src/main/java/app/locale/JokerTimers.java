/*
 * Tracks cooldowns for jokers, keyed by type string. markUsed stores the current second in
 * PrefsStore and in a static cache. getProgress and isReady compare the time elapsed since then
 * with a fixed cooldown for that type. A type seen for the first time is loaded from preferences,
 * defaulting to 0, which makes it ready.
 */
package app.locale;

import android.content.SharedPreferences;

import java.util.HashMap;

public abstract class JokerTimers 
{
	private static final HashMap lastUsed = new HashMap();
	
	private static long nowSeconds()
	{
		return System.currentTimeMillis() / 1000;
	}
	
	private static int cooldownSeconds(String jokerType)
	{
		if (jokerType.equals("joker_50"))
			return 30 * 60;
		
		if (jokerType.equals("joker_time"))
			return 1 * 60 * 60;
		
		if (jokerType.equals("joker_correct"))
			return 1 * 60 * 60;		
		
		// Unknown types get 0, so they read as ready unless the stored time lies in the future.
		return 0;
	}
	
	private static long getLastUsed(String jokerType)
	{
		if (lastUsed.containsKey(jokerType)) return (Long)lastUsed.get(jokerType);
		SharedPreferences pref = PrefsStore.getPreferences();
		lastUsed.put(jokerType, pref.getLong(jokerType, 0));
		return (Long)lastUsed.get(jokerType);
	}
	
	public static boolean isReady(String jokerType)
	{
		return getProgress(jokerType) >= 0.9999F;
	}
	
	public static float getProgress(String jokerType)
	{
        int cooldown = cooldownSeconds(jokerType);
		long last = getLastUsed(jokerType);
		long elapsed = nowSeconds() - last;
		
		 // A clock set back before the stored time gives a negative elapsed value and a progress
		 // of 0.
		 if (elapsed >= cooldown)
			 return 1;
		 else if (elapsed < 0)
			 return 0;
		
		// Example: joker_50 used 900 s ago gives 900 / 1800 = 0.5.
		return elapsed / (float)cooldown;
	}
	
	public static void markUsed(String jokerType)
	{
		long timestamp =  nowSeconds();
		PrefsStore.putLong(jokerType, timestamp);
		lastUsed.put(jokerType, timestamp);		
	}
}
