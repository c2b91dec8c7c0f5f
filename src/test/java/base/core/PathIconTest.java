/*
 * Tests PathIcon by painting it into a 100 by 100 image and taking the box around its exactly-red
 * pixels. A check icon painted at two sizes stays inside its bounds, and its stroke about doubles
 * in width. An icon placed in a parent paints at its own position and draws the closing edge of a
 * closed path.
 */
package base.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.BaseConstants;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class PathIconTest {

    /**
     * Paints the component into a transparent 100 by 100 image.
     */
    private static BufferedImage paint(JComponent c) {
        // The image is always 100 by 100 whatever the component's size; anything the component
        // leaves unpainted stays transparent.
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    /**
     * The box around the opaque red pixels of the image.
     */
    private static Rectangle redBounds(BufferedImage image) {
        // Stays null when no pixel is exactly opaque red; each match is merged in as a 1 by 1
        // rectangle, so blended edge pixels are left out.
        Rectangle bounds = null;
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                if (image.getRGB(x, y) == Color.RED.getRGB()) {
                    bounds = bounds == null ? new Rectangle(x, y, 1, 1) : bounds.union(new Rectangle(x, y, 1, 1));
                }
            }
        }
        return bounds;
    }

    /**
     * The box around the opaque red pixels of a check icon of the given size.
     */
    private static Rectangle strokeBounds(int size) {
        PathIcon icon = BaseConstants.getCheckIcon(size, size);
        icon.setIconColor(Color.RED);
        // Bounds at the origin make the icon paint unshifted, with a size equal to the path's
        // scale.
        icon.setBounds(0, 0, size, size);
        return redBounds(paint(icon));
    }

    @Test
    void pathIsScaledToTheSizeAndStrokedInTheColour() {
        Rectangle small = strokeBounds(20);
        Rectangle large = strokeBounds(40);

        assertTrue(new Rectangle(0, 0, 20, 20).contains(small));
        assertTrue(new Rectangle(0, 0, 40, 40).contains(large));
        // Doubling the size from 20 to 40 should about double the red box's width, allowing the
        // ratio to differ from 2 by up to 0.25.
        assertEquals(2.0, large.getWidth() / small.getWidth(), 0.25);
    }

    @Test
    void iconPaintsAtItsPlaceInAParentAndClosesClosedPaths() {
        Path2D triangle = new Path2D.Float();
        triangle.moveTo(0, 0);
        triangle.lineTo(20, 0);
        triangle.lineTo(0, 20);
        triangle.closePath();
        PathIcon icon = new PathIcon(triangle, 42, 42);
        icon.setIconColor(Color.RED);
        JPanel parent = new JPanel(null);
        parent.add(icon);
        // The parent has no layout manager, so these bounds stay as set.
        icon.setBounds(30, 30, 42, 42);
        parent.setSize(100, 100);

        // Painting the parent paints the icon shifted to (30, 30).
        BufferedImage image = paint(parent);
        Rectangle bounds = redBounds(image);
        assertNotNull(bounds);
        // All red pixels must fall within the icon's box, (30, 30) to (72, 72).
        assertTrue(icon.getBounds().contains(bounds));
        // The closing edge runs up the left side, from (0, 40) back to (0, 0).
        assertEquals(Color.RED.getRGB(), image.getRGB(30, 50));
    }
}
