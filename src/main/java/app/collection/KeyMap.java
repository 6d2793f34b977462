package app.collection;

import androidx.collection.SimpleArrayMap;

/**
 * A small map from key to value. It is not synchronized; callers hold their own lock.
 */
public class KeyMap extends SimpleArrayMap<Object, Object> {
}
