package app.settings;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import app.locale.PrefsStore;
import app.resources.RawIds;

/**
 * The sound and music settings, kept in the app's shared preferences through PrefsStore, and the
 * sounds they switch: effects play only while sound is on, the music only while music is on and the
 * activity is resumed. init must run after PrefsStore.setApplication.
 */
public class Preferences {

    private static Preferences instance = null;

    private final Context context;
    final SoundPool soundPool;
    private final int clickSound;
    private final int correctAnswerSound;
    private final int missSound;
    private final int levelLostSound;
    private final int levelWonSound;
    private final Sound sound;
    private final Music music;
    MediaPlayer musicPlayer = null;
    private boolean resumed = false;

    /**
     * An on/off setting that is on until switched off. setEnabled keeps the new state at once.
     */
    public static class Setting {
        private final String key;
        private boolean enabled;

        Setting(String key) {
            this.key = key;
            this.enabled = PrefsStore.getPreferences().getBoolean(key, true);
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
            PrefsStore.putBoolean(key, enabled);
        }
    }

    public class Sound extends Setting {
        Sound() {
            super("SOUND_ENABLED");
        }

        public void playClick() {
            playEffect(clickSound);
        }

        // The sound of time taken on a miss.
        public void playMiss() {
            playEffect(missSound);
        }
    }

    public class Music extends Setting {
        Music() {
            super("MUSIC_ENABLED");
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            updateMusic();
        }
    }

    private Preferences(Context context) {
        this.context = context;
        soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
        clickSound = soundPool.load(context, RawIds.click, 1);
        correctAnswerSound = soundPool.load(context, RawIds.correctAnswer, 1);
        missSound = soundPool.load(context, RawIds.miss, 1);
        levelLostSound = soundPool.load(context, RawIds.levelLost, 1);
        levelWonSound = soundPool.load(context, RawIds.levelWon, 1);
        sound = new Sound();
        music = new Music();
    }

    /**
     * Called from each activity's onCreate; the players of an earlier activity are released.
     */
    public static void init(Activity activity) {
        if (instance != null) {
            instance.soundPool.release();
            if (instance.musicPlayer != null)
                instance.musicPlayer.release();
        }
        instance = new Preferences(activity.getApplicationContext());
    }

    public static Preferences getInstance() {
        return instance;
    }

    public static Sound getSound() {
        return instance.sound;
    }

    public static Music getMusic() {
        return instance.music;
    }

    public static void pauseSounds() {
        instance.resumed = false;
        instance.soundPool.autoPause();
        instance.updateMusic();
    }

    public static void resumeSounds() {
        instance.resumed = true;
        instance.soundPool.autoResume();
        instance.updateMusic();
    }

    public void onTap() {
        playEffect(clickSound);
    }

    public void onCorrectAnswer() {
        playEffect(correctAnswerSound);
    }

    public void onLifeLost() {
        playEffect(missSound);
    }

    public void onLevelLost() {
        playEffect(levelLostSound);
    }

    public void onLevelWon() {
        playEffect(levelWonSound);
    }

    public void onDialogConfirmed() {
        playEffect(clickSound);
    }

    private void playEffect(int soundId) {
        if (sound.isEnabled())
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    /**
     * The music plays while it is on and the activity is resumed, and pauses otherwise.
     * MediaPlayer.create gives null when the sound cannot be opened; then there is no music.
     */
    private void updateMusic() {
        if (resumed && music.isEnabled()) {
            if (musicPlayer == null) {
                musicPlayer = MediaPlayer.create(context, RawIds.music);
                if (musicPlayer == null)
                    return;
                musicPlayer.setLooping(true);
            }
            musicPlayer.start();
        } else if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }
}
