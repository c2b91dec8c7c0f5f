/*
 * Shows a popup menu over a visible frame and checks where it lands and what it paints. The menu's
 * corner sits at the requested point relative to its invoker, and its content area is inset by the
 * shadow size, leaving a margin where the shadow is drawn.
 */
package base.components.menu;

import static base.TestSupport.alpha;
import static base.TestSupport.paint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BasicPopupMenuTest {

    @Test
    void showsTheContentAreaWithAShadowAtThePoint() throws Exception {
        JFrame frame = new JFrame();
        BasicPopupMenu menu = new BasicPopupMenu();
        SwingUtilities.invokeAndWait(() -> {
            frame.setBounds(100, 100, 400, 300);
            frame.setVisible(true);
            menu.contentArea.setBackground(Color.WHITE);
            menu.contentArea.add(new JLabel("item"));
            // The shadow size of 8 is the margin, so the content area lies at (30 + 8, 40 + 8)
            // from the invoker's corner.
            menu.setShadowSize(8, .5f);
            menu.setPreferredSize(new Dimension(120, 80));
            menu.show(frame.getContentPane(), 30, 40);
        });
        try {
            Point invoker = frame.getContentPane().getLocationOnScreen();
            assertTrue(menu.contentArea.isShowing());
            assertEquals(new Point(invoker.x + 30, invoker.y + 40), menu.getLocationOnScreen());
            assertEquals(new Point(invoker.x + 38, invoker.y + 48), menu.contentArea.getLocationOnScreen());

            BufferedImage image = paint(menu);
            // (60, 40) lies within the white content area.
            assertEquals(Color.WHITE.getRGB(), image.getRGB(60, 40));
            // With the menu 80 px tall and an 8 px margin, y = 75 falls below the content area,
            // inside the shadow.
            assertTrue(alpha(image, 60, 75) > 0);
        } finally {
            SwingUtilities.invokeAndWait(() -> {
                // The popup is hidden before the frame is disposed, both on the event thread.
                menu.setVisible(false);
                frame.dispose();
            });
        }
    }
}
