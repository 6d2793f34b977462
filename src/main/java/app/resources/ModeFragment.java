/*
 * Shows the mode picker: four clickable rows with star counts and percentages, an achievement
 * panel on top and a language panel below. onCreateView inflates layoutMode, sizes each row's icon
 * and frame from the screen width, and caches views, mutated drawables and colour lists in fields
 * that later refreshes read, so it must run first. registerFragment sets up the toolbar, refreshes
 * the rows (ending in updateTitle) and the header, then shows either the one-shot progress dialog
 * armed by requestProgressDialog or the mode help. Row clicks open the level screen for a mode, or
 * explain why it cannot start.
 */
package app.resources;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import java.util.List;

import app.achievements.AchievementDialog;
import app.achievements.Achievements;
import app.achievements.impl.BaseAchievement;
import app.settings.Preferences;
import app.ui.CompatActionBar;
import app.grid.StatsAdapter;
import app.locale.Analytics;
import app.locale.CounterStore;
import app.locale.DeviceLayout;
import app.locale.HelpDialogs;
import app.locale.LanguageManager;
import app.locale.LevelEntry;
import app.locale.PrefsStore;
import app.locale.ShareHelper;
import app.locale.SpeechHelper;
import app.progress.LevelManager;
import app.progress.LevelStats;
import app.support.Feedback;

