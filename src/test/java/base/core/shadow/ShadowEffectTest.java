/*
 * Checks shadow painting by drawing a 60 by 60 shadow into an image and reading alpha at chosen
 * pixels. With a red, size 6, half-opacity effect, the inside is red at about half alpha and fades
 * to nothing near the edges. Zero opacity paints nothing. A second test uses the renderer
 * directly: at size 0 it copies the source's alpha in the shadow colour, and a larger size widens
 * the result.
 */
package base.core.shadow;

import static base.TestSupport.alpha;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ShadowEffectTest {

    private static BufferedImage paint(ShadowEffect effect) {
        BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        effect.paintShadow(g, 60, 60, Color.WHITE, 10);
        g.dispose();
        return image;
    }

    @Test
    void paintsABlurredShadowInItsColourAndOpacity() {
        BufferedImage image = paint(new ShadowEffect(Color.RED, 6, .5f));

        // The inside is the colour at half opacity; the blur fades it out across the margin.
        assertEquals(0xff0000, image.getRGB(30, 30) & 0xffffff);
        // Half of 255 is 127.5, so 127 is expected with a tolerance of 1.
        assertEquals(127, alpha(image, 30, 30), 1);
        // Row 55 lies in the fading margin, so its alpha is above zero but below that of row 50,
        // which is further in.
        assertTrue(alpha(image, 30, 55) > 0 && alpha(image, 30, 55) < alpha(image, 30, 50));
        assertEquals(0, alpha(image, 30, 59));
        assertEquals(0, alpha(image, 0, 0));
    }

    @Test
    void zeroOpacityPaintsNothing() {
        BufferedImage image = paint(new ShadowEffect(Color.RED, 6, 0f));
        // Every pixel across the middle row is checked, not just the centre.
        for (int x = 0; x < 60; x++) {
            assertEquals(0, alpha(image, x, 30));
        }
    }

    @Test
    void zeroSizeGivesTheUnblurredSilhouette() {
        ShadowRenderer renderer = new ShadowRenderer();
        renderer.setColor(Color.BLUE);
        renderer.setOpacity(1f);
        BufferedImage source = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        // A single pixel at half alpha (0x80) is the only non-transparent pixel in the source.
        source.setRGB(1, 2, 0x80ffffff);

        BufferedImage shadow = renderer.createShadow(source);
        // With opacity 1 the source pixel's alpha 0x80 is kept, and its white is replaced by the
        // renderer's blue.
        assertEquals(0x800000ff, shadow.getRGB(1, 2));
        assertEquals(0, alpha(shadow, 0, 0));

        renderer.setSize(2);
        // The 4 pixel wide source becomes 8 wide at size 2, which is 4 + 2 * 2.
        assertEquals(8, renderer.createShadow(source).getWidth());
    }
}
