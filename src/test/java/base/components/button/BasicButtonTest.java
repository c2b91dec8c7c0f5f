/*
 * Tests BasicButton by painting it into images and dispatching mouse events to it directly, with
 * no window shown. The tests read single pixels: the fill at the centre through the normal, hover,
 * pressed and disabled states, the transparent rounded corner, the border colour at the left edge,
 * and a ripple's colour at the press point. They also check how padding and the rounded border add
 * up into the button's insets.
 */
package base.components.button;

import static base.TestSupport.mouse;
import static base.TestSupport.paint;
import static base.TestSupport.rgb;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.TestSupport;
import base.core.ripple.RippleEffect;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.border.CompoundBorder;

import org.junit.jupiter.api.Test;

class BasicButtonTest {

    @Test
    void clickFiresActionAndStatesChangeTheFill() {
        BasicButton button = new BasicButton();
        button.setSize(100, 40);
        AtomicInteger clicks = new AtomicInteger();
        button.addActionListener(e -> clicks.incrementAndGet());

        // Samples the centre (50, 20) of the 100 by 40 button, painting afresh after each event so
        // each reading reflects the state that event set.
        int normal = rgb(paint(button), 50, 20);
        mouse(button, MouseEvent.MOUSE_ENTERED, 50, 20);
        int hover = rgb(paint(button), 50, 20);
        mouse(button, MouseEvent.MOUSE_PRESSED, 50, 20);
        int pressed = rgb(paint(button), 50, 20);
        mouse(button, MouseEvent.MOUSE_RELEASED, 50, 20);

        // The press and release together fire exactly one action; no MOUSE_CLICKED event is sent.
        assertEquals(1, clicks.get());
        // Each overlay darkens the blue fill further.
        assertTrue((normal & 0xff) > (hover & 0xff) && (hover & 0xff) > (pressed & 0xff));
        // The rounded corner stays outside the fill.
        assertEquals(0, TestSupport.alpha(paint(button), 0, 0));

        // The disabled colour replaces the fill outright, so the centre pixel equals grey exactly.
        button.setDisabledColor(Color.GRAY);
        button.setEnabled(false);
        assertEquals(Color.GRAY.getRGB() & 0xffffff, rgb(paint(button), 50, 20));
    }

    @Test
    void paddingAndBorderGiveTheirInsets() {
        BasicButton button = new BasicButton("text");
        button.setPadding(0, 40, 0, 0);
        // Padding takes top, right, bottom, left while Insets takes top, left, bottom, right, so
        // the right padding of 40 appears as the fourth Insets value.
        assertEquals(new Insets(0, 0, 0, 40), button.getInsets());

        // The border is a CompoundBorder; setBorder must keep the same outside border object, and
        // its 3 px width adds to the padding, giving 3 + 40 = 43 on the right.
        Object outer = ((CompoundBorder) button.getBorder()).getOutsideBorder();
        button.setBorder(Color.RED, 3, 20);
        assertSame(outer, ((CompoundBorder) button.getBorder()).getOutsideBorder());
        assertEquals(20, button.getBorderRadius());
        assertEquals(new Insets(3, 3, 3, 43), button.getInsets());

        button.setSize(100, 40);
        // x = 1 at mid-height lies inside the 3 px outline, away from where the 20 px corner arcs
        // curve in.
        assertEquals(Color.RED.getRGB() & 0xffffff, rgb(paint(button), 1, 20));
    }

    @Test
    void rippleGrowsFromThePressPoint() throws Exception {
        BasicButton button = new BasicButton();
        button.setSize(100, 40);
        button.setRippleEffect(new RippleEffect(button, Color.RED));

        mouse(button, MouseEvent.MOUSE_PRESSED, 10, 20);
        // The ripple grows on a timer, so the test polls until the press point turns fully red
        // instead of checking once.
        assertTrue(TestSupport.waitUntil(() -> rgb(paint(button), 10, 20) == 0xff0000));
    }
}
