/*
 * Tests the divider decoration and the tap listener on a RecyclerView with three 50-px items and a
 * vertical LinearLayoutManager. The list is never attached to a window. Each test installs its
 * helper first and then measures and lays the list out by hand in a 200 by 400 px area, so
 * children get real positions for the checks.
 */
package app.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerHelpersTest {

    private static final int ITEM_HEIGHT = 50;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Built on the application context and never attached; layOut drives measuring and layout.
     */
    private final RecyclerView list = new RecyclerView(context);

    @Before
    public void fillList() {
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ITEM_HEIGHT));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
    }

    /**
     * Measures and lays out exactly 200 by 400 px so the three children get their positions.
     */
    private void layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);
    }

    @Test
    public void dividerLeavesItsHeightBelowEachItem() {
        // Height of the theme's listDivider drawable, used as the expected gap.
        int dividerHeight = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider})
                .getDrawable(0).getIntrinsicHeight();
        list.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        layOut();

        // A zero height would let the next check pass even without any gap.
        assertTrue(dividerHeight > 0);
        // Item 0 spans 0 to 50, the divider takes its height below it, so item 1 starts at 50 plus
        // that height.
        assertEquals(ITEM_HEIGHT + dividerHeight, list.getChildAt(1).getTop());
    }

    @Test
    public void tapReportsTheItemUnderItAndNothingBelowTheItems() {
        List<Integer> clicked = new ArrayList<>();
        list.addOnItemTouchListener(new RecyclerItemClickListener(context, (view, position) -> clicked.add(position)));
        layOut();

        // y = 75 falls inside item 1, which spans 50 to 100.
        tap(ITEM_HEIGHT + ITEM_HEIGHT / 2);
        // y = 380 is below the last item, which ends at 150, so nothing is reported.
        tap(380);

        assertEquals(List.of(1), clicked);
    }

    /**
     * A down and an up at the same point 10 ms apart, both sent through the list so its touch
     * listeners see a tap.
     */
    private void tap(float y) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 100, y, 0));
    }
}
