/*
 * Tests dialog handling on a visible frame: the manager installed on the frame shows dialogs in
 * its glass pane, one at a time, and passes each dialog's close data to its listeners. Every Swing
 * call runs through invokeAndWait on the event thread, and the frame is disposed in finally even
 * when an assertion fails.
 */
package base.components.dialog;

import static base.TestSupport.alpha;
import static base.TestSupport.paint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.TestSupport;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BasicDialogManagerTest {

    /**
     * Collects the data every close listener receives; both dialogs share it, so the order of
     * closes can be checked by index.
     */
    private final List<Object> closed = new ArrayList<>();

    private AbstractDialog dialog(String text) {
        AbstractDialog dialog = new AbstractDialog() {
        };
        dialog.contentArea.add(new JLabel(text));
        dialog.addDialogCloseListener(closed::add);
        return dialog;
    }

    @Test
    void dialogsShowInTheGlassPaneAndCloseWithTheirData() throws Exception {
        JFrame frame = new JFrame();
        AbstractDialog first = dialog("first");
        AbstractDialog second = dialog("second");
        SwingUtilities.invokeAndWait(() -> {
            BasicDialogManager.getInstance().install(frame);
            frame.setSize(400, 300);
            frame.setVisible(true);
            first.showPopup(true, false);
        });
        try {
            Component glass = frame.getGlassPane();
            assertTrue(TestSupport.waitUntil(first::isShowing));
            // With true as the first argument of showPopup, the glass pane paints something at its
            // corner (1, 1).
            assertTrue(alpha(paint(glass), 1, 1) > 0);

            SwingUtilities.invokeAndWait(() -> first.closePopup("data"));
            assertEquals(1, closed.size());
            assertEquals("data", closed.get(0));
            // Closing hides the glass pane again.
            assertFalse(glass.isVisible());

            // A second dialog replaces the first, whose listeners get null.
            SwingUtilities.invokeAndWait(() -> {
                first.showPopup(false, true);
                second.showPopup(false, true);
            });
            assertTrue(TestSupport.waitUntil(second::isShowing));
            // The first dialog's replacement by the second added null after "data".
            assertNull(closed.get(1));
            assertSame(glass, second.getParent());
            assertFalse(first.isShowing());
            // With false as the first argument the same corner pixel stays transparent.
            assertEquals(0, alpha(paint(glass), 1, 1));

            // A click inside keeps it; a click outside closes it with null.
            SwingUtilities.invokeAndWait(() -> TestSupport.mouse(glass, MouseEvent.MOUSE_CLICKED, second.getX() + 1, second.getY() + 1));
            assertTrue(second.isShowing());
            SwingUtilities.invokeAndWait(() -> TestSupport.mouse(glass, MouseEvent.MOUSE_CLICKED, 1, 1));
            // The outside click added a third entry, null, and hid the glass pane.
            assertEquals(3, closed.size());
            assertNull(closed.get(2));
            assertFalse(glass.isVisible());
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }
}
