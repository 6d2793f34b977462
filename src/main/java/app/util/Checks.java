package app.util;

import androidx.core.util.Preconditions;

public final class Checks {

    private Checks() {
    }

    /**
     * Returns the value, or throws a NullPointerException when it is null.
     */
    public static <T> T notNull(final T value) {
        return Preconditions.checkNotNull(value);
    }
}
