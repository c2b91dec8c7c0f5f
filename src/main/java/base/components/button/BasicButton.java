package base.components.button;

import base.BaseConstants;
import base.components.border.AbstractDynamicBorder;
import base.components.border.RoundedBorder;
import base.core.ripple.RippleEffect;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * The modern take on the {@link JButton}.
 */
public class BasicButton extends JButton implements MouseListener {

    /**
     * Handle and paint the ripple effect if available.
     */
    private RippleEffect rippleEffect;

    /**
     * The color when the mouse hovers over the button.
     */
    private Color hoverColor;

    /**
     * The color when the mouse is depressed.
     */
    private Color depressedColor;

    /**
     * The color when the button isn't enabled.
     */
    private Color disabledColor;

    /**
     * Tells us if the mouse is across (the) button.
     */
    private boolean mouseIsHovering;

    /**
     * Tells us if the mouse is down.
     */
    private boolean mouseIsDepressed;

    /**
     * The container of borders.
     * The outside border is the visible border.
     * The inside border holds the padding.
     */
    private CompoundBorder borderContainer;

    /**
     * The padding amount inside the outside border.
     */
    private Insets padding;

    /**
     * Create a {@link BasicButton}.
     */
    public BasicButton() {
        // Every constructor ends in setUp, so the defaults, border and mouse listener are
        // installed once per button.
        this(null, null);
    }

    /**
     * Create a {@link BasicButton}.
     * @param text The text in the button.
     */
    public BasicButton(String text) {
        this(text, null);
    }

    /**
     * Create a {@link BasicButton}.
     * @param icon The icon in the button.
     */
    public BasicButton(Icon icon) {
        this(null, icon);
    }

    /**
     * Create a {@link BasicButton}.
     * @param text The text in the button.
     * @param icon The icon in the button.
     */
    public BasicButton(String text, Icon icon) {
        super(text, icon);
        setUp();
    }

    /**
     * Create a {@link BasicButton}.
     * @param action The action associated with the button.
     */
    public BasicButton(Action action) {
        super(action);
        setUp();
    }

    /**
     * Get the border radius of the outside border.
     * @return The border radius, or 0 if the outside border isn't rounded.
     */
    public int getBorderRadius() {
        int radius = 0;
        // Any outer border other than RoundedBorder yields 0, which makes every fill in paint
        // square-cornered.
        if (borderContainer.getOutsideBorder() instanceof RoundedBorder) {
            radius = ((RoundedBorder) borderContainer.getOutsideBorder()).getBorderRadius();
        }
        return radius;
    }

    /**
     * Get the color when the button is being depressed.
     * @return The depressed color.
     */
    public Color getDepressedColor() {
        return depressedColor;
    }

    /**
     * Set the color when the button is being depressed.
     * @param depressedColor The depressed color.
     */
    public void setDepressedColor(Color depressedColor) {
        this.depressedColor = depressedColor;
    }

    /**
     * Get the color when the button is disabled.
     * @return The disabled color.
     */
    public Color getDisabledColor() {
        return disabledColor;
    }

    /**
     * Set the color when the button is disabled.
     * @param disabledColor The disabled color.
     */
    public void setDisabledColor(Color disabledColor) {
        this.disabledColor = disabledColor;
    }

    /**
     * Get the color when the button is being hovered.
     * @return The hover color.
     */
    public Color getHoverColor() {
        return hoverColor;
    }

    /**
     * Set the color when the button is being hovered.
     * @param hoverColor The hover color.
     */
    public void setHoverColor(Color hoverColor) {
        this.hoverColor = hoverColor;
    }

    /**
     * Retrieve the ripple effect associated with the button.
     * @return The associated ripple effect.
     */
    public RippleEffect getRippleEffect() {
        return rippleEffect;
    }

    /**
     * Set the ripple effect associated with the button.
     * @param rippleEffect The associated ripple effect.
     */
    public void setRippleEffect(RippleEffect rippleEffect) {
        this.rippleEffect = rippleEffect;
    }

    @Override
    public void mouseClicked(MouseEvent e) {}

    @Override
    public void mouseEntered(MouseEvent e) {
        mouseIsHovering = true;
    }

