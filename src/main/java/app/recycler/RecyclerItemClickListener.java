/*
 * Detects single taps on RecyclerView children and reports the tapped view and its adapter
 * position to a listener. Touches are observed in onInterceptTouchEvent but never taken over, so
 * scrolling and the children's own touch handling keep working.
 */
package app.recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    GestureDetector gestureDetector;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;

        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {

            // Returning true makes onTouchEvent report the finger-up of a tap, which is what
            // triggers the click.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        // Touches over empty space find no child and are ignored.
        View childView = view.findChildViewUnder(event.getX(), event.getY());

        if (childView != null && listener != null && gestureDetector.onTouchEvent(event)) {
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }

        // Returning false leaves every event to RecyclerView and its children.
        return false;

    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }
}
