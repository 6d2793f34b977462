/*
 * Hosts the game's four screens as hidden fragments inside one full-screen FrameLayout, and keeps
 * the most recently created instance in a static field for other code to reach. onCreate sets up
 * the shared preferences and the container, registers the activity with the helper modules, and
 * only then builds the fragments, because every fragment is added under the container's id. The
 * show methods route through switchFragment, and showSlideshow also loads the chosen level into
 * the game fragment. Pause and resume are passed on to the current fragment and to the sound
 * settings.
 */
package app.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.locale.Analytics;
import app.locale.ConfigRegistry;
import app.locale.DeviceLayout;
import app.locale.HelpDialogs;
import app.locale.PrivacyPolicy;
import app.locale.ShareHelper;
import app.locale.SpeechHelper;
import app.progress.CoinManager;
import app.progress.ItemGroup;
import app.progress.LevelCategory;
import app.progress.LevelManager;
import app.progress.LevelStats;
import app.settings.Preferences;

public abstract class HostActivity extends BaseFragmentActivity {

	// Singleton
	private static HostActivity instance = null;

	// Shared data
	protected static SharedPreferences preferences = null;

	// Subviews
	private SplashFragment splashFragment = null;
	private ModeFragment modeFragment = null;
	private LevelFragment levelFragment = null;
	private GameFragment slideshowFragment = null;
	private FrameLayout container = null;

	/**
	 * Returns the activity set in onCreate; it is null until the first onCreate runs, and after
	 * that it holds the most recently created instance.
	 */
	public static HostActivity getInstance() {
		return instance;
	}

	/**
	 * Each fragment is first looked up by its tag, so after recreation the fragments the manager
	 * restored are reused rather than added a second time. Either way each one is hidden, so none
	 * shows until a show method picks one.
	 */
	private void createFragments() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		final String SPLASH_FRAGMENT_TAG = "SPLASH_FRAGMENT";
		splashFragment = (SplashFragment) getSupportFragmentManager().findFragmentByTag(SPLASH_FRAGMENT_TAG);
		if (splashFragment == null) {
			splashFragment = new SplashFragment();
			transaction.add(container.getId(), splashFragment, SPLASH_FRAGMENT_TAG);
		}
		transaction.hide(splashFragment);

		final String LEVEL_FRAGMENT_TAG = "LEVEL_FRAGMENT";
		levelFragment = (LevelFragment) getSupportFragmentManager().findFragmentByTag(LEVEL_FRAGMENT_TAG);
		if (levelFragment == null) {
			levelFragment = new LevelFragment();
			transaction.add(container.getId(), levelFragment, LEVEL_FRAGMENT_TAG);
		}
		transaction.hide(levelFragment);

		final String MODE_FRAGMENT_TAG = "MODE_FRAGMENT";
		modeFragment = (ModeFragment) getSupportFragmentManager().findFragmentByTag(MODE_FRAGMENT_TAG);
		if (modeFragment == null) {
			modeFragment = new ModeFragment();
			transaction.add(container.getId(), modeFragment, MODE_FRAGMENT_TAG);
		}
		transaction.hide(modeFragment);

		final String SLIDESHOW_FRAGMENT_TAG = "SLIDESHOW_FRAGMENT";
		slideshowFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag(SLIDESHOW_FRAGMENT_TAG);
		if (slideshowFragment == null) {
			slideshowFragment = new GameFragment();
			transaction.add(container.getId(), slideshowFragment, SLIDESHOW_FRAGMENT_TAG);
		}
		transaction.hide(slideshowFragment);

		// All adds and hides go in this one transaction; commit schedules it rather than running
		// it at once.
		transaction.commit();
	}

	/*
	 * Public methods
	 */

	public LevelStats getLevels() {
		// The stats are created in the level fragment's onCreateView, so this returns null until
		// that view exists.
		return levelFragment.getLevels();
	}

	public GameFragment getSlideshowFragment() {
		return slideshowFragment;
	}

	public LevelFragment getLevelFragment() {
		return levelFragment;
	}

	public ModeFragment getModeFragment() {
		return modeFragment;
	}

	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	public void showLevelFragment() {
		switchFragment(levelFragment);
	}

	/**
	 * Setting the mode also flags a scroll to the first locked level, which the level fragment
	 * carries out in its registerFragment.
	 */
	public void showLevelFragmentForMode(int levelType) {
		levelFragment.setMode(LevelCategory.forType(levelType));
		switchFragment(levelFragment);
	}

	public void showModeFragment() {
		switchFragment(modeFragment);
	}

	public void showSlideshow(final int position) {
		// Reads the stats through the static instance, so it acts on the most recently created
		// activity.
		LevelStats levels = instance.getLevels();
		slideshowFragment.updateMenuItems();
		switchFragment(slideshowFragment);

		// Prepares game data.
		slideshowFragment.showLevelTitle(ItemGroup.labelFor(position, this), levels.getLevelType().getTitleRes(), position);
		// selectLevel runs before setGame, so the stats handed to the game already carry the
		// chosen position. The title just above reads the level type, which onLevelClick sets
		// before calling here.
		levels.selectLevel(position);
		slideshowFragment.setGame(levels);
		slideshowFragment.showPager();
		slideshowFragment.restartRound();
	}

	public void showSplashFragment() {
		switchFragment(splashFragment);
	}

	/*
	 * Activity lifecycle
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		// Clears the window background; the container paints its own colour over the whole screen.
		getWindow().setBackgroundDrawable(null);
		preferences = getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);

		// Build content view.
		container = new FrameLayout(this);
		// A fixed id lets the fragment manager place its fragments in this container, and
		// createFragments relies on it.
		container.setId(ViewIds.containerId);
		container.setBackgroundColor(getResources().getColor(ColorIds.colorSeven));

		// Modular initialization
		CoinManager.setStore(this);
		DeviceLayout.setActivity(this);
		HelpDialogs.setActivity(this);
		ShareHelper.setActivity(this);
		LevelManager.setStore(this);
		SpeechHelper.init(this);
		setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Runs after setContentView, so the container is already attached when the fragments are
		// added to it.
		createFragments();

		// Pairs with detach in onDestroy and with resume in onResume.
		ConfigRegistry.forActivity(this).attach(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ConfigRegistry.forActivity(this).detach(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// currentFragment stays null until a fragment is first shown, hence the check here and in
		// onResume.
		if (currentFragment != null)
			currentFragment.onHostPause();
		Preferences.pauseSounds();
	}

	@Override
	public void onResume() {
		super.onResume();
		ConfigRegistry.forActivity(this).resume(this);

		if (currentFragment != null)
			currentFragment.onHostResume();
		Preferences.resumeSounds();
	}

	@Override
	public void onStart() {
		super.onStart();
		Analytics.initTracking(this);

		PrivacyPolicy.updateTracking();

		// Only the first start shows the splash; later starts keep whatever fragment is current.
		if (currentFragment == null) {
			try {
				showSplashFragment();
			}
			catch (Exception ex) {
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
