/*
 * Keeps a panel's border as a compound of an outer decorative border and an inner empty border
 * that holds the padding, so padding and border can be replaced independently. Painting draws the
 * border first. When the outer border is a dynamic border, painting then clips to its shape, so
 * the background and children stay inside the outline. Radius and shape queries read the outer
 * border and fall back to 0 or the panel bounds for other border types.
 */
package base.components.panel;

import base.BaseConstants;
import base.components.border.AbstractDynamicBorder;
import base.components.border.RoundedBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Shape;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class RoundedPanel extends JPanel {

    /**
     * Rebuilt on every non-null setBorder call; its outer part is the caller's border and its
     * inner part the current padding.
     */
    private CompoundBorder borderContainer;
    private Insets padding;

    public RoundedPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
        setUp();
    }

    public RoundedPanel(LayoutManager layout) {
        super(layout);
        setUp();
    }

    public RoundedPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
        setUp();
    }

    public RoundedPanel() {
        setUp();
    }

    /**
     * Reports 0 for any outer border that is not a RoundedBorder.
     */
    public int getBorderRadius() {
        if (borderContainer.getOutsideBorder() instanceof RoundedBorder)
            return ((RoundedBorder) borderContainer.getOutsideBorder()).getBorderRadius();
        return 0;
    }

    public Shape getShape() {
        if (borderContainer.getOutsideBorder() instanceof AbstractDynamicBorder)
            return ((AbstractDynamicBorder) borderContainer.getOutsideBorder()).getBorderClip();
        return getBounds();
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHints(BaseConstants.RENDER_HINTS);
        paintBorder(g2d);
        if (borderContainer.getOutsideBorder() instanceof AbstractDynamicBorder)
            g2d.clip(((AbstractDynamicBorder) borderContainer.getOutsideBorder()).getBorderClip());
        super.paint(g2d);
    }

    @Override
    public void setBorder(Border border) {
        // Null is ignored, so the previous compound border stays in place.
        if (border == null)
            return;
        Border inner = new EmptyBorder(padding == null ? new Insets(0, 0, 0, 0) : padding);
        borderContainer = new CompoundBorder(border, inner);
        super.setBorder(borderContainer);
    }

    public void setBorder(Color color, int borderWidth, int borderRadius) {
        // A dynamic outer border is changed in place and keeps its object; any other border is
        // replaced by a new RoundedBorder.
        if (borderContainer.getOutsideBorder() instanceof AbstractDynamicBorder) {
            ((AbstractDynamicBorder) borderContainer.getOutsideBorder()).setBorder(color, borderWidth, borderRadius);
            repaint();
        } else
            setBorder(new RoundedBorder(color, borderWidth, borderRadius));
    }

    public void setPadding(int top, int right, int bottom, int left) {
        if (padding == null)
            padding = new Insets(top, right, bottom, left);
        // Insets.set takes top, left, bottom, right, so the stored padding ends in that order;
        // rewrapping the current outer border then applies it.
        padding.set(top, left, bottom, right);
        setBorder(borderContainer.getOutsideBorder());
    }

    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    private void setUp() {
        padding = new Insets(0, 0, 0, 0);
        // Starts with a RoundedBorder of zero width and radius, so the dynamic-border paths in
        // paint and setBorder apply from construction.
        AbstractDynamicBorder border = new RoundedBorder(Color.BLACK, 0, 0);
        setBorder(border);
    }
}
