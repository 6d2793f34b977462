/*
 * Adds a countdown and life penalties to the slideshow game. A CountdownTimer is created with the
 * view using a 100 ms tick interval; each tick formats the remaining time into the timer menu item
 * and may cost a life when set thresholds are crossed. Timings live in static fields shared by all
 * instances: scaleTimings, called from setGame, sets them from the level's capacity, and
 * updateMenuItems pushes the new full time into the timer. Mode one counts down timeLimit and
 * takes time away on misses. Mode two counts down extendedTimeLimit and gives time back on correct
 * answers. The end of the countdown ends the round.
 */
package app.resources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.locale.CountdownTimer;
import app.locale.SpeechHelper;
import app.progress.ItemGroup;
import app.progress.LevelStats;
import app.settings.Preferences;

public class GameFragment extends SlideshowFragment
{
   /**
    * The 1 ms defaults hold only until scaleTimings runs; a view created before then starts its
    * timer from whatever timeLimit holds at that point.
    */
   protected static long timeLimit = 1L;
   protected static long baseTimeLimit = 4500L;
   protected static long firstWarningOffset = 1L;
   protected static long baseFirstWarningOffset = 1500L;
   protected static long secondWarningOffset = 1L;
   protected static long baseSecondWarningOffset = 3000L;
   protected static long rewindStep = 1L;
   protected static long baseRewindStep = 500L;
   protected static float rewindFractionNormal = 0.3f;
   protected static long extendedTimeLimit = 1L;
   protected static long baseExtendedStep = 500L;
   protected static long shortRewindTime = 1000L;
   protected static long baseExtendedTime = 3000L;
   protected static float rewindFractionSecond = 0.4f;
   protected CountdownTimer countdownTimer = null;
   protected String previousTimeText = "";
   protected String timeText = "";
   /**
    * Taken from timeLimit when the instance is made and reset by beginNewRound. updateTimeDisplay
    * compares it with each new tick's time to detect threshold crossings.
    */
   protected long remainingTime = GameFragment.timeLimit;
   protected long tickInterval = 100L;
   protected Date currentDate = null;
   protected SimpleDateFormat minuteFormat = null;
   protected SimpleDateFormat secondFormat = null;

   @Override
   public
   void onHostPause()
   {
      this.pauseRound();
   }

   @Override
   protected
   void pauseRound()
   {
      super.pauseRound();
      this.pauseCountdown();
   }

   @Override
   public
   void onHostResume()
   {
      // A finished round stays stopped when the host comes back.
      if (!this.isRoundFinished()) {
         this.resumeRound();
      }
   }

   @Override
   protected
   void onSettingsSelected()
   {
      this.speakCurrentTile();
   }

   @Override
   public
   void resumeRound()
   {
      super.resumeRound();
      this.resumeCountdown();
   }

   @Override
   public
   void setGame( final LevelStats gameState )
   {
      super.setGame(gameState);
      this.scaleTimings(gameState.getCurrentLevel());
      this.updateMenuItems();
   }

   @Override
   protected
   void onTimeJokerUsed()
   {
      super.onTimeJokerUsed();
      if (this.isModeOne()) {
         // Adds back a fraction of the mode's full time. With timeLimit 18000, 30% gives -5400;
         // with extendedTimeLimit 5000, 40% gives -2000.
         this.rewindTime(-(long)(GameFragment.rewindFractionNormal * GameFragment.timeLimit));
      }
      if (this.isModeTwo()) {
         this.rewindTime(-(long)(GameFragment.rewindFractionSecond * GameFragment.extendedTimeLimit));
      }
   }

   @Override
   protected
   void beginNewRound()
   {
      super.beginNewRound();
      // Restarting also resets remainingTime, so the threshold checks in updateTimeDisplay start
      // again from the full time; modes without a timer get neither.
      if (this.isModeOne()) {
         this.countdownTimer.restart();
         this.remainingTime = GameFragment.timeLimit;
      }
      if (this.isModeTwo()) {
         this.countdownTimer.restart();
         this.remainingTime = GameFragment.extendedTimeLimit;
      }
   }

   @Override
   public
   void stopRound()
   {
      super.stopRound();
      this.pauseCountdown();
   }

   @Override
   protected
   void onCorrectAnswer()
   {
      if (this.isModeTwo()) {
         // In mode two each correct answer silently adds 1000 ms back (a negative adjustment).
         this.applyRewind(-GameFragment.shortRewindTime, true);
      }
   }

   protected
   void pauseCountdown()
   {
      if (this.isModeOne() || this.isModeTwo()) {
         this.countdownTimer.pause();
      }
   }

   @Override
   protected
   void onTileMiss()
   {
      // Loses a life in mode three or mode two, or while settings are visible. Mode one instead
      // passes a positive amount to rewindTime, the opposite sign to the joker and correct-answer
      // adjustments, and so plays the miss sound; with capacity 4 that amount is 2000.
      if (this.isModeThree() || this.isModeTwo() || this.isSettingsVisible()) {
         this.loseLife();
      }
      if (this.isModeOne()) {
         this.rewindTime(GameFragment.rewindStep);
      }
   }

   protected
   void speakCurrentTile()
   {
      if (this.isSettingsVisible()) {
         SpeechHelper.speak(this.getCurrentTileName());
      }
   }

   protected
   void rewindTime( final long millis )
   {
      this.applyRewind(millis, false);
   }

