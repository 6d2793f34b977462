/*
 * Holds three values chosen at construction and returns the one matching a tier constant from 1 to
 * 3, or -1 for any other tier.
 */
package app.progress;

public class TierValues {

    /**
     * The tier constants are non-final statics, and getValueForTier compares against their current
     * values.
     */
    public static int TIER_ONE = 1;
    public static int TIER_TWO = 2;
    public static int TIER_THREE = 3;

    public TierValues(int v1, int v2, int v3) {
        tierOneValue = v1;
        tierTwoValue = v2;
        tierThreeValue = v3;
    }

    private int tierOneValue;
    private int tierTwoValue;
    private int tierThreeValue;

    public int getValueForTier(int tier) {
        // Unknown tiers give -1.
        if (tier == TierValues.TIER_THREE) {
            return tierThreeValue;
        } else if (tier == TierValues.TIER_TWO) {
            return tierTwoValue;
        } else if (tier == TierValues.TIER_ONE) {
            return tierOneValue;
        } else {
            return -1;
        }
    }
}
