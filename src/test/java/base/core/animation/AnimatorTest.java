/*
 * Checks the sequence of values the animator reports for each animation type, and that it refuses
 * a zero step. The ticks helper adds a listener before starting, so the first value is recorded.
 * It starts the animation on the Swing event thread and waits until enough values arrive or the
 * animation ends. It then stops every type except ONE_TIME, whose run has already ended.
 */
package base.core.animation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AnimatorTest {

    /**
     * Runs 0 to 10 by 5 and returns the values the listener saw on its first ticks.
     */
    private static List<Integer> ticks(Animator animator, AnimationType type, int count) throws Exception {
        List<Integer> seen = new ArrayList<>();
        animator.addListener(() -> seen.add(animator.getCurrentValueInt()));
        // invokeAndWait runs start on the event thread and returns only once start has been
        // called.
        SwingUtilities.invokeAndWait(() -> animator.start(0, 10, 5, type));
        // The wait also ends when the animation stops. That is how ONE_TIME, which ends at 10,
        // returns 3 values even though 10 are asked for.
        assertTrue(TestSupport.waitUntil(() -> seen.size() >= count || !animator.isAnimating()));
        SwingUtilities.invokeAndWait(() -> {
            if (type != AnimationType.ONE_TIME) {
                animator.stop();
            }
        });
        // Ticks that arrive after the wait are cut off, so the result holds at most count values.
        return seen.subList(0, Math.min(count, seen.size()));
    }

    @Test
    void oneTimeStopsAtTheEndValue() throws Exception {
        Animator animator = new Animator(1);
        // With steps of 5 from 0 to 10, three ticks give 0, 5 and 10, and the value stays at 10.
        assertEquals(Arrays.asList(0, 5, 10), ticks(animator, AnimationType.ONE_TIME, 10));
        assertFalse(animator.isAnimating());
        assertEquals(10, animator.getCurrentValueInt());
    }

    @Test
    void repeatingTypesRestartTurnOrHoldAtTheEnd() throws Exception {
        // REPEATING jumps from 10 back to 0. REPEATING_CYCLIC repeats the end value at each turn
        // and runs back down (10, 10, 5, 0, 0). LOOP_AT_END keeps reporting 10.
        assertEquals(Arrays.asList(0, 5, 10, 0, 5, 10, 0), ticks(new Animator(1), AnimationType.REPEATING, 7));
        assertEquals(Arrays.asList(0, 5, 10, 10, 5, 0, 0, 5, 10), ticks(new Animator(1), AnimationType.REPEATING_CYCLIC, 9));
        assertEquals(Arrays.asList(0, 5, 10, 10, 10, 10), ticks(new Animator(1), AnimationType.LOOP_AT_END, 6));
    }

    @Test
    void zeroStepIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new Animator().start(0, 10, 0));
    }
}
