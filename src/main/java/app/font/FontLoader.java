/*
 * Loads typefaces through FontFetcher and TypefaceBuilder, caches built results under the query's
 * cache id plus style, and reports each outcome as a FontResult to a HandlerCallback.
 * requestFontAsync and requestFontSync both check the shared cache first. On a miss, the async
 * path groups callers for the same key in pendingRequests, guarded by lock, and runs one fetchFont
 * on an executor. The sync path either runs fetchFont on the caller's thread or waits for it on
 * the shared executor. fetchFont stores only successful typefaces, so a failed load is tried again
 * on the next request.
 */
package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.collection.KeyMap;
import app.collection.SizedCache;
import app.graphics.TypefaceBuilder;
import app.util.ResultListener;

abstract class FontLoader {
    /**
     * Shared by every request path; keys come from createCacheKey, and only fetchFont writes
     * entries, after a typeface is built.
     */
    static final SizedCache cache = new SizedCache(16);
    private static final ExecutorService executor = FontExecutors.createExecutor("fonts-androidx", android.os.Process.THREAD_PRIORITY_BACKGROUND, 10000);
    // The mutex which should be held when manipulating pendingRequests.
    static final Object lock = new Object();
    // The list of all pending requests, stored as (key, list of callbacks waiting for the key).
    static final KeyMap pendingRequests = new KeyMap();

    /**
     * A cache id "abc" with style 1 gives "abc-1".
     */
    private static String createCacheKey(FontQuery req, int style) {
        return req.getCacheId() + "-" + style;
    }

