/*
 * Holds exactly answerCount answer views (Name widgets) and repaints them through an optional
 * NameListAdapter. The constructor rejects a list of any other size. refreshAnswers walks the list
 * and binds each view by its own position, or clears it when no adapter is set.
 */
package app.locale;

import android.view.View;

import app.grid.NameListAdapter;
import com.happyzebragames.photoquizlib.level.Name;

import java.util.Iterator;
import java.util.List;

public class AnswerViews 
{
	NameListAdapter nameAdapter = null;
	List answerList;
		
	/**
	 * Public, static and mutable, so changing it changes the size check for every later
	 * constructor call.
	 */
	public static int answerCount = 4;
	
	public AnswerViews(List answers)
	{
		answerList = answers;
		// A null list throws NullPointerException here, so answerList is non-null once
		// construction succeeds.
		if (answerList.size() != answerCount)
			throw new RuntimeException("Invalid number of answer views.");
	}
	
	/**
	 * Without a name adapter, or for a name not in the list, the view is reset to empty, enabled and
	 * unselected.
	 */
	private void refreshAnswer(Name name)
	{
		int index = indexOfAnswer(name);		
		if ((index < 0) || (nameAdapter == null))
		{	
			clearAnswer(name);
			return;
		}		
		
		// The adapter gets the view's position in answerList, which is 0 to 3 with the default
		// count of 4.
		nameAdapter.bindName(name, index);		
	}
	
	private void clearAnswer(Name name)
	{
		name.setText("");
		name.setEnabled(true);
		name.setSelected(false);
	}
	
	public NameListAdapter getNameAdapter()
	{
		return nameAdapter;
	}
	
	public int indexOfAnswer(Name name)
	{
		if (answerList == null)
			return -1;
		else
			return answerList.indexOf(name);		
	}
	
	public View getAnswerView(int i)
	{
		if ((answerList == null) || (i < 0) || (i >= answerList.size())) 
			return null;
		else
			return (View)answerList.get(i);
	}
	
	public void refreshAnswers()
	{
		if (answerList == null)
			return;
		
		Iterator it = answerList.iterator();
		while (it.hasNext())
		{
			refreshAnswer((Name)it.next());
		}
	}
	
	public void setNameAdapter(NameListAdapter value)
	{
		nameAdapter = value;
	}
}
