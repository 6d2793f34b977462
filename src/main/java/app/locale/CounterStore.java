/*
 * Keeps named integer counters in shared preferences through PrefsStore; a counter never written
 * reads as 0, so its first increment stores 1.
 */
package app.locale;

public abstract class CounterStore {

    public static void increment(String counterName) {
        int count = getCount(counterName);
        count++;
        setCount(counterName, count);
    }

    public static int getCount(String counterName) {
        return PrefsStore.getPreferences().getInt(counterName, 0);
    }

    public static void setCount(String counterName, int count) {
        PrefsStore.putInt(counterName, count);
    }
}
