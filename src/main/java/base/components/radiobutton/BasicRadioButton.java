/*
 * Custom-paints a radio button as a ring, a centred selection dot, an optional label and a
 * circular aura, all inside a fixed 44-pixel square. Three animators drive the hover aura, the
 * pressed aura and the selection dot, and each one repaints the button on every change. Mouse
 * events set the hover and pressed flags and start the aura animators, while an item listener
 * animates the dot when the selection changes. When the label goes before the circle, every shape
 * shifts right by the text width plus a 4-pixel gap. Otherwise the text starts after the square.
 */
package base.components.radiobutton;

import base.BaseConstants;
import base.core.animation.Animator;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Ellipse2D;

import javax.swing.Action;
import javax.swing.JRadioButton;

@SuppressWarnings({"unused", "FieldCanBeLocal", "UnusedReturnValue", "CanBeFinal"})
public class BasicRadioButton extends JRadioButton implements MouseListener {

    // The only values setLabelPosition accepts; any other string, or null, throws.
    public static final String LABEL_BEFORE = "before";
    public static final String LABEL_AFTER = "after";

    // Layout in pixels: the 44-pixel aura square holds the 20-pixel ring at x 12 to 32, whose
    // centre at 22 matches the aura's centre.
    protected static final int radioSelectedCircleDiameter = 12;
    protected static final int radioCircleDiameter = 20;
    protected static final int radioCirclePadding = 12;
    protected static final int textLeftPadding = 4;
    protected static final int auraDiameter = 44;

    // Created in setUp; paint and the listeners dereference them, so they must exist before the
    // first paint.
    private Animator selectionAnimator;
    private Animator auraAnimator;
    private Animator depressedAuraAnimator;

    // Set and cleared by the mouse handlers; read by paintRadioBody and paintRadioAura.
    private boolean isHovering;
    private boolean isDepressed;

    private String labelPosition;

    private Color buttonColor;
    private Color selectedAuraHoverColor;
    private Color selectedAuraFocusColor;
    private Color selectedAuraDepressedColor;
    private Color unselectedButtonColor;
    private Color unselectedAuraHoverColor;
    private Color unselectedAuraDepressedColor;
    private Color hoverColor;
    private Color disabledColor;

    // When true, paint skips the aura, though hover and press still start their animators.
    private boolean hideAura;

    public boolean isHideAura() {
        return hideAura;
    }

    public void setHideAura(boolean hideAura) {
        this.hideAura = hideAura;
    }

    public BasicRadioButton() {
        setUp();
    }

    public BasicRadioButton(Action a) {
        super(a);
        setUp();
    }

    public BasicRadioButton(String text) {
        super(text);
        setUp();
    }

    public BasicRadioButton(String text, boolean selected) {
        super(text, selected);
        setUp();
    }

    protected void paintText(Graphics2D g2) {
        g2.setFont(getFont());
        g2.setColor(isEnabled() ? getForeground() : disabledColor);
        FontMetrics metrics = g2.getFontMetrics();
        int x = 0;
        // Baseline that centres the glyphs vertically: with height 44, ascent 12 and descent 3, y
        // = 22 + 4 = 26.
        int y = getHeight() / 2 + (metrics.getAscent() - metrics.getDescent()) / 2;
        // With the label after, text starts at x 48, past the aura square and the gap; before, it
        // starts at 0 and the shapes move instead.
        if (labelPosition.equals(LABEL_AFTER))
            x += auraDiameter + textLeftPadding;
        if (getText() != null)
            g2.drawString(getText(), x, y);
    }

    protected void paintRadioBody(Graphics2D g2) {
        // Disabled takes precedence over selected, which takes precedence over hover.
        if (!isEnabled())
            g2.setColor(disabledColor);
        else if (isSelected())
            g2.setColor(buttonColor);
        else if (isHovering)
            g2.setColor(hoverColor);
        else
            g2.setColor(unselectedButtonColor);

        g2.setStroke(BaseConstants.TWO_WIDTH_STROKE);

        int x = radioCirclePadding;
        // With height 44, y = 22 - 10 = 12, which centres the ring vertically.
        int y = getHeight() / 2 - (radioCircleDiameter / 2);
        if (labelPosition.equals(LABEL_BEFORE)) {
            FontMetrics metrics = g2.getFontMetrics();
            if (getText() != null && getText().length() > 0) {
                x += metrics.stringWidth(getText());
                x += textLeftPadding;
            }
        }
        g2.drawOval(x, y, radioCircleDiameter, radioCircleDiameter);
    }

