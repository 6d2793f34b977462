/*
 * Draws the theme's list divider after each child of a RecyclerView and reserves room for it. A
 * vertical list gets a horizontal line below every child and a bottom offset of the divider's
 * height; a horizontal list gets a vertical line right of each child and a right offset of its
 * width. The orientation is checked when it is set, so only the two LinearLayoutManager values are
 * accepted.
 */
package app.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;
    private int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // The divider drawable comes from the theme's listDivider attribute, and the TypedArray is
        // recycled once it has been read.
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every child, the last included, gets room below it equal to the divider's height.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {

        if (orientation == LinearLayoutManager.VERTICAL) {
            // A vertical list stacks items, so its dividers are horizontal lines.
            drawHorizontal(canvas, parent);
        } else {
            drawVertical(canvas, parent);
        }

    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts past the child's right margin and spans the parent's height inside
            // its padding.
            final int l = child.getRight() + params.rightMargin;
            final int r = l + divider.getIntrinsicWidth();
            divider.setBounds(l, top, r, bottom);
            divider.draw(canvas);
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child bottom of 200, a margin of 8 and a divider height of 2 give bounds
            // from 208 to 210.
            final int t = child.getBottom() + params.bottomMargin;
            final int b = t + divider.getIntrinsicHeight();
            divider.setBounds(left, t, right, b);
            divider.draw(canvas);
        }
    }

    public void setOrientation(int orientation) {
        // Any other value throws, the constructor call included.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
