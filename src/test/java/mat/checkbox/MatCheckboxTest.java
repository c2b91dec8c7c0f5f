/*
 * Checks that a checked box in each of the three colour themes paints in that colour, that its
 * preferred width fits the whole label in the theme's normal font, and that the baseAlt theme is
 * refused.
 */
package mat.checkbox;

import static base.TestSupport.paint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mat.MatTheme;

import org.junit.jupiter.api.Test;

class MatCheckboxTest {

    @Test
    void themedBoxAndWholeTextInTheThemeFont() {
        for (String theme : new String[] {MatCheckbox.PRIMARY, MatCheckbox.ACCENT, MatCheckbox.WARN}) {
            MatCheckbox checkbox = new MatCheckbox(theme, "mat check", true);
            // The checkbox is sized to its preferred size so the pixel used below falls inside the
            // box.
            checkbox.setSize(checkbox.getPreferredSize());
            // Pixel (15, middle - 5) is expected to lie inside the checked box.
            assertEquals(MatTheme.getInstance().get(theme).getRGB(), paint(checkbox).getRGB(15, checkbox.getHeight() / 2 - 5));

            int textWidth = checkbox.getFontMetrics(MatTheme.getInstance().getFont("normal")).stringWidth("mat check");
            // The preferred width must cover the label's full width in the normal font plus at
            // least 44 pixels.
            assertTrue(checkbox.getPreferredSize().width >= 44 + textWidth, theme);
        }
        assertThrows(IllegalArgumentException.class, () -> new MatCheckbox("baseAlt"));
    }
}
