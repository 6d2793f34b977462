/*
 * Hosts BaseFragment instances by showing one and hiding the others. It tracks the current and
 * previous fragment and forwards back, menu-key, options-item and start/stop events to the current
 * one. It also sets up app-wide preferences, language and the level-stat prefix on creation, shuts
 * down speech on destroy, and records whether it is resumed.
 */
package app.resources;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.locale.LanguageManager;
import app.locale.PrefsStore;
import app.locale.SpeechHelper;
import app.progress.LevelStats;
import app.settings.Preferences;

public abstract class BaseFragmentActivity extends AppCompatActivity
{
   /**
    * Set only by switchFragment; dispatchFragmentStart and dispatchFragmentStop skip the call
    * while it is null.
    */
   protected BaseFragment currentFragment;
   protected BaseFragment previousFragment;
   private boolean resumed = false;

   public
   void dispatchFragmentStart()
   {
      if (this.currentFragment != null) {
         this.currentFragment.onFragmentStart();
      }
   }

   public
   void dispatchFragmentStop()
   {
      if (this.currentFragment != null) {
         this.currentFragment.onFragmentStop();
      }
   }

   public
   boolean isActivityResumed()
   {
      return this.resumed;
   }

   protected
   void switchFragment( final BaseFragment baseFragment )
   {
      // Ignores null and the already-current fragment. Direction comes from positions: moving from
      // position 1 to 3 uses the forward animations, 3 to 1 the back ones, and equal positions set
      // no custom animation. With no current fragment, the comparison is against 0.
      if (baseFragment == null) {
         return;
      }
      if (baseFragment == this.currentFragment) {
         return;
      }
      final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      int currentPosition;
      if (this.currentFragment != null) {
         currentPosition = this.currentFragment.getPosition();
      }
      else {
         currentPosition = 0;
      }
      if (baseFragment.getPosition() > currentPosition) {
         // setCustomAnimations comes before hide and show so that the transaction applies the
         // animations to those operations.
         transaction.setCustomAnimations(TransitionAnims.forwardEnter, TransitionAnims.forwardExit);
      }
      else if (baseFragment.getPosition() < currentPosition) {
         transaction.setCustomAnimations(TransitionAnims.backEnter, TransitionAnims.backExit);
      }
      if (this.currentFragment != null) {
         transaction.hide(this.currentFragment);
         this.previousFragment = this.currentFragment;
      }
      transaction.show(baseFragment);
      transaction.commit();
      // Invalidating the menu makes it rebuild for the newly shown fragment.
      this.invalidateMenu();
      baseFragment.registerFragment();
      this.currentFragment = baseFragment;
      // The previous fragment is notified last, after currentFragment already points to the new
      // one.
      if (this.previousFragment != null) {
         this.previousFragment.onFragmentHidden();
      }
   }

   @Override
   public
   void onBackPressed()
   {
      if (this.currentFragment.canGoBack()) {
         super.onBackPressed();
      }
   }

   @Override
   public
   void onCreate( final Bundle bundle )
   {
      super.onCreate(bundle);
      // Order matters: the level-stat prefix reads the current language, so LanguageManager.init
      // has to run before it.
      PrefsStore.setApplication(this);
      Preferences.init(this);
      LanguageManager.init(this);
      LevelStats.setPrefix(LanguageManager.getCurrentLanguage());
   }

   @Override
   public
   void onDestroy()
   {
      super.onDestroy();
      SpeechHelper.shutdown();
   }

   @Override
   public
   boolean onKeyUp( final int keyCode, final KeyEvent keyEvent )
   {
      // Always consumes the menu key after telling the fragment, whatever onMenuKeyPressed
      // returns.
      if (keyCode == KeyEvent.KEYCODE_MENU) {
         this.currentFragment.onMenuKeyPressed();
         return true;
      }
      return super.onKeyUp(keyCode, keyEvent);
   }

   @Override
   public
   boolean onOptionsItemSelected( final MenuItem menuItem )
   {
      // The current fragment gets the first chance; only a false result falls through to the
      // superclass.
      final boolean handled = this.currentFragment.onOptionsItemSelected(menuItem);
      if (handled) {
         return handled;
      }
      return super.onOptionsItemSelected(menuItem);
   }

   @Override
   public
   void onPause()
   {
      super.onPause();
      // resumed follows the activity between onResume and onPause, for isActivityResumed.
      this.resumed = false;
   }

   @Override
   public
   void onResume()
   {
      super.onResume();
      this.resumed = true;
   }
}
