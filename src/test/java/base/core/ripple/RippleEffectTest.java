/*
 * Checks a ripple by painting it onto a 100 by 40 image and testing single pixels for the ripple
 * colour. A held ripple grows from the trigger point until it covers the far side, stays after a
 * pause and disappears only after cancelRipple. An unheld ripple grows and then disappears by
 * itself.
 */
package base.core.ripple;

import static org.junit.jupiter.api.Assertions.assertTrue;

import base.TestSupport;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class RippleEffectTest {

    /**
     * A fresh transparent image is used for every check, so a red pixel can only come from the
     * ripple.
     */
    private static boolean redAt(RippleEffect ripple, int x, int y) {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        ripple.paintRipple(g);
        g.dispose();
        return image.getRGB(x, y) == Color.RED.getRGB();
    }

    @Test
    void circleGrowsFromTheTriggerAndIsHeldUntilCancelled() throws Exception {
        JPanel component = new JPanel();
        component.setSize(100, 40);
        RippleEffect ripple = new RippleEffect(component, Color.RED);

        SwingUtilities.invokeAndWait(() -> ripple.triggerRipple(10, 20, true));
        // First only the trigger point is covered, then the circle reaches the far side.
        assertTrue(TestSupport.waitUntil(() -> redAt(ripple, 10, 20) && !redAt(ripple, 90, 20)));
        assertTrue(TestSupport.waitUntil(() -> redAt(ripple, 90, 20)));
        // The pause checks that the held circle is still there well after it has finished growing.
        Thread.sleep(300);
        assertTrue(TestSupport.waitUntil(() -> redAt(ripple, 10, 20)));

        ripple.cancelRipple();
        assertTrue(TestSupport.waitUntil(() -> !redAt(ripple, 10, 20)));

        // Without holding, the circle is gone once it has grown.
        SwingUtilities.invokeAndWait(() -> ripple.triggerRipple(10, 20, false));
        assertTrue(TestSupport.waitUntil(() -> redAt(ripple, 10, 20)));
        // The unheld circle is first seen at the trigger point and must then vanish without any
        // cancel call.
        assertTrue(TestSupport.waitUntil(() -> !redAt(ripple, 10, 20)));
    }
}
