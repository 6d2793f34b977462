/*
 * Shows help dialogs and a periodic rate-the-app prompt on the HostActivity given to setActivity.
 * Each help topic has its own preference key. A contextual request is skipped once that key is
 * marked shown, while a non-contextual request is shown regardless of the flag. Shown flags are
 * read from PrefsStore once and then cached in shownHelp. While a help dialog is open, a current
 * slideshow fragment is stopped, and it is started again on dismiss.
 */
package app.locale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.resources.HostActivity;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.settings.Preferences;

import java.util.HashMap;

public abstract class HelpDialogs 
{
	/**
	 * Maps each key to a Boolean, so PrefsStore is read at most once per key; markShown updates
	 * both this map and storage.
	 */
	private static final HashMap shownHelp = new HashMap();
	private static HostActivity activity;

	public static void showGameHelp()
	{
		showGameHelp(false);
	}

	public static void showGameHelp(boolean isContextual)
	{
		showHelpDialog("help_game", ResourceIds2.helpGameTitle, ResourceIds2.helpGameText, isContextual);
	}

	public static void rateApp() 
	{
		try 
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Opens the store listing for this app's own package; any failure, such as no app
			// handling the scheme, is silently ignored.
			intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
			activity.startActivity(intent);    
		} 
		catch (Exception e) {}        
	}

	private static boolean wasShown(String key)
	{
		if (shownHelp.containsKey(key))
			return (Boolean) shownHelp.get(key);

		// A missing key reads as false, so a topic counts as unseen until markShown stores true.
		boolean shown = PrefsStore.getPreferences().getBoolean(key, false);
		shownHelp.put(key, shown);
		return shown;
	}

	public static void showChillLevelsHelp(boolean isContextual)
	{
		showHelpDialog("help_levels_chill", ResourceIds2.levelsChillTitle, ResourceIds2.helpLevelsChillText, isContextual);
	}

	public static void showLearningLevelsHelp(boolean isContextual)
	{
		showHelpDialog("help_levels_learning", ResourceIds2.levelsLearningTitle, ResourceIds2.helpLevelsLearningText, isContextual);
	}

	public static void showSpeedLevelsHelp(boolean isContextual)
	{
		showHelpDialog("help_levels_speed", ResourceIds2.levelsSpeedTitle, ResourceIds2.helpLevelsSpeedText, isContextual);
	}

	public static void showTimeLevelsHelp(boolean isContextual)
	{
		showHelpDialog("help_levels_time", ResourceIds2.levelsTimeTitle, ResourceIds2.helpLevelsTimeText, isContextual);
	}

	public static void showLostStarErrorHelp(boolean isContextual)
	{
		showHelpDialog("help_lost_star_error", ResourceIds2.helpLostStarTitle, ResourceIds2.helpLostStarErrorText, isContextual);
	}

	public static void showLostStarTimeHelp(boolean isContextual)
	{
		showHelpDialog("help_lost_star_time", ResourceIds2.helpLostStarTitle, ResourceIds2.helpLostStarTimeText, isContextual);
	}

	public static void showModeHelp()
	{
		showModeHelp(false);
	}
	
	public static void showModeHelp(boolean isContextual)
	{
		showHelpDialog("help_mode", ResourceIds2.helpModeTitle, ResourceIds2.helpModeText, isContextual);
	}
	
	public static void setActivity(HostActivity a)
	{
		activity = a;
	}
	
	private static void markShown(String key)
	{
		shownHelp.put(key, true);
		PrefsStore.putBoolean(key, true);		
	}

	private static void showHelpDialog(String key, int title, int message, boolean isContextual)
	{			
		// Non-contextual calls neither check nor set the flag, so asking for help explicitly does
		// not suppress the contextual dialog later.
		if (isContextual && wasShown(key)) return;

		// Pauses the slideshow behind the dialog; the dismiss listener below restarts it under the
		// same condition.
		if (activity.getCurrentFragment() == activity.getSlideshowFragment())
		{
			(activity.getSlideshowFragment()).onFragmentStop();
		}

		AlertDialog.Builder dlgAlert;		
		dlgAlert = new AlertDialog.Builder(activity);

		dlgAlert.setTitle(title);
		dlgAlert.setMessage(message);
		dlgAlert.setPositiveButton(ResourceIds2.okButton,
				new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// The OK button only notifies Preferences; restarting the slideshow is left to the
				// dismiss listener.
				Preferences.getInstance().onDialogConfirmed();
			}
		});

		Dialog dlgInstance = null;
		try
		{
			dlgInstance = dlgAlert.create();
			dlgInstance.setOnDismissListener(new DialogInterface.OnDismissListener()
			{      
				@Override
				public void onDismiss(DialogInterface dialog) 
				{
					// Checked again at dismiss time, so the slideshow restarts only if it is still
					// the current fragment.
					if (activity.getCurrentFragment() == activity.getSlideshowFragment())
					{
						(activity.getSlideshowFragment()).onFragmentStart();
					}           
				}                 
			});
			dlgInstance.show();

			// Marked only after show() returns, so a dialog that fails to create or show is
			// offered again next time.
			if (isContextual)
				markShown(key);
		}
		catch (Exception ex) {}
	}

	public static void showRateDialog()
	{
		// The stored value is the time of the last prompt in seconds, 0 if never shown, or -1 once
		// the user rated or chose never.
		String timestampKey = "rate_dialog_timestamp";

		if (activity == null) return;

		try
		{
			SharedPreferences prefs = PrefsStore.getPreferences();			
			int timeStamp = prefs.getInt(timestampKey, 0);
			// A value of -1 turns the prompt off for good.
			if (timeStamp < 0) return;
			long now = System.currentTimeMillis()/1000;
			// 60*60*24*2 is 172800 seconds, or two days. Example: a prompt shown at 1000000 can
			// reappear only once now exceeds 1172800; the default of 0 lets the first prompt
			// through.
			if (now - timeStamp <= 60*60*24*2) return;

			// Stored before showing, so the two-day wait restarts even if the user picks later or
			// the dialog fails to show.
			PrefsStore.putInt(timestampKey, (int)(System.currentTimeMillis()/1000));

			// Not cancelable, so the dialog closes only through one of its three buttons.
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity)
					.setIcon(ResourceIds.rateDialogIcon)
					.setTitle(ResourceIds2.rateDialogTitle)
					.setMessage(ResourceIds2.rateDialogMessage)
					.setPositiveButton(ResourceIds2.okButton, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							Analytics.trackAction("Rate", "Popup");
							rateApp();
							// Rating also stores -1, so the prompt never comes back after the user
							// rates.
							PrefsStore.putInt("rate_dialog_timestamp", -1);
						}
					})
					.setNegativeButton(ResourceIds2.rateLaterButton,	new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// Do nothing
						}
					})
					.setNeutralButton(ResourceIds2.rateNeverButton, new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							PrefsStore.putInt("rate_dialog_timestamp", -1);
						}
					})
					.setCancelable(false);				
			alertDialog.show();
		}
		catch (Exception e1) {}
	}
}
