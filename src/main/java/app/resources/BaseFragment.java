/*
 * Base for the app's fragments. It keeps a title, a position that
 * BaseFragmentActivity.switchFragment uses to choose slide direction, and the host activity
 * captured once that activity is created. It offers helpers that add overflow menu items with
 * fixed ids, and empty lifecycle hooks that the host activity calls and subclasses override.
 */
package app.resources;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import app.locale.Analytics;
import app.settings.Preferences;
import app.ui.CompatActionBar;

public class BaseFragment extends Fragment
{
   protected HostActivity activity = null;
   public String title = "Base Fragment";
   protected int position = 0;

   protected
   void addSoundMenuItem( final Menu menu )
   {
      // Overrides of onOptionsItemSelected see the ids 7, 5, 8 and 6 used by these helpers through
      // MenuItem.getItemId, so each helper's id must stay distinct.
      final MenuItem item = menu.add(0, 7, 0, null);
      item.setTitle(ResourceIds2.soundTitle);
      item.setCheckable(true);
      // The check mark reflects the sound preference at the moment the menu is built; this code
      // does not update it later.
      item.setChecked(Preferences.getSound().isEnabled());
      MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
   }

   protected
   void addExitMenuItem( final Menu menu )
   {
      final MenuItem item = menu.add(0, 5, 0, null);
      item.setTitle(ResourceIds2.exitTitle);
      MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
   }

   protected
   void addMusicMenuItem( final Menu menu )
   {
      final MenuItem item = menu.add(0, 8, 0, null);
      item.setTitle(ResourceIds2.musicTitle);
      item.setCheckable(true);
      item.setChecked(Preferences.getMusic().isEnabled());
      MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
   }

   protected
   void addRestartMenuItem( final Menu menu )
   {
      final MenuItem item = menu.add(0, 6, 0, null);
      item.setTitle(ResourceIds2.restartTitle);
      MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_NEVER);
   }

   public
   boolean canGoBack()
   {
      return true;
   }

   public
   HostActivity getBaseActivity()
   {
      return this.activity;
   }

   public
   CompatActionBar getToolbar()
   {
      // activity is null until onActivityCreated runs, so calling this earlier throws
      // NullPointerException.
      return new CompatActionBar(this.activity.getSupportActionBar());
   }

   public
   String getFragmentTitle()
   {
      return this.title;
   }

   public
   int getPosition()
   {
      return this.position;
   }

   @Override
   public
   void onActivityCreated( final Bundle bundle )
   {
      super.onActivityCreated(bundle);
      // The cast means the hosting activity must be a HostActivity. Enabling the options menu here
      // lets onCreateOptionsMenu be called for this fragment.
      this.activity = (HostActivity)super.getActivity();
      this.setHasOptionsMenu(true);
   }

   @Override
   public
   void onCreateOptionsMenu( final Menu menu, final MenuInflater menuInflater )
   {
   }

   @Override
   public
   boolean onOptionsItemSelected( final MenuItem menuItem )
   {
      // Returning false lets BaseFragmentActivity.onOptionsItemSelected fall back to the
      // superclass handling.
      return false;
   }

   public
   void onFragmentHidden()
   {
   }

   public
   void onFragmentStart()
   {
   }

   public
   void onFragmentStop()
   {
   }

   public
   void onHostPause()
   {
   }

   public
   void onHostResume()
   {
   }

   public
   boolean onMenuKeyPressed()
   {
      // BaseFragmentActivity.onKeyUp ignores this value and consumes the menu key either way.
      return true;
   }

   public
   void registerFragment()
   {
      // switchFragment calls this each time the fragment becomes current, so a view is recorded on
      // every switch, not only the first.
      Analytics.trackItemView(this);
   }
}
