/*
 * Builds MainActivity the way the launcher starts it and checks that the start fragment shows its
 * icon, start button and title. It fills a RoboMenu through onCreatePanelMenu and checks the
 * options menu items. The title, every view of the screen tree (through print) and each menu item
 * are written to standard output, and checkable items are marked [x] or [ ].
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The README's start command: the launcher reaches the start screen, which this test prints.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	@Test
	public void launcherShowsStartScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertTrue(activity.getCurrentFragment() instanceof SplashFragment);
		View screen = activity.getCurrentFragment().getView();
		CharSequence title = activity.getSupportActionBar().getTitle();
		System.out.println("Title bar: " + title);
		print(screen);

		Menu menu = new RoboMenu(activity);
		// The options menu is filled into a RoboMenu by calling onCreatePanelMenu directly,
		// because no real menu is shown.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		for (int i = 0; i < menu.size(); i++)
			System.out.println("Menu item: " + menu.getItem(i).getTitle()
					+ (menu.getItem(i).isCheckable() ? (menu.getItem(i).isChecked() ? " [x]" : " [ ]") : ""));

		assertEquals(activity.getString(ResourceIds2.app_name), title.toString());
		assertNotNull(((ImageView) screen.findViewById(ViewIds.icon)).getDrawable());
		assertTrue(screen.findViewById(ViewIds.startButton).isShown());
		// Five items are expected. Items 7 and 8 are the sound and music toggles, so they must be
		// checkable.
		assertEquals(5, menu.size());
		assertEquals(activity.getString(ResourceIds2.menu_invite), menu.findItem(1).getTitle().toString());
		assertEquals(activity.getString(ResourceIds2.menu_privacy), menu.findItem(3).getTitle().toString());
		assertTrue(menu.findItem(7).isCheckable() && menu.findItem(8).isCheckable());
	}

	/**
	 * Depth-first walk of the view tree. Button is tested before TextView because a Button is also
	 * a TextView. The ViewGroup test is separate, so containers are both printed and walked.
	 */
	private static void print(View view) {
		if (view instanceof Button)
			System.out.println("Button: " + ((Button) view).getText());
		else if (view instanceof TextView)
			System.out.println("Text: " + ((TextView) view).getText());
		else if (view instanceof ImageView)
			System.out.println("Picture: " + (((ImageView) view).getDrawable() != null ? "shown" : "none"));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