   // Adjusts the countdown; plays the sound unless silent is set.
   protected
   void applyRewind( final long millis, final boolean silent )
   {
      this.countdownTimer.adjustTime(millis);
      if (!silent) {
         Preferences.getSound().playMiss();
      }
   }

   public
   void updateMenuItems()
   {
      if (this.timerMenuItem != null) {
         if (this.isJokerRowVisible()) {
            this.timerMenuItem.setVisible(true);
         }
         else {
            this.timerMenuItem.setVisible(false);
         }
      }
      // Keeps the timer's starting value in step with timings just recalculated by scaleTimings;
      // modes other than one and two leave it unchanged.
      if (this.countdownTimer != null) {
         if (this.isModeOne()) {
            this.countdownTimer.setInitialMillis(GameFragment.timeLimit);
         }
         else if (this.isModeTwo()) {
            this.countdownTimer.setInitialMillis(GameFragment.extendedTimeLimit);
         }
      }
      if (this.settingsMenuItem != null) {
         if (this.isSettingsVisible()) {
            this.settingsMenuItem.setVisible(true);
         }
         else {
            this.settingsMenuItem.setVisible(false);
         }
      }
   }

   protected
   void resumeCountdown()
   {
      if (this.isModeOne() || this.isModeTwo()) {
         this.countdownTimer.resume();
      }
   }

   protected
   void updateTimeDisplay( final long timeInMillis )
   {
      if (this.timerMenuItem == null) {
         return;
      }
      // Negative times are clamped to 0 before formatting. With minuteFormat, 65000 shows as
      // "1:05"; with secondFormat, 5000 shows as "5".
      this.currentDate.setTime(Math.max(timeInMillis, 0L));
      if (this.isModeOne()) {
         this.timeText = this.minuteFormat.format(this.currentDate);
      }
      else if (this.isModeTwo()) {
         this.timeText = this.secondFormat.format(this.currentDate);
      }
      // The title, with a trailing space, is set only when the text changes, so ticks within the
      // same displayed second leave it alone.
      if (!this.timeText.equals(this.previousTimeText)) {
         this.timerMenuItem.setTitle(this.timeText.concat(" "));
         this.previousTimeText = this.timeText;
      }
      // Each check fires once, as the time drops past a mark: the previous value must be above
      // timeLimit minus the offset and the new one below it. With capacity 4, timeLimit 18000 and
      // firstWarningOffset 6000 give a mark at 12000, which costs a life only when 3 lives are
      // left. secondWarningOffset 12000 gives a mark at 6000, which costs one when at least 2 are
      // left.
      if (this.isModeOne() && timeInMillis > 0L && this.remainingTime > GameFragment.timeLimit - GameFragment.firstWarningOffset && timeInMillis < GameFragment.timeLimit - GameFragment.firstWarningOffset && this.getLivesLeft() == 3) {
         this.loseLife();
      }
      if (this.isModeOne() && timeInMillis > 0L && this.remainingTime > GameFragment.timeLimit - GameFragment.secondWarningOffset && timeInMillis < GameFragment.timeLimit - GameFragment.secondWarningOffset && this.getLivesLeft() >= 2) {
         this.loseLife();
      }
      // Updated after the checks so that the next tick compares against this tick's time. The
      // early return above skips this update when there is no timer menu item.
      this.remainingTime = timeInMillis;
   }

   @Override
   public
   View onCreateView( final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle )
   {
      final View view = super.onCreateView(layoutInflater, viewGroup, bundle);
      this.title = "Game Fragment";
      this.currentDate = new Date();
      this.minuteFormat = new SimpleDateFormat("m:ss");
      this.secondFormat = new SimpleDateFormat("s");
      // The time shown is a duration, so it is formatted in UTC, free of the zone's offset.
      this.minuteFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      this.secondFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      (this.countdownTimer = new CountdownTimer(GameFragment.timeLimit, this.tickInterval, false) {
         @Override
         public void onFinish() {
            GameFragment.this.updateTimeDisplay(0L);
            GameFragment.this.endRound(true);
         }

         @Override
         public void onTick(final long millisUntilFinished) {
            // Each tick shows 990 ms more than remains, so 4010 ms left becomes 5000 and displays
            // as "0:05". The threshold checks also use this shifted value.
            GameFragment.this.updateTimeDisplay(990L + millisUntilFinished);
         }
      }).start();
      return view;
   }

   public
   void scaleTimings( final ItemGroup itemGroup )
   {
      // A null group leaves the earlier static timings in place. With capacity 4: timeLimit 18000,
      // rewindStep 2000, extendedTimeLimit 4 × 500 + 3000 = 5000, firstWarningOffset 6000 and
      // secondWarningOffset 12000. Because the fields are static, every GameFragment sees the new
      // values.
      if (itemGroup != null) {
         final long capacity = itemGroup.getCapacity();
         GameFragment.timeLimit = capacity * GameFragment.baseTimeLimit;
         GameFragment.rewindStep = capacity * GameFragment.baseRewindStep;
         GameFragment.extendedTimeLimit = capacity * GameFragment.baseExtendedStep + GameFragment.baseExtendedTime;
         GameFragment.firstWarningOffset = capacity * GameFragment.baseFirstWarningOffset;
         GameFragment.secondWarningOffset = capacity * GameFragment.baseSecondWarningOffset;
      }
   }

   @Override
   protected
   void onPagerChanged()
   {
      // Like onSettingsSelected, this speaks the current tile's name only while settings are
      // visible.
      this.speakCurrentTile();
   }
}
