package com.happyzebragames.photoquizlib.level;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * An answer: a text button showing one name.
 */
public class Name extends AppCompatButton {

	public Name(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Marks this view as the one that holds the answer.
	 */
	public void showAnswer() {
		setSelected(true);
	}
}
