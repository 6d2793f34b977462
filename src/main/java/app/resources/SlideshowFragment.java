/*
 * Runs one quiz level: a ViewPager of pages, a horizontal tile strip that mirrors the pages, four
 * answer views, three joker buttons with a coin count, and three heart icons in the options menu.
 * onCreateView works out page sizes, inflates a ViewSwitcher and binds the joker views before the
 * pager and answer views. setGame then installs the LevelManager adapters. An answer tap is mapped
 * to a page with getPageForAnswer; a match marks that page and moves to the next unmarked one, and
 * the round is won when none is left. Lives run from 3 down to 0 through endRound, and joker state
 * is redrawn by a RepeatingTask plus every tap and page change.
 */
package app.resources;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.happyzebragames.photoquizlib.level.Name;
import com.happyzebragames.photoquizlib.util.MyViewPager;
import com.melnykov.fab.FloatingActionButton;
import com.viewpagerindicator.MyUnderlinePageIndicator;

import app.achievements.Achievements;
import app.achievements.impl.BaseAchievement;
import app.ui.CompatActionBar;
import app.grid.ImageGridAdapter;
import app.grid.LevelCardAdapter;
import app.grid.LevelManager;
import app.grid.LevelPagerAdapter;
import app.grid.NameListAdapter;
import app.grid.StatsAdapter;
import app.locale.Analytics;
import app.locale.AnswerViews;
import app.locale.CounterStore;
import app.locale.DeviceLayout;
import app.locale.HelpDialogs;
import app.locale.JokerTimers;
import app.locale.RepeatingTask;
import app.locale.ShareHelper;
import app.locale.ViewUtils;
import app.progress.CoinManager;
import app.progress.ItemGroup;
import app.progress.LevelCategory;
import app.progress.LevelStats;
import app.recycler.RecyclerItemClickListener;
import app.settings.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SlideshowFragment extends BaseFragment implements androidx.viewpager.widget.ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Defaults only; onCreateView overwrites the screen and page values before any view is bound.
     */
    public static int itemsVisible = 5;
    public static int screenWidth = 1024, screenHeight = 768;
    public static float maxWidthRatio = .9f;
    public static float aspectThreshold = 2f/3f;
    /**
     * pageHeight is set to three quarters of pageWidth in onCreateView, and setupAdapters uses it
     * as the final pager height.
     */
    public static int pageWidth = 400, pageHeight = 300;
    /**
     * Half of the width left over beside a page; setupAdapters turns it into a negative page
     * margin of 1.5 times this value.
     */
    public static int pageOffset;
    /**
     * Half of the 10% of screen width that maxWidthRatio leaves unused; for a 1024 px wide screen,
     * round(1024 * 0.1 / 2) = 51.
     */
    public static int topMargin;

    /**
     * Null until setGame runs, so currentGame() returns null and most game paths skip their work.
     */
    protected LevelStats game = null;
    /**
     * inputEnabled gates answer taps; resumeRound and beginNewRound set it, and pauseRound and
     * stopRound clear it.
     */
    protected boolean inputEnabled = false, roundFinished = false;
    /**
     * Both are updated in onPageSelected, and currentIndex < previousIndex tells findUnmarked that
     * the user last moved backwards.
     */
    protected int currentIndex = 0, previousIndex = 0;
    protected MyViewPager viewPager = null;
    protected RecyclerView tileRecycler = null;
    protected AnswerViews answerViews = null;
    protected MyUnderlinePageIndicator pageIndicator = null;
    /**
     * Keeps the one-time sizing in setupAdapters from running again when adapters are swapped on
     * later calls.
     */
    protected boolean layoutReady = false;
    /**
     * Three separate drawables so that each heart can carry its own alpha.
     */
    protected Drawable heartIconFull = null, heartIconMid = null, heartIconLow = null;
    protected MenuItem heartMenuItem = null, heartMenuItemMid = null, heartMenuItemLow = null, timerMenuItem = null, settingsMenuItem = null;
    protected FloatingActionButton jokerFiftyButton = null, jokerTimeButton = null, jokerCorrectButton = null;
    protected ProgressBar fiftyProgress = null, timeProgress = null, correctProgress = null;
    protected Button fiftyCountButton = null, timeCountButton = null, correctCountButton = null;
    protected LinearLayout jokerRow = null;
    protected Button coinsButton = null;
    protected float baseCoinsTextSize = 0.f;
    protected RepeatingTask jokerRefreshTask = null;
    /**
     * Both values are in milliseconds: the joker refresh period and how long a wrong answer stays
     * selected.
     */
    protected int jokerRefreshMillis = 5000, selectedFlashMillis = 100;
    /**
     * Kept between 0 and 3 by setLives, and read back as the star count when a round is won.
     */
    protected int livesLeft = 3;
    protected LinearLayout pagerContainer = null;
    protected RelativeLayout infoContainer = null;
    protected ViewSwitcher viewSwitcher = null;
    /**
     * Set only when a round is won; while it is 0, elapsedSeconds returns -1.
     */
    protected long lastWinMillis = 0;
    /**
     * Maps a page index to the list of answer indices that the fifty joker disabled on that page.
     * An entry for the current page also blocks a second fifty joker there. It is cleared by
     * resetHistory, restartGame and beginNewRound.
     */
    protected HashMap disabledTilesByPage = new HashMap();

    /**
     * Hook called by updateTileState after the answer views are refreshed; empty here.
     */
    protected void onPagerChanged() {
	}

    /**
     * Hook called after onTileAnswer has handled a correct tap; empty here.
     */
    protected void onCorrectAnswer() {
	}

    @Override
    public void onPageScrollStateChanged(int state) {
        pageIndicator.onPageScrollStateChanged(state);
    }

    /**
     * Counts as a mistake rather than a timeout, so endRound takes away one life instead of all of
     * them.
     */
    protected void loseLife() {
        endRound(false);
    }

    /**
     * A page that is already marked is ignored, so a repeated tap cannot count twice. Otherwise
     * the page is marked and shown as answered in the strip and pager. findUnmarked is then asked
     * for the next open page, searching backwards if the user last moved backwards. A result of -1
     * means every page is marked and the round is won.
     */
    protected void onTileAnswer(final View answerView, final int pageIndex) {

        if (currentGame() != null && !currentGame().isMarked(pageIndex)) {

            currentGame().mark(pageIndex);
            markTileAnswered(answerView, pageIndex);

            int toIndex = currentGame().findUnmarked(pageIndex, currentIndex < previousIndex);

            if (toIndex > -1) {

                // The animated move fires onPageSelected, which updates the indices, the answer
                // views and the joker buttons.
                viewPager.setCurrentItem(toIndex, true);

            } else {

                showRoundWon();
            }
        }
    }

    protected void onTileMiss() {
    }

    protected void onTimeJokerUsed() {
    }

    protected void onSettingsSelected() {
    }

    /* private helpers */

    private void refreshPagerAdapter() {

        if (viewPager != null && viewPager.getAdapter() != null) {

            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Clears the session flags, rebinds the answer adapter through resetHistory and zeroes the
     * direction indices. It then refreshes the level and jumps the strip and pager to the first
     * page before the answer views redraw.
     */
    private void resetGame() {

        LevelManager.getLevelSession().resetFlags();
        resetHistory();
        currentIndex = 0;
        previousIndex = 0;
        startGame(true);
        answerViews.refreshAnswers();
    }

    private void refreshLayouts() {

        setupAdapters();
    }

    /**
     * Switches only between VISIBLE and INVISIBLE, so a GONE button keeps its state, and a hidden
     * button still takes up its layout space.
     */
    private void setButtonVisible(Button button, boolean isVisible) {

        if (button.getVisibility() == View.VISIBLE && !isVisible) {

            button.setVisibility(View.INVISIBLE);
        }

        if (button.getVisibility() == View.INVISIBLE && isVisible) {

            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs both a current level and a bound tile strip. The first call attaches the strip adapter
     * with setAdapter, and later calls use swapAdapter, whose true flag recycles the old item
     * views. The pager adapter is set again on every call.
     */
    private void setupAdapters() {

        if (currentGame() != null && tileRecycler != null) {

            ImageGridAdapter imageRecyclerAdapter = LevelManager.getLevelSession();

            if (imageRecyclerAdapter != null) {

                if (tileRecycler.getAdapter() == null) {

                    tileRecycler.setAdapter(imageRecyclerAdapter);

                } else {

                    tileRecycler.swapAdapter(imageRecyclerAdapter, true);
                }
            }

            LevelPagerAdapter pagerAdapter = LevelManager.getPagerAdapter();

            if (pagerAdapter != null) {

                viewPager.setAdapter(pagerAdapter);
            }

            if (layoutReady == false) {

				/* position the image grid recycler */

                ViewGroup.MarginLayoutParams rLayoutParams = (ViewGroup.MarginLayoutParams) tileRecycler.getLayoutParams();
                // The strip sits a third of topMargin below the views above it.
                rLayoutParams.setMargins(0, topMargin / 3, 0, 0);
                tileRecycler.setLayoutParams(rLayoutParams);

				/* size the view pager to a 4:3 page */

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
                layoutParams.width = ShareHelper.getScreenWidth();
                // Width times 3/4 gives a 4:3 page, for example 1024 gives 768. The height
                // assigned a few steps later replaces this value.
                layoutParams.height = (int) Math.floor((layoutParams.width / 4f) * 3f);
                layoutParams.setMargins(0, topMargin / 3, 0, topMargin / 4);
                viewPager.setLayoutParams(layoutParams);
                // A negative margin lets neighbouring pages overlap the current one; with
                // pageOffset 100 the margin is -150.
                viewPager.setPageMargin(-(int) (pageOffset * 1.5f));

                // The cast holds because the pager sits in the LinearLayout pagerContainer, and
                // pageHeight from onCreateView becomes the final height.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                linearParams.height = pageHeight;
                viewPager.setLayoutParams(linearParams);

                // A failure in the indicator is swallowed, so layoutReady is still set and the
                // game stays playable without it.
                try {

                    pageIndicator.setViewPager(viewPager);
                    pageIndicator.setFades(false);

                } catch (Exception ex) {

                    // Never crash the app with this!
                }

                layoutReady = true;
            }

            // Rebinds the answer views to the new level once answerViews exists.
            resetHistory();
        }
    }

    /**
     * Selects the tile for the page in the strip adapter and redraws the pager so that the page
     * shows as answered. In MODE_SHOW_ANSWER the tapped answer view also reveals its name.
     */
    private void markTileAnswered(View answerView, int pageIndex) {

        ImageGridAdapter imageRecyclerAdapter = (ImageGridAdapter) tileRecycler.getAdapter();

        imageRecyclerAdapter.select(pageIndex);
        imageRecyclerAdapter.notifyItemChanged(pageIndex);

        refreshPagerAdapter();

        if (game.getMode() == LevelStats.MODE_SHOW_ANSWER) {

            ((Name) answerView).showAnswer();
        }
    }

    /**
     * Builds the subtitle "<mode title> - <capacity> <unit>", with the capacity taken from
     * ItemGroup for the level index.
     */
    private String buildSubtitle(int modeTitleResId, int levelIndex) {

        String subtitle = activity.getString(modeTitleResId) + " - ";
        subtitle = subtitle + Integer.toString(ItemGroup.capacityFor(levelIndex)) + " " + activity.getString(ResourceIds2.countUnit);

        return subtitle;
    }

    /**
     * A joker is used when its timer is ready or the coins cover it, and otherwise the tap does
     * nothing. Each joker string runs its own action and counter. The cost is then paid as either
     * coins or a timer reset, and the analytics detail gets a suffix such as "joker_50_free" or
     * "joker_time_coin".
     */
    private void useJoker(final String jokerToUse) {

		/* find out if the joker should be triggered (use a timer) or a purchase made (spend coins) */

        if (JokerTimers.isReady(jokerToUse) || CoinManager.canAfford(jokerToUse)) {

            Preferences.getInstance().onTap();

            // Worked out before the joker runs and before markUsed resets the timer. A ready timer
            // takes priority, so coins are spent only when the free use is not available.
            boolean isSpendingCoins = !JokerTimers.isReady(jokerToUse);

            if (jokerToUse.equals("joker_correct")) {

                useCorrectJoker();
                CounterStore.increment("JOKER_CORRECT");
            }

            if (jokerToUse.equals("joker_50")) {

                useFiftyJoker();
                CounterStore.increment("JOKER_50");
            }

            if (jokerToUse.equals("joker_time")) {

                useTimeJoker();
                CounterStore.increment("JOKER_TIME");
            }

            String jokerDetailName = jokerToUse;

            if (isSpendingCoins) {

                CoinManager.spendOnProduct(jokerToUse);
                jokerDetailName += "_coin";

            } else {

                JokerTimers.markUsed(jokerToUse);
                jokerDetailName += "_free";
            }

            // Redraws at once so that a spent timer or coins show without waiting for the next
            // refresh tick.
            updateJokerButtons();

            Analytics.trackActionDetail("Game", "Joker", jokerDetailName);
        }
    }

    /**
     * A ViewSwitcher shows one of its two children. showNext runs only when the target is the
     * hidden one, so asking for the visible view does not flip away from it.
     */
    private void showNextView(View next) {

        if (viewSwitcher.getNextView() == next) {

            viewSwitcher.showNext();
        }
    }

    /**
     * Runs on every tap, every page change and each jokerRefreshTask tick, so repeated calls must
     * give the same result.
     */
    private void updateJokerButtons() {

		/* get available coins and set score */

        int availableCoins = CoinManager.getAvailableCoins();

        // The original text size is captured once, on the first call after the button has a size,
        // and all scaling below is relative to it.
        if (baseCoinsTextSize == 0.f && coinsButton.getTextSize() > 0.f) {

            baseCoinsTextSize = coinsButton.getTextSize();
        }

        if (baseCoinsTextSize > 0.f) {

            // Large balances shrink the text so that it fits: 12345 coins gives 70% size, 1500
            // gives 85%, and 999 gives full size.
            if (availableCoins >= 10000) {

                DeviceLayout.setTextSizeIfChanged(coinsButton, baseCoinsTextSize * .7f);

            } else {

                if (availableCoins >= 1000) {

                    DeviceLayout.setTextSizeIfChanged(coinsButton, baseCoinsTextSize * .85f);

                } else {

                    DeviceLayout.setTextSizeIfChanged(coinsButton, baseCoinsTextSize);
                }
            }
        }

        coinsButton.setText(Integer.toString(availableCoins));

		/* determine joker states and counts */

        boolean isFiftyReady = JokerTimers.isReady("joker_50") && !disabledTilesByPage.containsKey(getCurrentPage());
        boolean isTimeReady = JokerTimers.isReady("joker_time");
        boolean isCorrectReady = JokerTimers.isReady("joker_correct");

        // A count badge shows when the timer is not ready but the coins reach 3 for fifty or 5 for
        // the others, the same figures set as badge labels in bindJokerViews.
        boolean isFiftyCountVisible = !isFiftyReady && availableCoins >= 3 && !disabledTilesByPage.containsKey(getCurrentPage());
        boolean isTimeCountVisible = !isTimeReady && availableCoins >= 5;
        boolean isCorrectCountVisible = !isCorrectReady && availableCoins >= 5;

		/* enable/disable buttons and show counts as needed */

        jokerFiftyButton.setEnabled(isFiftyReady || isFiftyCountVisible);
        jokerTimeButton.setEnabled(isTimeReady || isTimeCountVisible);
        jokerCorrectButton.setEnabled(isCorrectReady || isCorrectCountVisible);

        ViewUtils.setAlpha(jokerFiftyButton, (isFiftyReady || isFiftyCountVisible) ? 1.f : .25f);
        ViewUtils.setAlpha(jokerTimeButton, (isTimeReady || isTimeCountVisible) ? 1.f : .25f);
        ViewUtils.setAlpha(jokerCorrectButton, (isCorrectReady || isCorrectCountVisible) ? 1.f : .25f);

        float fiftyProgressValue = JokerTimers.getProgress("joker_50");
        float timeProgressValue = JokerTimers.getProgress("joker_time");
        float correctProgressValue = JokerTimers.getProgress("joker_correct");

        ViewUtils.setAlpha(fiftyProgress, isFiftyReady ? 1.f : .25f);
        ViewUtils.setAlpha(timeProgress, isTimeReady ? 1.f : .25f);
        ViewUtils.setAlpha(correctProgress, isCorrectReady ? 1.f : .25f);

        // The bar shows 100 minus the timer's fraction as a percentage; a progress value of 0.3
        // gives 70.
        fiftyProgress.setProgress(100 - (int) (fiftyProgressValue * 100f));
        timeProgress.setProgress(100 - (int) (timeProgressValue * 100f));
        correctProgress.setProgress(100 - (int) (correctProgressValue * 100f));

        // The container two levels above the time button is hidden, and the row weight drops to 0,
        // only in modes without jokers. The next check reverses that, so each state change is
        // applied once.
        if (((RelativeLayout) jokerTimeButton.getParent().getParent()).getVisibility() == View.VISIBLE && !isJokerRowVisible()) {

            ((RelativeLayout) jokerTimeButton.getParent().getParent()).setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) jokerRow.getLayoutParams()).weight = 0.f;
        }

        if (((RelativeLayout) jokerTimeButton.getParent().getParent()).getVisibility() == View.GONE && isJokerRowVisible()) {

            ((RelativeLayout) jokerTimeButton.getParent().getParent()).setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) jokerRow.getLayoutParams()).weight = 1.f;
        }

        // Badges appear only when coins are the way to use a joker.
        setButtonVisible(fiftyCountButton, isFiftyCountVisible);
        setButtonVisible(timeCountButton, isTimeCountVisible);
        setButtonVisible(correctCountButton, isCorrectCountVisible);
    }

    /**
     * Does nothing until both a current level and the answer views exist. On first inflate,
     * setupAdapters runs before answerViews is built, so that call is skipped here.
     */
    private void resetHistory() {

        if (currentGame() != null && answerViews != null) {

            // Clears the fifty joker state first so that no page of the new level inherits
            // disabled answers.
            disabledTilesByPage.clear();
            answerViews.setNameAdapter(LevelManager.getGridAdapter());
            updateGameView(0, true);
        }
    }

    /**
     * Turns an answer view index into a pager page. In default mode it goes through the name
     * adapter's correct slot first, then through LevelManager.getOriginalIndex.
     */
    private int getPageForAnswer(int answerIndex) {

        int index = answerIndex;

        if (game.getMode() == LevelStats.MODE_DEFAULT) {

            index = answerViews.getNameAdapter().getCorrectSlot(index);
        }

        return LevelManager.getOriginalIndex(index);
    }

    /**
     * Runs before bindViews, so viewPager is still null during the first updateJokerButtons and
     * getCurrentPage returns -1. Also creates jokerRefreshTask, which pauseRound and resumeRound
     * rely on.
     */
    private void bindJokerViews() {

        coinsButton = viewSwitcher.findViewById(ViewIds.coinsButton);

        fiftyCountButton = viewSwitcher.findViewById(ViewIds.fiftyCountButton);
        timeCountButton = viewSwitcher.findViewById(ViewIds.timeCountButton);
        correctCountButton = viewSwitcher.findViewById(ViewIds.correctCountButton);

        // The badges only show prices; taps are handled by the joker buttons.
        fiftyCountButton.setEnabled(false);
        timeCountButton.setEnabled(false);
        correctCountButton.setEnabled(false);

        // These labels match the coin checks in updateJokerButtons: 3 for fifty, 5 for time and
        // correct.
        fiftyCountButton.setText(Integer.toString(3));
        timeCountButton.setText(Integer.toString(5));
        correctCountButton.setText(Integer.toString(5));

        fiftyCountButton.setTextColor(getResources().getColor(ColorIds.jokerCountText));
        timeCountButton.setTextColor(getResources().getColor(ColorIds.jokerCountText));
        correctCountButton.setTextColor(getResources().getColor(ColorIds.jokerCountText));

        // Backgrounds are set to 192 of 255 alpha, so the badges are partly see-through.
        fiftyCountButton.getBackground().setAlpha(192);
        timeCountButton.getBackground().setAlpha(192);
        correctCountButton.getBackground().setAlpha(192);

        jokerRow = viewSwitcher.findViewById(ViewIds.jokerRow);

        jokerFiftyButton = viewSwitcher.findViewById(ViewIds.jokerFifty);
        jokerTimeButton = viewSwitcher.findViewById(ViewIds.jokerTime);
        jokerCorrectButton = viewSwitcher.findViewById(ViewIds.jokerCorrect);

        // Phones get the smaller floating button style.
        if (DeviceLayout.isPhoneDevice()) {

            jokerFiftyButton.setType(FloatingActionButton.TYPE_MINI);
            jokerTimeButton.setType(FloatingActionButton.TYPE_MINI);
            jokerCorrectButton.setType(FloatingActionButton.TYPE_MINI);
        }

        // The fragment's onClick dispatches on view id to useJoker.
        jokerFiftyButton.setOnClickListener(this);
        jokerTimeButton.setOnClickListener(this);
        jokerCorrectButton.setOnClickListener(this);
        coinsButton.setOnClickListener(this);

        fiftyProgress = viewSwitcher.findViewById(ViewIds.fiftyProgress);
        timeProgress = viewSwitcher.findViewById(ViewIds.timeProgress);
        correctProgress = viewSwitcher.findViewById(ViewIds.correctProgress);

        updateJokerButtons();

        // Created here but not started; resumeRound and beginNewRound start it, and pauseRound and
        // stopRound stop it.
        jokerRefreshTask = new RepeatingTask(new Runnable() {

            @Override
            public void run() {

                updateJokerButtons();
            }
        }, jokerRefreshMillis);
    }

    /**
     * With forceLevelRefresh the level is reloaded and the strip jumps to its first tile. In every
     * case the pager jumps to page 0 without animation.
     */
    private void startGame(boolean forceLevelRefresh) {

        if (forceLevelRefresh) {

            LevelManager.refresh();
            scrollTileStripTo(0, true);
        }

        scrollToPage(0, true);
    }

    private void bindViews() {

        pagerContainer = viewSwitcher.findViewById(ViewIds.pagerContainer);
        infoContainer = viewSwitcher.findViewById(ViewIds.infoContainer);

        viewPager = pagerContainer.findViewById(ViewIds.viewPager);
        // Keeps two pages on each side of the current one alive, so the overlapping neighbours
        // from the negative margin are already drawn.
        viewPager.setOffscreenPageLimit(2);
        // Page events come back to this fragment, which forwards them to the page indicator.
        viewPager.setOnPageChangeListener(this);

        pageIndicator = pagerContainer.findViewById(ViewIds.pageIndicator);

		/* set up answer grid recycler view */

        tileRecycler = pagerContainer.findViewById(ViewIds.tileRecycler);

        // The strip is one tile high and spans the full width, scrolling horizontally.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ImageGridAdapter.getItemHeight());
        tileRecycler.setLayoutParams(linearParams);
        tileRecycler.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tileRecycler.setLayoutManager(layoutManager);

        tileRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getBaseActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

				/* Use position to jump to page. If the page was already answered, jump to the
				 * next unanswered page instead.
				 */

                if (position >= 0) {

                    // A tap on an answered tile jumps to the nearest unanswered page in the
                    // direction of the tap; if every page is answered, the pager stays where it
                    // is.
                    if (currentGame() != null && (currentGame().isMarked(position))) {

                        int jumpIndex = currentGame().findUnmarked(position, position < currentIndex);

                        if (jumpIndex > -1) {

                            goToPage(jumpIndex);
                        }

                    } else {

                        goToPage(position);
                    }
                }
            }
        }));

		/* adapter-specific recycler setup (dimensions, spacing around items, etc) */

        setupAdapters();

		/* set up the answer views */

        ArrayList<Name> answerList = new ArrayList<Name>();

        answerList.add((Name) viewSwitcher.findViewById(ViewIds.answer1));
        answerList.add((Name) viewSwitcher.findViewById(ViewIds.answer2));
        answerList.add((Name) viewSwitcher.findViewById(ViewIds.answer3));
        answerList.add((Name) viewSwitcher.findViewById(ViewIds.answer4));

        // The list order defines answer indices 0 to 3, which getPageForAnswer and the fifty joker
        // use.
        answerViews = new AnswerViews(answerList);

        for (Name answerName : answerList) {

            answerName.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // indexOfAnswer gives the tapped view's index, and onTileSelected ignores
                    // negative results.
                    onTileSelected(view, answerViews.indexOfAnswer((Name) view));
                }
            });
        }
    }

    private boolean isCurrentPage(final int answerIndex) {

        // An answer is correct when its mapped page is the page the pager is showing.
        return getPageForAnswer(answerIndex) == viewPager.getCurrentItem();
    }

    private Drawable getMutatedDrawable(int resId) {

        // mutate gives this drawable its own state, so alpha changes do not spread to other uses
        // of the resource.
        return getResources().getDrawable(resId).mutate();
    }

    /**
     * Taps are ignored while input is disabled. A correct tap records the answer, marks the page
     * and moves on. A wrong tap only calls the onTileMiss hook and flashes the view; no life is
     * taken here. The joker buttons are redrawn after every accepted tap.
     */
    private void onTileSelected(final View answerView, final int answerIndex) {

        if (isInputEnabled() && answerIndex >= 0) {

            if (isCurrentPage(answerIndex)) {

                Preferences.getInstance().onCorrectAnswer();

                int pageIndex = getPageForAnswer(answerIndex);

                onTileAnswer(answerView, pageIndex);
                onCorrectAnswer();

            } else {

                onTileMiss();

                answerView.setSelected(true);

                // The Handler posts to the looper of the calling thread, and clears the flash
                // after selectedFlashMillis (100 ms).
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        answerView.setSelected(false);
                    }

                }, selectedFlashMillis);
            }

            updateJokerButtons();
        }
    }

    /**
     * Each entry index matches the array order: resume, restart, help, back to menu. The dialog
     * cannot be cancelled, so one of them must be chosen. The round is paused after the dialog is
     * shown, and only Resume restarts input and the joker task.
     */
    protected void showMenuDialog() {

        String[] menuItems = new String[]{activity.getString(ResourceIds2.menuResume),
                activity.getString(ResourceIds2.menuRestart),
                activity.getString(ResourceIds2.menuHelp), activity.getString(ResourceIds2.backToMenu)};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(activity.getString(ResourceIds2.menuTitle));

        builder.setItems(menuItems, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int index) {

                if (index == 0) {

                    Preferences.getInstance().onTap();
                    resumeRound();

                } else if (index == 1) {

                    Preferences.getInstance().onTap();
                    restartGame();

                } else if (index == 2) {

                    Preferences.getInstance().onTap();
                    HelpDialogs.showGameHelp();

                } else if (index == 3) {

                    Preferences.getInstance().onTap();
                    quitToMenu();
                }
            }
        });

        builder.setCancelable(false);
        builder.show();

        pauseRound();
    }

    /**
     * Requires bindJokerViews to have created jokerRefreshTask.
     */
    protected void pauseRound() {

        setInputEnabled(false);
        jokerRefreshTask.stop();
    }

    /**
     * Refreshes the answer state for the tile first, then applies any fifty joker disabling for
     * the current page.
     */
    protected void updateGameView(int tileIndex, boolean isAnswer) {

        updateTileState(tileIndex, isAnswer);
        markDisabledTiles();
    }

    /**
     * Acts only in MODE_DEFAULT with a current level. The page index is mapped to a sorted index,
     * and -1 means no mapping, so nothing is updated. isAnswer marks whether that slot holds the
     * answer.
     */
    protected void updateTileState(int tileIndex, boolean isAnswer) {

        if (game != null) {

            if (game.getMode() == LevelStats.MODE_DEFAULT && currentGame() != null) {

                int realTileIndex = LevelManager.getSortedIndex(tileIndex);

                if (realTileIndex > -1 && answerViews != null) {

                    NameListAdapter answerList = answerViews.getNameAdapter();

                    if (answerList != null) {

                        answerList.setAnswer(realTileIndex, isAnswer);
                    }

                    answerViews.refreshAnswers();
                    onPagerChanged();
                }
            }
        }
    }

    protected void resetLives() {

        setLives(3);
    }

    /**
     * Opens the pause menu and returns false, so the back key does not leave the game directly.
     */
    @Override
    public boolean canGoBack() {

		/* back triggers the menu */

        Preferences.getInstance().onTap();
        showMenuDialog();

        return false;
    }

    /**
     * The order matters: pause, clear the fifty state, restart the level model, reset adapters and
     * scroll, and only then reopen input with full lives in beginNewRound.
     */
    public void restartGame() {

        if (currentGame() != null) {

            pauseRound();

            disabledTilesByPage.clear();

            currentGame().restart();
            resetGame();

            beginNewRound();
        }
    }

    @Override
    public void onFragmentStart() {

        resumeRound();
    }

    @Override
    public void onFragmentStop() {

        pauseRound();
    }

    /**
     * Requires jokerRefreshTask, so it cannot run before onCreateView.
     */
    public void resumeRound() {

        setInputEnabled(true);
        jokerRefreshTask.start();
        updateJokerButtons();
    }

    @Override
    public void registerFragment() {

        super.registerFragment();
        // Passes true to showGameHelp when the fragment is registered.
        HelpDialogs.showGameHelp(true);
    }

    @Override
    public void onFragmentHidden() {

        System.gc();
    }

    /**
     * Before onCreateView, setupAdapters skips itself because tileRecycler is null, and
     * updateTileState skips because answerViews is null.
     */
    public void setGame(LevelStats levelGame) {

        game = levelGame;

        refreshLayouts();
        updateGameView(0, true);
    }

    @Override
    public boolean onMenuKeyPressed() {

        // Returns true so the menu key is treated as handled.
        Preferences.getInstance().onTap();
        showMenuDialog();

        return true;
    }

    protected void setRoundFinished(boolean finished) {

        roundFinished = finished;
    }

    protected void quitToMenu() {

        stopRound();
        activity.showLevelFragment();
    }

    protected void setInputEnabled(boolean isEnabled) {

        inputEnabled = isEnabled;
    }

    /**
     * Takes the answer indices whose page is not the current page, shuffles them, and disables
     * ceil(n / 2) of them. With four answers and three wrong, ceil(1.5) = 2 are disabled. The
     * subList view of the shuffled list is stored for the page, which also blocks a second use
     * there.
     */
    protected void useFiftyJoker() {

        int currentPage = getCurrentPage();

        if (currentPage >= 0 && !disabledTilesByPage.containsKey(currentPage)) {

            ArrayList<Integer> available = new ArrayList<Integer>();
            NameListAdapter answerList = answerViews.getNameAdapter();

            if (answerList != null) {

                for (int j = 0; j < answerList.getCount(); j++) {

                    if (!isCurrentPage(j)) {

                        available.add(j);
                    }
                }
            }

            Collections.shuffle(available);

            double count = Math.ceil(available.size() / 2.f);
            List<Integer> disabledItems = available.subList(0, (int) count);

            disabledTilesByPage.put(currentPage, disabledItems);

            markDisabledTiles();
        }
    }

    /**
     * Only the modes with a joker row pass the time joker on to the onTimeJokerUsed hook; in other
     * modes it does nothing.
     */
    protected void useTimeJoker() {

        if (isJokerRowVisible()) {

            onTimeJokerUsed();
        }
    }

    /**
     * Picks the answer index for the current page and sends it through onTileSelected. The outcome
     * then matches a correct tap, including the input check.
     */
    protected void useCorrectJoker() {

        if (answerViews != null && answerViews.getNameAdapter() != null) {

            int correctIndex = findCorrectIndex();
            View correctView = answerViews.getAnswerView(correctIndex);

            if (correctView != null) {

                onTileSelected(correctView, correctIndex);
            }
        }
    }

    /**
     * Values are clamped: 5 becomes 3 and -1 becomes 0. The icons and menu items are updated
     * before the clamped value is stored.
     */
    protected void setLives(int livesLeft) {


		/* validate lives left */

        if (livesLeft > 3) {

            livesLeft = 3;
        }

        if (livesLeft < 0) {

            livesLeft = 0;
        }

		/* set up hearts, set initial alpha's and gray scale */

        setHeartIcons(heartIconLow, heartIconMid, heartIconFull, livesLeft);

		/* the menu items exist only once the options menu has been created */

        if (heartMenuItem != null) {

            heartMenuItem.setIcon(heartIconFull);
        }

        if (heartMenuItemMid != null) {

            heartMenuItemMid.setIcon(heartIconMid);
        }

        if (heartMenuItemLow != null) {

            heartMenuItemLow.setIcon(heartIconLow);
        }

        this.livesLeft = livesLeft;
    }

    /**
     * The first icon stays bright at 3 lives, the second at 2 or more, and the third at 1 or more.
     * With 2 lives only the first is dimmed. showRoundWon reuses this for the star images.
     */
    protected void setHeartIcons(Drawable leftIcon, Drawable middleIcon, Drawable rightIcon, int livesLeft) {

        DeviceLayout.setDrawableAlpha(leftIcon, livesLeft >= 3 ? StatsAdapter.fullAlpha : StatsAdapter.lowAlpha);
        DeviceLayout.setDrawableAlpha(middleIcon, livesLeft >= 2 ? StatsAdapter.fullAlpha : StatsAdapter.lowAlpha);
        DeviceLayout.setDrawableAlpha(rightIcon, livesLeft >= 1 ? StatsAdapter.fullAlpha : StatsAdapter.lowAlpha);
    }

    /**
     * Each answer index stored for the current page is disabled and shown selected; pages with no
     * entry are left unchanged.
     */
    protected void markDisabledTiles() {

        int currentPage = getCurrentPage();

        if (disabledTilesByPage.containsKey(currentPage) && answerViews != null) {

            List toDisable = (List) disabledTilesByPage.get(currentPage);

            for (int j = 0; j < toDisable.size(); j++) {

                View disabledTile = answerViews.getAnswerView((Integer) toDisable.get(j));

                if (disabledTile != null) {

                    disabledTile.setEnabled(false);
                    disabledTile.setSelected(true);
                }
            }
        }
    }

    public void showPager() {

        showNextView(pagerContainer);
    }

    public void showInfo() {

        showNextView(infoContainer);
    }

    /**
     * A timeout sets lives to 0 at once, while a mistake removes one. The first mistake, 3 to 2,
     * shows a help dialog chosen by level type. With fewer than one life left the level is lost.
     */
    protected void endRound(boolean isOutOfTime) {

        int livesLeft = 0;

        if (!isOutOfTime) {

            livesLeft = getLivesLeft() - 1;

            if (livesLeft == 2) {

                if (game.getLevelType().getType() == LevelStats.TYPE_A) {

                    HelpDialogs.showLostStarTimeHelp(true);

                } else {

                    HelpDialogs.showLostStarErrorHelp(true);
                }
            }
        }

        setLives(livesLeft);

        if (livesLeft < 1) {

            showLostDialog();

        } else {

            Preferences.getInstance().onLifeLost();
        }
    }

    /**
     * Restores full lives, clears the fifty state, redraws and restarts the joker refresh, then
     * reopens input and counts a started game.
     */
    protected void beginNewRound() {

        resetLives();
        disabledTilesByPage.clear();
        updateJokerButtons();
        jokerRefreshTask.start();
        setInputEnabled(true);
        setRoundFinished(false);

        CounterStore.increment("GAMES_STARTED");
        Analytics.trackActionDetail("Game", "Start", game.getLevelKey());
    }

    protected String getCurrentTileName() {

        NameListAdapter answerList = answerViews.getNameAdapter();

        // Returns an empty string when no name adapter is bound.
        return answerList != null ? answerList.getName(answerList.getAnswerIndex()) : "";
    }

    /**
     * Unlike pauseRound, this also marks the round as finished.
     */
    protected void stopRound() {

        setInputEnabled(false);
        setRoundFinished(true);
        jokerRefreshTask.stop();
    }

    /**
     * Scans the answers in order and returns the first whose page is current, or -1 if none is.
     */
    protected int findCorrectIndex() {

        NameListAdapter answerList = answerViews.getNameAdapter();

        if (answerList != null) {

            for (int j = 0; j < answerList.getCount(); j++) {

                if (isCurrentPage(j)) {

                    return j;
                }
            }
        }

        return -1;
    }

    protected int getCurrentPage() {

        // Returns -1 before bindViews has created the pager, so page-keyed lookups find no entry.
        return viewPager != null ? viewPager.getCurrentItem() : -1;
    }

    public ItemGroup currentGame() {

        return game != null ? game.getCurrentLevel() : null;
    }

    public void showLevelTitle(String levelLabel, int modeTitleResId, int levelIndex) {

        CompatActionBar actionBar = getToolbar();

        actionBar.setTitleText(levelLabel);
        actionBar.setSubtitleText(buildSubtitle(modeTitleResId, levelIndex));
        actionBar.setHomeAsUpEnabled(true);
    }

    @Override
    public void onPageSelected(int position) {

        // Landing on an answered page sends the pager on to the next unanswered one and returns
        // early. The move that follows fires this method again, which then does the bookkeeping.
        // If every page is answered, the pager stays.
        if (currentGame() != null && currentGame().isMarked(position)) {

            int jumpIndex = currentGame().findUnmarked(position, position < currentIndex);

            if (jumpIndex > -1) {

                viewPager.setCurrentItem(jumpIndex, true);
                return;
            }
        }

        previousIndex = currentIndex;
        currentIndex = position;

        updateGameView(position, false);
        updateScrollPosition(position);

        pageIndicator.onPageSelected(position);
        updateJokerButtons();
    }

    protected LevelCategory currentMode() {

        // Before setGame, the mode comes from the level fragment, so the menu and joker checks
        // still work.
        return game == null ? getBaseActivity().getLevelFragment().getMode() : game.getLevelType();
    }

    public void goToPage(int index) {

        scrollToPage(index, false);
    }

    /**
     * Whole seconds since the last win, truncated: 2999 ms gives 2.
     */
    public int elapsedSeconds() {

        if (lastWinMillis == 0) {

            return -1;
        }

        return (int) ((((System.currentTimeMillis() - lastWinMillis) / 1000)));
    }

    public void scrollToPage(int newPage, boolean isInstant) {

		/* isInstant turns the scroll animation off */

        viewPager.setCurrentItem(newPage, !isInstant);
    }

    @Override
    public void onPageScrolled(int index, float offset, int offsetPixels) {
		/* forward to the page indicator */

        pageIndicator.onPageScrolled(index, offset, offsetPixels);
    }

    /**
     * Settings uses item id 4, which onOptionsItemSelected matches. The heart items share id 0 and
     * are ordered low, mid, full from left to right.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        settingsMenuItem = menu.add(0, 4, 0, "");
        settingsMenuItem.setIcon(ResourceIds.settingsIcon);
        settingsMenuItem.setEnabled(true);
        settingsMenuItem.setVisible(isSettingsVisible());

        MenuItemCompat.setShowAsAction(settingsMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The timer item reuses the shareItem id and stays disabled, acting only as a display
        // slot.
        timerMenuItem = menu.add(0, ViewIds.shareItem, 1, "");

        timerMenuItem.setEnabled(false);
        timerMenuItem.setVisible(false);
        // The second call decides: the timer is visible only in TYPE_A and TYPE_B modes.
        timerMenuItem.setVisible(isJokerRowVisible());

        MenuItemCompat.setShowAsAction(timerMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

        heartMenuItemLow = menu.add(0, 0, 2, "");
        heartMenuItemLow.setIcon(heartIconLow);
        heartMenuItemLow.setEnabled(false);

        MenuItemCompat.setShowAsAction(heartMenuItemLow, MenuItem.SHOW_AS_ACTION_ALWAYS);

        heartMenuItemMid = menu.add(0, 0, 3, "");
        heartMenuItemMid.setIcon(heartIconMid);
        heartMenuItemMid.setEnabled(false);

        MenuItemCompat.setShowAsAction(heartMenuItemMid, MenuItem.SHOW_AS_ACTION_ALWAYS);

        heartMenuItem = menu.add(0, 0, 4, "");
        heartMenuItem.setIcon(heartIconFull);
        heartMenuItem.setEnabled(false);

        MenuItemCompat.setShowAsAction(heartMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Adds one more disabled action bar item when sharing is available.
        if (ShareHelper.isShareAvailable()) {

            MenuItem spreadItem = menu.add(0, 0, 5, "");
            spreadItem.setEnabled(false);
            MenuItemCompat.setShowAsAction(spreadItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        title = "Slideshow Fragment";
        position = 3;

        setHasOptionsMenu(true);

        screenWidth = ShareHelper.getScreenWidth();
        screenHeight = ShareHelper.getScreenHeight();

        float aspectRatio = ShareHelper.getAspectRatio();
        float screenRatio = maxWidthRatio;

        // Wider aspect ratios shrink the page. At ratio 0.75 on a tablet, 0.9 / (0.75 / 0.667) =
        // 0.8, so a 1024 px screen gives pageWidth 819, pageHeight 614 and pageOffset 102. A phone
        // at the same ratio gets 0.9 / 1.6875, about 0.53, or 546 px.
        if (aspectRatio > aspectThreshold) {

			/* phones scale the page down more for the same aspect ratio */

            float weight = DeviceLayout.isPhoneFor(getActivity()) ? 1.5f : 1.f;

            screenRatio = screenRatio / (weight * aspectRatio / aspectThreshold);
        }

        pageWidth = Math.round(screenWidth * screenRatio);
        pageHeight = Math.round(pageWidth * 3 / 4f);

        pageOffset = (screenWidth - pageWidth) / 2;
        topMargin = Math.round(screenWidth * (1 - maxWidthRatio) / 2f);

        viewSwitcher = (ViewSwitcher) inflater.inflate(LayoutIds.slideshowFragment, container, false);

        // Three separate mutated copies, so dimming one heart leaves the others unchanged.
        heartIconFull = getMutatedDrawable(ResourceIds.heartIcon);
        heartIconMid = getMutatedDrawable(ResourceIds.heartIcon);
        heartIconLow = getMutatedDrawable(ResourceIds.heartIcon);

        // Joker views are bound first; bindViews then creates the pager and answer views and
        // installs adapters.
        bindJokerViews();
        bindViews();

        return viewSwitcher;
    }

    protected boolean isRoundFinished() {

        return roundFinished;
    }

    protected boolean isSettingsVisible() {

        // Settings are shown only for TYPE_C levels.
        return currentMode().getType() == LevelStats.TYPE_C;
    }

    /**
     * Each id maps to one joker; clicks with other ids do nothing here.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == ViewIds.jokerFifty) {

            useJoker("joker_50");
        }

        if (view.getId() == ViewIds.jokerTime) {

            useJoker("joker_time");
        }

        if (view.getId() == ViewIds.jokerCorrect) {

            useJoker("joker_correct");
        }
    }

    protected boolean isJokerRowVisible() {

        // Jokers and the timer item are used only for TYPE_A and TYPE_B levels.
        return (isModeOne() || isModeTwo());
    }

    protected boolean isInputEnabled() {

        return inputEnabled;
    }

    protected boolean isModeTwo() {

        return currentMode().getType() == LevelStats.TYPE_B;
    }

    protected boolean isModeThree() {

        return currentMode().getType() == LevelStats.TYPE_DEFAULT;
    }

    protected boolean isModeOne() {

        return currentMode().getType() == LevelStats.TYPE_A;
    }

    public void updateScrollPosition(int section) {

        scrollTileStripTo(section, false);
    }

    /**
     * Centres the chosen tile in the strip when it has at least two tiles on each side. Near
     * either end it falls back to smoothScrollToPosition. A position past the end is clamped to the
     * last tile, and with no adapter nothing happens.
     */
    public void scrollTileStripTo(int newPage, boolean isInstant) {

        if (tileRecycler.getAdapter() == null) {

            return;
        }

        if (newPage > 0 && newPage >= tileRecycler.getAdapter().getItemCount()) {

            newPage = tileRecycler.getAdapter().getItemCount() - 1;
        }

        // An instant request jumps first; the smooth step below then settles the position.
        if (isInstant) {

            tileRecycler.scrollToPosition(newPage);
        }

        // Centring example: with 100 px tiles the step is 104, and visibleWidth is (5 - 1) / 2 *
        // 104 = 208. For tile 6 the target offset is 624 - 208 = 416, and the scroll amount is 416
        // minus the current offset.
        if (newPage > 1 && newPage < tileRecycler.getAdapter().getItemCount() - 2) {

            /* scroll so the selected tile sits in the middle of the visible tiles */

            final int dxOffset = 4;
            final int viewWidth = ImageGridAdapter.getItemWidth() + dxOffset;

            int dx = tileRecycler.computeHorizontalScrollOffset();
            int visibleWidth = Math.round(((float) itemsVisible - 1) / 2f * viewWidth);
            int offsetWidth = Math.round(newPage * viewWidth);

            offsetWidth = offsetWidth - visibleWidth;

            dx = offsetWidth - dx;
            tileRecycler.smoothScrollBy(dx, 0);

        } else {

            tileRecycler.smoothScrollToPosition(newPage);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {

        int itemId = mi.getItemId();

        // Id 4 is the settings item added in onCreateOptionsMenu, and home opens the pause menu
        // through canGoBack.
        if (itemId == 4) {

            onSettingsSelected();
            return true;

        } else {

            switch (itemId) {

                case android.R.id.home:

                    canGoBack();
                    return true;

                default:

                    return super.onOptionsItemSelected(mi);
            }
        }
    }

    /**
     * Stops the round and shows a dialog that cannot be cancelled. The button listeners are
     * replaced after show(), when getButton returns the buttons, so the dialog no longer closes on
     * its own. Each handler dismisses it only while the activity is resumed, and otherwise the tap
     * is ignored.
     */
    protected void showLostDialog() {

        stopRound();
        Preferences.getInstance().onLevelLost();

        final AlertDialog dialog = new AlertDialog.Builder(activity).setIcon(ResourceIds.lostIcon).setTitle(ResourceIds2.levelLostTitle).setMessage(ResourceIds2.levelLostMessage).setPositiveButton(ResourceIds2.retry, null)
                .setNegativeButton(ResourceIds2.backToMenu, null).setCancelable(false).show();

        Button tryAgainButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        if (tryAgainButton != null) {

            tryAgainButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (HostActivity.getInstance().isActivityResumed()) {

                        dialog.dismiss();

                        Preferences.getInstance().onTap();
                        restartGame();
                    }
                }
            });
        }

        Button quitButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        if (quitButton != null) {

            quitButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (HostActivity.getInstance().isActivityResumed()) {

                        dialog.dismiss();

                        Preferences.getInstance().onTap();
                        activity.showLevelFragment();
                    }
                }
            });
        }

        CounterStore.increment("GAMES_LOST");

        if (game != null) {

            Analytics.trackActionDetail("Game", "Lost", game.getLevelKey());
        }
    }

    /**
     * Stops the round and shows the won dialog with stars equal to the lives left. The unlocked
     * achievements are read before and after the star update and the games-won counter. Removing
     * the earlier list from the later one leaves those unlocked in between.
     */
    protected void showRoundWon() {

        stopRound();

        Preferences.getInstance().onLevelWon();

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout dialogLayout = (LinearLayout) layoutInflater.inflate(LayoutIds.levelWonDialog, null);

        ImageView starLeftView = dialogLayout.findViewById(ViewIds.starLeft);
        ImageView starMiddleView = dialogLayout.findViewById(ViewIds.starMiddle);
        ImageView starRightView = dialogLayout.findViewById(ViewIds.starRight);

        setHeartIcons(starLeftView.getDrawable().mutate(), starMiddleView.getDrawable().mutate(), starRightView.getDrawable().mutate(), getLivesLeft());

        // capture information about what is changing

        int currentStars = game.getCurrentLevelStars();
        // True when the level had no star before this win, so this is its first win.
        boolean isNewLevel = currentStars == 0;
        int previousTotal = game.getTotalForPrefix();

        int earnedStars = getLivesLeft();
        List<BaseAchievement> previousAchievements = Achievements.getUnlocked();

        // The stored star count is only raised, so a weaker replay keeps the earlier best.
        if (earnedStars > currentStars) {

            game.setCurrentStars(earnedStars);
        }

        CounterStore.increment("GAMES_WON");

        // achievements unlocked since the list above was taken
        List<BaseAchievement> unlockedAchievements = Achievements.getUnlocked();

        unlockedAchievements.removeAll(previousAchievements);

        RecyclerView achievementsList = dialogLayout.findViewById(ViewIds.achievementsList);

        if (unlockedAchievements.size() > 0) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            achievementsList.setLayoutManager(layoutManager);
            achievementsList.setHasFixedSize(true);

            LevelCardAdapter achievementsAdapter = new LevelCardAdapter(unlockedAchievements);

            // The list is as wide as its cards, so three cards give three card widths. From five
            // cards on it fills the parent.
            int measuredWidth = unlockedAchievements.size() * LevelCardAdapter.getCardSize();

            if (unlockedAchievements.size() >= 5) {

                measuredWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(measuredWidth, LevelCardAdapter.getCardSize());
            achievementsList.setLayoutParams(linearParams);

            achievementsAdapter.setDimUnlocked(false);
            achievementsList.setAdapter(achievementsAdapter);

        } else {

            achievementsList.setVisibility(View.GONE);
        }

        int newTotal = game.getTotalForPrefix();

        // The coin analytics event fires only when this win raised the total.
        if (newTotal > previousTotal) {

            Analytics.trackEventWithId(1, Integer.toString(game.getTotalCoins()));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setIcon(ResourceIds.wonIcon);
        builder.setTitle(ResourceIds2.levelWonTitle);
        // This is the only place lastWinMillis is set, so elapsedSeconds returns -1 until a
        // round has been won.
        lastWinMillis = System.currentTimeMillis();
        builder.setNegativeButton(ResourceIds2.backToMenu, null);

        // Retry is offered in this dialog only on tablets.
        if (DeviceLayout.isTablet()) {

            builder.setNeutralButton(ResourceIds2.retry, null);
        }

        final int nextLevel = (currentGame().getIndex() + 1);

        // The next level button is added only when this is not the last level, so getButton can
        // return null below.
        if (currentGame().getIndex() < app.progress.LevelManager.getLevelCount() - 1) {

            builder.setPositiveButton(ResourceIds2.nextLevel, null);
        }

        builder.setView(dialogLayout).setCancelable(false);

        final AlertDialog dialog = builder.create();

        dialog.show();

        Button nextLevelButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        if (nextLevelButton != null) {

            nextLevelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (HostActivity.getInstance().isActivityResumed()) {

                        dialog.dismiss();

                        Preferences.getInstance().onTap();
                        HostActivity.getInstance().showSlideshow(nextLevel);
                    }
                }
            });
        }

        Button mainMenuButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        if (mainMenuButton != null) {

            mainMenuButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (HostActivity.getInstance().isActivityResumed()) {

                        dialog.dismiss();

                        Preferences.getInstance().onTap();

                        // The progress dialog is requested after the last level if this was a
                        // first win that completed the set. For other levels it is requested when
                        // the total first crosses an unlock threshold, for example going from
                        // below UNLOCK_THRESHOLD_1 to at or above it.
                        if (currentGame().getIndex() == app.progress.LevelManager.getMaxLevelIndex()) {

                            if (isNewLevel && game.isComplete()) {

                                HostActivity.getInstance().getModeFragment().requestProgressDialog();
                            }

                            HostActivity.getInstance().showModeFragment();

                        } else {

                            if ((previousTotal < LevelStats.UNLOCK_THRESHOLD_1) && (newTotal >= LevelStats.UNLOCK_THRESHOLD_1)) {

                                HostActivity.getInstance().getModeFragment().requestProgressDialog();

                            } else if ((previousTotal < LevelStats.UNLOCK_THRESHOLD_2) && (newTotal >= LevelStats.UNLOCK_THRESHOLD_2)) {

                                HostActivity.getInstance().getModeFragment().requestProgressDialog();
                            }

                            HostActivity.getInstance().showLevelFragment();
                        }
                    }
                }
            });
        }

        Button tryAgainButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        if (tryAgainButton != null) {

            tryAgainButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (HostActivity.getInstance().isActivityResumed()) {

                        dialog.dismiss();

                        Preferences.getInstance().onTap();
                        restartGame();
                    }
                }
            });
        }

		/* analytics event and details */

        String actionDetail = game.getLevelKey();
        // The detail is the level key plus the star count, for example a key followed by "_s2".
        actionDetail = actionDetail.concat("_s").concat(Integer.toString(earnedStars));
        Analytics.trackActionDetail("Game", "Won", actionDetail);

        if (unlockedAchievements.size() > 0) {

            for (BaseAchievement achievement : unlockedAchievements) {

                Analytics.trackActionDetail("Game", "Achievement", achievement.getResourceName());
            }
        }
    }

    protected int getLivesLeft() {

        return livesLeft;
    }

    /**
     * Unlike restartGame, this does not reload the level; it jumps back to page 0 and starts a new
     * round with full lives.
     */
    public void restartRound() {

        startGame(false);
        beginNewRound();
    }
}
