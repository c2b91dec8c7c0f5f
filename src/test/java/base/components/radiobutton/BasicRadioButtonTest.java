/*
 * Tests radio buttons painted into images without a window. In a ButtonGroup, selecting one
 * deselects the other. The selected button animates a blue dot at its centre while the other's dot
 * fades, and the ring stays drawn with or without text. The hover aura appears unless it is
 * hidden, and an undefined label position is rejected.
 */
package base.components.radiobutton;

import static base.TestSupport.alpha;
import static base.TestSupport.click;
import static base.TestSupport.mouse;
import static base.TestSupport.paint;
import static base.TestSupport.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.BaseConstants;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;

import org.junit.jupiter.api.Test;

class BasicRadioButtonTest {

    @Test
    void groupKeepsOneSelectedWithItsDot() throws Exception {
        BasicRadioButton first = new BasicRadioButton("first", true);
        BasicRadioButton second = new BasicRadioButton("second");
        ButtonGroup group = new ButtonGroup();
        group.add(first);
        group.add(second);
        second.setSize(second.getPreferredSize());
        first.setSize(first.getPreferredSize());
        int middle = second.getHeight() / 2;

        // (22, middle) is the ring's centre; clicking there selects second, and the group then
        // deselects first.
        click(second, 22, middle);
        assertTrue(second.isSelected());
        assertFalse(first.isSelected());
        // The dot sits inside the ring, at the aura's centre.
        assertTrue(waitUntil(() -> paint(second).getRGB(22, middle) == BaseConstants.BASIC_BLUE.getRGB()));
        assertTrue(waitUntil(() -> alpha(paint(first), 22, middle) == 0));
        // x = 13 lies on the ring, left of the centre, and stays painted after the dot has faded.
        assertTrue(alpha(paint(first), 13, middle) > 0);
        // Without text the ring is still drawn.
        first.setText(null);
        assertTrue(alpha(paint(first), 13, middle) > 0);

        // Any string other than the defined positions raises IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> first.setLabelPosition("below"));
    }

    @Test
    void auraShowsOnHoverUnlessHidden() throws Exception {
        BasicRadioButton radio = new BasicRadioButton("aura");
        radio.setSize(radio.getPreferredSize());
        int middle = radio.getHeight() / 2;
        radio.setUnselectedAuraHoverColor(Color.RED);

        mouse(radio, MouseEvent.MOUSE_ENTERED, 22, middle);
        // x = 2 lies outside the ring but within the aura; the hover colour is reached through an
        // animation, so it is polled.
        assertTrue(waitUntil(() -> paint(radio).getRGB(2, middle) == Color.RED.getRGB()));
        radio.setHideAura(true);
        // Hiding the aura takes effect on the next paint, with no wait.
        assertEquals(0, alpha(paint(radio), 2, middle));
    }
}
