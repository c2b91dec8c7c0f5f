/*
 * Checks that a text area's placeholder is painted in its set colour while the area is empty and
 * disappears once text is set.
 */
package base.components.textarea;

import static base.TestSupport.contains;
import static base.TestSupport.paint;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class BasicTextAreaTest {

    @Test
    void placeholderShowsOverTheBackgroundWhileEmpty() {
        BasicTextArea area = new BasicTextArea(3, 10);
        area.setSize(area.getPreferredSize());
        area.setPlaceHolder("notes");
        area.setPlaceHolderColor(Color.GRAY);
        // The area is opaque, so it fills its background and draws the placeholder over it.
        assertTrue(area.isOpaque());
        assertTrue(contains(paint(area), Color.GRAY));

        area.setText("first line\nsecond line");
        // Text spanning two lines still hides the placeholder.
        assertFalse(contains(paint(area), Color.GRAY));
    }
}
