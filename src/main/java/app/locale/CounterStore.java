package app.locale;

/**
 * Named integer counters in preferences; unknown names read as zero. increment is a separate read
 * and write, not atomic.
 */
public abstract class CounterStore {

    public static void increment(String counterName) {
        int errors = getCount(counterName);
        errors++;
        setCount(counterName, errors);
    }

    public static int getCount(String counterName) {
        int errors = PrefsStore.getPreferences().getInt(counterName, 0);
        return errors;
    }

    public static void setCount(String counterName, int errors) {
        PrefsStore.putInt(counterName, errors);
    }
}