    @Override
    public void mouseExited(MouseEvent e) {
        mouseIsHovering = false;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The mouse is depressed.
        mouseIsDepressed = true;

        // The ripple is optional; a press starts it at the pointer position and the release
        // cancels it.
        if (rippleEffect != null) {
            rippleEffect.triggerRipple(e.getX(), e.getY(), true);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // The mouse is no longer depressed.
        mouseIsDepressed = false;

        if (rippleEffect != null) {
            rippleEffect.cancelRipple();
        }
    }

    @Override
    public void paint(Graphics g) {
        // Layers are painted bottom-up: border, background, at most one state overlay, the ripple,
        // and finally the text and icon from the superclass.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHints(BaseConstants.RENDER_HINTS);

        paintBorder(g);

        if (isEnabled() && getBackground() != null) {
            g2d.setColor(getBackground());
            g2d.fillRoundRect(0, 0, getWidth(), getHeight(), getBorderRadius(), getBorderRadius());
        }

        // The button is depressed.
        if (isEnabled() && mouseIsDepressed && depressedColor != null) {
            g2d.setColor(getDepressedColor());
            g2d.fillRoundRect(0, 0, getWidth(), getHeight(), getBorderRadius(), getBorderRadius());
        }
        // The mouse is hovering over the button.
        else if (isEnabled() && mouseIsHovering && hoverColor != null) {
            // Hover is drawn only when the button is not depressed, because of the else-if. With
            // the translucent defaults from setUp, each overlay darkens the background beneath it
            // rather than replacing it.
            g2d.setColor(getHoverColor());
            g2d.fillRoundRect(0, 0, getWidth(), getHeight(), getBorderRadius(), getBorderRadius());
        }

        // The button isn't enabled.
        if (!isEnabled() && disabledColor != null) {
            // While disabled this is the only fill, since the background and state fills above all
            // require isEnabled.
            g2d.setColor(getDisabledColor());
            g2d.fillRoundRect(0, 0, getWidth(), getHeight(), getBorderRadius(), getBorderRadius());
        }

        // Clipping to the border's shape keeps the ripple inside the rounded corners. The caller's
        // clip is restored before the superclass paints the text and icon.
        Shape clip = g2d.getClip();
        if (borderContainer.getOutsideBorder() instanceof AbstractDynamicBorder) {
            g2d.clip(((AbstractDynamicBorder) borderContainer.getOutsideBorder()).getBorderClip());
        }

        // Paint the ripple effect if available.
        if (rippleEffect != null) {
            rippleEffect.paintRipple(g2d);
        }

        g2d.setClip(clip);

        // Paint everything of the parent.
        super.paint(g2d);

        g2d.dispose();
    }

    /**
     * The main method to use when setting the border of the button. This follows the {@link RoundedBorder} properties.
     * @param color The color of the border.
     * @param borderWidth The width of the border.
     * @param borderRadius The radius of the border.
     */
    public void setBorder(Color color, int borderWidth, int borderRadius) {
        // A dynamic outer border is updated in place and keeps the current padding wrapper.
        // Otherwise a new RoundedBorder goes through setBorder(Border) to be wrapped.
        if (borderContainer.getOutsideBorder() instanceof AbstractDynamicBorder) {
            ((AbstractDynamicBorder) borderContainer.getOutsideBorder()).setBorder(color, borderWidth, borderRadius);
            repaint();
        }
        else {
            setBorder(new RoundedBorder(color, borderWidth, borderRadius));
        }
    }

    @Override
    public void setBorder(Border border) {
        // Null is ignored, so borderContainer never loses its outer border, which getBorderRadius,
        // paint and setPadding all read.
        if (border == null) {
            return;
        }

        // The inner most border that holds the padding values.
        Border inner = new EmptyBorder(padding == null ? new Insets(0,0,0,0) : padding);
        // This can run before setUp has assigned padding, for example when the look and feel
        // installs a border during superclass construction, hence the zero-inset fallback. A fresh
        // CompoundBorder is built on every call, which is how padding changes take effect.
        borderContainer = new CompoundBorder(border, inner);
        super.setBorder(borderContainer);
    }

    /**
     * Set the padding of the button.
     * Sides iterate from top to right to bottom to left.
     * @param padding The padding of all the sides.
     */
    public void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Set the padding of the button.
     * Sides iterate from top to right to bottom to left.
     * @param top The top padding.
     * @param right The right padding.
     * @param bottom The bottom padding.
     * @param left The left padding.
     */
    public void setPadding(int top, int right, int bottom, int left) {
        // The shared Insets is changed in place, then the compound border is rebuilt around the
        // same outer border so the new values are used.
        padding.set(top, left, bottom, right);
        setBorder(borderContainer.getOutsideBorder());
    }

    /**
     * Set up the button to its default values.
     */
    private void setUp() {
        // Set up the padding for the button
        padding = new Insets(10, 10, 10, 10);

        // Padding must be assigned before this setBorder call, or the inner border would get zero
        // insets. The outer border starts 0 wide with a radius of 10.
        AbstractDynamicBorder border = new RoundedBorder(BaseConstants.BASIC_BLUE, 0, 10);
        setBorder(border);

        setCursor(BaseConstants.HAND_CURSOR);

        setFocusPainted(false);
        // The look and feel's own content fill is turned off because paint draws the background
        // itself.
        setContentAreaFilled(false);

        // The button listens to its own mouse events to track hover and press state.
        addMouseListener(this);

        // Set the background and foregrounds.
        setBackground(BaseConstants.BASIC_BLUE);
        setForeground(Color.WHITE);
        // The top byte is alpha. Hover black uses 0x46, which is 70 of 255 or about 27 percent.
        // Press black uses 0x7c, which is 124 of 255 or about 49 percent.
        setHoverColor(new Color(0x46000000, true));
        setDepressedColor(new Color(0x7c000000, true));
    }
}
