package base.components.input;

import base.BaseConstants;
import base.components.border.AbstractDynamicBorder;
import base.components.border.RoundedBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.event.MouseListener;

import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Text input with hover, pressed and placeholder rendering
 */
public class BasicInput extends JTextField implements MouseListener {
    private Color hoverColor, depressedColor;
    private boolean mouseIsHovering, mouseIsDepressed;
    private CompoundBorder borderContainer;
    private Insets padding;
    private String placeHolder;
    private Color placeHolderColor;

    /**
     * Creates a new instance of TextField
     */
    public BasicInput(int columns) {
        super(columns);
        setUp();
    }

    /**
     * Creates a new instance of TextField
     * 
     * @param text String
     */
    public BasicInput(String text) {
        super(text);
        setUp();
    }

    /**
     * Get the color that will be shown when the field is clicked on
     * 
     * @return Color depressed color
     */
    public Color getDepressedColor() {
        return depressedColor;
    }

    /**
     * Sets the color to fill in the field when is clicked on
     * 
     * @param depressedColor
     */
    public void setDepressedColor(Color depressedColor) {
        this.depressedColor = depressedColor;
    }

    /**
     * Get the color that will be shown when this field is hovered over
     * 
     * @return Color the hover color in which to set this field
     */
    public Color getHoverColor() {
        return hoverColor;
    }

    /**
     * set the color in which to fill this field when the mouse is hovering over it
     * 
     * @param hoverColor
     */
    public void setHoverColor(Color hoverColor) {
        this.hoverColor = hoverColor;
    }

    @Override
    public void mouseClicked(java.awt.event.MouseEvent e) {
    }

    @Override
    public void mouseEntered(java.awt.event.MouseEvent e) {
        mouseIsHovering = true;
        repaint();
    }

    @Override
    public void mouseExited(java.awt.event.MouseEvent e) {
        mouseIsHovering = false;
        repaint();
    }

    @Override
    public void mousePressed(java.awt.event.MouseEvent e) {
        mouseIsDepressed = true;
        repaint();
    }

    @Override
    public void mouseReleased(java.awt.event.MouseEvent e) {
        mouseIsDepressed = false;
        repaint();
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D) g.create();

        g2d.setRenderingHints(BaseConstants.RENDER_HINTS);

        // Clipping to the border's shape keeps the fills below inside rounded corners. Other
        // border types leave the clip as it is.
        Shape clip = g2d.getClip();
        if (borderContainer.getOutsideBorder() instanceof AbstractDynamicBorder) {
            Shape borderClip = ((AbstractDynamicBorder) borderContainer.getOutsideBorder()).getBorderClip();
            // The border has no shape before its first paint; the caller's clip alone holds then.
            if (borderClip != null) {
                g2d.clip(borderClip);
            }
        }

        // The field is non-opaque, so these fills stand in for the background the UI would
        // otherwise paint.
        if (getBackground() != null) {
            g2d.setColor(getBackground());
            g2d.fillRect(0, 0, getWidth(), getHeight());
        }

        // Pressed takes precedence over hover, and a null color skips its overlay.
        if (mouseIsDepressed && depressedColor != null) {
            g2d.setColor(getDepressedColor());
            g2d.fillRect(0, 0, getWidth(), getHeight());
        } else if (mouseIsHovering && hoverColor != null) {
            g2d.setColor(getHoverColor());
            g2d.fillRect(0, 0, getWidth(), getHeight());
        }

        // Shown only while the field is empty and both the text and the color are set.
        if (placeHolder != null && placeHolderColor != null && (getText() == null || getText().length() == 0)) {
            g2d.setColor(placeHolderColor);
            g2d.setFont(getFont());

            // This is the outer border's left inset plus the padding, so the placeholder starts
            // where typed text would.
            int xOffset = borderContainer.getBorderInsets(this).left;
            // A rough baseline near the vertical centre. Height 30 with font height 18 gives 15 +
            // 6 = 21.
            int yOffset = getHeight() / 2 + g2d.getFontMetrics().getHeight() / 3;
            g2d.drawString(placeHolder, xOffset, yOffset);
        }

        // The caller's clip is restored so super.paint draws the text and border beyond the
        // border's shape.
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
     * A dynamic outer border is changed in place. Any other border is replaced by a new
     * RoundedBorder, wrapped with the padding.
     */
    public void setBorder(Color color, int borderWidth, int borderRadius) {
        if (borderContainer.getOutsideBorder() instanceof AbstractDynamicBorder) {
            ((AbstractDynamicBorder) borderContainer.getOutsideBorder()).setBorder(color, borderWidth, borderRadius);
            repaint();
        } else {
            setBorder(new RoundedBorder(color, borderWidth, borderRadius));
        }
    }

    /**
     * Wraps the given border around an empty border holding the padding
     * 
     * @param border ignored if null
     */
    @Override
    public void setBorder(Border border) {
        if (border == null) {
            return;
        }

        // padding is null until setUp runs, so a border set before then gets no padding.
        // EmptyBorder copies the insets, so a padding change needs a new wrapper.
        Border inner = new EmptyBorder(padding == null ? new Insets(0, 0, 0, 0) : padding);
        borderContainer = new CompoundBorder(border, inner);
        super.setBorder(borderContainer);
    }

    /**
     * set the padding - this is the space between the text and its border
     * 
     * @param padding
     */
    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    public void setPadding(int top, int right, int bottom, int left) {
        // Insets.set takes top, left, bottom, right, so the arguments are reordered.
        padding.set(top, left, bottom, right);
        setBorder(borderContainer.getOutsideBorder());
    }

    private void setUp() {
        padding = new Insets(5, 5, 5, 5);

        AbstractDynamicBorder border = new RoundedBorder(Color.BLACK, 1, 0);
        setBorder(border);

        setCursor(BaseConstants.TEXT_CURSOR);
        addMouseListener(this);
        setForeground(Color.BLACK);
        setBackground(BaseConstants.CLEAR);

        setOpaque(false);
    }
}
