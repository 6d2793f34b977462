package app.graphics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

import app.font.FontProvider;

public final class TypefaceBuilder {

    private TypefaceBuilder() {
    }

    /**
     * Opens each font file through the content resolver and builds one typeface of the given style
     * from them. Returns null when no font could be loaded.
     */
    public static Typeface fromFonts(final Context context, final CancellationSignal cancellationSignal, final FontProvider.FontInfo[] fonts, final int style) {
        final FontsContractCompat.FontInfo[] fontInfos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; ++i) {
            final FontProvider.FontInfo font = fonts[i];
            fontInfos[i] = new FontsContractCompat.FontInfo(font.getUri(), font.getTtcIndex(), font.getWeight(), font.isItalic(), font.getResultCode());
        }
        return TypefaceCompat.createFromFontInfo(context, cancellationSignal, fontInfos, style);
    }
}
