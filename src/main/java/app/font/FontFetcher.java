package app.font;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import androidx.core.provider.FontsContractCompat;

final class FontFetcher {

    private FontFetcher() {
    }

    /**
     * Asks the provider named by the query for its fonts. A status of 1 means the provider package
     * is not signed with any of the query's certificates. Throws NameNotFoundException when no
     * provider of that authority and package is installed.
     */
    static FontProvider.FontFamilyResult fetchFonts(final Context context, final FontQuery query, final CancellationSignal cancellationSignal) throws PackageManager.NameNotFoundException {
        final FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, cancellationSignal, query.getRequest());
        final FontsContractCompat.FontInfo[] fontInfos = result.getFonts();
        FontProvider.FontInfo[] fonts = null;
        if (fontInfos != null) {
            fonts = new FontProvider.FontInfo[fontInfos.length];
            for (int i = 0; i < fontInfos.length; ++i) {
                final FontsContractCompat.FontInfo font = fontInfos[i];
                fonts[i] = FontProvider.FontInfo.create(font.getUri(), font.getTtcIndex(), font.getWeight(), font.isItalic(), font.getResultCode());
            }
        }
        return FontProvider.FontFamilyResult.create(result.getStatusCode(), fonts);
    }
}
