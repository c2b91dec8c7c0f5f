/*
 * Password field that paints its own background, hover or pressed tint and placeholder, then lets
 * the field draw its text and border on top. Its own mouse events set two flags and repaint, and
 * paint reads those flags. Its border is always a compound of an outer border around an empty
 * border built from the padding, so setBorder rebuilds that wrapper and setPadding changes the
 * padding and rewraps the current outer border. setUp runs in each constructor, because paint and
 * setPadding dereference borderContainer and padding.
 */
package base.components.input;

import base.BaseConstants;
import base.components.border.AbstractDynamicBorder;
import base.components.border.RoundedBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPasswordField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Password input with hover, pressed and placeholder rendering
 */
public class BasicPasswordInput extends JPasswordField implements MouseListener {
    /**
     * A null hover or depressed color means no tint is drawn for that state.
     */
    private Color hoverColor, depressedColor;
    private boolean mouseIsHovering, mouseIsDepressed;
    private CompoundBorder borderContainer;
    private Insets padding;
    private String placeHolder;
    private Color placeHolderColor;

    public BasicPasswordInput(int columns) {
        super(columns);
        setUp();
    }

    public BasicPasswordInput(String text) {
        super(text);
        setUp();
    }

    public Color getDepressedColor() {
        return depressedColor;
    }

    public void setDepressedColor(Color depressedColor) {
        this.depressedColor = depressedColor;
    }

    public Color getHoverColor() {
        return hoverColor;
    }

    public void setHoverColor(Color hoverColor) {
        this.hoverColor = hoverColor;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        mouseIsHovering = true;
        repaint();
    }

    @Override
    public void mouseExited(MouseEvent e) {
        mouseIsHovering = false;
        repaint();
    }

    @Override
    public void mousePressed(MouseEvent e) {
        mouseIsDepressed = true;
        repaint();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        mouseIsDepressed = false;
        repaint();
    }

    /**
     * Draws on a copy of the graphics so the clip and hints set here don't leak to the caller; the
     * copy is disposed at the end.
     */
    @Override
    public void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHints(BaseConstants.RENDER_HINTS);

        // The caller's clip is kept so it can be restored before super.paint.
        Shape clip = g2d.getClip();
        if (borderContainer.getOutsideBorder() instanceof AbstractDynamicBorder) {
            Shape borderClip = ((AbstractDynamicBorder) borderContainer.getOutsideBorder()).getBorderClip();
            // The border has no shape before its first paint; the caller's clip alone holds then.
            if (borderClip != null) {
                g2d.clip(borderClip);
            }
        }

        if (getBackground() != null) {
            g2d.setColor(getBackground());
            g2d.fillRect(0, 0, getWidth(), getHeight());
        }

        // Pressed wins over hover; either tint is painted over the background fill.
        if (mouseIsDepressed && depressedColor != null) {
            g2d.setColor(getDepressedColor());
            g2d.fillRect(0, 0, getWidth(), getHeight());
        } else if (mouseIsHovering && hoverColor != null) {
            g2d.setColor(getHoverColor());
            g2d.fillRect(0, 0, getWidth(), getHeight());
        }

        if (placeHolder != null && placeHolderColor != null && (getText() == null || getText().length() == 0)) {
            g2d.setColor(placeHolderColor);
            g2d.setFont(getFont());

            // The placeholder starts at the left inset of the compound border, so the outer border
            // width plus the left padding.
            int xOffset = borderContainer.getBorderInsets(this).left;
            // Baseline is half the height plus a third of the font height, e.g. height 30 and font
            // height 15 give 15 + 5 = 20.
            int yOffset = getHeight() / 2 + g2d.getFontMetrics().getHeight() / 3;
            g2d.drawString(placeHolder, xOffset, yOffset);
        }

        // Restored so super.paint draws the text and border beyond the border's shape.
        g2d.setClip(clip);
        super.paint(g2d);
        g2d.dispose();
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public Color getPlaceHolderColor() {
        return placeHolderColor;
    }

    public void setPlaceHolderColor(Color placeHolderColor) {
        this.placeHolderColor = placeHolderColor;
    }

    /**
     * An existing dynamic border is changed in place, keeping the padding wrapper; otherwise a new
     * RoundedBorder goes through the wrapping setBorder.
     */
    public void setBorder(Color color, int borderWidth, int borderRadius) {
        if (borderContainer.getOutsideBorder() instanceof AbstractDynamicBorder) {
            ((AbstractDynamicBorder) borderContainer.getOutsideBorder()).setBorder(color, borderWidth, borderRadius);
            repaint();
        } else {
            setBorder(new RoundedBorder(color, borderWidth, borderRadius));
        }
    }

    @Override
    public void setBorder(Border border) {
        if (border == null) {
            return;
        }

        // padding is still null if this runs before setUp has assigned it, so zero insets are used
        // then.
        Border inner = new EmptyBorder(padding == null ? new Insets(0, 0, 0, 0) : padding);
        borderContainer = new CompoundBorder(border, inner);
        super.setBorder(borderContainer);
    }

    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public void setPadding(int top, int right, int bottom, int left) {
        // Insets.set takes top, left, bottom, right, hence the reordering; the border is rebuilt
        // because the existing EmptyBorder holds its own copy of the old values.
        padding.set(top, left, bottom, right);
        setBorder(borderContainer.getOutsideBorder());
    }

    private void setUp() {
        // Padding is set before the first setBorder so the default border gets five pixels on each
        // side.
        padding = new Insets(5, 5, 5, 5);

        AbstractDynamicBorder border = new RoundedBorder(Color.BLACK, 1, 0);
        setBorder(border);

        setCursor(BaseConstants.TEXT_CURSOR);
        addMouseListener(this);
        setForeground(Color.BLACK);
        // With a clear background and no opacity, whatever lies behind the field shows through.
        setBackground(BaseConstants.CLEAR);

        setOpaque(false);
    }
}
