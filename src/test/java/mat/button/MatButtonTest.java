/*
 * Checks each button type in each theme by painting a 120 by 50 button and reading three pixels.
 * Pixel (60, 20) shows the fill, (1, 20) shows a border at the left edge, and (60, 46) shows a
 * shadow below. The real button is the MatButton's child 0, a BasicButton. The tests click it and
 * send mouse events to it to check that actions reach the outer listeners, that hovering deepens
 * the shadow and that a theme change repaints the fill.
 */
package mat.button;

import static base.TestSupport.alpha;
import static base.TestSupport.layout;
import static base.TestSupport.mouse;
import static base.TestSupport.paint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import base.components.button.BasicButton;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import mat.MatTheme;

import org.junit.jupiter.api.Test;

class MatButtonTest {

    private static final String[] THEMES = {MatButton.BASIC, MatButton.PRIMARY, MatButton.ACCENT, MatButton.WARN};

    private static MatButton button(MatButtonType type, String theme) {
        // The text is empty, so no text can cover the pixels that are checked.
        MatButton button = new MatButton("", type, theme);
        button.setSize(120, 50);
        // The button is laid out so its inner button has bounds before painting.
        layout(button);
        return button;
    }

    private static BasicButton inner(MatButton button) {
        return (BasicButton) button.getComponent(0);
    }

    @Test
    void everyTypeStylesAsDocumentedInEveryTheme() {
        for (String theme : THEMES) {
            Color themeColor = MatTheme.getInstance().get(theme);
            for (MatButtonType type : MatButtonType.values()) {
                BufferedImage image = paint(button(type, theme));
                String what = type + " " + theme;
                // BASIC and STROKED are unfilled. RAISED, FAB and MINI_FAB are also expected to
                // cast a shadow, and FLAT only fills.
                boolean filled = type != MatButtonType.BASIC && type != MatButtonType.STROKED;
                boolean shadowed = type == MatButtonType.RAISED || type == MatButtonType.FAB || type == MatButtonType.MINI_FAB;

                // An unfilled type leaves the centre fully transparent, which reads as 0.
                assertEquals(filled ? themeColor.getRGB() : 0, image.getRGB(60, 20), what);
                // Only STROKED draws a border on its transparent fill.
                assertEquals(type == MatButtonType.STROKED, !filled && alpha(image, 1, 20) > 0, what);
                assertEquals(shadowed, alpha(image, 60, 46) > 0, what);
                // In an unfilled button, every theme except BASIC gives its text the theme colour.
                if (!filled && !theme.equals(MatButton.BASIC)) {
                    assertEquals(themeColor, inner(button(type, theme)).getForeground(), what);
                }
            }
        }
    }

    @Test
    void firesActionsDeepensShadowOnHoverAndRestyles() {
        MatButton button = button(MatButtonType.RAISED, MatButton.PRIMARY);
        AtomicInteger clicks = new AtomicInteger();
        button.addActionListener(e -> clicks.incrementAndGet());
        // doClick on the inner button must reach a listener added to the outer MatButton.
        inner(button).doClick();
        assertEquals(1, clicks.get());

        int resting = alpha(paint(button), 60, 46);
        mouse(inner(button), MouseEvent.MOUSE_ENTERED, 10, 10);
        // Entering with the mouse deepens the shadow below the button, and leaving restores
        // exactly the resting alpha.
        assertTrue(alpha(paint(button), 60, 46) > resting);
        mouse(inner(button), MouseEvent.MOUSE_EXITED, 10, 10);
        assertEquals(resting, alpha(paint(button), 60, 46));

        button.setTheme(MatButton.WARN);
        // setTheme alone must change the fill to the warn colour on the next paint.
        assertEquals(MatTheme.getInstance().get("warn").getRGB(), paint(button).getRGB(60, 20));
    }
}
