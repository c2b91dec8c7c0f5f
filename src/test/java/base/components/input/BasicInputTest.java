/*
 * Tests the text and password inputs by painting them into images without a window. It covers the
 * placeholder, drawn only while the field is empty and in its set colour, the hover and press
 * fills, how padding and the border combine into insets, and painting that stays within a clip set
 * by the caller.
 */
package base.components.input;

import static base.TestSupport.alpha;
import static base.TestSupport.contains;
import static base.TestSupport.mouse;
import static base.TestSupport.paint;
import static base.TestSupport.rgb;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class BasicInputTest {

    @Test
    void typedTextPlaceholderFillsAndPadding() {
        BasicInput input = new BasicInput(10);
        input.setSize(150, 30);
        input.setPlaceHolder("name");
        // contains matches exact colours only, so red can appear only once the placeholder colour
        // is set to it.
        assertFalse(contains(paint(input), Color.RED));
        input.setPlaceHolderColor(Color.RED);
        assertTrue(contains(paint(input), Color.RED));

        // replaceSelection inserts text at the caret, as typing would.
        input.replaceSelection("abc");
        assertEquals("abc", input.getText());
        assertFalse(contains(paint(input), Color.RED));

        input.setHoverColor(Color.GREEN);
        input.setDepressedColor(Color.BLUE);
        mouse(input, MouseEvent.MOUSE_ENTERED, 140, 15);
        // (140, 15) lies near the right end, past the short text, so the pixel shows only the
        // fill.
        assertEquals(0x00ff00, rgb(paint(input), 140, 15));
        mouse(input, MouseEvent.MOUSE_PRESSED, 140, 15);
        assertEquals(0x0000ff, rgb(paint(input), 140, 15));

        // The 1 px border plus the padding, given top, right, bottom, left.
        input.setPadding(1, 2, 3, 4);
        // Insets take top, left, bottom, right: top 1 + 1, left 1 + 4, bottom 1 + 3, right 1 + 2.
        assertEquals(new Insets(2, 5, 4, 3), input.getInsets());
    }

    @Test
    void passwordIsReadBackAndPlaceholderShownWhileEmpty() {
        BasicPasswordInput input = new BasicPasswordInput(10);
        input.setSize(150, 30);
        input.setPlaceHolder("password");
        input.setPlaceHolderColor(Color.RED);
        assertTrue(contains(paint(input), Color.RED));

        input.replaceSelection("s3cret");
        // getPassword returns the typed characters as a char array.
        assertArrayEquals("s3cret".toCharArray(), input.getPassword());
        assertFalse(contains(paint(input), Color.RED));
    }

    @Test
    void paintingKeepsToTheCallersClip() {
        for (JTextField input : new JTextField[] {new BasicPasswordInput(10), new BasicInput(10)}) {
            input.setSize(150, 30);
            input.setBackground(Color.GREEN);
            // The border keeps the shape it painted, which later paints clip to.
            paint(input);
            BufferedImage image = new BufferedImage(150, 30, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            // As in a scroll pane that shows only the left half of the field.
            g.clipRect(0, 0, 75, 30);
            input.paint(g);
            g.dispose();

            // x = 40 lies inside the 75 px clip and shows the green background; x = 110 lies
            // outside it and must stay untouched, so the component's own clipping must add to the
            // caller's clip rather than replace it.
            assertEquals(0x00ff00, rgb(image, 40, 15));
            assertEquals(0, alpha(image, 110, 15));
        }
    }
}
