/*
 * Supplies the answer buttons for a quiz from a list of localised names. setAnswer picks the
 * correct name, then shuffleSlots fills a fixed number of slots with other names in an order that
 * the seed and answer reproduce, and puts the answer into one slot. getView binds each slot's name
 * and shrinks the text when the name's longest word is long.
 */
package app.grid;

import app.locale.AnswerViews;
import app.locale.DeviceLayout;
import app.locale.LanguageManager;
import app.progress.LevelStats;
import app.resources.LayoutIds;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.happyzebragames.photoquizlib.level.Name;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Provides the answer name views, shrinking the text for names with long words.
 */
public class NameListAdapter extends BaseAdapter
{
	private List names = null;

	/**
	 * Number of answer slots, read once at construction; zero means the views are not ready yet,
	 * and no slots are built.
	 */
	protected int maxCount = 0;

	protected int answerIndex = -1;
	protected int answerSlot = -1;
	protected int seed = -1;
	
	// Names list is sorted, so have as index reference to root
	// but values ARE root indexes
	protected Integer[] slotValues = null;
	protected ArrayList shuffledIndices = null;

	private static float baseTextSize = -1;

	private Activity activity;

	public NameListAdapter(Activity context, Integer[] rootIds)
	{
		activity = context;
		names = loadNames(rootIds);
		maxCount = AnswerViews.answerCount;
	}

	private void shuffleSlots()
	{
		// Not ready yet
		if (maxCount == 0) return;

		slotValues = new Integer[maxCount];
		shuffledIndices = new ArrayList();

		// Indexes that will be shuffled, excluding the answer
		for (int i = 0; i < getNameCount(); i++)
		{
			if (answerIndex != i)
                shuffledIndices.add(Integer.valueOf(i));
		}

		// Same seed and answer give the same order
		Collections.shuffle(shuffledIndices, new Random(seed + answerIndex));

		// Needs at least maxCount names besides the answer, or reading the shuffled list fails.
		for (int i = 0; i < maxCount; i++)
		{
			slotValues[i] = (Integer)shuffledIndices.get(i);
		}

		// Place the answer in one of the slots that is known
		answerSlot = slotValues[0].intValue() % maxCount;
		// With four slots and slot values 9, 2, 5, 7, the answer goes to slot 9 % 4 = 1 and
		// replaces the 2.
		slotValues[answerSlot] = Integer.valueOf(answerIndex);
	}

	private int longestWordLength(String name)
	{
		int max = 0;

		String[] words = name.split(" ");
		for (String w : words)
		{
			max = Math.max(max, w.length());
		}

		return max;
	}
	
	private List loadNames(Integer[] roots)
	{
		List names = new ArrayList(roots.length);
		LanguageManager.changeLocale(LevelStats.getPrefix());

		for (Integer r : roots)
		{
            names.add(activity.getString(r));
		}

		LanguageManager.restoreLocale();

		return names;
	}

	public int getAnswerIndex()
	{
		return answerIndex;
	}

	public String getName(int pos)
	{
		if (pos < 0 || pos >= names.size()) return "";
		return (String)names.get(pos);
	}

	public int getNameCount()
	{
		return names.size();
	}

	public int getCorrectSlot(int pos)
	{
		if (slotValues == null || slotValues.length <= pos || slotValues[pos] == null) return -1;
		// Returns the answer index itself, not the position, when the slot holds the answer, and
		// -1 otherwise.
		if (slotValues[pos].intValue() == answerIndex) return answerIndex;
		return -1;
	}

	@Override
	public int getCount() {
		return Math.min(getNameCount(), maxCount);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Name view;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = (Name)inflater.inflate(LayoutIds.m, null);

			// The unscaled size in pixels is taken from the first inflated view and shared by all
			// instances as the base for shrinking.
			if (baseTextSize == -1) {
				baseTextSize = view.getTextSize();
			}
		}
		else {
			view = (Name)convertView;
		}

		bindName(view, position);
		return view;
	}

	public void reseed()
	{
		// A new seed from 0 to 99999998 changes the slot order for the same answer.
		seed = new Random().nextInt(99999999);
	}

	public void setAnswer(int index, boolean resetSeed)
	{
		if (resetSeed) reseed();

		answerIndex = index;
		shuffleSlots();
	}

    public void updateNames(Integer[] rootIds) {
        // Only the names change; the slots keep their indices until the next setAnswer.
        names = loadNames(rootIds);
    }

	public void bindName(Name item, int position) {
		if (baseTextSize == -1) {
			baseTextSize = item.getTextSize();
		}

		String name = "";

		if (slotValues != null && slotValues.length > position && slotValues[position] != null) {
			int realIndex = slotValues[position].intValue();
			name = (String)names.get(realIndex);

			int textLength = longestWordLength(name);
			float textSize = baseTextSize;

			float targetLength;
			float bufferLength;

			// Word length limits, in characters, are larger on tablets
			if(DeviceLayout.isTablet()) {
				targetLength = 16f;
				bufferLength = 12f;
			} else {
				targetLength = 12f;
				bufferLength = 8f;
			}

			// On a phone, a longest word of 16 characters gives a factor of (12 + 8) / (16 + 8),
			// about 0.83, so a 30 pixel base becomes 25. Shorter words keep the base size, which
			// also resets a recycled view.
			if (textLength >= targetLength)
			{
				float factor = (targetLength + bufferLength) / (textLength + bufferLength);
				textSize = baseTextSize * factor;
			}

			item.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}

		// A slot without a value shows an empty name. Every bind re-enables and deselects the
		// view, clearing any earlier answer state.
		item.setText(name);
		item.setEnabled(true);
		item.setSelected(false);
	}
}
