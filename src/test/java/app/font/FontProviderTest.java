/*
 * Runs FontProvider.request against provider classes installed in Robolectric's package manager:
 * one counts the queries it answers, and one lists its fonts but cannot open them. The tests cover
 * blocking and non-blocking requests, show that FontLoader's cache and its map of pending requests
 * let one fetch serve several requests, and check the error code for each kind of failure. Every
 * result reaches a Recorder callback, which runs the main looper until a result arrives.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fontprovider.DejaVuFontProvider;

@RunWith(RobolectricTestRunner.class)
public class FontProviderTest {
    /**
     * Both providers are installed under this package name, and every query must name it too.
     */
    private static final String PACKAGE = "fontprovider";
    private static final String AUTHORITY = "fontprovider.fonts";
    private static final String FAILING_AUTHORITY = "fontprovider.failing";
    /**
     * The installed package is signed with these bytes; a query with other bytes fails the
     * certificate match.
     */
    private static final byte[] CERTIFICATE = {1, 2, 3, 4};
    private static final String FAMILY = "DejaVu Sans Mono";

    /** Counts the queries the stand-in answers. */
    public static class CountingProvider extends DejaVuFontProvider {
        /**
         * Static, because Robolectric builds the provider instance itself; it is reset to 0 before
         * each test.
         */
        static final AtomicInteger queries = new AtomicInteger();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            queries.incrementAndGet();
            return super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    /** Lists its fonts but cannot open their files. */
    public static class FailingProvider extends DejaVuFontProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Listing the fonts still works, so the failure appears only when the typeface is
            // built from the files.
            throw new FileNotFoundException(uri.toString());
        }
    }

    /** Records what the request hands to the callback. */
    static class Recorder extends FontProvider.FontCallback {
        /**
         * Each entry is a Typeface on success or an Integer error code on failure.
         */
        final List<Object> results = Collections.synchronizedList(new ArrayList<Object>());

        @Override
        public void onError(int code) {
            results.add(code);
        }

        @Override
        public void onTypefaceResult(Typeface typeface) {
            results.add(typeface);
        }

        Object await() throws InterruptedException {
            // Up to 500 rounds of 10 ms, about 5 seconds; each round runs the tasks posted to the
            // main looper, where delivery happens, then sleeps to give background work time.
            for (int i = 0; i < 500 && results.isEmpty(); ++i) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // Exactly one delivery is allowed, so a second callback for the same request fails
            // here.
            assertEquals(1, results.size());
            return results.get(0);
        }
    }

    private Context context;

    @Before
    public void installProviderApp() {
        context = RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        packageInfo.signatures = new Signature[] {new Signature(CERTIFICATE)};
        packageInfo.providers = new ProviderInfo[] {
                provider(AUTHORITY, CountingProvider.class), provider(FAILING_AUTHORITY, FailingProvider.class)};
        // Registers the package with its signature so that the fetch can find the provider and
        // check its certificates.
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        // Builds each provider and attaches it to its ProviderInfo, so queries to that authority
        // reach it.
        Robolectric.buildContentProvider(CountingProvider.class).create(packageInfo.providers[0]);
        Robolectric.buildContentProvider(FailingProvider.class).create(packageInfo.providers[1]);
        // Static state survives from one test to the next, so the query counter and FontLoader's
        // cache are reset here.
        CountingProvider.queries.set(0);
        FontLoader.cache.evictAll();
    }

    private static ProviderInfo provider(String authority, Class<?> type) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.packageName = PACKAGE;
        info.name = type.getName();
        return info;
    }

    private static FontQuery query(String authority, String family, byte[] certificate) {
        List<byte[]> certificates = new ArrayList<byte[]>();
        certificates.add(certificate);
        // One certificate set that holds one certificate.
        return new FontQuery(authority, PACKAGE, family, Collections.singletonList(certificates));
    }

    /** A blocking request returns the provider's font and hands it to the callback. */
    @Test
    public void blockingRequestReturnsTypefaceFromProvider() throws Exception {
        Recorder recorder = new Recorder();
        // true and 5000 block for up to 5000 ms; the null handler sends the callback through the
        // calling thread's looper, or the main looper when it has none.
        Typeface typeface = FontProvider.request(context, query(AUTHORITY, FAMILY, CERTIFICATE), Typeface.NORMAL, true, 5000, null, recorder);
        assertNotNull(typeface);
        assertSame(typeface, recorder.await());
    }

    @Test
    public void secondRequestIsServedFromCache() throws Exception {
        // The first, blocking request fills the cache; the second, non-blocking with a timeout of
        // 0, must then find the font there without another query.
        Typeface first = FontProvider.request(context, query(AUTHORITY, FAMILY, CERTIFICATE), Typeface.NORMAL, true, -1, null, new Recorder());
        Recorder recorder = new Recorder();
        Typeface second = FontProvider.request(context, query(AUTHORITY, FAMILY, CERTIFICATE), Typeface.NORMAL, false, 0, null, recorder);
        assertNotNull(first);
        assertSame(first, second);
        assertSame(first, recorder.await());
        assertEquals(1, CountingProvider.queries.get());
    }

    @Test
    public void waitingRequestsShareOneFetch() throws Exception {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // A non-blocking request returns null and answers later through its callback.
        assertNull(FontProvider.request(context, query(AUTHORITY, FAMILY, CERTIFICATE), Typeface.NORMAL, false, 0, null, first));
        assertNull(FontProvider.request(context, query(AUTHORITY, FAMILY, CERTIFICATE), Typeface.NORMAL, false, 0, null, second));
        // Until the main looper runs, the fetch's result waits there and both callbacks wait on one key.
        assertEquals(1, FontLoader.pendingRequests.size());
        assertEquals(2, ((List<?>) FontLoader.pendingRequests.valueAt(0)).size());
        Object typeface = first.await();
        assertTrue(typeface instanceof Typeface);
        assertSame(typeface, second.await());
        assertEquals(1, CountingProvider.queries.get());
        // Once its callbacks are served, the key leaves the pending map.
        assertEquals(0, FontLoader.pendingRequests.size());
    }

    /** -1 no provider, -2 wrong certificates, 1 no such font, -3 font files that cannot be loaded. */
    @Test
    public void failingOrMissingProviderGivesErrorCodes() throws Exception {
        FontQuery[] queries = {
                query("fontprovider.missing", FAMILY, CERTIFICATE),
                query(AUTHORITY, FAMILY, new byte[] {9, 9}),
                query(AUTHORITY, "Unknown Family", CERTIFICATE),
                query(FAILING_AUTHORITY, FAMILY, CERTIFICATE)};
        // codes[i] is the error expected for queries[i].
        int[] codes = {-1, -2, 1, -3};
        for (int i = 0; i < queries.length; ++i) {
            Recorder recorder = new Recorder();
            // Even a blocking request returns null when it fails; the error code goes only to the
            // callback.
            assertNull(FontProvider.request(context, queries[i], Typeface.NORMAL, true, -1, null, recorder));
            assertEquals(codes[i], recorder.await());
        }
    }
}
