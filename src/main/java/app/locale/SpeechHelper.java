/*
 * Wraps one TextToSpeech engine. init stores the host, prepares a 0.35 volume in both the HashMap
 * form and, on Lollipop and later, the Bundle form, then creates the engine. ready turns true only
 * when the engine's asynchronous init reports SUCCESS; until then the language checks return false
 * and speak does nothing. setLanguage uses tts directly and so needs init first. Two dialogs cover
 * missing voice data and a missing engine.
 */
package app.locale;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import app.resources.HostActivity;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;

import java.util.HashMap;
import java.util.Locale;

public abstract class SpeechHelper {

    static HostActivity activity;
    static HashMap params = new HashMap();
    static Bundle bundleParams = new Bundle();
    static TextToSpeech tts;
    static boolean ready = false;

    public static boolean isReady() {
        return ready;
    }

    /**
     * Any result other than LANG_MISSING_DATA counts, so LANG_NOT_SUPPORTED also returns true
     * here.
     */
    public static boolean isLanguageAvailable(String lang) {
        if(!isReady()) return false;
        Locale locale = new Locale(lang);
        return tts.isLanguageAvailable(locale) != TextToSpeech.LANG_MISSING_DATA;
    }

    /**
     * The mirror of isLanguageAvailable: LANG_MISSING_DATA also returns true here.
     */
    public static boolean isLanguageSupported(String lang) {
        if(!isReady()) return false;
        Locale locale = new Locale(lang);
        return tts.isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED;
    }

    public static void shutdown() {
        if(tts != null)
            tts.shutdown();
    }

    public static void init(HostActivity _activity) {

        int sdk = android.os.Build.VERSION.SDK_INT;

        float volume = 0.35f;
        // The older speak overload takes its parameters as strings, so the volume goes in as
        // "0.35".
        params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, Float.toString(volume));

        // The Bundle form is only used by the four-argument speak on Lollipop and later.
        if(sdk >= Build.VERSION_CODES.LOLLIPOP) {
            bundleParams.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        }

        activity = _activity;
        tts = new TextToSpeech(activity,
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if(status == TextToSpeech.SUCCESS)
                            ready = true;
                    }
                });
    }

    public static boolean setLanguage(String langCode) {

        Locale locale = new Locale(langCode);
        // LANG_NOT_SUPPORTED also returns true, since only missing data is treated as failure.
        return tts.setLanguage(locale) != TextToSpeech.LANG_MISSING_DATA;
    }

    public static void showMissingDataDialog(String langCode) {
        // Skipped while the host is finishing, so no dialog is built on a closing activity.
        if(activity.isFinishing()) return;

        // language data missing; offer option to install
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(ResourceIds.uk);
        builder.setTitle(ResourceIds2.text_to_speech);

        // Codes outside the language list give an empty name, because getLanguageName returns ""
        // for them.
        String langName = LanguageManager.getLanguageName(langCode);
        builder.setMessage(activity.getString(ResourceIds2.ask_to_install_tts_data, langName))
        .setPositiveButton(ResourceIds2.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // If starting the install activity throws, for example because no activity handles
                // the install action, the exception is ignored and the dialog just closes.
                try {
                    Intent installIntent = new Intent();
                    installIntent.setAction(
                            TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    activity.startActivity(installIntent);
                } catch(Exception e) {}
            }
        }).setNegativeButton(ResourceIds2.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // nothing
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showNoTtsDialog() {
        if(activity.isFinishing()) return;

        // no tts engine
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(ResourceIds.uk);
        builder.setTitle(ResourceIds2.text_to_speech);
        builder.setMessage(ResourceIds2.ask_to_install_tts_engine)
                .setNegativeButton(ResourceIds2.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // nothing
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * QUEUE_FLUSH drops anything still queued, and exceptions from the engine are ignored.
     */
    public static void speak(String text) {
        if(isReady()) {
            try {
                // Lollipop and later take the Bundle with a null utterance id; older versions take
                // the HashMap.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundleParams, null);
                } else {
                    tts.speak(text,
                            TextToSpeech.QUEUE_FLUSH, params);
                }
            } catch(Exception e) {}
        }
    }
}
