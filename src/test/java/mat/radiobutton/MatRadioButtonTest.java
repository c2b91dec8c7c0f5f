/*
 * Checks that a selected radio button in each of the three colour themes paints its dot in that
 * colour, that its preferred width fits the whole label in the theme's normal font, and that the
 * baseAlt theme is refused.
 */
package mat.radiobutton;

import static base.TestSupport.paint;
import static base.TestSupport.waitUntil;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mat.MatTheme;

import org.junit.jupiter.api.Test;

class MatRadioButtonTest {

    @Test
    void themedDotAndWholeTextInTheThemeFont() throws Exception {
        for (String theme : new String[] {MatRadioButton.PRIMARY, MatRadioButton.ACCENT, MatRadioButton.WARN}) {
            MatRadioButton radio = new MatRadioButton(theme, "mat radio", true);
            radio.setSize(radio.getPreferredSize());
            int colour = MatTheme.getInstance().get(theme).getRGB();
            // The pixel at x 22, middle height is polled with waitUntil rather than read once, so
            // the theme colour only has to appear within the wait.
            assertTrue(waitUntil(() -> paint(radio).getRGB(22, radio.getHeight() / 2) == colour), theme);

            int textWidth = radio.getFontMetrics(MatTheme.getInstance().getFont("normal")).stringWidth("mat radio");
            // The preferred width must cover the label's full width in the normal font plus at
            // least 48 pixels.
            assertTrue(radio.getPreferredSize().width >= 48 + textWidth, theme);
        }
        assertThrows(IllegalArgumentException.class, () -> new MatRadioButton("baseAlt"));
    }
}