    protected void paintRadioAura(Graphics2D g2d) {
        // The aura is only drawn while the button is focused, hovered or pressed, or while the
        // hover aura shrinks after the pointer leaves.
        if (hasFocus() || isHovering || isDepressed || auraAnimator.isAnimating()) {
            int x = 0;
            int y = getHeight() / 2 - (auraDiameter / 2);
            if (labelPosition.equals(LABEL_BEFORE)) {
                FontMetrics metrics = g2d.getFontMetrics();
                if (getText() != null && getText().length() > 0) {
                    x += metrics.stringWidth(getText());
                    x += textLeftPadding;
                }
            }

            // A focused but unselected button uses the unselected depressed colour, not a hover
            // colour.
            if (hasFocus() && isSelected())
                g2d.setColor(selectedAuraFocusColor);
            else if (hasFocus() && !isSelected())
                g2d.setColor(unselectedAuraDepressedColor);
            else if (isSelected())
                g2d.setColor(selectedAuraHoverColor);
            else
                g2d.setColor(unselectedAuraHoverColor);

            int aniVal = auraAnimator.getCurrentValueInt();
            int centerX = x + (auraDiameter / 2);
            int centerY = y + (auraDiameter / 2);
            // While animating, the aura is centred on the ring: with centre 22 and value 30, x =
            // 22 + 15 - 30 = 7, so the oval spans 7 to 37; otherwise the full 44-pixel square is
            // filled.
            if (auraAnimator.isAnimating())
                g2d.fillOval(centerX + aniVal / 2 - aniVal, centerY + aniVal / 2 - aniVal, aniVal, aniVal);
            else
                g2d.fillOval(x, y, auraDiameter, auraDiameter);

            // The pressed aura is painted over the hover aura and keeps drawing until its
            // animation ends, even after release.
            if (isDepressed || depressedAuraAnimator.isAnimating()) {
                g2d.setColor(isSelected() ? selectedAuraDepressedColor : unselectedAuraDepressedColor);
                if (depressedAuraAnimator.isAnimating()) {
                    aniVal = depressedAuraAnimator.getCurrentValueInt();
                    g2d.fillOval(centerX + aniVal / 2 - aniVal, centerY + aniVal / 2 - aniVal, aniVal, aniVal);
                } else
                    g2d.fillOval(x, y, auraDiameter, auraDiameter);
            }
        }
    }

    protected void paintRadioSelected(Graphics2D g2) {
        if (buttonColor != null && isEnabled())
            g2.setColor(buttonColor);
        else if (disabledColor != null && !isEnabled())
            g2.setColor(disabledColor);

        // The dot diameter follows the selection animator while it runs, from 0 to 12 or back;
        // otherwise it is 12.
        double diameter = selectionAnimator.isAnimating()
                ? selectionAnimator.getCurrentValueInt()
                : radioSelectedCircleDiameter;

        // Centres the dot on the aura centre. With a diameter of 12, x = 22 - 6 = 16.
        double x = (int) ((auraDiameter / 2.0) - (diameter / 2));
        // The int casts truncate, so odd diameters or heights shift the dot by up to half a pixel.
        double y = (int) ((getHeight() / 2.0) - (diameter / 2));
        if (labelPosition.equals(LABEL_BEFORE)) {
            FontMetrics metrics = g2.getFontMetrics();
            if (getText() != null && getText().length() > 0) {
                x += metrics.stringWidth(getText());
                x += textLeftPadding;
            }
        }
        g2.fill(new Ellipse2D.Double(x, y, diameter, diameter));
    }

    protected void resize() {
        int fontWidth = 0;
        int fontHeight = 0;
        if (getText() != null && getFont() != null) {
            fontWidth = getFontMetrics(getFont()).stringWidth(getText());
            fontHeight = getFontMetrics(getFont()).getHeight();
        }
        // Preferred width is the aura square plus 8 pixels plus the text width, and height is the
        // larger of 44 and the font height; text 60 pixels wide gives 112 by 44.
        int width = (auraDiameter + 8) + fontWidth;
        int height = auraDiameter;
        setPreferredSize(new Dimension(width, Math.max(fontHeight, height)));
    }

    public Color getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(Color buttonColor) {
        this.buttonColor = buttonColor;
        repaint();
    }

    public Color getDisabledColor() {
        return disabledColor;
    }

    public void setDisabledColor(Color disabledColor) {
        this.disabledColor = disabledColor;
    }

    public Color getHoverColor() {
        return hoverColor;
    }

    public void setHoverColor(Color hoverColor) {
        this.hoverColor = hoverColor;
        repaint();
    }

    public String getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(String labelPosition) {
        if (labelPosition != null && (labelPosition.equals(LABEL_BEFORE) || labelPosition.equals(LABEL_AFTER))) {
            this.labelPosition = labelPosition;
            repaint();
        } else
            throw new IllegalArgumentException("Label position must be LABEL_BEFORE or LABEL_AFTER");
    }

    public Color getSelectedAuraDepressedColor() {
        return selectedAuraDepressedColor;
    }

