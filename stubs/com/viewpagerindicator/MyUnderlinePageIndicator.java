/*
 * Stand-in for the page underline indicator of the outside view-pager-indicator library, which no
 * package registry serves. Only the members the game calls: it underlines the pager's current
 * page and follows the page-change calls that the game forwards to it.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws a fixed-colour underline under the current page, moved only by the page-change calls the
 * game forwards. Unlike the library's indicator, it never registers itself as the pager's
 * listener, ignores layout attributes and never fades the underline.
 */
public class MyUnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private boolean fades = true;
	private int scrollState = ViewPager.SCROLL_STATE_IDLE;
	private int currentPage;
	private float positionOffset;

	public MyUnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF33B5E5);
	}

	public void setViewPager(ViewPager pager) {
		if (pager.getAdapter() == null)
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		viewPager = pager;
		currentPage = pager.getCurrentItem();
		invalidate();
	}

	public void setFades(boolean fades) {
		this.fades = fades;
		paint.setAlpha(255);
		invalidate();
	}

	public int getCurrentPage() {
		return currentPage;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		currentPage = position;
		positionOffset = offset;
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
			currentPage = position;
			positionOffset = 0;
			invalidate();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewPager == null || viewPager.getAdapter() == null)
			return;
		int count = viewPager.getAdapter().getCount();
		if (count == 0)
			return;
		float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
		float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
		canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
	}
}
