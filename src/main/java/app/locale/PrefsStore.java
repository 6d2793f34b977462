/*
 * Wraps the preferences file "MyPreferenceFile", opened with mode 0 (private), taken from the
 * activity given to setApplication, which must be called before any read or write. Each put method
 * opens an editor, writes one key and applies it through commit. saveUserCode writes three keys in
 * one edit. The user-code and high-resolution getters default to "" and 0.
 */
package app.locale;

import android.content.SharedPreferences;

import app.resources.BaseFragmentActivity;

public abstract class PrefsStore {

    protected static BaseFragmentActivity application;

    // shared preferences storage
    public static String getUserCode() {
        return getPreferences().getString("UserCode", "");
    }
    public static int getHighResolutionFlag() {
        return getPreferences().getInt("HighResolutionImages", 0);
    }
    // shared preferences
    public static SharedPreferences getPreferences() {
        SharedPreferences sessionPrefs =
                application.
                        getSharedPreferences("MyPreferenceFile", 0);
        return sessionPrefs;
    }

    private static void commit(SharedPreferences.Editor edit) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a put already sees the new value.
        edit.apply();
    }

    public static void setApplication(BaseFragmentActivity app) {
        application = app;
    }
    // shared preferences saver
    public static void putInt(String key, int i) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, i);
        commit(edit);
    }
    public static void putLong(String key, long i) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, i);
        commit(edit);
    }
    public static void putString(String key, String val) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, val);
        commit(edit);
    }
    public static void putBoolean(String key, boolean val) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, val);
        commit(edit);
    }

    /**
     * Writes the level progress under levelName, sets HighResolutionImages to 1 and stores codeRef
     * as UserCode in one edit, so UserCodeVerifier sees the flag and the code change together.
     */
    public static void saveUserCode(String levelName, int progress, String codeRef) {
        SharedPreferences sessionPrefs = getPreferences();
        SharedPreferences.Editor edit = sessionPrefs.edit();
        edit.putInt(levelName, progress);
        edit.putInt("HighResolutionImages", 1);
        edit.putString("UserCode", codeRef);
        commit(edit);
    }
}
