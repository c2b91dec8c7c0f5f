/*
 * Tests BasicCheckbox by painting it into images and dispatching mouse events directly, without a
 * window. Clicks toggle the selection, the blue box fill appears at once, and the white check mark
 * animates in and out, so those pixels are polled with waitUntil. Other tests check that the
 * preferred size fits the box and the label, that the label can sit before or after the box, that
 * only the defined label positions are accepted, and that the hover and press aura shows in its
 * own colours unless hidden.
 */
package base.components.checkbox;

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
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class BasicCheckboxTest {

    /**
     * Reports whether any pixel with non-zero alpha lies in the columns before x, over the full
     * height; the tests use it to see whether anything occupies the left margin.
     */
    private static boolean inkLeftOf(BufferedImage image, int x) {
        for (int y = 0; y < image.getHeight(); y++) {
            for (int i = 0; i < x; i++) {
                if (alpha(image, i, y) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void clickTogglesAndPaintsTheAnimatedCheck() throws Exception {
        BasicCheckbox checkbox = new BasicCheckbox("check");
        checkbox.setSize(checkbox.getPreferredSize());
        int middle = checkbox.getHeight() / 2;

        // (20, middle) falls inside the box, and each click there toggles the selection.
        click(checkbox, 20, middle);
        assertTrue(checkbox.isSelected());
        // The blue fill is checked without waiting, at (15, middle - 5) inside the box, while the
        // white check mark is animated and must be polled.
        assertEquals(BaseConstants.BASIC_BLUE.getRGB(), paint(checkbox).getRGB(15, middle - 5));
        // The check is drawn in the box, crossing its middle.
        assertTrue(waitUntil(() -> paint(checkbox).getRGB(20, middle) == Color.WHITE.getRGB()));

        click(checkbox, 20, middle);
        assertFalse(checkbox.isSelected());
        // After deselection the check fades until the centre pixel is fully transparent.
        assertTrue(waitUntil(() -> alpha(paint(checkbox), 20, middle) == 0));
    }

    @Test
    void labelGoesBeforeOrAfterAndFits() {
        BasicCheckbox checkbox = new BasicCheckbox("a label");
        checkbox.setSize(checkbox.getPreferredSize());
        int textWidth = checkbox.getFontMetrics(checkbox.getFont()).stringWidth("a label");
        // The preferred width must leave at least 44 px beyond the label's text width, and the
        // height must fit one line of the font.
        assertTrue(checkbox.getPreferredSize().width >= 44 + textWidth);
        assertTrue(checkbox.getPreferredSize().height >= checkbox.getFontMetrics(checkbox.getFont()).getHeight());

        // With the label after the box, the first 10 columns stay empty; moving the label before
        // the box puts ink there.
        assertFalse(inkLeftOf(paint(checkbox), 10));
        checkbox.setLabelPosition(BasicCheckbox.LABEL_BEFORE);
        assertTrue(inkLeftOf(paint(checkbox), 10));
        // Without text the box is still drawn.
        checkbox.setText(null);
        // With no text the box moves to the left, inside the first 20 columns.
        assertTrue(inkLeftOf(paint(checkbox), 20));

        // Any string other than the defined positions, and null, raises IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> checkbox.setLabelPosition("middle"));
        assertThrows(IllegalArgumentException.class, () -> checkbox.setLabelPosition(null));
    }

    @Test
    void auraShowsOnHoverAndPressUnlessHidden() throws Exception {
        BasicCheckbox checkbox = new BasicCheckbox("aura");
        checkbox.setSize(checkbox.getPreferredSize());
        int middle = checkbox.getHeight() / 2;
        checkbox.setUnselectedAuraHoverColor(Color.RED);
        checkbox.setUnselectedAuraDepressedColor(Color.BLUE);

        mouse(checkbox, MouseEvent.MOUSE_ENTERED, 20, middle);
        // x = 2 lies outside the box but within the aura; hover and press each animate towards
        // their own colour, so both are polled.
        assertTrue(waitUntil(() -> paint(checkbox).getRGB(2, middle) == Color.RED.getRGB()));
        mouse(checkbox, MouseEvent.MOUSE_PRESSED, 20, middle);
        assertTrue(waitUntil(() -> paint(checkbox).getRGB(2, middle) == Color.BLUE.getRGB()));

        checkbox.setHideAura(true);
        // Hiding the aura takes effect on the next paint, with no wait.
        assertEquals(0, alpha(paint(checkbox), 2, middle));
    }
}
