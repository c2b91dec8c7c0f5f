/*
 * Shows a snackbar over a label in a visible frame, checks that it appears at a fixed offset
 * inside the frame, and checks that clicking its action button hides it.
 */
package base.components.snackbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.components.button.BasicButton;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BasicSnackbarTest {

    @Test
    void showsOverTheFrameAndItsButtonHidesIt() throws Exception {
        JFrame frame = new JFrame();
        JLabel inside = new JLabel("content");
        BasicSnackbar snackbar = new BasicSnackbar("Saved", "Undo");
        SwingUtilities.invokeAndWait(() -> {
            frame.add(inside);
            frame.setBounds(400, 300, 600, 400);
            frame.setVisible(true);
            snackbar.showSnackbar(inside);
        });
        try {
            assertTrue(snackbar.snackBar.isShowing());
            Point at = snackbar.snackBar.getLocationOnScreen();
            // The frame is 600 by 400, so the snackbar's top-left is expected at (300, 200) from
            // the frame's corner, half of each dimension.
            assertEquals(new Point(frame.getX() + 300, frame.getY() + 200), at);
            assertTrue(frame.getBounds().contains(at));

            // The content area holds the message label first and the action button second; the
            // casts depend on that order.
            Component[] parts = snackbar.snackBar.getContentArea().getComponents();
            assertEquals("Saved", ((JLabel) parts[0]).getText());
            // The click runs on the event thread and must hide the snackbar before invokeAndWait
            // returns.
            SwingUtilities.invokeAndWait(((BasicButton) parts[1])::doClick);
            assertFalse(snackbar.snackBar.isShowing());
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
        }
    }
}