    /**
     * Reduces a family result to one code. A non-zero family status becomes -2 if it is 1 and -3
     * otherwise. A null or empty font array gives 1. Otherwise the first font with a non-zero code
     * decides: negative codes become -3 and positive ones pass through, so codes [0, 2] give 2 and
     * [0, -1] give -3. Only 0 lets fetchFont build a typeface.
     */
    private static int getResultCode(FontProvider.FontFamilyResult result) {
        if (result.getStatusCode() != 0) {
            return (result.getStatusCode() != 1) ? -3 : -2;
        }
        final FontProvider.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            return 1;
        }
        for (final FontProvider.FontInfo font : fonts) {
            int resultCode = font.getResultCode();
            if (resultCode != 0) {
                return resultCode < 0 ? -3 : resultCode;
            }
        }
        return 0;
    }

    /**
     * Runs on whichever thread calls it; key must be the cache key for request and style, so the
     * lookup here and the put below refer to the same entry.
     */
    static FontResult fetchFont(final String key, final Context context, final FontQuery request, final int style) {
        Typeface typeface = (Typeface)FontLoader.cache.get(key);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        Typeface builtTypeface;
        try {
            // A PackageManager.NameNotFoundException thrown anywhere in this block is reported as
            // -1.
            final FontProvider.FontFamilyResult familyResult = FontFetcher.fetchFonts(context, request, null);
            final int resultCode = getResultCode(familyResult);
            if (resultCode != 0) {
                return new FontResult(resultCode);
            }
            builtTypeface = TypefaceBuilder.fromFonts(context, null, familyResult.getFonts(), style);
            // A null build, even after a successful fetch, is reported as -3 and nothing is
            // cached.
            if (builtTypeface == null) {
                return new FontResult(-3);
            }
        }
        catch (PackageManager.NameNotFoundException ex) {
            return new FontResult(-1);
        }
        // Reached only on success, so failures are never cached.
        FontLoader.cache.put(key, builtTypeface);
        return new FontResult(builtTypeface);
    }

    /**
     * Returns the typeface only on a cache hit, after calling callback.deliver with it before
     * returning. Otherwise it returns null and the result arrives later through callback. A null
     * executor means the shared background executor is used.
     */
    static Typeface requestFontAsync(final Context context, final FontQuery request, final int style, Executor executor, final HandlerCallback callback) {
        final String cacheKey = createCacheKey(request, style);
        final Typeface typeface = (Typeface)FontLoader.cache.get(cacheKey);
        if (typeface != null) {
            callback.deliver(new FontResult(typeface));
            return typeface;
        }
        final ResultListener listener = new ResultListener() {
            @Override
            public void onResult(Object o) {
                deliver((FontResult)o);
            }

            public void deliver(FontResult result) {
                callback.deliver(result);
            }
        };
        // Only the first caller for a key registers a list and goes on to schedule a fetch. A
        // caller that finds a list already present just appends its listener and returns, so two
        // overlapping requests for "abc-1" trigger a single fetchFont.
        synchronized (FontLoader.lock) {
            final ArrayList<ResultListener> list = (ArrayList<ResultListener>)pendingRequests.get(cacheKey);
            if (list != null) {
                list.add(listener);
                return null;
            }
            final ArrayList<ResultListener> waiting = new ArrayList<ResultListener>();
            waiting.add(listener);
            pendingRequests.put(cacheKey, waiting);
        }
        final Callable<FontResult> callable = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return fetchFont(cacheKey, context, request, style);
            }
        };
        FontExecutors.execute(executor == null ? FontLoader.executor : executor, callable, new ResultListener() {
            @Override
            public void onResult(Object o) {
                deliver((FontResult)o);
            }

            // The list is removed under the lock, and the listeners run after the lock is
            // released. A request arriving after removal therefore starts a fresh fetch instead of
            // joining a list that has already been answered. If no list is found, nothing is
            // delivered.
            public void deliver(final FontResult result) {
                final ArrayList<ResultListener> waiting;
                synchronized (FontLoader.lock) {
                    waiting = (ArrayList<ResultListener>)pendingRequests.get(cacheKey);
                    if (waiting == null) {
                        return;
                    }
                    pendingRequests.remove(cacheKey);
                }
                for (int i = 0; i < waiting.size(); ++i) {
                    waiting.get(i).onResult(result);
                }
            }
        });
        return null;
    }

    /**
     * Neither joins nor creates entries in pendingRequests, so it may load the same key alongside
     * an async request. On a cache hit the typeface is delivered and returned; otherwise the
     * return value is the delivered result's typeface, which is null on failure.
     */
    static Typeface requestFontSync(final Context context, final FontQuery request, final HandlerCallback callback, final int style, final int timeout) {
        final String cacheKey = createCacheKey(request, style);
        final Typeface typeface = (Typeface)FontLoader.cache.get(cacheKey);
        if (typeface != null) {
            callback.deliver(new FontResult(typeface));
            return typeface;
        }
        // A timeout of -1 loads the font on the calling thread.
        if (timeout == -1) {
            final FontResult result = fetchFont(cacheKey, context, request, style);
            callback.deliver(result);
            return result.typeface;
        }
        final Callable<FontResult> callable = new Callable<FontResult>() {
            @Override
            public FontResult call() {
                return fetchFont(cacheKey, context, request, style);
            }
        };
        try {
            // Runs fetchFont on the shared executor and waits using timeout; what happens when the
            // wait runs out is left to FontExecutors.submitAndWait.
            final FontResult fontResult = FontExecutors.submitAndWait(FontLoader.executor, callable, timeout);
            callback.deliver(fontResult);
            return fontResult.typeface;
        }
        catch (InterruptedException ex) {
            // -3, the same code used for other load failures.
            callback.deliver(new FontResult(-3));
            return null;
        }
    }

    /**
     * Holds either a typeface with status 0 or a null typeface with the given status; isSuccess
     * checks only the status.
     */
    static final class FontResult {
        final Typeface typeface;
        final int statusCode;

        FontResult(final int statusCode) {
            this.typeface = null;
            this.statusCode = statusCode;
        }

        FontResult(final Typeface typeface) {
            this.typeface = typeface;
            this.statusCode = 0;
        }

        boolean isSuccess() {
            return statusCode == 0;
        }
    }
}
