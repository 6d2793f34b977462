/*
 * A ViewPager with only the constructor that layout inflation calls, so it can be declared in XML.
 */
package com.happyzebragames.photoquizlib.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The game's picture pager.
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
