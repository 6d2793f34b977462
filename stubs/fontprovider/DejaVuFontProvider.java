/*
 * Stand-in for a font provider app: another app on the device that serves downloadable fonts
 * through a content provider. It is not part of this project. This stand-in answers a font query
 * with the fonts it has and opens their files. It has one font, a copy of DejaVu Sans Mono from
 * Debian's fonts-dejavu-core (src/main/res/raw/dejavu_sans_mono.ttf).
 */
package fontprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.resources.R;

public class DejaVuFontProvider extends ContentProvider {
    // The fonts this provider has. A font's file id is its index here plus one.
    private static final String[] FAMILIES = {"DejaVu Sans Mono"};
    private static final int[] WEIGHTS = {400};
    private static final int[] RESOURCES = {R.raw.dejavu_sans_mono};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The query (selectionArgs[0]) is a family name. Answers one row per font of that family; no
     * rows when it has none.
     */
    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        final String family = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0].trim() : "";
        final MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "file_id", "font_ttc_index", "font_weight", "font_italic", "result_code"});
        for (int i = 0; i < FAMILIES.length; ++i) {
            if (FAMILIES[i].equalsIgnoreCase(family)) {
                cursor.addRow(new Object[] {i + 1, i + 1, 0, WEIGHTS[i], 0, 0});
            }
        }
        return cursor;
    }

    /**
     * Opens the font file with the id that ends the uri (content://authority/file/id), read only.
     * The file is copied out of the app's resources into the cache folder the first time.
     */
    @Override
    public ParcelFileDescriptor openFile(final Uri uri, final String mode) throws FileNotFoundException {
        final int index = (int) ContentUris.parseId(uri) - 1;
        if (index < 0 || index >= RESOURCES.length) {
            throw new FileNotFoundException("No font file " + uri);
        }
        final File file = new File(getContext().getCacheDir(), "font-" + (index + 1) + ".ttf");
        if (!file.exists()) {
            final File part = new File(file.getPath() + ".part");
            try (InputStream in = getContext().getResources().openRawResource(RESOURCES[index]); OutputStream out = new FileOutputStream(part)) {
                final byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            catch (IOException ex) {
                throw new FileNotFoundException("Cannot copy font file " + uri + ": " + ex);
            }
            part.renameTo(file);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        throw new UnsupportedOperationException("Read only");
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        throw new UnsupportedOperationException("Read only");
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        throw new UnsupportedOperationException("Read only");
    }
}