    public void setSelectedAuraDepressedColor(Color selectedAuraDepressedColor) {
        this.selectedAuraDepressedColor = selectedAuraDepressedColor;
    }

    public Color getSelectedAuraFocusColor() {
        return selectedAuraFocusColor;
    }

    public void setSelectedAuraFocusColor(Color selectedAuraFocusColor) {
        this.selectedAuraFocusColor = selectedAuraFocusColor;
    }

    public Color getSelectedAuraHoverColor() {
        return selectedAuraHoverColor;
    }

    public void setSelectedAuraHoverColor(Color selectedAuraHoverColor) {
        this.selectedAuraHoverColor = selectedAuraHoverColor;
    }

    public Color getUnselectedAuraDepressedColor() {
        return unselectedAuraDepressedColor;
    }

    public void setUnselectedAuraDepressedColor(Color unselectedAuraDepressedColor) {
        this.unselectedAuraDepressedColor = unselectedAuraDepressedColor;
    }

    public Color getUnselectedAuraHoverColor() {
        return unselectedAuraHoverColor;
    }

    public void setUnselectedAuraHoverColor(Color unselectedAuraHoverColor) {
        this.unselectedAuraHoverColor = unselectedAuraHoverColor;
    }

    public Color getUnselectedButtonColor() {
        return unselectedButtonColor;
    }

    public void setUnselectedButtonColor(Color unselectedButtonColor) {
        this.unselectedButtonColor = unselectedButtonColor;
        repaint();
    }

    @Override
    public void mouseClicked(MouseEvent e) {

    }

    @Override
    public void mouseEntered(MouseEvent e) {
        // The hover aura grows from ring size to full size only when the button is unfocused and
        // enabled; a focused button already shows its aura.
        isHovering = true;
        if (!hasFocus() && isEnabled())
            auraAnimator.start(radioCircleDiameter, auraDiameter, 4);
        repaint();
    }

    @Override
    public void mouseExited(MouseEvent e) {
        isHovering = false;
        if (!hasFocus() && isEnabled())
            auraAnimator.start(auraDiameter, radioCircleDiameter, 4);
        repaint();
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // The pressed aura grows while enabled; release only clears the flag, so once the
        // animation has finished the overlay disappears at the next repaint.
        isDepressed = true;
        if (isEnabled())
            depressedAuraAnimator.start(radioCircleDiameter, auraDiameter, 4);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        isDepressed = false;
    }

    @Override
    public void paint(Graphics g) {
        // Painting on a copy of the graphics and disposing it keeps the rendering hints off the
        // caller's context.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHints(BaseConstants.RENDER_HINTS);

        // Also drawn while the deselect animation runs, so the dot shrinks away instead of
        // vanishing.
        if (isSelected() || selectionAnimator.isAnimating())
            paintRadioSelected(g2d);

        paintRadioBody(g2d);

        paintText(g2d);

        // The aura is painted last, over the dot, ring and text, so opaque aura colours would hide
        // them.
        if (!hideAura)
            paintRadioAura(g2d);

        g2d.dispose();
    }

    @Override
    public void setText(String text) {
        // The preferred size depends on text and font, so each change recomputes it.
        super.setText(text);
        resize();
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        resize();
    }

    private void setUp() {
        auraAnimator = new Animator();
        auraAnimator.addListener(this::repaint);
        depressedAuraAnimator = new Animator();
        depressedAuraAnimator.addListener(this::repaint);
        selectionAnimator = new Animator();
        selectionAnimator.addListener(this::repaint);
        // Each selection change animates the dot, from 0 to 12 pixels when selected and from 12 to
        // 0 when cleared.
        addItemListener(e -> {
            if (isSelected())
                selectionAnimator.start(0, radioSelectedCircleDiameter, 2);
            else
                selectionAnimator.start(radioSelectedCircleDiameter, 0, 2);
        });
        setFocusPainted(false);
        setOpaque(false);
        addMouseListener(this);
        setCursor(BaseConstants.HAND_CURSOR);
        setButtonColor(BaseConstants.BASIC_BLUE);
        setHoverColor(Color.BLACK);
        setUnselectedButtonColor(Color.GRAY);
        setDisabledColor(Color.LIGHT_GRAY);
        setLabelPosition(LABEL_AFTER);
        resize();
        // The aura colour setters do not repaint, so colours changed after the button is shown
        // appear at the next repaint.
        setSelectedAuraDepressedColor(BaseConstants.CLEAR);
        setSelectedAuraFocusColor(BaseConstants.CLEAR);
        setSelectedAuraHoverColor(BaseConstants.CLEAR);
        setUnselectedAuraDepressedColor(BaseConstants.CLEAR);
        setUnselectedAuraHoverColor(BaseConstants.CLEAR);
    }
}
