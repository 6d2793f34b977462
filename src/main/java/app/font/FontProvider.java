/*
 * Public entry point for font requests, plus the value types that describe a provider's answer: a
 * family-level status with per-font entries carrying a URI, TTC index, weight, italic flag and
 * per-font result code. request wraps the caller's FontCallback and Handler in a HandlerCallback
 * and hands it to FontLoader's sync or async path.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;

import app.util.Checks;

public abstract class FontProvider {

    /**
     * When blocking is true, requestFontSync runs and uses timeout. Otherwise timeout is ignored,
     * and the async path runs on FontLoader's shared executor, returning a typeface at once only
     * on a cache hit.
     */
    public static Typeface request(final Context context, final FontQuery query, final int style, final boolean blocking, final int timeout, final Handler handler, final FontCallback fontCallback) {
        final HandlerCallback handlerCallback = new HandlerCallback(fontCallback, handler);
        if (blocking) {
            return FontLoader.requestFontSync(context, query, handlerCallback, style, timeout);
        }
        return FontLoader.requestFontAsync(context, query, style, null, handlerCallback);
    }

    public abstract static class FontCallback
    {
        public abstract void onError(int statusCode);

        public abstract void onTypefaceResult( Typeface typeface);
    }

    /**
     * FontLoader.getResultCode reads statusCode first and looks at fonts only when it is 0; fonts
     * may be null.
     */
    public static class FontFamilyResult {
        private final FontInfo[] fonts;
        private final int statusCode;

        public FontFamilyResult(final int statusCode, final FontInfo[] fonts) {
            this.statusCode = statusCode;
            this.fonts = fonts;
        }

        static FontFamilyResult create(final int statusCode, final FontInfo[] fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }

        public FontInfo[] getFonts() {
            return this.fonts;
        }

        public int getStatusCode() {
            return this.statusCode;
        }
    }

    public static class FontInfo {
        private final Uri uri;
        private final boolean italic;
        /**
         * FontLoader treats any non-zero value here as a failure of the whole family.
         */
        private final int resultCode;
        private final int ttcIndex;
        private final int weight;

        public FontInfo(final  Uri uri, final int ttcIndex, final int weight, final boolean italic, final int resultCode) {
            // uri is passed through Checks.notNull before it is stored.
            this.uri = Checks.notNull(uri);
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.resultCode = resultCode;
        }

        static FontInfo create(final  Uri uri, final int ttcIndex, final int weight, final boolean italic, final int resultCode) {
            return new FontInfo(uri, ttcIndex, weight, italic, resultCode);
        }

        public int getResultCode() {
            return this.resultCode;
        }

        public int getTtcIndex() {
            return this.ttcIndex;
        }

        public  Uri getUri() {
            return this.uri;
        }

        public int getWeight() {
            return this.weight;
        }

        public boolean isItalic() {
            return this.italic;
        }
    }
}
