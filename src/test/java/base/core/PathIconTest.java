package base.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.BaseConstants;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class PathIconTest {

    /**
     * The box around the opaque red pixels of a check icon of the given size.
     */
    private static Rectangle strokeBounds(int size) {
        PathIcon icon = BaseConstants.getCheckIcon(size, size);
        icon.setIconColor(Color.RED);
        icon.setBounds(0, 0, size, size);
        BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        icon.paint(g);
        g.dispose();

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

    @Test
    void pathIsScaledToTheSizeAndStrokedInTheColour() {
        Rectangle small = strokeBounds(20);
        Rectangle large = strokeBounds(40);

        assertTrue(new Rectangle(0, 0, 20, 20).contains(small));
        assertTrue(new Rectangle(0, 0, 40, 40).contains(large));
        assertEquals(2.0, large.getWidth() / small.getWidth(), 0.25);
    }
}
