/*
 * Holds the app's language state. init records the Activity and the device locale's language, and
 * that language decides the order of the language list. getLanguages builds eleven entries once
 * and caches them with the current language first; the dialog shows that list through
 * LevelProgressAdapter and hands clicks to the host's mode fragment, which passes them back as
 * list positions. Selecting writes the code into LevelStats' prefix and into preferences under
 * settingKey. changeLocale and restoreLocale pair up through savedLocale. init must run before the
 * rest, since activity and currentLanguage are used without null checks.
 */
package app.locale;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.grid.LevelProgressAdapter;
import app.progress.LevelStats;
import app.resources.HostActivity;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class LanguageManager {

    private static Activity activity;
    /**
     * Device language taken at init, e.g. "de"; it only orders the list and selectLanguage does
     * not change it.
     */
    private static String currentLanguage;
    public static String settingKey = "settingLanguage";
    /**
     * Non-null between a changeLocale and the next restoreLocale, holding the language active at
     * that change; restoreLocale reapplies currentLanguage, not this value.
     */
    private static String savedLocale;

    /**
     * Copies the current configuration so the Activity's own one is not altered, puts a Locale for
     * lang into the copy, and builds a Resources object from the app's assets, the default
     * display's metrics and that configuration.
     */
    private static void applyLocale(String lang) {
        Configuration config;
        config = new Configuration(activity.getResources().getConfiguration());
        config.locale = new Locale(lang);

        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        new Resources(activity.getAssets(), dm, config);
    }

    /**
     * Linear search on the exact code, returning null when none matches; "en-US", for example,
     * does not match "en".
     */
    public static LevelEntry findLanguage(String langPrefix) {
        List<LevelEntry> languages = LanguageManager.getLanguages();
        for(LevelEntry level : languages) {
            if(level.getCode().equals(langPrefix))
                return level;
        }
        return null;
    }

    /**
     * An out-of-range index gives null instead of throwing, which lets selectLanguage ignore bad
     * positions.
     */
    public static LevelEntry languageAt(int idx) {
        List<LevelEntry> languages = LanguageManager.getLanguages();
        if(idx >= 0 && idx < languages.size())
            return languages.get(idx);
        return null;
    }

    /**
     * Built once by getLanguages; because its order depends on currentLanguage at that first call,
     * a later init with another locale does not reorder it.
     */
    private static List languages;

    /**
     * Each entry gets its code, its localized name and two resource ids. For a device language of
     * "fr" the order is fr, en, de, es, it, pt, ru, ja, ko, hi, ar; a device language outside
     * these eleven leaves the declared order.
     */
    public static List getLanguages() {
        if(languages != null) return languages;

        List first = new ArrayList();
        List rest = new ArrayList();

        LevelEntry enLevel = new LevelEntry("en", getLanguageName("en"), ResourceIds.english, ResourceIds.renglish);
        LevelEntry deLevel = new LevelEntry("de", getLanguageName("de"), ResourceIds.germany, ResourceIds.rgerman);
        LevelEntry frLevel = new LevelEntry("fr", getLanguageName("fr"), ResourceIds.france, ResourceIds.rfrench);
        LevelEntry esLevel = new LevelEntry("es", getLanguageName("es"), ResourceIds.spain, ResourceIds.rspanish);
        LevelEntry itLevel = new LevelEntry("it", getLanguageName("it"), ResourceIds.italy, ResourceIds.ritalian);
        LevelEntry ptLevel = new LevelEntry("pt", getLanguageName("pt"), ResourceIds.portugal, ResourceIds.rportuguese);
        LevelEntry ruLevel = new LevelEntry("ru", getLanguageName("ru"), ResourceIds.russian, ResourceIds.rrussian);
        LevelEntry jaLevel = new LevelEntry("ja", getLanguageName("ja"), ResourceIds.japan, ResourceIds.rjapanese);
        LevelEntry koLevel = new LevelEntry("ko", getLanguageName("ko"), ResourceIds.korea, ResourceIds.rkorean);
        LevelEntry hiLevel = new LevelEntry("hi", getLanguageName("hi"), ResourceIds.india, ResourceIds.rhindi);
        LevelEntry arLevel = new LevelEntry("ar", getLanguageName("ar"), ResourceIds.arabic, ResourceIds.rarabic);

        // Each block sends its entry to either first or rest, so first holds at most one entry,
        // the current language.
        if(currentLanguage.equals("en"))
            first.add(enLevel);
        else
            rest.add(enLevel);

        if(currentLanguage.equals("de"))
            first.add(deLevel);
        else
            rest.add(deLevel);

        if(currentLanguage.equals("fr"))
            first.add(frLevel);
        else
            rest.add(frLevel);

        if(currentLanguage.equals("es"))
            first.add(esLevel);
        else
            rest.add(esLevel);

        if(currentLanguage.equals("it"))
            first.add(itLevel);
        else
            rest.add(itLevel);

        if(currentLanguage.equals("pt"))
            first.add(ptLevel);
        else
            rest.add(ptLevel);

        if(currentLanguage.equals("ru"))
            first.add(ruLevel);
        else
            rest.add(ruLevel);

        if(currentLanguage.equals("ja"))
            first.add(jaLevel);
        else
            rest.add(jaLevel);

        if(currentLanguage.equals("ko"))
            first.add(koLevel);
        else
            rest.add(koLevel);

        if(currentLanguage.equals("hi"))
            first.add(hiLevel);
        else
            rest.add(hiLevel);

        if(currentLanguage.equals("ar"))
            first.add(arLevel);
        else
            rest.add(arLevel);

        // Appending rest keeps the other languages in declared order after the current one.
        first.addAll(rest);
        languages = first;

        return first;
    }

    /**
     * Maps a code to its display-name string resource; a code not in the list, such as "zh",
     * returns an empty string.
     */
    public static String getLanguageName(String lang) {
        if(lang.equals("en"))
            return activity.getString(ResourceIds2.first_en);
        else if(lang.equals("de"))
            return activity.getString(ResourceIds2.first_de);
        else if(lang.equals("fr"))
            return activity.getString(ResourceIds2.first_fr);
        else if(lang.equals("es"))
            return activity.getString(ResourceIds2.first_es);
        else if(lang.equals("it"))
            return activity.getString(ResourceIds2.first_it);
        else if(lang.equals("pt"))
            return activity.getString(ResourceIds2.first_pt);
        else if(lang.equals("ru"))
            return activity.getString(ResourceIds2.first_ru);
        else if(lang.equals("ja"))
            return activity.getString(ResourceIds2.first_ja);
        else if(lang.equals("ko"))
            return activity.getString(ResourceIds2.first_ko);
        else if(lang.equals("hi"))
            return activity.getString(ResourceIds2.first_hi);
        else if(lang.equals("ar"))
            return activity.getString(ResourceIds2.first_ar);
        return "";
    }

    /**
     * Size of the list built by getLanguages, 11 as built there.
     */
    public static int getLanguageCount() {
        List languages = LanguageManager.getLanguages();
        return languages != null ? languages.size() : 0;
    }

    /**
     * A language counts as used when LevelStats.sumAll for its code is above zero; progress in
     * only "en" and "de" gives 2. Needs the host's levels to be non-null.
     */
    public static int countUsedLanguages() {
        List<LevelEntry> languages = LanguageManager.getLanguages();
        int used = 0;
        LevelStats stats = HostActivity.getInstance().getLevels();
        for(LevelEntry l : languages)
            if(stats.sumAll(l.getCode()) > 0)
                used++;
        return used;
    }

    public static String getCurrentLanguage() {
        return currentLanguage;
    }

    /**
     * Acts only after a changeLocale: it reapplies the device language from init and clears
     * savedLocale so that a later changeLocale takes effect again.
     */
    public static void restoreLocale() {
        if(savedLocale != null) {
            applyLocale(getCurrentLanguage());
            savedLocale = null;
        }
    }

    public static void init(Activity _activity) {
        activity = _activity;
        currentLanguage = activity.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * which is a position in the ordered list. Out-of-range positions and the code already set as
     * the LevelStats prefix are ignored; otherwise the prefix is set and the code saved.
     */
    public static void selectLanguage(int which) {
        LevelEntry lang = languageAt(which);
        if(lang == null || lang.getCode().equals(LevelStats.getPrefix()))
            return;
        LevelStats.setPrefix(lang.getCode());
        if(PrefsStore.getPreferences().getString(settingKey, null) != lang.getCode())
            PrefsStore.putString(settingKey, lang.getCode());
    }

    public static void showLanguageDialog() {
        final HostActivity host = HostActivity.getInstance();
        // Returns without a dialog when the host is not resumed.
        if(!host.isActivityResumed())
            return;
        List languages = getLanguages();
        LayoutInflater li = host.getLayoutInflater();
        View contentView = li.inflate(LayoutIds.dialog_languages_view, null);
        final ListView listView = contentView.findViewById(ViewIds.listView);
        listView.setAdapter(new LevelProgressAdapter(languages));

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(HostActivity.getInstance());
        builder.setView(contentView);
        // The title is the languages string followed by used/total, e.g. "… 3/11" when three
        // languages have progress.
        builder.setTitle(host.getString(ResourceIds2.languages).concat(" ")
                .concat(Integer.toString(countUsedLanguages())
                        .concat("/").concat(Integer.toString(getLanguageCount()))));
        builder.setIcon(ResourceIds.languages); //icon
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Pairs with dispatchFragmentStop below; dialog.cancel in the click handler also ends in
        // dismiss, so the fragment restarts on either path.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                host.dispatchFragmentStart();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                // The position matches getLanguages order because the adapter was given that same
                // cached list.
                host.getModeFragment().onLanguageSelected(position);
                dialog.cancel();
            }
        });
        // The host's fragment is stopped before the dialog shows and restarted by the dismiss
        // listener.
        host.dispatchFragmentStop();
        dialog.show();
    }

    /**
     * Only the first call until restoreLocale applies anything: after changeLocale("en"), a
     * changeLocale("de") does nothing until restoreLocale clears savedLocale.
     */
    public static void changeLocale(String lang) { // "en"
        if(savedLocale == null) {
            savedLocale = new Configuration(activity.getResources().getConfiguration()).locale
                    .getLanguage();
            applyLocale(lang);
        }
    }
}
