package base.core.shadow;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.Arrays;

/**
 * Turns the silhouette of an image into a blurred shadow of a given color, size and opacity.
 */
public class ShadowRenderer {
	private Color color;
	private float opacity;
	private int size;

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	/**
	 * @return the opacity, from 0 to 1.
	 */
	public float getOpacity() {
		return opacity;
	}

	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	/**
	 * @return the size in pixels, both the blur's width and the margin it spreads into.
	 */
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * Creates a new image, {@code size} pixels larger on every side than the source, holding the
	 * source's alpha at offset (size, size) in the shadow color, scaled by the opacity and blurred
	 * across {@code size} pixels.
	 */
	public BufferedImage createShadow(BufferedImage image) {
		BufferedImage shadow = new BufferedImage(image.getWidth() + size * 2, image.getHeight() + size * 2, BufferedImage.TYPE_INT_ARGB);
		int rgb = color.getRGB() & 0xffffff;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				int alpha = (int) ((image.getRGB(x, y) >>> 24) * opacity);
				shadow.setRGB(x + size, y + size, alpha << 24 | rgb);
			}
		}
		if (size == 0) {
			return shadow;
		}

		// A box blur, run across and then down.
		float[] weights = new float[size];
		Arrays.fill(weights, 1f / size);
		shadow = new ConvolveOp(new Kernel(size, 1, weights), ConvolveOp.EDGE_NO_OP, null).filter(shadow, null);
		return new ConvolveOp(new Kernel(1, size, weights), ConvolveOp.EDGE_NO_OP, null).filter(shadow, null);
	}
}
