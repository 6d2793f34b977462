/*
 * Robolectric tests for two adapters: the name list adapter that offers four name choices for a
 * level, and the picture grid adapter. The first test selects level 0 and takes the adapter from
 * LevelManager. It then makes each of the 10 names the answer in turn and renders every slot.
 * Exactly one slot must show the answer and report its index through getCorrectSlot, and the other
 * slots must report -1. The second test checks that keepIndices rebuilds the picture list from
 * indices and carries each picture's selection with it.
 */
package app.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

import app.AppRun;

@RunWith(RobolectricTestRunner.class)
public class NameListAdapterTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Reads what each slot displays by building a fresh view for it, with no recycled view and no
     * parent, and taking its text; the loop runs to getCount.
     */
    private static List<String> shown(NameListAdapter names) {
        List<String> texts = new ArrayList<>();
        for (int slot = 0; slot < names.getCount(); slot++) {
            texts.add(((TextView) names.getView(slot, null, null)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theAnswerTakesExactlyOneOfFourSlotsBesideThreeOtherNames() {
        AppRun.start().getLevels().selectLevel(0);
        NameListAdapter names = LevelManager.getGridAdapter();
        assertEquals(10, names.getNameCount());
        assertEquals(4, names.getCount());

        for (int answer = 0; answer < names.getNameCount(); answer++) {
            names.setAnswer(answer, true);
            List<String> texts = shown(names);
            int answerSlots = 0;
            for (int slot = 0; slot < texts.size(); slot++) {
                if (names.getCorrectSlot(slot) == answer) {
                    answerSlots++;
                    assertEquals(names.getName(answer), texts.get(slot));
                } else {
                    assertEquals(-1, names.getCorrectSlot(slot));
                    assertNotEquals(names.getName(answer), texts.get(slot));
                }
            }
            assertEquals("answer " + answer, 1, answerSlots);
            // Four distinct texts in four slots means the three other names never repeat one
            // another or the answer.
            assertEquals(4, new HashSet<>(texts).size());
        }

        // Without a new seed the same answer keeps the same slots.
        names.setAnswer(6, true);
        // This layout comes from a setAnswer call with true; the repeat below passes false and
        // must give the same slots.
        List<String> first = shown(names);
        names.setAnswer(6, false);
        assertEquals(first, shown(names));
    }

    @Test
    public void keepingRepeatedPicturesKeepsTheirSelection() {
        // Two parallel lists: {1, 2} and {3, 4}.
        ImageGridAdapter session = new ImageGridAdapter(new ArrayList<>(List.of(1, 2)), new ArrayList<>(List.of(3, 4)), false);
        session.select(1);

        // Index 1 is kept twice, and each copy carries its selection.
        session.keepIndices(List.of(1, 0, 1));

        assertEquals(3, session.getItemCount());
        assertEquals(List.of(true, false, true),
                List.of(session.isSelected(0), session.isSelected(1), session.isSelected(2)));
        // Item 2 is the original index 1, and its resource id 4 comes from the second list {3, 4},
        // not the first.
        assertEquals(4, session.getResourceId(2));
    }
}
