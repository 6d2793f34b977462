package app.collection;

import androidx.collection.LruCache;

/**
 * Holds at most maxSize entries; when full, put drops the entry used least recently.
 */
public class SizedCache extends LruCache<Object, Object> {

    public SizedCache(final int maxSize) {
        super(maxSize);
    }
}
