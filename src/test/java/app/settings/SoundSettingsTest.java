/*
 * Checks that the sound and music toggles, menu items 7 and 8, switch the shared Preferences
 * players and are saved under SOUND_ENABLED and MUSIC_ENABLED. A new activity must start from the
 * saved values. The music player must follow the activity's pause and resume. Each setup installs
 * a media info provider so that the music player can be prepared.
 */
package app.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import app.locale.PrefsStore;
import app.resources.MainActivity;
import app.resources.RawIds;

@RunWith(RobolectricTestRunner.class)
public class SoundSettingsTest {

    /**
     * ShadowMediaPlayer needs media info for a data source before it can prepare it. This provider
     * answers every source with a default MediaInfo.
     */
    @Before
    public void everySoundOpens() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void startMenuTogglesAreKeptAndSwitchTheSounds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Music plays after setup, stops on pause and plays again on resume.
        assertTrue(Preferences.getInstance().musicPlayer.isPlaying());
        controller.pause();
        assertFalse(Preferences.getInstance().musicPlayer.isPlaying());
        controller.resume();
        assertTrue(Preferences.getInstance().musicPlayer.isPlaying());
        ShadowSoundPool sounds = shadowOf(Preferences.getInstance().soundPool);

        // Turning music off is saved as false and stops the player. Sound is still on, so the tap
        // plays the click.
        shadowOf(controller.get()).clickMenuItem(8);
        assertFalse(PrefsStore.getPreferences().getBoolean("MUSIC_ENABLED", true));
        assertFalse(Preferences.getInstance().musicPlayer.isPlaying());
        assertTrue(sounds.wasResourcePlayed(RawIds.click));

        // The played list is cleared, so the next check sees only plays made after this point.
        // Turning sound off must play no click.
        sounds.clearPlayed();
        shadowOf(controller.get()).clickMenuItem(7);
        assertFalse(PrefsStore.getPreferences().getBoolean("SOUND_ENABLED", true));
        assertFalse(sounds.wasResourcePlayed(RawIds.click));

        // A later run starts from the kept settings.
        controller.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(Preferences.getSound().isEnabled());
        assertNull(Preferences.getInstance().musicPlayer);
    }

    @Test
    public void levelScreenClicksAndTogglesSoundAndMusicByTheirItems() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Mode 0 opens the level list, so the toggles are tested from that screen too.
        activity.showLevelFragmentForMode(0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSoundPool sounds = shadowOf(Preferences.getInstance().soundPool);
        sounds.clearPlayed();

        shadowOf(activity).clickMenuItem(7);
        assertFalse(Preferences.getSound().isEnabled());
        assertTrue(Preferences.getMusic().isEnabled());
        assertFalse(sounds.wasResourcePlayed(RawIds.click));
        // Turning sound back on must play the click.
        shadowOf(activity).clickMenuItem(7);
        assertTrue(sounds.wasResourcePlayed(RawIds.click));

        shadowOf(activity).clickMenuItem(8);
        assertFalse(Preferences.getInstance().musicPlayer.isPlaying());
        assertFalse(PrefsStore.getPreferences().getBoolean("MUSIC_ENABLED", true));

        // A tap on a level clicks, as the mode rows do.
        sounds.clearPlayed();
        RecyclerView list = (RecyclerView) activity.getLevelFragment().getView();
        View level = list.getChildAt(0);
        float x = level.getX() + level.getWidth() / 2f, y = level.getY() + level.getHeight() / 2f;
        // A down and an up event 50 ms apart at the centre of the first row go through the list's
        // own touch handling, as a real tap would.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(sounds.wasResourcePlayed(RawIds.click));
    }
}
