/*
 * Builds and shows a modal list of every achievement, locked ones first, titled with an
 * unlocked/total ratio. It does nothing unless the host activity is resumed. It calls
 * dispatchFragmentStop right before showing and dispatchFragmentStart from the dismiss listener.
 * Tapping any row cancels the dialog, which also fires that dismiss listener.
 */
package app.achievements;

import app.grid.LevelGridAdapter;

import app.resources.HostActivity;
import app.resources.R;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;

import java.util.List;

public abstract class AchievementDialog {

	public static void show() {
		final HostActivity activity = HostActivity.getInstance();
		if (!activity.isActivityResumed()) return;
		
		List locked = Achievements.getLocked();
		List unlocked = Achievements.getUnlocked();
		int totalUnlocked = unlocked.size();
		int totalLocked = locked.size();

		// Appends the unlocked entries after the locked ones. Both counts are read first because
		// this call grows the locked list; each list is a fresh one built by filter, so the shared
		// registry is not changed.
		locked.addAll(unlocked);

		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogContent = inflater.inflate(R.layout.achievements_dialog, null);
		
		ListView listView = dialogContent.findViewById(R.id.achievementList);
		LevelGridAdapter adapter = new LevelGridAdapter(locked);
		listView.setAdapter(adapter);

		Builder builder = new Builder(HostActivity.getInstance());
		builder.setView(dialogContent);
		
		// E.g. 3 unlocked and 16 locked gives a total of 19 and the ratio "3/19".
		String total = Integer.toString(totalLocked + totalUnlocked);
		String ratio = Integer.toString(totalUnlocked) + "/" + total;
		builder.setTitle(activity.getString(R.string.achievementsSummary, ratio));
		builder.setIcon(R.drawable.dialog_icon);
		
		final AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				activity.dispatchFragmentStart();
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.cancel();				
			}
		});
		
		activity.dispatchFragmentStop();
		dialog.show();
	}
}
