/*
 * Wraps a ShadowRenderer and forwards the colour, size and opacity to it. To paint a shadow, it
 * draws a filled rounded rectangle into an offscreen image and then draws whatever the renderer
 * makes from that image.
 */
package base.core.shadow;

import base.BaseConstants;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class ShadowEffect {
	private final ShadowRenderer renderer;

	public ShadowEffect(Color shadowColor) {
		this(shadowColor, 0, 0);
	}


	public ShadowEffect(Color shadowColor, int shadowSize, float shadowOpacity) {
		this.renderer = new ShadowRenderer();
		setShadowColor(shadowColor);
		setShadowSize(shadowSize);
		setShadowOpacity(shadowOpacity);
	}

	public Color getShadowColor() {
		return renderer.getColor();
	}

	public void setShadowColor(Color shadowColor) {
		renderer.setColor(shadowColor);
	}

	public float getShadowOpacity() {
		return renderer.getOpacity();
	}
	

	public void setShadowOpacity(float shadowOpacity) {
		renderer.setOpacity(shadowOpacity);
	}

	public int getShadowSize() {
		return renderer.getSize();
	}


	public void setShadowSize(int shadowSize) {
		renderer.setSize(shadowSize);
	}
	
	public void paintShadow(Graphics graphics, int w, int h, Color backGroundColor, int radius) {
		// Zero opacity skips the image work entirely.
		if(renderer.getOpacity() == 0) {
			return;
		}
		Graphics2D g2 = (Graphics2D) graphics;
		g2.setRenderingHints(BaseConstants.RENDER_HINTS);
		int size = renderer.getSize() * 2;
		int width = w- size;
		// The shape is shrunk by twice the shadow size in each dimension, so w 300 with size 10
		// gives a 280-wide rectangle at the image's top-left corner.
		int height = h- size;
		
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(backGroundColor);
		g.fillRoundRect(0, 0, width, height, radius, radius);
		g.dispose();
		
		// Drawn at the origin of the passed Graphics, whose rendering hints were set directly on
		// it rather than on a copy.
		g2.drawImage(renderer.createShadow(img), 0, 0,null);
	}

}