public class ModeFragment extends BaseFragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * The four clickable rows; onClick tells them apart by id, and each row's progress bar, value
	 * and percent views are looked up inside that row.
	 */
	private TableRow rowOne = null;

	private ProgressBar progressOne = null;

	private TextView valueOne = null;

	private TextView percentOne = null;

	private TableRow rowTwo = null;

	private ProgressBar progressTwo = null;

	private TextView valueTwo = null;

	private TextView percentTwo = null;

	/**
	 * Badge, icon, background and gauge drawables exist only for rows two and three, the rows that
	 * can be locked; updateButtons fades them.
	 */
	private Drawable badgeTwo = null;

	private TableRow rowThree = null;

	private ProgressBar progressThree = null;

	private TextView valueThree = null;

	private TextView percentThree = null;

	private Drawable badgeThree = null;

	private TableRow rowFour = null;

	private ProgressBar progressFour = null;

	private TextView valueFour = null;

	private TextView percentFour = null;

	private TextView labelTwo = null;

	private TextView subtitleTwo = null;

	private Drawable iconTwo = null;

	private Drawable backgroundTwo = null;

	private Drawable gaugeTwo = null;

	private TextView labelThree = null;

	private TextView subtitleThree = null;

	private Drawable iconThree = null;

	private Drawable backgroundThree = null;

	private Drawable gaugeThree = null;

	/**
	 * Colours captured once in onCreateView: the two active lists from row one, the two inactive
	 * ones as activeTextColor with lower StatsAdapter alphas.
	 */
	private ColorStateList valueTextColor = null;

	private ColorStateList activeTextColor = null;

	private ColorStateList inactiveValueColor = null;

	private ColorStateList inactivePercentColor = null;

	/**
	 * Top panel views, filled by updateHeader from the current achievement.
	 */
	private ProgressBar progressTop = null;

	private ImageView imageTop = null;

	private TextView textTop = null;

	/**
	 * Bottom panel and count texts, filled by updateTitle only when the stored prefix maps to a
	 * known language.
	 */
	private ProgressBar progressBottom = null;

	private ImageView imageBottom = null;

	private TextView countText = null;

	private TextView levelText = null;

	private TextView currentText = null;

	private TextView slashText = null;

	private TextView nextText = null;

	private TextView totalText = null;

	/**
	 * Read only for its intrinsic height when updateTitle sizes the language image.
	 */
	private BitmapDrawable bannerDrawable = null;

	/**
	 * Set by requestProgressDialog and cleared by the next registerFragment, which then shows a
	 * progress dialog instead of the mode help.
	 */
	private boolean pendingDialog = false;


	/**
	 * Shows a non-cancelable message whose single OK button plays a click, so the user must press
	 * OK to close it; registerFragment uses it for progress messages.
	 */
	private void showDialog(int titleId, int messageId) {

		new AlertDialog.Builder(activity)
				.setTitle(titleId)
				.setMessage(messageId)
				.setPositiveButton(ResourceIds2.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Preferences.getSound().playClick();
							}
						}).setCancelable(false).show();
	}

	private void showAlert(int type) {

		// Both ids start at -1, so any type other than TYPE_A or TYPE_B leaves titleId unset and
		// no alert appears.
		int titleId = -1;
		int messageId = -1;

		if (type == LevelStats.TYPE_A) {
			titleId = ResourceIds2.msg_locked_mode2_title;
			messageId = ResourceIds2.msg_locked_mode2;
		} else if (type == LevelStats.TYPE_B) {
			titleId = ResourceIds2.msg_locked_mode3_title;
			messageId = ResourceIds2.msg_locked_mode3;
		}
		if (titleId != -1) {
			new AlertDialog.Builder(activity)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(titleId)
					.setMessage(messageId)
					.setPositiveButton(ResourceIds2.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Preferences.getSound().playClick();
								}
							}).setCancelable(false).show();
		}

	}

	/**
	 * Takes the icon and progress from Achievements.getCurrent and writes unlocked over total; for
	 * example, 3 of 12 unlocked shows "3/12".
	 */
	private void updateHeader() {

		BaseAchievement achievement;

		achievement = Achievements.getCurrent();
		imageTop.setImageResource(achievement.getIconRes());

		progressTop.setProgress(achievement.getProgress());

		textTop.setText(Integer.toString(Achievements.unlockedCount()).concat(
				"/").concat(Integer.toString(Achievements.count())));
	}

	/**
	 * Fills one row from its star count and picks one of three colour states; rows one and four
	 * always pass enabled true.
	 */
	private void updateRow(ProgressBar progress, TextView value,
			TextView percent, int stars, boolean enabled) {
		int percentage;

		// Integer division over levels per world, which must not be zero: 7 stars with 20 levels
		// gives 35, shown as "35%".
		percentage = stars * 100 / LevelManager.getLevelsPerWorld();
		progress.setProgress(percentage);
		value.setText(Integer.toString(stars));
		percent.setText(Integer.toString(percentage).concat("%"));

		// A locked row dims both texts and removes the bar from layout; an open row with no stars
		// uses activeTextColor for both texts, and only a row with stars shows its value in
		// valueTextColor.
		if (!enabled) {
			value.setTextColor(inactiveValueColor);
			percent.setTextColor(inactivePercentColor);
			progress.setVisibility(View.GONE);
		} else if (stars == 0) {
			value.setTextColor(activeTextColor);
			percent.setTextColor(activeTextColor);
			progress.setVisibility(View.VISIBLE);
		} else {
			value.setTextColor(valueTextColor);
			percent.setTextColor(activeTextColor);
			progress.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fades a lockable row's drawables: full alpha when unlocked and low alpha when locked, except
	 * the gauge, which drops only to midAlpha.
	 */
	private void updateButtons(boolean enabled, TextView labelView,
			TextView subtitleView, Drawable badge, Drawable background,
			Drawable icon, Drawable gauge) {

		int alpha;

		if (enabled) {
			alpha = StatsAdapter.fullAlpha;
		} else {
			alpha = StatsAdapter.lowAlpha;
		}

		DeviceLayout.setDrawableAlpha(badge, alpha);
		DeviceLayout.setDrawableAlpha(background, alpha);
		DeviceLayout.setDrawableAlpha(icon, alpha);

		if (enabled) {
			labelView.setTextColor(valueTextColor);
			subtitleView.setTextColor(activeTextColor);
			DeviceLayout.setDrawableAlpha(gauge, alpha);
		} else {
			labelView.setTextColor(inactiveValueColor);
			subtitleView.setTextColor(inactivePercentColor);
			DeviceLayout.setDrawableAlpha(gauge, StatsAdapter.midAlpha);
		}
	}

	/**
	 * Reads stars for all four types from the activity's LevelStats; only the TYPE_A and TYPE_B
	 * rows depend on isTierUnlocked.
	 */
	private void refreshRows() {

		int starsOne;
		int starsTwo;
		int starsThree;
		int starsFour;
		boolean enabledTwo;
		boolean enabledThree;

		LevelStats levels;

		levels = activity.getLevels();
		starsOne = levels.getStarsOfType(LevelStats.TYPE_DEFAULT);
		starsTwo = levels.getStarsOfType(LevelStats.TYPE_A);
		starsThree = levels.getStarsOfType(LevelStats.TYPE_B);
		starsFour = levels.getStarsOfType(LevelStats.TYPE_C);
		enabledTwo = levels.isTierUnlocked(LevelStats.TYPE_A);
		enabledThree = levels.isTierUnlocked(LevelStats.TYPE_B);

		updateRow(progressOne, valueOne, percentOne, starsOne, true);
		updateRow(progressTwo, valueTwo, percentTwo, starsTwo, enabledTwo);
		updateRow(progressThree, valueThree, percentThree, starsThree,
				enabledThree);
		updateRow(progressFour, valueFour, percentFour, starsFour, true);

		updateButtons(enabledTwo, labelTwo, subtitleTwo, badgeTwo,
				backgroundTwo, iconTwo, gaugeTwo);

		updateButtons(enabledThree, labelThree, subtitleThree, badgeThree,
				backgroundThree, iconThree, gaugeThree);

		// Refreshing the rows also refreshes the title and the language panel, so a language
		// change updates both.
		updateTitle();
	}

	/**
	 * Only the achievement header is refreshed on resume; the rows wait for registerFragment or a
	 * language change.
	 */
	@Override
	public void onHostResume() {
		
		super.onHostResume();
		updateHeader();
	}

	@Override
	public boolean canGoBack() {
		
		// Handles back by going to the splash screen itself and returning false.
		Preferences.getSound().playClick();
		activity.showSplashFragment();
		return false;
	}

	@Override
	public void registerFragment() {

		LevelStats levels;

		// setupActionBar and refreshRows both end in updateTitle, and both depend on the fields
		// cached by onCreateView.
		super.registerFragment();
		setupActionBar();
		refreshRows();
		updateHeader();

		// The flag arms one progress message, checked from most to least advanced: completion,
		// then TYPE_B unlocked, then TYPE_A unlocked. When none of these holds, no dialog appears,
		// yet the flag is still cleared.
		if (pendingDialog) {

			levels = activity.getLevels();

			if (levels.isComplete()) {
				showDialog(ResourceIds2.title_progress,
						ResourceIds2.msg_quest_complete_2);
			} else if (levels.isTierUnlocked(LevelStats.TYPE_B)) {
				showDialog(ResourceIds2.title_progress,
						ResourceIds2.msg_mode_unlocked_2);
			} else if (levels.isTierUnlocked(LevelStats.TYPE_A)) {
				showDialog(ResourceIds2.title_progress,
						ResourceIds2.msg_mode_unlocked_3);
			}
			pendingDialog = false;
		} else {
			// Without a pending progress message, the mode help is requested on every
			// registration.
			HelpDialogs.showModeHelp(true);
		}
	}

	/**
	 * Applies the spinner position as the language, then refreshes this screen and the level
	 * list's adapter so both show that language's progress.
	 */
	public void onLanguageSelected(int position) {
		
		LanguageManager.selectLanguage(position);
		refreshRows();
		activity.getLevelFragment().refreshAdapter();
	}

	/**
	 * Only sets the flag; the dialog appears at the next registerFragment, which clears it.
	 */
	public void requestProgressDialog() {
		
		pendingDialog = true;
	}

	/**
	 * Sets the subtitle, up navigation and the colorOne background, then writes the title.
	 */
	protected void setupActionBar() {

		CompatActionBar bar;

		bar = getToolbar();
		bar.setSubtitleRes(ResourceIds2.app_mode);
		bar.setHomeAsUpEnabled(true);

		bar.setBackground(new ColorDrawable(getResources().getColor(
				ColorIds.colorOne)));

		updateTitle();
	}

	public void updateTitle() {

		String title;
		String prefix;
		LevelEntry language;
		int sum;
		LevelStats levels;
		int coins;
		int levelsChapter;
		int percent;
		int height;
		int width;
		List<LevelEntry> items;
		int counter;
		BitmapDrawable drawable;

		// The title defaults to the app name. Everything below runs only when the stored prefix is
		// set and LanguageManager finds a matching entry; otherwise the bottom panel keeps its
		// earlier content.
		title = HostActivity.getInstance().getString(ResourceIds2.app_name);

		prefix = LevelStats.getPrefix();
		if (prefix != null) {

			language = LanguageManager.findLanguage(prefix);
			if (language != null) {

				title = title.concat(" - ").concat(language.getName());

				imageBottom.setImageResource(language.getImageRes());

				progressBottom.setProgressDrawable(HostActivity.getInstance()
						.getResources().getDrawable(language.getProgressDrawableRes()));

				levels = HostActivity.getInstance().getLevels();
				// sum is the selected language's total from sumAll, while coins is the overall
				// total from LevelStats.
				sum = levels.sumAll(language.getCode());

				coins = levels.getTotalCoins();
				levelsChapter = LevelManager.getLevelsPerChapter();

				// Example: sum 1 with 150 levels per chapter gives 100 / 150 = 0, which the next
				// check raises to 1.
				percent = sum * 100 / LevelManager.getLevelsPerChapter();

				// Any progress at all shows as at least 1%
				if (sum > 0 && percent == 0) {
					percent = 1;
				}

				progressBottom.setProgress(percent);

				items = LanguageManager.getLanguages();
				// Counts languages with any progress; countText shows that count over the number
				// of languages, so 2 of 5 gives "2/5".
				counter = 0;
				for (LevelEntry option : items) {
					if (levels.sumAll(option.getCode()) > 0) {
						counter++;
					}
				}

				countText.setText(
						Integer.toString(counter)
						.concat("/")
						.concat(Integer.toString(items.size())));

				// The level and current texts are made visible the first time a language resolves.
				if (levelText.getVisibility() != View.VISIBLE) {
					levelText.setVisibility(View.VISIBLE);
				}
				levelText.setText(language.getName());

				if (currentText.getVisibility() != View.VISIBLE) {
					currentText.setVisibility(View.VISIBLE);
				}
				currentText.setText(Integer.toString(sum));

				// slashText shows levels per chapter, nextText shows total coins, and totalText
				// shows levels per chapter times the language count; 150 levels and 4 languages
				// give "/600".
				slashText.setText("/".concat(Integer.toString(levelsChapter)));
				nextText.setText(Integer.toString(coins));
				totalText.setText("/".concat(Integer.toString(levelsChapter
						* LanguageManager.getLanguageCount())));

				// 4:3 bounds scaled from the banner height
				height = Math.round(bannerDrawable.getIntrinsicHeight()
						* 0.8F);
				// Example: a banner 100 px high gives a height of 80 and a width of 320 / 3 = 106
				// after integer division.
				width = height * 4 / 3;

				drawable = (BitmapDrawable) activity.getResources()
						.getDrawable(language.getImageRes());
				drawable.setBounds(0, 0, width, height);
			}
		}

		// Runs whether or not a language matched, so the toolbar always gets at least the app
		// name.
		getToolbar().setTitleText(title);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		MenuItem item;

		addExitMenuItem(menu);

		// Item id 1 is the invite action, handled by case 1 in onOptionsItemSelected.
		item = menu.add(0, 1, 0, null);
		item.setTitle(ResourceIds2.menu_invite);
		item.setIcon(ResourceIds.inviteIcon);
		MenuItemCompat.setShowAsAction(item,
				MenuItem.SHOW_AS_ACTION_IF_ROOM);

		addRestartMenuItem(menu);
		addSoundMenuItem(menu);
		addMusicMenuItem(menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View result;
		View galleryPanel;
		int columnCount;
		int iconColumns;
		int buttonSize;
		int frameSize;
		ViewGroup.LayoutParams frameParams;
		boolean phone;
		
		super.onActivityCreated(savedInstanceState);

		// title and position are inherited fields, set here on every view creation.
		title = "Mode Fragment";
		position = 1;
		result = (LinearLayout) inflater.inflate(
				LayoutIds.layoutMode,
				container, false);

		rowOne = result.findViewById(ViewIds.buttonOne);
		rowOne.setOnClickListener(this);

		rowTwo = result.findViewById(ViewIds.buttonTwo);
		rowTwo.setOnClickListener(this);

		rowThree = result.findViewById(ViewIds.buttonThree);
		rowThree.setOnClickListener(this);

		rowFour = result.findViewById(ViewIds.buttonFour);
		rowFour.setOnClickListener(this);

		// columnCount comes from an integer resource, so it can differ by device configuration;
		// iconColumns starts equal to it.
		columnCount = getResources().getInteger(
				IntegerIds.columnCount);
		iconColumns = columnCount;

		// One extra column on phones above a 2:3 ratio
		phone = DeviceLayout.isPhoneFor(getActivity());
		if (phone && ShareHelper.getAspectRatio() > 0.6666667F) {
			iconColumns = iconColumns + 1;
		}

		// Example: a 1080 px wide phone, columnCount 3, ratio 0.75 gives iconColumns 4. That makes
		// icons 270 px and frames 351 px (1.3 × 270, truncated).
		buttonSize = ShareHelper.getScreenWidth()
				/ iconColumns;

		// Each row's icon is a square of buttonSize and its wideFrame a square of frameSize. The
		// lookups are scoped to the row, so all four rows reuse the same child ids.
		rowOne.findViewById(ViewIds.icon)
				.getLayoutParams().width = buttonSize;
		rowOne.findViewById(ViewIds.icon)
				.getLayoutParams().height = buttonSize;

		frameParams = rowOne.findViewById(ViewIds.wideFrame).getLayoutParams();
		frameSize = (int) (buttonSize * 1.3F);

		frameParams.width = frameSize;
		rowOne.findViewById(ViewIds.wideFrame)
				.getLayoutParams().height = frameSize;

		rowTwo.findViewById(ViewIds.icon)
				.getLayoutParams().width = buttonSize;
		rowTwo.findViewById(ViewIds.icon)
				.getLayoutParams().height = buttonSize;

		rowTwo.findViewById(ViewIds.wideFrame).getLayoutParams().width = frameSize;
		rowTwo.findViewById(ViewIds.wideFrame)
				.getLayoutParams().height = frameSize;

		rowThree.findViewById(ViewIds.icon)
				.getLayoutParams().width = buttonSize;
		rowThree.findViewById(ViewIds.icon)
				.getLayoutParams().height = buttonSize;

		rowThree.findViewById(ViewIds.wideFrame)
				.getLayoutParams().width = frameSize;
		rowThree.findViewById(ViewIds.wideFrame)
				.getLayoutParams().height = frameSize;

		rowFour.findViewById(ViewIds.icon)
				.getLayoutParams().width = buttonSize;
		rowFour.findViewById(ViewIds.icon)
				.getLayoutParams().height = buttonSize;

		rowFour.findViewById(ViewIds.wideFrame)
				.getLayoutParams().width = frameSize;
		rowFour.findViewById(ViewIds.wideFrame)
				.getLayoutParams().height = frameSize;

		progressOne = rowOne.findViewById(ViewIds.progress);
		valueOne = rowOne.findViewById(ViewIds.value);
		percentOne = rowOne.findViewById(ViewIds.percent);

		progressTwo = rowTwo.findViewById(ViewIds.progress);
		valueTwo = rowTwo.findViewById(ViewIds.value);
		percentTwo = rowTwo.findViewById(ViewIds.percent);

		progressThree = rowThree.findViewById(ViewIds.progress);
		valueThree = rowThree.findViewById(ViewIds.value);
		percentThree = rowThree.findViewById(ViewIds.percent);

		progressFour = rowFour.findViewById(ViewIds.progress);
		valueFour = rowFour.findViewById(ViewIds.value);
		percentFour = rowFour.findViewById(ViewIds.percent);

		labelTwo = rowTwo.findViewById(ViewIds.label);
		subtitleTwo = rowTwo.findViewById(ViewIds.subtitle);
		// The lockable rows' drawables are mutated so that later alpha changes stay on this row
		// instead of being shared with other users of the same resource.
		iconTwo = ((ImageView) rowTwo.findViewById(ViewIds.icon))
				.getDrawable();
		iconTwo.mutate();

		backgroundTwo = rowTwo.findViewById(ViewIds.icon)
				.getBackground();

		badgeTwo = ((ImageView) rowTwo.findViewById(ViewIds.badge))
				.getDrawable();
		badgeTwo.mutate();

		gaugeTwo = ((ProgressBar) rowTwo.findViewById(ViewIds.gauge))
				.getProgressDrawable();
		gaugeTwo.mutate();

		labelThree = rowThree.findViewById(ViewIds.label);
		subtitleThree = rowThree.findViewById(ViewIds.subtitle);
		iconThree = ((ImageView) rowThree.findViewById(ViewIds.icon))
				.getDrawable();
		iconThree.mutate();

		backgroundThree = rowThree.findViewById(ViewIds.icon)
				.getBackground();

		badgeThree = ((ImageView) rowThree.findViewById(ViewIds.badge))
				.getDrawable();
		badgeThree.mutate();

		gaugeThree = ((ProgressBar) rowThree.findViewById(ViewIds.gauge))
				.getProgressDrawable();
		gaugeThree.mutate();

		// Captured from row one, which updateRow always treats as enabled, so these are never the
		// dimmed colours.
		valueTextColor = valueOne.getTextColors();
		activeTextColor = percentOne.getTextColors();
		
		inactiveValueColor = activeTextColor.withAlpha(StatsAdapter.lowAlpha);
		inactivePercentColor = activeTextColor.withAlpha(StatsAdapter.minAlpha);

		// A stored language key is pushed into LevelStats and the level list is refreshed; with no
		// stored key, the current prefix is left as it is.
		String prefix = PrefsStore.getPreferences().getString(
				LanguageManager.settingKey, null);
		
		if (prefix != null) {
			LevelStats.setPrefix(prefix);
			activity.getLevelFragment().refreshAdapter();
		}

		// galleryPanel is reused for the top panel and then the bottom panel; progress and icon
		// are looked up inside each one, so the same ids resolve to different views.
		galleryPanel = result
				.findViewById(ViewIds.topPanel);

		progressTop = galleryPanel
				.findViewById(ViewIds.progress);

		imageTop = galleryPanel
				.findViewById(ViewIds.icon);
		
		// topText and the bottom count texts are looked up from the whole layout, not from a
		// panel.
		textTop = result.findViewById(ViewIds.topText);

		galleryPanel.setOnClickListener(
			new View.OnClickListener() {
			
				@Override
				public void onClick(View view) {
				
					Preferences.getSound().playClick();
					AchievementDialog.show();
				}
		});

		galleryPanel = result.findViewById(ViewIds.bottomPanel);

		progressBottom = galleryPanel
				.findViewById(ViewIds.progress);

		imageBottom = galleryPanel
				.findViewById(ViewIds.icon);
		
		countText = result.findViewById(ViewIds.countView);
		levelText = result.findViewById(ViewIds.levelView);
		currentText = result.findViewById(ViewIds.currentView);
		slashText = result.findViewById(ViewIds.slashView);
		nextText = result.findViewById(ViewIds.nextView);
		totalText = result.findViewById(ViewIds.totalView);

		// Loaded on each view creation; updateTitle reads its height and needs it to be set.
		bannerDrawable = (BitmapDrawable) activity
				.getResources().getDrawable(ResourceIds.banner);

		galleryPanel.setOnClickListener(
			new View.OnClickListener() {

				@Override
				public void onClick(View view) {
				
					Preferences.getSound().playClick();
					LanguageManager.showLanguageDialog();
				}
		});

		return result;
	}

	/**
	 * Uses separate ifs on the view id because the ViewIds fields are not final and cannot be
	 * switch labels; the four row ids differ, so only one branch runs.
	 */
	@Override
	public void onClick(View view) {

		LevelStats levels;

		levels = activity.getLevels();

		if (view.getId() == ViewIds.buttonOne) {

			Preferences.getSound().playClick();
			activity.showLevelFragmentForMode(LevelStats.TYPE_DEFAULT);
		}

		if (view.getId() == ViewIds.buttonTwo) {

			Preferences.getSound().playClick();
			// A locked tier plays the click and shows the matching alert instead of navigating.
			if (levels.isTierUnlocked(LevelStats.TYPE_A)) {
				activity.showLevelFragmentForMode(LevelStats.TYPE_A);
			} else {
				showAlert(LevelStats.TYPE_A);
			}
		}

		if (view.getId() == ViewIds.buttonThree) {

			Preferences.getSound().playClick();
			if (levels.isTierUnlocked(LevelStats.TYPE_B)) {
				activity.showLevelFragmentForMode(LevelStats.TYPE_B);
			} else {
				showAlert(LevelStats.TYPE_B);
			}
		}

		if (view.getId() == ViewIds.buttonFour) {

			Preferences.getSound().playClick();
			// Row four needs speech for the current prefix. An unsupported language, then missing
			// voice data, each stop with a dialog; only when both checks pass is the speech
			// language set and TYPE_C opened.
			if (!SpeechHelper
					.isLanguageSupported(LevelStats.getPrefix())) {
				SpeechHelper.showNoTtsDialog();
			} else if (!SpeechHelper.isLanguageAvailable(
					LevelStats.getPrefix())) {
				SpeechHelper.showMissingDataDialog(LevelStats.getPrefix());
			} else {
				SpeechHelper.setLanguage(LevelStats.getPrefix());

				activity.showLevelFragmentForMode(LevelStats.TYPE_C);
			}
		}
	}

	/**
	 * The selected position is passed straight through as the language index.
	 */
	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		
		onLanguageSelected(position);
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each handled id plays a click and returns true; any other id goes to the base class.
		switch (item.getItemId()) {

			case android.R.id.home:
				
				Preferences.getSound().playClick();
				activity.showSplashFragment();
				return true;
	
			// Invite records an analytics action before sharing.
			case 1:
				
				Preferences.getSound().playClick();
				Analytics.trackAction("Invite", "Click");
				ShareHelper.shareApp();
				return true;
	
			case 5:
				
				Preferences.getSound().playClick();
				HelpDialogs.showModeHelp();
				return true;
	
			case 6:
				
				Preferences.getSound().playClick();
				ShareHelper.sendFeedbackEmail();
				return true;
				
			// Rate also increments the STATISTICS_VOTE counter after starting the rating flow.
			case 9:
				
				Preferences.getSound().playClick();
				Analytics.trackAction("Rate", "Menu");
				HelpDialogs.rateApp();
				CounterStore.increment("STATISTICS_VOTE");
				return true;
	
			// The setting is toggled before the click plays, then Feedback.refresh updates the
			// base activity to the new state.
			case 7:
				
				Preferences.getSound().setEnabled(!Preferences.getSound().isEnabled());
				Preferences.getSound().playClick();
				Feedback.refresh(getBaseActivity());
				return true;
	
			case 8:
				
				Preferences.getMusic().setEnabled(!Preferences.getMusic().isEnabled());
				Preferences.getSound().playClick();
				Feedback.refresh(getBaseActivity());
				return true;
	
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
