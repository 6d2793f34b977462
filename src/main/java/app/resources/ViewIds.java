/*
 * Maps view names to integer ids that the fragments pass to findViewById and compare with
 * View.getId. The early entries are literals, and the later ones come from the generated R.id
 * class. Because the fields are static but not final, click handlers compare them in if chains
 * rather than switch statements, and any reassignment takes effect at the next lookup.
 */
package app.resources;

public abstract class ViewIds {

	public static int view30 = 2131230768;

	public static int nextView = 2131230797;

	public static int totalView = 2131230798;

	public static int view53 = 2131230803;

	public static int view54 = 2131230804;

	public static int view55 = 2131230805;

	public static int view56 = 2131230806;

	public static int view6C = 2131230828;

	public static int view90 = 2131230864;

	/**
	 * bottomPanel and topPanel are clickable panels; ModeFragment looks up the count texts from
	 * the whole mode layout rather than from these panels.
	 */
	public static int bottomPanel = 2131230870;

	public static int levelView = 2131230871;

	public static int currentView = 2131230872;

	public static int slashView = 2131230873;

	public static int countView = 2131230874;

	public static int viewE1 = 2131230945;

	/**
	 * ModeFragment looks up icon, label, value, badge, percent, progress, gauge, subtitle and
	 * wideFrame inside a particular row or panel, so one id serves every row; a lookup from the
	 * whole layout would return only the first match.
	 */
	public static int icon = 2131230967;

	public static int view100 = 2131230976;

	public static int view101 = 2131230977;

	public static int view103 = 2131230979;

	public static int view104 = 2131230980;

	public static int view105 = 2131230981;

	public static int view107 = 2131230983;

	public static int view109 = 2131230985;

	public static int view10A = 2131230986;

	public static int view10C = 2131230988;

	public static int view10D = 2131230989;

	public static int view115 = 2131230997;

	public static int view11A = 2131231002;

	public static int view11D = 2131231005;

	public static int label = 2131231066;

	public static int topPanel = 2131231077;

	public static int topText = 2131231078;

	public static int wideFrame = 2131231108;

	public static int view185 = 2131231109;

	public static int view186 = 2131231110;

	public static int value = 2131231113;

	public static int badge = 2131231114;

	public static int percent = 2131231115;

	public static int progress = 2131231116;

	public static int gauge = 2131231117;

	/**
	 * The four mode rows: ModeFragment listens for their clicks and compares these ids to choose
	 * TYPE_DEFAULT, TYPE_A, TYPE_B or the speech-gated TYPE_C.
	 */
	public static int buttonFour = 2131231129;

	public static int buttonThree = 2131231130;

	public static int buttonOne = 2131231131;

	public static int buttonTwo = 2131231132;

	public static int view1D2 = 2131231186;

	public static int view1D3 = 2131231187;

	public static int view1D4 = 2131231188;

	/**
	 * The start button on the splash layout; SplashFragment's onClick checks for this id.
	 */
	public static int startButton = 2131231193;

	public static int subtitle = 2131231200;

	public static int view1F7 = 2131231223;

	public static int view208 = 2131231240;

	public static int view20E = 2131231246;

	public static int view221 = 2131231265;

	public static int view222 = 2131231266;

	/**
	 * Entries from here take their values from R.id, so they follow the generated class.
	 */
	public static int containerId = R.id.containerId;

	public static int coinsButton = R.id.coinsButton;

	public static int fiftyCountButton = R.id.fiftyCountButton;

	public static int timeCountButton = R.id.timeCountButton;

	public static int correctCountButton = R.id.correctCountButton;

	public static int jokerRow = R.id.jokerRow;

	public static int jokerFifty = R.id.jokerFifty;

	public static int jokerTime = R.id.jokerTime;

	public static int jokerCorrect = R.id.jokerCorrect;

	public static int fiftyProgress = R.id.fiftyProgress;

	public static int timeProgress = R.id.timeProgress;

	public static int correctProgress = R.id.correctProgress;

	public static int pagerContainer = R.id.pagerContainer;

	public static int infoContainer = R.id.infoContainer;

	public static int viewPager = R.id.viewPager;

	public static int pageIndicator = R.id.pageIndicator;

	public static int tileRecycler = R.id.tileRecycler;

	public static int answer1 = R.id.answer1;

	public static int answer2 = R.id.answer2;

	public static int answer3 = R.id.answer3;

	public static int answer4 = R.id.answer4;

	public static int shareItem = R.id.shareItem;

	public static int starLeft = R.id.starLeft;

	public static int starMiddle = R.id.starMiddle;

	public static int starRight = R.id.starRight;

	public static int achievementsList = R.id.achievementsList;

	public static int listView = R.id.listView;

	public static int A = R.id.A;

	public static int D = R.id.D;

	public static int H = R.id.H;

	public static int I = R.id.I;

	public static int M = R.id.M;

	public static int N = R.id.N;

	public static int S = R.id.S;

	public static int T = R.id.T;

	public static int U = R.id.U;

	public static int W = R.id.W;

	public static int X = R.id.X;

	public static int h = R.id.h;

	public static int p = R.id.p;
}
