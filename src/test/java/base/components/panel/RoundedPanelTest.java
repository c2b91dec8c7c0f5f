/*
 * Paints a rounded panel and a shadow panel into images after a manual layout. The checks cover
 * border and padding insets, the border colour, children clipped to the rounded shape, and a
 * shadow that fades outward through the margin it reserves.
 */
package base.components.panel;

import static base.TestSupport.alpha;
import static base.TestSupport.layout;
import static base.TestSupport.paint;
import static base.TestSupport.rgb;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class RoundedPanelTest {

    @Test
    void roundedBorderPaddingAndClippedChildren() {
        RoundedPanel panel = new RoundedPanel(new BorderLayout());
        panel.setBorder(Color.RED, 3, 30);
        panel.setPadding(0, 40, 0, 0);
        assertEquals(30, panel.getBorderRadius());
        // Insets add the 3 px border to the padding, so the right side is 3 + 40 = 43.
        assertEquals(new Insets(3, 3, 3, 43), panel.getInsets());

        panel.setPadding(0);
        JPanel child = new JPanel();
        child.setBackground(Color.GREEN);
        panel.add(child);
        panel.setSize(100, 60);
        // No window lays out the panel, so the child is given its bounds here; otherwise it would
        // stay 0 by 0 and paint nothing.
        layout(panel);

        BufferedImage image = paint(panel);
        // x = 1 at mid-height lies in the 3 px red outline; x = 50 lies inside the green child.
        assertEquals(0xff0000, rgb(image, 1, 30));
        assertEquals(0x00ff00, rgb(image, 50, 30));
        // The child's square corner is clipped to the rounded shape.
        assertEquals(0, alpha(image, 1, 1));
    }

    @Test
    void shadowPanelShadowsTheMarginItReserves() {
        ShadowPanel panel = new ShadowPanel();
        panel.getContentArea().setBackground(Color.WHITE);
        panel.setShadowSize(10, .5f);
        panel.setSize(100, 100);
        layout(panel);

        // The content area is offset by the shadow size of 10.
        assertEquals(10, panel.getContentArea().getX());
        BufferedImage image = paint(panel);
        assertEquals(0xffffff, rgb(image, 50, 50));
        assertTrue(alpha(image, 50, 93) > 0);
        // Alpha falls from y = 93 to y = 97 as the blur fades outward, and the far corner (99, 99)
        // is fully transparent.
        assertTrue(alpha(image, 50, 93) > alpha(image, 50, 97));
        assertEquals(0, alpha(image, 99, 99));
    }
}
