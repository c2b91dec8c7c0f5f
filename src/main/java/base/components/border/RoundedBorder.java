package base.components.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;

/**
 * A border that draws a rounded outline and remembers the rounded shape it painted, so the
 * component can clip its own painting to it.
 */
public class RoundedBorder extends AbstractDynamicBorder {

    /**
     * The color of the outline.
     */
    private Color color;

    /**
     * The thickness of the outline, which is also the inset on every side.
     */
    private int width;

    /**
     * The corner arc of the outline.
     */
    private int radius;

    /**
     * The rounded rectangle of the last paint, in the component's own coordinates.
     */
    private Shape borderClip;

    /**
     * Create a {@link RoundedBorder}.
     * @param color The color of the border.
     * @param width The width/thickness of the border.
     * @param radius The border radius.
     */
    public RoundedBorder(Color color, int width, int radius) {
        setBorder(color, width, radius);
    }

    /**
     * Get the corner arc of the border.
     * @return The border radius.
     */
    public int getBorderRadius() {
        return radius;
    }

    /**
     * Retrieve the rounded rectangle painted last.
     * @return The painted shape, or null before the first paint.
     */
    @Override
    public Shape getBorderClip() {
        return borderClip;
    }

    @Override
    public void setBorder(Color newColor, int newWidth, int newArc) {
        this.color = newColor;
        this.width = newWidth;
        this.radius = newArc;
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        insets.set(width, width, width, width);
        return insets;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        RoundRectangle2D outer = new RoundRectangle2D.Float(x, y, w, h, radius, radius);
        borderClip = outer;

        // The outline is the rounded rectangle less the same shape shrunk by the width.
        if (width > 0) {
            Area outline = new Area(outer);
            int innerArc = Math.max(0, radius - width * 2);
            outline.subtract(new Area(new RoundRectangle2D.Float(x + width, y + width, w - width * 2, h - width * 2, innerArc, innerArc)));

            Graphics2D g2d = (Graphics2D) g;
            Color oldColor = g2d.getColor();
            g2d.setColor(color);
            g2d.fill(outline);
            g2d.setColor(oldColor);
        }
    }
}
